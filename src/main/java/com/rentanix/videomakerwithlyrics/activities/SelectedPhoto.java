/*
 * Collects the photos for a slideshow. It opens an image picker at once, lists the picked photos
 * in a horizontal strip that can be reordered by drag, and shows the first one in a large preview.
 * Picker results (request 100) are added to photoItems, while results from PhotoEdit (request 113
 * with result 115) replace the whole list with the edited paths returned under "AFTER". photoItems
 * is the list PhotoAdapter draws from, so each change to it is followed by notifyDataSetChanged.
 * The next-step button needs at least three photos and then starts SelectMusicActivity with their
 * paths under "PHOTO".
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import app.creation.ui.PhotoAdapter;
import app.ads.BaseAppCompatActivity;
import app.ads.SelectedPhotoListener;
import com.rentanix.videomakerwithlyrics.model.PhotoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.view.RoundRectMovieView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

public class SelectedPhoto extends BaseAppCompatActivity implements View.OnClickListener {

    public PhotoAdapter photoAdapter;
    public RecyclerView recyclerView;
    public ViewGroup movieAddFloatButton;
    public ImageView editPhotoButton,addFloatButton;
    public ImageView imageView;
    public LinearLayout movieAddButton;
    public RoundRectMovieView movieView;

    public ProgressDialog progressDialog;
    public int clickCount = 1;
    public RecyclerViewDragDropManager dragDropManager;
    /**
     * Backing list shared with photoAdapter. It is changed in place and never reassigned, so the
     * adapter always sees the current contents.
     */
    public ArrayList<PhotoItem> photoItems = new ArrayList<>();
    public PhotoItem currentPhoto;
    public PhotoItem otherPhoto;
    public ArrayList<String> savedPaths=null;
    /**
     * Sent to PhotoEdit as "POSITION". Nothing in this class changes it from 0.
     */
    public int photoPosition=0;
    /**
     * Swapped for the picker's returned list after each pick, but filled in place with the edited
     * paths when PhotoEdit returns.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<String> moviePaths = new ArrayList<>();
    public Uri currentUri=null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_image);
        this.movieView = findViewById(R.id.llRecyclerView);
        this.editPhotoButton = findViewById(R.id.btnEditPhoto);
        this.movieAddFloatButton = findViewById(R.id.movie_add_float);
        this.addFloatButton=findViewById(R.id.photo_add_float);
        this.movieAddButton = findViewById(R.id.movie_add);
        this.imageView=findViewById(R.id.imageViewPhoto);
        this.addFloatButton.setOnClickListener(this);
        this.movieAddButton.setOnClickListener(this);
        this.editPhotoButton.setOnClickListener(this);
        this.movieAddFloatButton.setOnClickListener(this);
        recyclerView=findViewById(R.id.recyclerPhoto);
        this.dragDropManager = new RecyclerViewDragDropManager();
        // Drags start only after a long press, never on a move gesture, so the strip can still be
        // scrolled sideways.
        this.dragDropManager.setInitiateOnMove(false);
        this.dragDropManager.setInitiateOnLongPress(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.photoAdapter = new PhotoAdapter(this.photoItems, this, new SelectedPhotoListener(this));
        this.photoAdapter.setHasStableIds(true);
        // The RecyclerView gets the wrapped adapter, not photoAdapter itself, and
        // attachRecyclerView follows so the manager can take the view's touch events.
        this.recyclerView.setAdapter(this.dragDropManager.createWrappedAdapter(this.photoAdapter));
        this.dragDropManager.attachRecyclerView(this.recyclerView);
        // The picker opens as soon as the screen is created, before the user touches anything.
        openPicker();

    }

    public final void openPicker() {
        // Only still-image formats are offered, and showSingleMediaType(true) keeps the picker to
        // images alone.
        Set<MimeType> mimeType=EnumSet.of(
                MimeType.JPEG,
                MimeType.PNG,
                MimeType.GIF,
                MimeType.BMP,
                MimeType.WEBP);

        // forResult(100) ties the pick to the requestCode 100 branch of onActivityResult. Up to 30
        // photos can be picked, numbered in the order they are chosen.
        Matisse.from(SelectedPhoto.this)
                .choose(mimeType, false)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(30)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(100);


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The picker returns file paths under "extra_result_selection_path".
        if (resultCode == RESULT_OK && intent != null && requestCode == 100) {
            // clear() empties the previous list object before the field is pointed at the list the
            // picker returned.
            selectedPaths.clear();
            selectedPaths = intent.getStringArrayListExtra("extra_result_selection_path");
            // A pick that returns no paths leaves the screen exactly as it was.
            if (selectedPaths != null && !selectedPaths.isEmpty()) {
                this.movieAddButton.setVisibility(View.GONE);
                this.movieView.setVisibility(View.VISIBLE);
                this.addFloatButton.setVisibility(View.VISIBLE);
                this.editPhotoButton.setVisibility(View.VISIBLE);
                // New picks are appended after the photos already listed. For example, picking 2
                // photos while 3 are shown leaves 5 in the strip.
                for (int i = 0; i < selectedPaths.size(); i++) {
                    this.photoItems.add(new PhotoItem(i, selectedPaths.get(i)));
                }
                // The preview shows the first item of the whole list, which after a second pick is
                // still the earliest photo, not a new one.
                this.currentPhoto = photoItems.get(0);
                this.currentUri=Uri.fromFile(new File(this.currentPhoto.path));
                RequestOptions options=new RequestOptions();
                // thumbnail(0.1f) first draws a copy at a tenth of the size while the full image
                // loads.
                Glide.with(this)
                        .load(this.currentUri)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(this.imageView);

                this.photoAdapter.notifyDataSetChanged();
            }
        }


        if (requestCode == 113) {
            // PhotoEdit signals edited paths with result code 115. Any other result code leaves
            // the list unchanged.
            if (resultCode == 115) {
                savedPaths= intent.getStringArrayListExtra("AFTER");
                this.selectedPaths.clear();
                this.moviePaths.clear();
                // All three lists are emptied so the edited paths fully replace the old contents
                // and order. photoItems is refilled in place so the adapter keeps the same list
                // object.
                this.photoItems.clear();
                if (savedPaths != null) {
                    this.selectedPaths.addAll(savedPaths);
                    for (int i = 0; i < this.selectedPaths.size(); i++) {
                        this.photoItems.add(new PhotoItem(i, this.selectedPaths.get(i)));
                    }
                }
                // Relies on the edit screen returning at least one path, since item 0 is read with
                // no size check.
                this.currentPhoto = photoItems.get(0);
                this.currentUri=Uri.fromFile(new File(this.currentPhoto.path));
                RequestOptions options=new RequestOptions();
                Glide.with(this)
                        .load(this.currentUri)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(this.imageView);
                this.photoAdapter.notifyDataSetChanged();



            }
        }


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnEditPhoto:
                Intent intent =new Intent(this, PhotoEdit.class);
                // A list of its own, so the moviePaths field is left as it was.
                ArrayList<String>editPaths=new ArrayList<>();
                for (int i = 0; i < photoItems.size(); i++) {
                    editPaths.add(photoItems.get(i).path);
                }
                intent.putStringArrayListExtra("PHOTO",editPaths);
                intent.putExtra("POSITION",this.photoPosition);
                // With photoPosition 0 and no photos, 0 < 0 is false and the editor is not opened.
                if(this.photoPosition<editPaths.size()){
                    startActivityForResult(intent,113);
                }
                break;


            case R.id.movie_add:
                openPicker();
                return;

            case R.id.movie_add_float:
                // The dialog stays up while the next screen starts. onStop dismisses it once this
                // screen is covered.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.com_facebook_loading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                this.clickCount++;
                this.photoAdapter.notifyDataSetChanged();
                this.moviePaths.clear();
                // Paths are taken from photoItems in its current order, so whatever order the
                // strip holds is the order passed on.
                for (int i = 0; i < this.photoItems.size(); i++) {
                    this.moviePaths.add(this.photoItems.get(i).path);
                }
                this.photoAdapter.notifyDataSetChanged();
                // At least three photos are needed. With 2, the dialog closes and a toast is
                // shown; with 3 or more, the flow goes on to music selection.
                if (this.moviePaths.size() < 3) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(this, getString(R.string.more_than_3_photos), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent2 = new Intent(this, SelectMusicActivity.class);
                    Bundle bundle = new Bundle();
                    // Sent inside a Bundle under "PHOTO", which SelectMusicActivity reads back
                    // through getIntent().getExtras().
                    bundle.putStringArrayList("PHOTO", this.moviePaths);
                    intent2.putExtras(bundle);
                    Log.e("Image", String.valueOf(this.moviePaths));
                    startActivity(intent2);
                    Log.e("Log","In Movie");

                }
                return;
            case R.id.photo_add_float:
                    openPicker();
                    break;
            default:
                return;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc only asks for a collection, and the runtime may ignore the request.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onStop() {
        // Dismissing here keeps the dialog from staying attached once another activity covers this
        // one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
    }






}
