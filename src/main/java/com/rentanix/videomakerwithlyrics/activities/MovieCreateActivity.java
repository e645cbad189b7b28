/*
 * Builds a photo slideshow from the file paths in the "PHOTO" intent extra, previews it with
 * optional music, and exports it to an MP4 file. onCreate creates the static PhotoMoviePlayer,
 * attaches the texture renderer and listeners, and calls prepareMovie. prepareMovie builds a new
 * MovieClip from a PhotoSource and starts playback once the player reports it is prepared.
 * setRatio and the music pick in onActivityResult rebuild the clip from the current clip's
 * dataSource through prepareMovie. The finish button builds a second clip and a GLMovieRenderer
 * from that dataSource and hands them to a VideoExporter. The player, music Uri, music path and
 * duration are static, so they are shared across instances.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.common.text.util.StringUtils;
import app.music.transition.TransitionType;
import app.creation.ui.FragmentTabAdapter;
import app.ads.BaseAppCompatActivity;
import app.ads.MovieExportCallback;
import app.ads.MovieProgressListener;
import app.ads.TouchBlockListener;
import c.h.a.dialog.ConfirmDiscardDialog;
import app.movie.ui.FilterPanel;
import app.movie.ui.MusicChangeFragment;
import app.movie.ui.RatioFragment;
import app.movie.ui.TransferFragment;
import app.maker.studio.util.ratio.RatioBasis;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.MovieClip;
import com.hw.photomovie.music.MusicPlayer;
import com.hw.photomovie.record.ExportPrepareListener;
import com.hw.photomovie.record.VideoExporter;
import com.hw.photomovie.render.GLMovieRenderer;
import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.render.TextureMovieRenderer;
import com.hw.photomovie.segment.MovieSegment;
import com.hw.photomovie.source.FilePhoto;
import com.hw.photomovie.source.PhotoSource;
import com.hw.photomovie.timer.MovieTimer;
import com.hw.photomovie.util.PhotoMovieFactory;

import com.google.android.material.tabs.TabLayout;
import com.hw.photomovie.render.GLTextureView;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.view.MoviePlayPauseView;
import com.rentanix.videomakerwithlyrics.view.radioview.RatioFrameLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class MovieCreateActivity extends BaseAppCompatActivity implements View.OnClickListener, MovieTimer.ProgressListener, FilterPanel.FilterPanelListener, TransferFragment.TransferCallback, RatioFragment.RatioCallback {
    /**
     * Copied from musicPath at export time, and only when a music Uri is set. If it is empty or
     * null, the exporter gets no audio. Because it is static, it keeps its value from an earlier
     * export when no Uri is set.
     */
    public static String audioPath;
    /**
     * Movie length in whole seconds, set in onPrepared by integer division, so a 12,900 ms clip
     * gives 12. It is also used as the seek bar maximum.
     */
    public static int durationSeconds;
    public static final String TAG = MovieCreateActivity.class.getSimpleName();
    /**
     * Set by the music pick and kept across activity instances because it is static. When it is
     * non-null, prepareMovie loads it into the player's MediaPlayer and requests prepare.
     */
    public static Uri musicUri;
    /**
     * Starts as the text "null", not a null reference. The music pick overwrites it with the
     * resolved file path, which can be a real null.
     */
    public static String musicPath = "null";
    /**
     * Replaced in each onCreate; onStart, onStop and the play/pause listener all act on whichever
     * instance is current.
     */
    public static PhotoMoviePlayer moviePlayer;
    /**
     * Draws the preview onto textureView; the export renderer is built by wrapping it.
     */
    public GLMovieRenderer renderer;
    /**
     * The clip being previewed. Its dataSource holds the photos that every rebuild and the export
     * reuse.
     */
    public MovieClip movieClip;
    public ProgressDialog progressDialog;
    public RatioFrameLayout ratioFrame;
    public ViewGroup savingLayout;
    public TabLayout tabLayout;
    public TextView totalTimeText;
    public TextView currentTimeText;
    public TextView savingText;
    public SeekBar seekBar;
    public ViewGroup controlContainer;
    public MoviePlayPauseView playPauseView;
    public ViewPager viewPager;
    public GLTextureView textureView;
    public ImageView backButton;
    /**
     * Runs hideControlsTask on the looper of the thread that constructs the activity.
     */
    public Handler handler;
    public Runnable hideControlsTask;
    public LinearLayout finishButton;
    /**
     * While true, updateProgress leaves the seek bar and the time text untouched.
     */
    public boolean isSeeking;
    /**
     * Used when rebuilding for a ratio change, a music pick or the export. The first prepareMovie
     * in onCreate passes GRADIENT explicitly.
     */
    public TransitionType transitionType;

    public MovieCreateActivity() {
        this.handler = new Handler();
        this.hideControlsTask = new Runnable() {
            @Override
            public void run() {
                // Fades the controls to transparent. At the end the listener sets them GONE, so
                // they take no space or touches until a tap on the preview shows them again.
                MovieCreateActivity.this.controlContainer.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MovieCreateActivity.this.controlContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
            }
        };
        this.isSeeking = false;
        this.transitionType = TransitionType.GRADIENT;
    }

    /**
     * If the player is already prepared, it pauses and rewinds to 0 so the new clip starts from
     * the beginning. It then swaps in the new clip and replaces the prepared listener, including
     * the MovieProgressListener set in onCreate. The player's prepare is only requested when
     * musicUri is set.
     */
    public void prepareMovie(PhotoSource mediaSources, TransitionType transitionType) {
        this.progressDialog.show();
        // Compares numerically, so any state at or after STATE_PREPARED counts.
        if (moviePlayer.state >= PhotoMoviePlayer.STATE_PREPARED) {
            moviePlayer.pause();
            moviePlayer.seekTo(0);
        }
        this.movieClip = PhotoMovieFactory.createMovie(mediaSources, transitionType);
        moviePlayer.setMovie(this.movieClip);
        moviePlayer.preparedListener = new PhotoMoviePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PhotoMoviePlayer player, int width, int height) {
                Log.d("onPrepare", "onPrepared " + height);
                // The view updates are posted to the UI thread, which Android requires for
                // touching views.
                MovieCreateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MovieCreateActivity.moviePlayer.start();
                        MovieCreateActivity.this.playPauseView.setPlaying(true);
                        // Example: a duration of 8,500 ms gives 8. The total time label and the
                        // seek bar max both use this truncated value.
                        MovieCreateActivity.durationSeconds = MovieCreateActivity.this.movieClip.duration / 1000;
                        MovieCreateActivity.this.totalTimeText.setText(PhotoMovieFactory.formatTime(MovieCreateActivity.durationSeconds));
                        MovieCreateActivity.this.seekBar.setMax(MovieCreateActivity.durationSeconds);
                        if (MovieCreateActivity.this.progressDialog != null) {
                            MovieCreateActivity.this.progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(PhotoMoviePlayer player) {
                if (MovieCreateActivity.this.progressDialog != null) {
                    MovieCreateActivity.this.progressDialog.dismiss();
                }
                Log.d("onPrepare", "onPrepare onError");
            }

            @Override
            public void onPreparing(PhotoMoviePlayer player, float progress) {
                Log.d("onPrepare", "onPreparing " + progress);
            }
        };
        if (musicUri != null) {
            if (this.progressDialog != null) {
                this.progressDialog.show();
            }
            Log.e("Uri", String.valueOf(musicUri));
            MusicPlayer audioSource = moviePlayer.musicPlayer;
            try {
                // MediaPlayer accepts a data source only in its idle state, and reset returns it
                // there. prepare here is synchronous. An IOException is only printed, and the
                // movie prepare below still runs.
                audioSource.mediaPlayer.reset();
                audioSource.mediaPlayer.setDataSource(this, musicUri);
                audioSource.mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            moviePlayer.prepare();
        }
    }

    // Ratio codes put width and height digits together, e.g. 169 stands for 16:9.
    public void setRatio(int ratio) {

        if (ratio == 11) {
            ratioFrame.setRatio(RatioBasis.FIT, 1.0f, 1.0f);
            prepareMovie(this.movieClip.dataSource, this.transitionType);
        } else if (ratio == 34) {
            ratioFrame.setRatio(RatioBasis.FIT, 3.0f, 4.0f);
            prepareMovie(this.movieClip.dataSource, this.transitionType);
        } else if (ratio == 43) {
            ratioFrame.setRatio(RatioBasis.FIT, 4.0f, 3.0f);
            prepareMovie(this.movieClip.dataSource, this.transitionType);
        } else if (ratio == 169) {
            ratioFrame.setRatio(RatioBasis.FIT, 16.0f, 9.0f);
            prepareMovie(this.movieClip.dataSource, this.transitionType);
        } else if (ratio == 916) {
            ratioFrame.setRatio(RatioBasis.FIT, 9.0f, 16.0f);
            prepareMovie(this.movieClip.dataSource, this.transitionType);
        }

    }

    @Override
    public void updateProgress(int playTimeMs) {
        if (!isSeeking) {
            int seconds = Math.round(((float) playTimeMs) / 1000.0f);
            seekBar.setProgress(seconds);
            currentTimeText.setText(PhotoMovieFactory.formatTime(seconds));
        }

    }

    @Override
    @SuppressLint({"NewApi"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 234 identifies the music pick, and the preview is rebuilt with the newly
        // chosen track.
        if (resultCode == RESULT_OK && requestCode == 234) {
            musicUri = data.getData();
            prepareMovie(this.movieClip.dataSource, this.transitionType);
            Uri uri = musicUri;
            String filePath = null;
            if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(this, uri)) {
                // Only the "primary" volume is turned into a path. For any other volume, filePath stays
                // null.
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // A document id such as "primary:Music/song.mp3" splits into the volume
                    // "primary" and the relative path. That gives the external storage root plus
                    // "/Music/song.mp3".
                    String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(idParts[0])) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + idParts[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    throw new UnsupportedOperationException("Method not decompiled: com.rentanix.videomakerwithlyrics.UriUtil.getFilePath(android.content.Context, android.net.Uri):java.lang.String");
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // An id such as "audio:42" gives the type "audio" and row 42, which is then
                    // looked up by _id in the matching media store table.
                    String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
                    String type = idParts[0];
                    Uri contentUri = null;
                    // Chooses the image, video or audio table. Any other type leaves contentUri
                    // null.
                    if (!"image".equals(type)) {
                        if (!"video".equals(type)) {
                            if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                        } else {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        }
                    } else {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    filePath = dataColumn(contentUri, "_id=?", new String[]{idParts[1]});
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A plain content Uri that is not a document is queried directly for its _data
                // column.
                filePath = dataColumn(uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                filePath = uri.getPath();
            }
            // Assigned even when filePath is null. At export, TextUtils.isEmpty(null) is true, so
            // an unresolved pick produces a video without audio.
            musicPath = filePath;
        }
    }

    /** The file path that the media store keeps for this content (its "_data" column), or null. */
    public String dataColumn(Uri uri, String selection, String[] selectionArgs) {
        // The only column requested is _data.
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Returns null for an empty result. getColumnIndexOrThrow throws if the provider has
            // no _data column. The finally block closes the cursor on both return paths and when
            // that throws.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        Dialog closeDialog = new ConfirmDiscardDialog(this);
        // The transparent window background lets only the dialog layout's own drawing show.
        closeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        closeDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            Dialog closeDialog = new ConfirmDiscardDialog(this);
            closeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            closeDialog.show();
        } else if (id == R.id.gl_texture) {
            handler.removeCallbacks(hideControlsTask);
            // A fade already running is cancelled, so its end does not hide the controls again.
            controlContainer.animate().cancel();
            controlContainer.setAlpha(1.0f);
            controlContainer.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideControlsTask);
            // Restarts the 3.5 second hide timer, so the controls stay visible for 3.5 seconds
            // after the latest tap.
            handler.postDelayed(hideControlsTask, 3500);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_create);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading...");
        // The dialog stays up during preparation until onPrepared or onError dismisses it.
        this.progressDialog.setCanceledOnTouchOutside(false);

        this.ratioFrame = (RatioFrameLayout) findViewById(R.id.videoContainer);
        this.textureView = (GLTextureView) findViewById(R.id.gl_texture);
        this.playPauseView = (MoviePlayPauseView) findViewById(R.id.btn_play_pause);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.backButton.setOnClickListener(this);
        this.finishButton = (LinearLayout) findViewById(R.id.btnFinish);
        this.finishButton.setOnClickListener(this);
        this.textureView.setOnClickListener(this);

        this.viewPager = (ViewPager) findViewById(R.id.viewpagerMovie);
        // Fragments and titles are added in matching order: transfer, filter, music, ratio. The
        // tab indexes 0 to 3 used below depend on this order.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        TransferFragment transferFragment = new TransferFragment();
        String transfer = getString(R.string.str_transfer);
        adapter.fragments.add(transferFragment);
        adapter.titles.add(transfer);
        // Transfer, filter and ratio report back to this activity; the music fragment is given no
        // callback here.
        transferFragment.callback = this;
        FilterPanel filterFragment = new FilterPanel();
        String filter = getString(R.string.str_filter);
        adapter.fragments.add(filterFragment);
        adapter.titles.add(filter);
        filterFragment.listener = this;
        MusicChangeFragment movieMusicFragment = new MusicChangeFragment();
        String music = getString(R.string.str_music);
        adapter.fragments.add(movieMusicFragment);
        adapter.titles.add(music);
        RatioFragment ratioFragment = new RatioFragment();
        String ratio = getString(R.string.str_ratio);
        adapter.fragments.add(ratioFragment);
        adapter.titles.add(ratio);
        ratioFragment.callback = this;
        this.viewPager.setAdapter(adapter);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayoutMovie);
        // Creates one tab per adapter title; each tab then gets a custom view with its icon above
        // the text.
        this.tabLayout.setupWithViewPager(this.viewPager);
        TextView transferTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        transferTab.setText(getString(R.string.str_transfer));
        transferTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_transfer, 0, 0);
        this.tabLayout.getTabAt(0).setCustomView(transferTab);
        TextView filterTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        filterTab.setText(getString(R.string.str_filter));
        filterTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_filter, 0, 0);
        this.tabLayout.getTabAt(1).setCustomView(filterTab);
        TextView musicTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        musicTab.setText(getString(R.string.str_music));
        musicTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_music, 0, 0);
        this.tabLayout.getTabAt(2).setCustomView(musicTab);
        TextView ratioTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ratioTab.setText(getString(R.string.str_ratio));
        ratioTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_duration_movie, 0, 0);
        this.tabLayout.getTabAt(3).setCustomView(ratioTab);

        // On small screens the tabs scroll, so all four still fit.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        int unselectedColor = getResources().getColor(R.color.un_selected_white);
        int selectedColor = getResources().getColor(R.color.white);
        this.tabLayout.setTabTextColors(unselectedColor, selectedColor);
        // Shown as playing from the start, matching the automatic start in onPrepared.
        this.playPauseView.setPlaying(true);

        this.controlContainer = (ViewGroup) findViewById(R.id.control_container);
        this.seekBar = (SeekBar) findViewById(R.id.sb_control);
        this.currentTimeText = (TextView) findViewById(R.id.tv_control_current_time);
        this.totalTimeText = (TextView) findViewById(R.id.tv_control_total_time);
        this.seekBar.setOnTouchListener(new TouchBlockListener(this));
        this.savingLayout = (ViewGroup) findViewById(R.id.saving_layout);
        this.savingText = (TextView) findViewById(R.id.tv_saving);
        this.handler.removeCallbacks(this.hideControlsTask);
        // Starts the first hide timer, so the controls fade 3.5 seconds after the screen opens.
        this.handler.postDelayed(this.hideControlsTask, 3500);
        this.playPauseView.setPlayPauseListener(new MoviePlayPauseView.PlayPauseListener() {
            @Override
            public void onPlay() {
                MovieCreateActivity.moviePlayer.start();
            }

            @Override
            public void onPause() {
                MovieCreateActivity.moviePlayer.pause();
            }
        });

        // Each path in the "PHOTO" string list becomes one FilePhoto below.
        ArrayList<String> arrFilePath = getIntent().getExtras().getStringArrayList("PHOTO");
        Log.e("Photolistmovie", "List" + arrFilePath);
        this.renderer = new TextureMovieRenderer(this.textureView);

        // moviePlayer is static and is replaced on every onCreate, after the old one is stopped and
        // its music player released. The renderer is attached to the player's current movie only if
        // one is already set.
        if (moviePlayer != null) {
            moviePlayer.stop();
            moviePlayer.musicPlayer.mediaPlayer.release();
        }
        // Built with the application context rather than the activity.
        moviePlayer = new PhotoMoviePlayer(this.getApplicationContext());
        MovieRenderer movieRenderer = this.renderer;
        moviePlayer.renderer = movieRenderer;
        if (movieRenderer != null) {
            MovieClip currentMovie = moviePlayer.movie;
            if (currentMovie != null) {
                currentMovie.renderer = movieRenderer;
                movieRenderer.setMovie(currentMovie);
            }
        }
        // The activity receives playback ticks through updateProgress, and playback loops.
        moviePlayer.progressListener = this;
        moviePlayer.loop = true;
        moviePlayer.preparedListener = new MovieProgressListener(this);
        // Sized to the number of paths, since exactly one FilePhoto is added per path.
        ArrayList photos = new ArrayList(arrFilePath.size());
        Iterator it = arrFilePath.iterator();
        while (it.hasNext()) {
            photos.add(new FilePhoto(this, (String) it.next(), 2));
        }
        PhotoSource photoSource = new PhotoSource(photos);
        if (moviePlayer == null) {
            this.movieClip = PhotoMovieFactory.createMovie(photoSource, this.transitionType);
            moviePlayer.setMovie(this.movieClip);
            moviePlayer.prepare();
        } else {
            // moviePlayer was assigned just above, so this call is the one that runs. It replaces
            // the prepared listener set a few lines earlier.
            prepareMovie(photoSource, TransitionType.GRADIENT);
        }

        this.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Save", "Saving");

                File outFile;
                File movieDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (!movieDir.exists()) {
                    movieDir.mkdirs();
                }

                if (movieDir.exists()) {
                    outFile = movieDir;
                } else {
                    outFile = MovieCreateActivity.this.getCacheDir();
                }
                // Preview playback is paused, and the saving overlay covers the screen while the
                // export runs.
                MovieCreateActivity.moviePlayer.pause();
                MovieCreateActivity.this.savingLayout.setVisibility(View.VISIBLE);
                MovieCreateActivity.this.savingText.setText(MovieCreateActivity.this.getString(R.string.str_saving_video) + "...");
                final VideoExporter exporter = new VideoExporter(MovieCreateActivity.this);
                String appName = MovieCreateActivity.this.getString(R.string.app_name);
                // The output folder is named after the app at the root of external storage. The
                // cache directory is used if the folder cannot be created.
                movieDir = new File(Environment.getExternalStorageDirectory(), StringUtils.concat("/", appName));
                if (!movieDir.exists()) {
                    movieDir.mkdirs();
                }

                if (!movieDir.exists()) {
                    movieDir = MovieCreateActivity.this.getCacheDir();
                }
                // The name carries a timestamp to the second, in the pattern
                // year_month_day_hour_minute_second.
                outFile = new File(movieDir, String.format("Story_maker_%s.mp4", new Object[]{new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Long.valueOf(System.currentTimeMillis()))}));
                // The export size is the preview's current pixel size on screen.
                int width = MovieCreateActivity.this.textureView.getWidth();
                int height = MovieCreateActivity.this.textureView.getHeight();
                // Example: 1080×1920 = 2,073,600 pixels is above 1,500,000, so the bit rate is
                // 8,000,000. 720×1280 = 921,600 pixels gives 4,000,000.
                int bitRate = MovieCreateActivity.this.textureView.getWidth() * MovieCreateActivity.this.textureView.getHeight() > 1500000 ? 8000000 : 4000000;

                String absolutePath = outFile.getAbsolutePath();
                exporter.width = width;
                exporter.height = height;
                exporter.bitRate = bitRate;
                exporter.frameRate = 30;
                exporter.iFrameInterval = 1;
                exporter.outputPath = absolutePath;
                exporter.configured = true;
                // A new clip built from the same photos and current transition, so the export
                // renderer does not share the preview's clip object.
                MovieClip clip = PhotoMovieFactory.createMovie(MovieCreateActivity.this.movieClip.dataSource, MovieCreateActivity.this.transitionType);
                final GLMovieRenderer render = new GLMovieRenderer(MovieCreateActivity.this.renderer);
                render.setMovie(clip);
                if (MovieCreateActivity.musicUri != null) {
                    MovieCreateActivity.audioPath = MovieCreateActivity.musicPath;
                    Log.e("path", StringUtils.newBuilder("audioPath").append(MovieCreateActivity.audioPath).toString());
                    Log.e("path", "musicPath" + MovieCreateActivity.musicPath);
                }
                if (!TextUtils.isEmpty(MovieCreateActivity.audioPath)) {
                    // Mixing needs API 18. Below that a toast is shown and the export continues
                    // with no audio.
                    if (Build.VERSION.SDK_INT < 18) {
                        Toast.makeText(MovieCreateActivity.this.getApplicationContext(), "Mix audio needs api18!", Toast.LENGTH_LONG).show();
                    } else {
                        exporter.audioPath = MovieCreateActivity.audioPath;
                    }
                }
                exporter.renderer = render;
                // The callback receives the output file and the exporter.
                MovieExportCallback exportCallback = new MovieExportCallback(MovieCreateActivity.this, outFile, exporter);
                if (!exporter.configured) {
                    throw new RuntimeException("please configOutput first.");
                }
                if (exporter.renderer == null) {
                    throw new RuntimeException("please setDataSource first.");
                }
                // Export starts once the first segment of the movie is prepared.
                Handler exportHandler = new Handler(exporter.workerThread.getLooper());
                // Requires at least one segment; with none, get(0) throws
                // IndexOutOfBoundsException.
                MovieSegment firstSegment = exporter.renderer.movie.segments.get(0);
                firstSegment.prepareListener = new ExportPrepareListener(exporter, firstSegment, exportHandler, exportCallback);
                firstSegment.prepare();
            }
        });
    }

    @Override
    public void onStart() {
        // Resumes the shared player whenever the activity becomes visible. The null check covers a
        // player that has not been created.
        super.onStart();
        if (moviePlayer != null) {
            MovieCreateActivity.moviePlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the shared player when the activity is hidden; it is stopped and released only at
        // the next onCreate.
        if (moviePlayer != null) {
            MovieCreateActivity.moviePlayer.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a garbage collection; the static player is left in place.
        Runtime.getRuntime().gc();

    }

    @Override
    public void onMusicSelected() {
    }

    @Override
    public void onPlaybackStopped() {
    }

    @Override
    public void onTransitionDone() {
    }

    @Override
    public void onRatioChanged() {
    }
}
