/*
 * Runs an image-editing screen for one photo, loaded through Glide into a PhotoEditorView and
 * picked from the "PHOTO" path list by the "POSITION" index of the launching intent. onCreate
 * builds the editor and a four-page tab pager whose fragments are given this activity as their
 * callback. onClick handles the toolbar buttons: it adds a centred text label, undoes and redoes
 * by moving views between the editor's addedViews and redoViews lists, shows a discard dialog, and
 * saves a JPEG into a folder named after the app. addedViewCount mirrors the size of addedViews
 * and limits new text labels. applyTextAlignment and applyTextStyle act on selectedTextView, which
 * must be set before either is called.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.PhotoEditObserver;
import app.ads.PhotoEditTabListener;
import app.creation.ui.FragmentTabAdapter;
import app.music.transition.fragments.sticker.StickerFragment;
import app.music.transition.fragments.tune.TuneFragment;
import app.music.transition.fragments.editor.EmojiFragment;
import app.music.transition.fragments.editor.TextEditFragment;
import app.music.transition.callbacks.EditorCallback;
import app.music.transition.editor.CloseViewListener;
import app.music.transition.editor.DrawingView;
import app.music.transition.editor.HideCloseRunnable;
import app.music.transition.editor.PhotoEditor;
import app.music.transition.editor.PhotoEditorListener;
import app.music.transition.editor.SaveOptions;
import app.music.transition.editor.StickerTag;
import app.music.transition.editor.TextCountListener;
import app.music.transition.editor.TextEditCallback;
import app.music.transition.editor.TextTouchListener;
import c.h.a.dialog.AddTextDialog;
import c.h.a.dialog.DiscardDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.photoeditor.PhotoEditorView;
import com.rentanix.videomakerwithlyrics.view.MovieRoundFrameLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Among the interfaces it implements, TextCountListener lets the editor's listener field point at
 * this activity, which is why onClick can cast that listener back to PhotoEdit to update
 * addedViewCount.
 */
public class PhotoEdit extends AppCompatActivity implements View.OnClickListener, TextCountListener,
        TuneFragment.TuneListener, EmojiFragment.EditorHost, StickerFragment.StickerListener, EditorCallback, AddTextDialog.AddTextCallback {

    /**
     * Built in onCreate; it holds the canvas parent view, the drawing layer, the handler and the
     * addedViews and redoViews lists that undo and redo move views between.
     */
    public PhotoEditor photoEditor;
    public MovieRoundFrameLayout movieFrameLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public PhotoEditorView photoEditorView;

    /**
     * Last style code from 1 to 4 applied by applyTextStyle; the caps codes 5 and 6 leave it
     * unchanged.
     */
    public int textStyle;
    /**
     * Copy of photoEditor.addedViews.size() taken after each add, undo and tagged redo; btnAddText
     * refuses a new label once it reaches 6.
     */
    public int addedViewCount;
    public Typeface selectedTypeface;
    public TextView selectedTextView;
    public int defaultTextStyle = 0;
    public int defaultStyleA = 1;
    public int defaultStyleB = 1;
    public Intent intent = null;
    /**
     * The intent's "PHOTO" list replaces this empty list in onCreate.
     */
    public ArrayList<String> photoPaths;
    /**
     * Index into photoPaths; it is 0 when the intent has no "POSITION" extra.
     */
    public int photoPosition;
    public int defaultPosition = 1;


    public PhotoEdit() {
        this.photoPaths = new ArrayList<>();
        this.photoPosition = 0;

    }

    /**
     * Codes 1, 2 and 3 give left, centre and right gravity; any other code leaves the view as it
     * is.
     */
    public void applyTextAlignment(int i) {
        if (i == 1) {
            this.selectedTextView.setGravity(Gravity.LEFT);
        } else if (i == 2) {
            this.selectedTextView.setGravity(Gravity.CENTER);
        } else if (i == 3) {
            this.selectedTextView.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Codes 5 and 6 turn all caps on and off and leave textStyle alone; codes 1 to 4 set
     * bold-italic, bold, italic or normal and store the code in textStyle; any other code does
     * nothing.
     */
    public void applyTextStyle(int i) {
        if (i != 5) {
            if (i != 6) {
                switch (i) {
                    case 1:
                        // Each style is built from the view's current typeface, so the font family
                        // chosen elsewhere is kept.
                        this.selectedTextView.setTypeface(this.selectedTextView.getTypeface(), Typeface.BOLD_ITALIC);
                        this.textStyle = i;
                        break;
                    case 2:
                        this.selectedTextView.setTypeface(this.selectedTextView.getTypeface(), Typeface.BOLD);
                        this.textStyle = i;
                        break;
                    case 3:
                        this.selectedTextView.setTypeface(this.selectedTextView.getTypeface(), Typeface.ITALIC);
                        this.textStyle = i;
                        break;
                    case 4:
                        // A NORMAL variant of the current face drops bold and italic.
                        this.selectedTextView.setTypeface(
                                Typeface.create(this.selectedTextView.getTypeface(), Typeface.NORMAL));
                        this.textStyle = i;
                        break;
                }
            } else {
                this.selectedTextView.setAllCaps(false);
            }
        } else {
            this.selectedTextView.setAllCaps(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddText:
                // The cap of 6 counts every added view: text, emoji, stickers and drawings.
                if (this.addedViewCount < 6) {
                    PhotoEditor photoEditor = this.photoEditor;
                    // A new label starts white, with the double-tap prompt string as its text.
                    int color = getResources().getColor(android.R.color.white);
                    String string = getString(R.string.doubletap);
                    photoEditor.drawingView.setBrushDrawingMode(false);
                    View inflate = photoEditor.layoutInflater.inflate(R.layout.view_photo_editor_text, null);
                    // The StickerTag.TEXT tag matters later, because redo refreshes addedViewCount
                    // only for views whose tag is a StickerTag.
                    inflate.setTag(StickerTag.TEXT);
                    TextView textView = inflate.findViewById(R.id.tvPhotoEditorText);
                    ImageView imageView = inflate.findViewById(R.id.imgPhotoEditorClose);
                    MovieRoundFrameLayout frameLayout = inflate.findViewById(R.id.frmBorder);
                    textView.setText(string);
                    textView.setTextColor(color);
                    // The close icon acts on the whole bordered frame through CloseViewListener,
                    // not just on the text view.
                    imageView.setOnClickListener(new CloseViewListener(photoEditor, frameLayout));
                    final HideCloseRunnable hideCloseRunnable = new HideCloseRunnable(photoEditor, imageView);

                        // The close icon is shown at once, and HideCloseRunnable, which holds that
                        // icon, is posted on the editor's handler to run 2500 ms later.
                        imageView.setVisibility(View.VISIBLE);
                        photoEditor.handler.postDelayed(hideCloseRunnable, 2500L);

                    TextTouchListener textTouchListener = photoEditor.newTouchListener();
                    // The callback gets the label, its frame, its close icon and the pending
                    // runnable, so touch handling on the label can reach all of them.
                    textTouchListener.callback = new TextEditCallback(photoEditor, imageView, hideCloseRunnable, textView, inflate, frameLayout);
                    inflate.setOnTouchListener(textTouchListener);
                    // Each new label starts in the middle of the canvas.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    photoEditor.parentView.addView(inflate, layoutParams);
                    // Recording the view in addedViews makes it the first target of the next undo.
                    photoEditor.addedViews.add(inflate);
                    TextCountListener textCountListener = photoEditor.listener;
                    if (textCountListener != null) {
                        // With five views on the canvas, this add makes the size 6, so the next
                        // press shows the maxtext toast instead.
                        int size = photoEditor.addedViews.size();
                        ((PhotoEdit) textCountListener).addedViewCount = size;
                        return;
                    }
                    return;
                }
                Toast.makeText(this, getString(R.string.maxtext), Toast.LENGTH_SHORT).show();
                return;
            case R.id.btnBackPhoto:
                DiscardDialog discardDialog = new DiscardDialog(this);
                // A transparent window leaves only the dialog's own layout visible.
                discardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                discardDialog.show();
                return;
            case R.id.btnFinishPhoto:
                String string2 = getString(R.string.app_name);
                // The target folder is the external storage root plus the app_name string; it is
                // created if it is missing.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + string2);
                File file2 = null;
                if (file.exists() || file.mkdirs()) {
                    // The name stamps day, month, year, hour, minute and second in the pattern
                    // ddMMyyyy_HHmmss, so two saves in the same second get the same file name.
                    file2 = new File(file.getPath() + File.separator + "MI_" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + ".jpg");
                }
                try {
                    // null when the app folder could not be made
                    if (file2 == null) {
                        throw new IOException("Cannot create " + file);
                    }
                    // createNewFile returns false instead of throwing when the file already
                    // exists, so a repeat within the same second still goes on to save.
                    file2.createNewFile();
                    SaveOptions.Builder builder = new SaveOptions.Builder();
                    builder.saveEnabled = true;
                    builder.clearViewsAfterSave = true;
                    SaveOptions saveOptions = new SaveOptions(builder, null);
                    // Without the storage permission the empty file is created but nothing is
                    // saved into it, and the user is told so.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Saving is handed to the editor with a PhotoEditObserver bound to this
                        // activity; the toast is shown as soon as the call returns.
                        this.photoEditor.saveImage(file2.getAbsolutePath(), saveOptions, new PhotoEditObserver(this));
                        Toast.makeText(this, "Changes Apply", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }

                Toast.makeText(this, "Changes not saved", Toast.LENGTH_SHORT).show();
                return;
            case R.id.btnRedo:
                PhotoEditor photoEditor3 = this.photoEditor;
                // Redo works on the last entry of redoViews, which is the view most recently
                // undone; an empty list makes redo do nothing.
                if (photoEditor3.redoViews.size() > 0) {
                    List<View> list = photoEditor3.redoViews;
                    View view2 = list.get(list.size() - 1);
                    // For the drawing layer, one stroke moves from the top of undonePaths back
                    // onto drawnPaths and the view redraws; the DrawingView entry stays in
                    // redoViews.
                    if (view2 instanceof DrawingView) {
                        DrawingView drawingView = photoEditor3.drawingView;
                        if (drawingView != null) {
                            if (!drawingView.undonePaths.empty()) {
                                drawingView.drawnPaths.push(drawingView.undonePaths.pop());
                                drawingView.invalidate();
                            }
                            PhotoEditorListener photoEditorListener = drawingView.listener;
                            if (photoEditorListener != null) {
                                ((PhotoEditor) photoEditorListener).onDrawingChanged(drawingView);
                            }
                            return;
                        }
                        return;
                    } else {
                        List<View> list2 = photoEditor3.redoViews;
                        // Any other view is taken off redoViews and added back to both the canvas
                        // and addedViews.
                        list2.remove(list2.size() - 1);
                        photoEditor3.parentView.addView(view2);
                        photoEditor3.addedViews.add(view2);
                        Object tag = view2.getTag();
                        TextCountListener textCountListener2 = photoEditor3.listener;
                        // addedViewCount is refreshed on redo only for views tagged with StickerTag.
                        if (!(textCountListener2 == null || tag == null || !(tag instanceof StickerTag))) {
                            int size2 = photoEditor3.addedViews.size();
                            ((PhotoEdit) textCountListener2).addedViewCount = size2;
                        }
                    }
                }
                photoEditor3.redoViews.size();
                return;
            case R.id.btnUndo:
                PhotoEditor photoEditor2 = this.photoEditor;
                // Undo with an empty addedViews does nothing.
                if (photoEditor2.addedViews.size() > 0) {
                    List<View> list3 = photoEditor2.addedViews;
                    View lastView = list3.get(list3.size() - 1);
                    // When the last added view is the drawing layer, one stroke moves from
                    // drawnPaths to undonePaths, and then the editor reached through the drawing's
                    // listener moves the last added entry to redoViews.
                    if (lastView instanceof DrawingView) {
                        DrawingView drawingView2 = photoEditor2.drawingView;
                        if (drawingView2 != null) {
                            if (!drawingView2.drawnPaths.empty()) {
                                drawingView2.undonePaths.push(drawingView2.drawnPaths.pop());
                                drawingView2.invalidate();
                            }
                            PhotoEditorListener photoEditorListener2 = drawingView2.listener;
                            if (photoEditorListener2 != null) {
                                PhotoEditor listenerEditor = (PhotoEditor) photoEditorListener2;
                                // Move the last added view to the redo list
                                if (listenerEditor.addedViews.size() > 0) {
                                    List<View> list5 = listenerEditor.addedViews;
                                    View removedView = list5.remove(list5.size() - 1);
                                    // The drawing layer stays attached to the canvas; only its
                                    // list entry moves to redoViews.
                                    if (!(removedView instanceof DrawingView)) {
                                        listenerEditor.parentView.removeView(removedView);
                                    }
                                    listenerEditor.redoViews.add(removedView);
                                }
                                TextCountListener countListener = listenerEditor.listener;
                                if (countListener != null) {
                                    int size = listenerEditor.addedViews.size();
                                    ((PhotoEdit) countListener).addedViewCount = size;
                                }
                            }
                            return;
                        }
                        return;
                    } else {
                        // Any other view is detached from the canvas and pushed onto redoViews, so
                        // redo restores views in the reverse order they were undone.
                        List<View> list4 = photoEditor2.addedViews;
                        list4.remove(list4.size() - 1);
                        photoEditor2.parentView.removeView(lastView);
                        photoEditor2.redoViews.add(lastView);
                        TextCountListener textCountListener = photoEditor2.listener;
                        if (textCountListener != null) {
                            // The count drops by one here, which frees a slot under the cap of 6.
                            int size = photoEditor2.addedViews.size();
                            ((PhotoEdit) textCountListener).addedViewCount = size;
                        }
                    }
                }
                photoEditor2.addedViews.size();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_image);
        this.photoEditorView = findViewById(R.id.imgPhotoEditor);
        // The builder turns on pinch scaling for text and loads the emoji font from assets;
        // createFromAsset throws if that asset file is absent.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, this.photoEditorView);
        builder.pinchTextScalable = true;
        builder.emojiTypeface = Typeface.createFromAsset(getAssets(), "emojione_android.ttf");
        this.photoEditor = new PhotoEditor(builder, null);
        // Setting the listener to this activity lets the editor keep addedViewCount in step with
        // addedViews.
        this.photoEditor.listener = this;
        this.tabLayout = findViewById(R.id.tablayoutPhoto);
        this.viewPager = findViewById(R.id.viewpagerPhoto);
        this.tabLayout.setupWithViewPager(this.viewPager);
        ViewPager viewPager2 = this.viewPager;
        // Fragments and titles are added in the same order, so page i matches titles entry i and
        // the tab customised below at getTabAt(i).
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        TextEditFragment textEditFragment = new TextEditFragment();
        fragmentTabAdapter.fragments.add(textEditFragment);
        fragmentTabAdapter.titles.add("Text");
        // Each fragment gets its callback field set to this activity before the adapter is
        // attached to the pager.
        textEditFragment.editorListener = this;

        TuneFragment tuneFragment = new TuneFragment();
        fragmentTabAdapter.fragments.add(tuneFragment);
        fragmentTabAdapter.titles.add("Tunes");
        tuneFragment.listener = this;

        EmojiFragment emojiFragment = new EmojiFragment();
        fragmentTabAdapter.fragments.add(emojiFragment);
        fragmentTabAdapter.titles.add("Emoji");
        emojiFragment.host = this;

        StickerFragment stickerFragment = new StickerFragment();
        fragmentTabAdapter.fragments.add(stickerFragment);
        fragmentTabAdapter.titles.add("Sticker");
        stickerFragment.listener = this;

        viewPager2.setAdapter(fragmentTabAdapter);

        // A limit of 4 with four pages keeps every page alive while the user switches tabs.
        viewPager2.setOffscreenPageLimit(4);

        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        textView.setText("Text");
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_font, 0, 0);
        // TabLayout builds its tabs from the pager's adapter, so getTabAt(0) to getTabAt(3)
        // returns tabs only after setAdapter has run.
        TabLayout.Tab tabAt = this.tabLayout.getTabAt(0);
        tabAt.setCustomView(textView);

        TextView tns = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tns.setText("Tune");
        tns.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tune, 0, 0);
        TabLayout.Tab mSta = this.tabLayout.getTabAt(1);
        mSta.setCustomView(tns);

        TextView textView4 = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        textView4.setText("Emoji");
        textView4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_emoji, 0, 0);
        TabLayout.Tab mEnd = this.tabLayout.getTabAt(2);
        mEnd.setCustomView(textView4);

        TextView st = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        st.setText("Sticker");
        st.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sticker, 0, 0);
        TabLayout.Tab mSticker = this.tabLayout.getTabAt(3);
        mSticker.setCustomView(st);

        this.tabLayout.addOnTabSelectedListener(new PhotoEditTabListener(this));
        findViewById(R.id.btnFinishPhoto).setOnClickListener(this);
        findViewById(R.id.btnUndo).setOnClickListener(this);
        findViewById(R.id.btnRedo).setOnClickListener(this);
        findViewById(R.id.btnAddText).setOnClickListener(this);
        findViewById(R.id.btnBackPhoto).setOnClickListener(this);

        this.intent = getIntent();
        // The caller must pass a "PHOTO" list whose size is greater than "POSITION"; otherwise the
        // get call below fails.
        this.photoPaths = this.intent.getStringArrayListExtra("PHOTO");
        this.photoPosition = this.intent.getIntExtra("POSITION", 0);

        Glide.with(this).load((Object) this.photoPaths.get(this.photoPosition)).into(this.photoEditorView.getSource());
        ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        this.tabLayout.getTabAt(1).select();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
