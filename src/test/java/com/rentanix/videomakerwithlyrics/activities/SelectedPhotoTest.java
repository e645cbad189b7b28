/*
 * Robolectric tests for SelectedPhoto, where picked photos are listed, previewed, removed,
 * reordered, edited and passed on. setUp grants storage permissions, writes four PNGs to Pictures
 * and one JPEG to DCIM/Camera with staggered modification times, adds two non-image files, and
 * builds the activity, which opens the picker for result at once. pick() answers that request with
 * a real MatisseActivity: it clicks grid rows and Apply, then feeds the result back. paths records
 * the images in creation order so that expectations can index into it.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.model.PhotoItem;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SelectedPhotoTest {

    /**
     * Indexes 0 to 3 are p0 to p3, and index 4 is the camera JPEG.
     */
    private final List<String> paths = new ArrayList<>();
    private SelectedPhoto activity;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Newest first in the picker: p0 (wide), p1 (tall), p2 (wide), p3 (tall), then the camera's jpg.
        for (int i = 0; i < 4; i++) {
            // Even i gives a wide 40×10 image and odd i a tall 10×40 one. Age is 10 − i, so p0 is
            // 10 s past the base time and p3 is 7 s past it.
            image(new File(pictures, "p" + i + ".png"), i % 2 == 0 ? 40 : 10, i % 2 == 0 ? 10 : 40, Bitmap.CompressFormat.PNG, 10 - i);
        }
        image(new File(camera, "c.jpg"), 20, 20, Bitmap.CompressFormat.JPEG, 5);
        // Neither file is an image, so the picker must leave both out (it lists five files).
        new File(pictures, "notes.txt").createNewFile();
        new File(pictures, "clip.mp4").createNewFile();
        activity = Robolectric.buildActivity(SelectedPhoto.class).setup().get();
    }

    private void image(File file, int w, int h, Bitmap.CompressFormat format, int age) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        }
        // Modification time is base + age seconds; age 10 gives base + 10 000 ms.
        file.setLastModified(1_600_000_000_000L + age * 1000L);
        paths.add(file.getPath());
    }

    /** Answers the picker SelectedPhoto has just opened by ticking the given rows and pressing Apply. */
    private MatisseActivity pick(int... rows) {
        // Request code 100 is the picker request. Clearing the queue leaves only activities
        // started afterwards for later checks.
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, open.requestCode);
        shadowOf(activity).clearNextStartedActivities();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, open.intent).setup().get();
        for (int row : rows) {
            // Grid rows follow the newest-first order, so row i is paths.get(i) and row 4 is the
            // camera JPEG. idle() after each click lets the selection state update.
            picker.grid.findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(getMainLooper()).idle();
        }
        picker.apply.performClick();
        // Forwards the picker's own result code and intent to SelectedPhoto.
        shadowOf(activity).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
        return picker;
    }

    private List<String> shown() {
        List<String> list = new ArrayList<>();
        for (PhotoItem item : activity.photoItems) {
            list.add(item.path);
        }
        return list;
    }

    private View row(int position) {
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for Glide to put a picture into the preview and returns it. */
    private Drawable preview(Drawable old) throws InterruptedException {
        // Waits up to 200 × 20 ms (about 4 s) for a drawable that is non-null and differs from
        // old. assertNotSame fails if it never changes.
        for (int i = 0; i < 200 && (activity.imageView.getDrawable() == null || activity.imageView.getDrawable() == old); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotSame(old, activity.imageView.getDrawable());
        return activity.imageView.getDrawable();
    }

    /**
     * Wide images are 40×10 and tall ones 10×40, so comparing the intrinsic sizes tells them
     * apart.
     */
    private boolean wide(Drawable drawable) {
        return drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight();
    }

    @Test
    public void pickShowsThumbnailsAndSecondPickAdds() throws Exception {
        assertEquals(View.VISIBLE, activity.movieAddButton.getVisibility());
        assertEquals(View.GONE, activity.editPhotoButton.getVisibility());
        // p1 is ticked before p0, and the shown list keeps that order.
        MatisseActivity picker = pick(1, 0);
        assertEquals(R.style.Matisse_Zhihu, picker.getIntent().getIntExtra(MatisseActivity.EXTRA_THEME, 0));
        // Only the five image types, from Pictures and DCIM, newest first; ticked order is kept.
        assertEquals(5, picker.files.size());
        assertEquals(Arrays.asList(paths.get(1), paths.get(0)), shown());
        assertEquals(View.GONE, activity.movieAddButton.getVisibility());
        assertEquals(View.VISIBLE, activity.movieView.getVisibility());
        assertEquals(View.VISIBLE, activity.addFloatButton.getVisibility());
        assertEquals(View.VISIBLE, activity.editPhotoButton.getVisibility());
        assertEquals(2, activity.recyclerView.getChildCount());
        // The preview starts on the first ticked photo, p1, which is tall.
        assertTrue(!wide(preview(null)));

        activity.addFloatButton.performClick();
        // A second pick appends camera JPEG and p2, in ticked order, after the existing two.
        pick(4, 2);
        assertEquals(Arrays.asList(paths.get(1), paths.get(0), paths.get(4), paths.get(2)), shown());
        assertEquals(4, activity.recyclerView.getChildCount());
    }

    @Test
    public void cancelledPickLeavesScreenEmpty() {
        // Cancels the picker opened at setup. The list stays empty, and the add button reopens the
        // picker with request code 100.
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, activity.photoItems.size());
        assertEquals(View.VISIBLE, activity.movieAddButton.getVisibility());
        activity.movieAddButton.performClick();
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void tapSelectsPhotoForPreview() throws Exception {
        pick(0, 1, 2);
        Drawable first = preview(null);
        assertTrue(wide(first));
        // Row 1 is p1, so the preview changes from wide p0 to tall p1.
        row(1).performClick();
        assertEquals(1, activity.photoPosition);
        assertEquals(paths.get(1), activity.currentPhoto.path);
        assertTrue(!wide(preview(first)));
    }

    @Test
    public void closeButtonRemovesThatPhoto() {
        pick(0, 1, 2);
        // Row 1 holds p1, so removing it leaves p0 and p2.
        View close = row(1).findViewById(R.id.item_photo_close_container);
        close.performClick();
        // A quick second tap, before the list is laid out again, removes nothing more.
        close.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), shown());
        assertEquals(2, activity.recyclerView.getChildCount());
    }

    @Test
    public void longPressDragsThumbnailToNewPlace() {
        pick(0, 1);
        activity.addFloatButton.performClick();
        pick(2, 3);
        // A plain swipe does not drag; a long press does. A second pick numbers its photos from 0
        // again; the drag must still move the right one.
        drag(row(2), row(0), false);
        assertEquals(Arrays.asList(paths.get(0), paths.get(1), paths.get(2), paths.get(3)), shown());
        // With a hold, p2 moves to the front and the others shift right by one.
        drag(row(2), row(0), true);
        assertEquals(Arrays.asList(paths.get(2), paths.get(0), paths.get(1), paths.get(3)), shown());

        // The reordered list is what goes out under PHOTO.
        activity.movieAddFloatButton.performClick();
        Intent music = shadowOf(activity).getNextStartedActivity();
        assertEquals(shown(), music.getStringArrayListExtra("PHOTO"));
    }

    /**
     * Press at the centre of from, wait either past the long-press timeout or one frame, then make
     * 20 moves 16 ms apart to the centre x of to and release. With centres at 250 and 50, for
     * example, each move steps 10 px left. The final second of idling lets the drop settle.
     */
    private void drag(View from, View to, boolean hold) {
        // Frames come only as the clock moves, as on a device; the drag scrolls on every frame.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, each 16 ms idle yields one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        RecyclerView list = activity.recyclerView;
        // Only x changes during the drag; y stays at the row's vertical centre.
        float y = from.getTop() + from.getHeight() / 2f;
        float x = from.getLeft() + from.getWidth() / 2f;
        float endX = to.getLeft() + to.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(getMainLooper()).idleFor(hold ? ViewConfiguration.getLongPressTimeout() + 100 : 16, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (endX - x) * i / 20, y, 0));
            shadowOf(getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, endX, y, 0));
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /**
     * With two photos the button toasts and starts nothing. After a third is added,
     * SelectMusicActivity receives the three paths in the order shown.
     */
    @Test
    public void goOnNeedsThreePhotosAndPassesThemInOrder() {
        pick(0, 1);
        activity.movieAddFloatButton.performClick();
        assertEquals(activity.getString(R.string.more_than_3_photos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.addFloatButton.performClick();
        pick(3);
        activity.movieAddFloatButton.performClick();
        Intent music = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectMusicActivity.class.getName(), music.getComponent().getClassName());
        assertEquals(Arrays.asList(paths.get(0), paths.get(1), paths.get(3)), music.getExtras().getStringArrayList("PHOTO"));
    }

    /**
     * Editing starts PhotoEdit for result 113 with the full list and the selected row. A 115
     * result carrying AFTER replaces the list, and the preview moves to its first entry.
     */
    @Test
    public void editOpensEditorAndItsResultReplacesPhotos() {
        pick(0, 1, 2);
        row(2).performClick();
        activity.editPhotoButton.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(113, edit.requestCode);
        assertEquals(PhotoEdit.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(shown(), edit.intent.getStringArrayListExtra("PHOTO"));
        assertEquals(2, edit.intent.getIntExtra("POSITION", -1));

        ArrayList<String> after = new ArrayList<>(Arrays.asList(paths.get(3), paths.get(4)));
        shadowOf(activity).receiveResult(edit.intent, 115, new Intent().putStringArrayListExtra("AFTER", after));
        shadowOf(getMainLooper()).idle();
        assertEquals(after, shown());
        assertEquals(paths.get(3), activity.currentPhoto.path);
        assertEquals(2, activity.recyclerView.getChildCount());
    }
}
