/*
 * Robolectric tests that drive the photo editor end to end. start() copies a drawable resource
 * onto external storage and feeds its path to SelectedPhoto as a picker result. It then clicks
 * SelectedPhoto's edit button, builds PhotoEdit from the intent that was started, and pumps the
 * main looper until the editor's source image has loaded. The static fields keep that
 * SelectedPhoto and intent, so the finish test can hand PhotoEdit's result back to the same
 * screen. The other helpers add labels, send synthetic touches and reach into the tab fragments.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.text.method.AllCapsTransformationMethod;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import java.io.File;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;

import androidx.recyclerview.widget.RecyclerView;

import app.creation.ui.FragmentTabAdapter;
import app.music.transition.editor.DrawingView;
import c.h.a.dialog.AddTextDialog;
import c.h.a.dialog.DiscardDialog;

import com.rentanix.videomakerwithlyrics.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {

    /**
     * Set by start() and overwritten on each call; finishSavesPhotoAndReturnsNewList uses it to
     * pass the editor's result back.
     */
    public static SelectedPhoto selected;
    /**
     * The exact intent SelectedPhoto started for the editor, reused as the request intent in
     * receiveResult.
     */
    public static Intent editIntent;

    /** Picks a real image file in SelectedPhoto and opens PhotoEdit from its edit button, once the photo shows. */
    public static PhotoEdit start() throws Exception {
        // Files.copy without a replace option throws if photo.png already exists, so start() can
        // run only once per storage directory.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        Files.copy(Paths.get("src/main/res/drawable/sticker_2.png"), photo.toPath());
        selected = Robolectric.buildActivity(SelectedPhoto.class).setup().get();
        Intent picked = new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(photo.getPath())));
        // Result code -1 is Activity.RESULT_OK; this answers the picker that SelectedPhoto opened
        // during setup with a one-path list.
        shadowOf(selected).receiveResult(shadowOf(selected).getNextStartedActivityForResult().intent, -1, picked);
        selected.findViewById(R.id.btnEditPhoto).performClick();
        // The edit button starts PhotoEdit for a result, so its intent is read from the for-result
        // queue.
        editIntent = shadowOf(selected).getNextStartedActivityForResult().intent;
        PhotoEdit edit = Robolectric.buildActivity(PhotoEdit.class, editIntent).setup().get();
        // Polls at most 100 times, 20 ms apart (about 2 s). The sleep lets background loading
        // progress, and idle() runs whatever that work posted to the main thread. If the image
        // never arrives, the loop still returns and later asserts fail.
        for (int i = 0; i < 100 && edit.photoEditorView.getSource().getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return edit;
    }

    /**
     * Returns the root view of the fragment at index in the adapter's list; index 0 holds the
     * text-styling buttons used below. The result is null if that fragment has no view yet.
     */
    public static View tab(PhotoEdit edit, int index) {
        return ((FragmentTabAdapter) edit.viewPager.getAdapter()).fragments.get(index).getView();
    }

    /** Clicks the item at position of the RecyclerView inside view. */
    public static void clickItem(View recycler, int position) {
        ((RecyclerView) recycler).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been added yet.
     */
    public static View lastAdded(PhotoEdit edit) {
        return edit.photoEditor.addedViews.get(edit.photoEditor.addedViews.size() - 1);
    }

    /**
     * Down time and event time are both set to time, y is fixed at 10 and meta state is 0. The
     * event is recycled once dispatched, so it must not be kept.
     */
    public static void touch(View view, int action, float x, long time) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lays the canvas out and checks that the new item sits centred at its own size, its close mark on its border. */
    public static void assertCentred(View root) {
        // Runs pending layout passes so getLeft and getWidth hold real values.
        shadowOf(Looper.getMainLooper()).idle();
        View canvas = (View) root.getParent();
        assertTrue(root.getWidth() < canvas.getWidth());
        // Centred means canvas width = 2 × left + width, within 1 px for odd leftovers. For
        // example, a 320 px canvas and a 120 px item give left 100.
        assertEquals(canvas.getWidth(), 2 * root.getLeft() + root.getWidth(), 1);
        assertEquals(root.findViewById(R.id.frmBorder).getRight(), root.findViewById(R.id.imgPhotoEditorClose).getRight());
    }

    /**
     * Down and up 50 ms apart at x = 10. Two taps at now and now + 150 make the double tap used in
     * tapSelectsLabelAndDoubleTapEditsItsText.
     */
    static void tap(View view, long time) {
        touch(view, MotionEvent.ACTION_DOWN, 10, time);
        touch(view, MotionEvent.ACTION_UP, 10, time + 50);
    }

    /**
     * Relies on the click adding the view synchronously. Once the limit is reached, the returned
     * label belongs to the previously added view.
     */
    static TextView addText(PhotoEdit edit) {
        edit.findViewById(R.id.btnAddText).performClick();
        return lastAdded(edit).findViewById(R.id.tvPhotoEditorText);
    }

    /**
     * A new label is centred, reads "Double tap" and is counted. Its close mark hides after about
     * 2.5 s without the label moving, and dragging shifts it by the finger distance. Attempts past
     * six are refused with a toast.
     */
    @Test
    public void addTextPlacesMovableLabelUpToSixViews() throws Exception {
        PhotoEdit edit = start();
        TextView label = addText(edit);
        View root = lastAdded(edit);
        assertCentred(root);
        int left = root.getLeft();
        assertEquals("Double tap", label.getText().toString());
        assertSame(edit.photoEditorView, root.getParent());
        assertEquals(1, edit.addedViewCount);
        View close = root.findViewById(R.id.imgPhotoEditorClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Advances the fake clock by 2.5 s so any delayed hide runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, close.getVisibility());
        // Hiding the close mark must not move the label.
        assertEquals(left, root.getLeft());

        touch(root, MotionEvent.ACTION_DOWN, 10, 0);
        touch(root, MotionEvent.ACTION_MOVE, 70, 20);
        touch(root, MotionEvent.ACTION_UP, 70, 40);
        // Down at x = 10 and move to x = 70 give 70 − 10 = 60 px, applied as translation rather
        // than as a layout change.
        assertEquals(60f, root.getTranslationX(), 0.1f);

        // Five more adds bring the count to six, so the click below is the seventh attempt.
        for (int i = 0; i < 5; i++) {
            addText(edit);
        }
        edit.findViewById(R.id.btnAddText).performClick();
        assertEquals(6, edit.addedViewCount);
        assertEquals(edit.getString(R.string.maxtext), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The text tab header stays hidden until a label is tapped. A double tap opens AddTextDialog,
     * whose clear and done buttons rewrite that same label.
     */
    @Test
    public void tapSelectsLabelAndDoubleTapEditsItsText() throws Exception {
        PhotoEdit edit = start();
        // TabLayout's first child is its tab strip, and the strip's first child is the first tab's
        // view.
        View textTab = ((ViewGroup) edit.tabLayout.getChildAt(0)).getChildAt(0);
        assertEquals(View.GONE, textTab.getVisibility());
        TextView label = addText(edit);
        long now = SystemClock.uptimeMillis();
        tap(lastAdded(edit), now);
        assertSame(label, edit.selectedTextView);
        assertEquals(View.VISIBLE, textTab.getVisibility());

        // The second down comes 150 ms after the first one, which is within the platform
        // double-tap timeout. idle() lets the dialog's fragment transaction commit.
        tap(lastAdded(edit), now + 150);
        shadowOf(Looper.getMainLooper()).idle();
        AddTextDialog dialog = (AddTextDialog) edit.getSupportFragmentManager().findFragmentByTag("AddTextDialog");
        EditText field = dialog.getView().findViewById(R.id.dialog_add_edittext);
        assertEquals("Double tap", field.getText().toString());
        dialog.getView().findViewById(R.id.tv_clear).performClick();
        assertEquals("", field.getText().toString());
        field.setText("Hello");
        dialog.getView().findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done writes the field text into the label that was selected and removes the dialog
        // fragment.
        assertEquals("Hello", label.getText().toString());
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("AddTextDialog"));
    }

    /**
     * Native graphics gives real typefaces and text layouts, so typeface styles and the colour
     * button's line count behave as they would on a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textTabStylesTheSelectedLabel() throws Exception {
        PhotoEdit edit = start();
        TextView label = addText(edit);
        tap(lastAdded(edit), SystemClock.uptimeMillis());
        View tab = tab(edit, 0);

        tab.findViewById(R.id.btn_align_right).performClick();
        // Masking drops the vertical bits, so only the horizontal alignment is compared.
        assertEquals(Gravity.RIGHT, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Alignment must not add italic; the typeface may still be null at this point.
        assertFalse(label.getTypeface() != null && label.getTypeface().isItalic());
        tab.findViewById(R.id.btn_align_center).performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        tab.findViewById(R.id.btn_align_left).performClick();
        assertEquals(Gravity.LEFT, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        View bold = tab.findViewById(R.id.btn_bold), italic = tab.findViewById(R.id.btn_italic);
        // Bold and italic toggle independently: BOLD, then BOLD_ITALIC, then ITALIC after bold is
        // cleared, then NORMAL.
        bold.performClick();
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        italic.performClick();
        assertEquals(Typeface.BOLD_ITALIC, label.getTypeface().getStyle());
        bold.performClick();
        assertEquals(Typeface.ITALIC, label.getTypeface().getStyle());
        italic.performClick();
        assertEquals(Typeface.NORMAL, label.getTypeface().getStyle());
        assertEquals(4, edit.textStyle);

        // All caps toggles on the first click and off on the second.
        tab.findViewById(R.id.btn_all_caps).performClick();
        assertTrue(label.getTransformationMethod() instanceof AllCapsTransformationMethod);
        tab.findViewById(R.id.btn_all_caps).performClick();
        assertFalse(label.getTransformationMethod() instanceof AllCapsTransformationMethod);

        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which
        // would make clickItem throw. Font row 2 must set selectedTypeface and apply that same
        // object to the label.
        clickItem(tab.findViewById(R.id.recyclerFont), 2);
        assertNotNull(edit.selectedTypeface);
        assertSame(edit.selectedTypeface, label.getTypeface());

        // The colour button's caption must fit on one line.
        TextView colour = (TextView) ((ViewGroup) tab.findViewById(R.id.btn_picker_color_text)).getChildAt(0);
        assertEquals(1, colour.getLayout().getLineCount());
        tab.findViewById(R.id.btn_picker_color_text).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The grandparent of the first swatch preview holds every swatch. The third one is clicked
        // and confirmed, and the assert expects it to give pure red.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.image_preview).getParent()).getParent();
        swatches.getChildAt(2).findViewById(R.id.image_preview).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, label.getCurrentTextColor());
    }

    /**
     * Added views and brush strokes share one undo history. Removing a label with its close mark
     * can be redone, and a stroke counts toward addedViewCount.
     */
    @Test
    public void undoAndRedoMoveViewsAndStrokes() throws Exception {
        PhotoEdit edit = start();
        addText(edit);
        View text = lastAdded(edit);
        edit.findViewById(R.id.btnUndo).performClick();
        assertNull(text.getParent());
        assertEquals(0, edit.addedViewCount);
        edit.findViewById(R.id.btnRedo).performClick();
        assertSame(edit.photoEditorView, text.getParent());
        assertEquals(1, edit.addedViewCount);
        // The close mark removes the label, and redo below puts it back on the canvas.
        text.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertNull(text.getParent());
        assertEquals(0, edit.addedViewCount);
        edit.findViewById(R.id.btnRedo).performClick();
        assertSame(edit.photoEditorView, text.getParent());
        assertEquals(1, edit.addedViewCount);

        DrawingView drawing = edit.photoEditor.drawingView;
        // Brush mode makes touches draw; a single down, move and up sequence becomes one path.
        drawing.setBrushDrawingMode(true);
        touch(drawing, MotionEvent.ACTION_DOWN, 10, 0);
        touch(drawing, MotionEvent.ACTION_MOVE, 80, 10);
        touch(drawing, MotionEvent.ACTION_UP, 90, 20);
        assertEquals(1, drawing.drawnPaths.size());
        assertEquals(2, edit.addedViewCount);
        edit.findViewById(R.id.btnUndo).performClick();
        assertEquals(0, drawing.drawnPaths.size());
        assertEquals(1, edit.addedViewCount);
        // Undoing the only stroke empties the path list but leaves the drawing view attached to
        // the canvas.
        assertSame(edit.photoEditorView, drawing.getParent());
        edit.findViewById(R.id.btnRedo).performClick();
        assertEquals(1, drawing.drawnPaths.size());
        assertEquals(2, edit.addedViewCount);
    }

    @Test
    public void finishSavesPhotoAndReturnsNewList() throws Exception {
        PhotoEdit edit = start();
        addText(edit);
        View finish = edit.findViewById(R.id.btnFinishPhoto);
        // Without the storage permission, or where the app folder cannot be made, nothing is saved and the user is told so.
        finish.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File storage = Environment.getExternalStorageDirectory();
        // createTempFile makes a regular file, so a directory under it can never be created, and
        // the app folder cannot be made there.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempFile("blocked", "").resolve("sdcard"));
        finish.performClick();
        // One toast per failed click; the count includes every toast shown in this test.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Changes not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Restores the real storage directory, so the third click can save.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        finish.performClick();
        assertEquals("Changes Apply", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(edit).getResultIntent();
        // 115 is also the code that SelectedPhoto's result handler accepts at the end of this
        // test.
        assertEquals(115, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
        ArrayList<String> after = result.getStringArrayListExtra("AFTER");
        File saved = new File(after.get(0));
        // The file lands in <storage>/<app_name>, named MI_ followed by an 8-digit group and a
        // 6-digit group, with a .jpg extension.
        assertEquals(new File(Environment.getExternalStorageDirectory(), edit.getString(R.string.app_name)),
                saved.getParentFile());
        assertTrue(saved.getName().matches("MI_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(saved.length() > 0);
        // Passing the result back replaces both the shown items and selectedPaths with the AFTER
        // list.
        shadowOf(selected).receiveResult(editIntent, 115, result);
        assertEquals(saved.getPath(), selected.photoItems.get(0).path);
        assertEquals(after, selected.selectedPaths);
    }

    /**
     * Back opens DiscardDialog. Keep only closes the dialog, while discard finishes the editor.
     */
    @Test
    public void backAsksBeforeDiscarding() throws Exception {
        PhotoEdit edit = start();
        edit.findViewById(R.id.btnBackPhoto).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DiscardDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_keep).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.btnBackPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_discard).performClick();
        assertTrue(edit.isFinishing());
    }
}
