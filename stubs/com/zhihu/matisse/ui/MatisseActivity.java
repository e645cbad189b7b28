/* Stand-in for Matisse's (com.zhihu:matisse) picker screen: lists the image files of the chosen types found in the
   device's picture folders (Pictures, DCIM), newest first, lets the user tick up to maxSelectable and returns their
   paths under "extra_result_selection_path". */
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This stub returns only file paths, under extra_result_selection_path; Matisse's picker also
 * returns the content URIs under extra_result_selection, plus the original-image flag.
 */
public class MatisseActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_THEME = "matisse_theme";
    public static final String EXTRA_COUNTABLE = "matisse_countable";
    public static final String EXTRA_MAX = "matisse_max";
    public static final String EXTRA_ORIENTATION = "matisse_orientation";
    public static final String EXTRA_SCALE = "matisse_scale";
    public static final String EXTRA_ENGINE = "matisse_engine";
    /**
     * This stub always uses three columns, whereas Matisse derives the column count from its
     * spanCount or gridExpectedSize options.
     */
    private static final int SPAN = 3;

    public final List<File> files = new ArrayList<>();
    public final ArrayList<String> selected = new ArrayList<>();
    public RecyclerView grid;
    public Button apply;
    private List<MimeType> types = new ArrayList<>();
    private boolean countable;
    private int max;
    private int cell;
    private GlideEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        // Without a theme extra, this stub keeps the activity's default theme, whereas Matisse
        // falls back to its own default style.
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        setTitle("Pick photos");
        ArrayList<String> names = intent.getStringArrayListExtra(EXTRA_MIME_TYPES);
        if (names != null) {
            for (String name : names) {
                types.add(MimeType.valueOf(name));
            }
        }
        countable = intent.getBooleanExtra(EXTRA_COUNTABLE, false);
        max = intent.getIntExtra(EXTRA_MAX, 1);
        engine = (GlideEngine) intent.getSerializableExtra(EXTRA_ENGINE);
        if (engine == null) {
            engine = new GlideEngine();
        }
        cell = getResources().getDisplayMetrics().widthPixels / SPAN;
        // This stub lists files found by walking only these two folders, not by a MediaStore query
        // as Matisse does, so images stored elsewhere never appear and there is no album switcher.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(files, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.getPath().compareTo(b.getPath()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No photos in the picture folders yet");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            grid = new RecyclerView(this);
            grid.setLayoutManager(new GridLayoutManager(this, SPAN));
            grid.setAdapter(new GridAdapter(intent.getFloatExtra(EXTRA_SCALE, 1f)));
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        // This stub's bottom bar has only Cancel and Apply; Matisse's also has a Preview button
        // and an Original toggle.
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        apply = new Button(this);
        apply.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selected));
            finish();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(apply, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateApply();
    }

    private void scan(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child);
                continue;
            }
            for (MimeType type : types) {
                if (type.checkType(child.getName())) {
                    files.add(child);
                    break;
                }
            }
        }
    }

    private void updateApply() {
        apply.setEnabled(!selected.isEmpty());
        apply.setText(selected.isEmpty() ? "Apply" : "Apply (" + selected.size() + ")");
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= max) {
            Toast.makeText(this, "You can only select up to " + max + " media files", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        grid.getAdapter().notifyDataSetChanged();
        updateApply();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int resize;

        GridAdapter(float scale) {
            resize = (int) (cell * scale);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout item = new FrameLayout(MatisseActivity.this);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
            item.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(MatisseActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(MatisseActivity.this);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);
            int size = cell / 4;
            item.addView(badge, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String path = files.get(position).getPath();
            FrameLayout item = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) item.getChildAt(0);
            TextView badge = (TextView) item.getChildAt(1);
            engine.loadThumbnail(MatisseActivity.this, resize, image, Uri.fromFile(files.get(position)));
            int index = selected.indexOf(path);
            badge.setText(index < 0 ? "" : countable ? String.valueOf(index + 1) : "\u2713");
            badge.setBackgroundColor(index < 0 ? 0x80808080 : 0xFF1E88E5);
            image.setAlpha(index < 0 ? 1f : 0.6f);
            item.setOnClickListener(v -> toggle(path));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
