/*
 * Lists local audio files. Tapping a row or its thumbnail opens a non-cancelable dialog that plays
 * the song and lets the user pick a start and an end on a range seekbar. Saving copies the byte
 * range proportional to that time span into a new file in the cutter folder, stores its path in
 * MovieCreateActivity's static fields and starts that activity, forwarding the hosting activity's
 * PHOTO list. The dialog, player, seekbar and selected file are instance fields replaced on every
 * open, while startMs, endMs and lastStartMs are static and shared by all instances.
 */
package app.creation.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MusicCutterAdapter extends RecyclerView.Adapter implements MediaPlayer.OnCompletionListener {
    public ArrayList<File> songs;
    public Dialog cutDialog;
    public CrystalRangeSeekbar rangeSeekbar;
    public LinearLayout selectButton;
    public TextView startTimeText, endTimeText;
    public final Context context;
    /**
     * Static, so one pair is shared by every instance and keeps the last values the seekbar
     * reported, even from an earlier dialog. The save handler reads them as the cut's start and
     * end in milliseconds.
     */
    public static long startMs, endMs;
    /**
     * Starts at -1, which no seekbar value equals, so the first report always seeks to the start
     * handle. After that it lets the listener tell a start-handle move from an end-handle move.
     */
    public static long lastStartMs = -1;
    public MediaPlayer player;
    public File selectedFile;


    /**
     * Keeps the caller's list reference itself; the positions passed to showCutDialog index into
     * it.
     */
    public MusicCutterAdapter(Context context, ArrayList<File> songs) {
        // created but not kept
        new ArrayList<>();
        new Handler();
        this.context = context;
        this.songs = songs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_list, parent, false);
        return new SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SongViewHolder instances.
        SongViewHolder holder = (SongViewHolder) viewHolder;
        holder.titleText.setText(songs.get(position).getName());

        // A tap on the row or on the thumbnail opens the cut dialog for the position captured at
        // bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCutDialog(position);

            }
        });
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCutDialog(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView thumbnail;
        public LinearLayout itemLayout;

        public SongViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.myImage);
            titleText = view.findViewById(R.id.tv_name);
            itemLayout = view.findViewById(R.id.item);
        }
    }

    /**
     * Builds the folder <external storage>/<app name>/<cutter folder>/ and, inside it, a file
     * named with the cutter folder string followed by name. With a folder string of Cut and a name
     * of a.mp3, the file is Cut/Cuta.mp3. createNewFile leaves an existing file untouched, so
     * calling this twice for one name returns the same path without clearing the earlier output.
     */
    public String createOutputFile(String name) {
        String Appname = context.getString(com.karumi.dexter.R.string.app_name);

        String folderName = context.getString(R.string.MyMp3Cutter);
        File createDirectory = new File(Environment.getExternalStorageDirectory() + "/" + Appname + "/" + context.getString(R.string.MyMp3Cutter));

        Log.e("Path", String.valueOf(selectedFile));
        // The directory is created first because createNewFile needs an existing parent.
        if (!createDirectory.exists()) {

            createDirectory.mkdirs();

        }

        String outputPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + Appname + "/" + context.getString(R.string.MyMp3Cutter) + "/" + folderName + name;
        File outputFile = new File(outputPath);

        try {
            outputFile.createNewFile();
            return outputPath;
        } catch (IOException e) {
            // sneakyThrow always throws; the throw keyword only satisfies the compiler. At runtime
            // the exception is still an IOException, so the save handler's catch (IOException)
            // receives it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Opens the cut dialog for songs[position]. It reads the duration, starts playback, then sets
     * the seekbar range and wires the save and seekbar listeners, which rely on the player,
     * selectedFile and duration set here. Each call replaces the dialog, player and view fields.
     */
    public void showCutDialog(int position) {
        cutDialog = new Dialog(context);
        cutDialog.setContentView(R.layout.cut_music_dialog);
        // Not cancelable, so the dialog closes only through the no button, the save button or the
        // prepare failure below, and each of these also releases the player.
        cutDialog.setCancelable(false);
        cutDialog.show();

        LinearLayout no = cutDialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.stop();
                player.release();
                cutDialog.dismiss();
            }
        });
        String songName = songs.get(position).getName();
        TextView name = cutDialog.findViewById(R.id.name_of_music);
        name.setText(songName);
        Uri songPath = Uri.parse(songs.get(position).getPath());

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, songPath);
        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Duration in milliseconds; parseInt needs the duration metadata to be present. The value
        // becomes the seekbar maximum and the divisor that maps times to byte offsets.
        final long duration = Integer.parseInt(durationStr);
        Log.e("....................", songName);
        Log.e("....................", String.valueOf(songPath));
        Log.e("....................",durationStr);
        startTimeText = cutDialog.findViewById(R.id.textViewStart);
        endTimeText = cutDialog.findViewById(R.id.textViewEnd);
        selectButton = cutDialog.findViewById(R.id.buttonSelectSection);
        rangeSeekbar = cutDialog.findViewById(R.id.rangeSeekbar);

        player = new MediaPlayer();
        try {
            player.setDataSource(String.valueOf(songPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            player.prepare();
        } catch (IOException | IllegalStateException e) {
            // IllegalStateException when setDataSource above failed: the song cannot be played,
            // so the dialog closes instead.
            e.printStackTrace();
            player.release();
            cutDialog.dismiss();
            Toast.makeText(context, "Cannot play " + songName, Toast.LENGTH_SHORT).show();
            return;
        }
        player.start();

        selectedFile = songs.get(position);
        Log.e("File>>>>>>>>>>>>>>>>", String.valueOf(selectedFile));
        // The file size is read once here and pairs with duration for the byte mapping.
        final long fileSize = selectedFile.length();

        {
            // The range is 0..duration with both thumbs at the ends, so the whole song is selected
            // until the user drags a thumb.
            rangeSeekbar.minStartValue = 0.0F;
            rangeSeekbar.minValue = 0.0F;
            rangeSeekbar.maxValue = rangeSeekbar.maxStartValue = duration;
        }


        selectButton.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                Log.e(">>>>>>>>>Save", "In Save");
                // Maps times to byte offsets in proportion, treating bytes as spread evenly over
                // time. Example: duration 200000 ms, fileSize 4000000, startMs 50000 and endMs
                // 150000 give min 1000000, max 3000000 and len 2000000. Multiplying before
                // dividing keeps precision, and the product stays well inside the long range.
                long min = startMs * fileSize / duration;
                long max = endMs * fileSize / duration;
                long len = max - min;

                try {
                    Log.e(">>>>>>>>>Save", "In Try");

                    String outputPath = createOutputFile(songName);

                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(selectedFile));
                    bis.skip(min);
                    File newFile = new File(outputPath);
                    Log.e(">>>>>>>>>Save", "new song" + songName);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(newFile));
                    Log.e(">>>>>>>>>Savemm", String.valueOf(newFile));
                    // Copies len bytes one at a time, starting min bytes into the source, into the
                    // new file.
                    while (len-- > 0) {
                        bos.write(bis.read());
                    }

                    //closing opened streams
                    bis.close();
                    bos.close();

                    //"MUSIC" Static Values
                    MovieCreateActivity.musicUri = Uri.fromFile(newFile);

                    MovieCreateActivity.audioPath = "" + newFile;
                    MovieCreateActivity.musicPath = "" + newFile;
                    player.stop();
                    player.release();
                    cutDialog.dismiss();

                    Intent it = new Intent(context, MovieCreateActivity.class);
                    // The context must be an Activity whose launch intent has extras with a PHOTO
                    // string list; that list is passed on unchanged.
                    Intent getIntent = ((Activity) context).getIntent();
                    Bundle bundle = getIntent.getExtras();
                    ArrayList<String> images = bundle.getStringArrayList("PHOTO");

                    MovieCreateActivity.musicUri = Uri.fromFile(newFile);
                    // createOutputFile recomputes the same path and leaves the written file as it
                    // is, so both fields get the cut file's path.
                    MovieCreateActivity.audioPath = createOutputFile(songName);
                    MovieCreateActivity.musicPath = createOutputFile(songName);


                    it.putExtra("PHOTO", images);
                    // File is Serializable, so it travels as an extra; both keys carry the same
                    // file.
                    it.putExtra("MUSIC", newFile);
                    it.putExtra("MUSICPATH", newFile);
                    Log.e("audioPath","audioPath"+MovieCreateActivity.audioPath);
                    Log.e("audioPath","musicPath"+MovieCreateActivity.musicPath);
                    context.startActivity(it);
                } catch (FileNotFoundException e) {
                    Log.e(">>>>>>>>>Save", "In catch");
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Updates both labels and the shared start and end, then seeks playback. A changed start
        // seeks to the start; otherwise the end moved, and playback jumps to five seconds before
        // it, so an end of 60000 ms seeks to 55000.
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // The (long) casts require the seekbar to report Long values.
                startTimeText.setText(formatTime((long) minValue));
                endTimeText.setText(formatTime((long) maxValue));
                startMs = (long) minValue;
                endMs = (long) maxValue;

                if (lastStartMs != startMs) {
                    player.seekTo((int) startMs);
                    lastStartMs = startMs;
                } else {
                    player.seekTo((int) endMs - 5000);
                }
            }
        });
    }

    /**
     * Releases the player held in the field and nulls it, so a repeated completion call does
     * nothing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Formats milliseconds as zero-padded minutes:seconds and drops the sub-second part. Examples:
     * 65000 gives 01:05, 754000 gives 12:34 and 999 gives 00:00. Minutes do not roll into hours,
     * so 3600000 gives 60:00.
     */
    public String formatTime(long ms) {
        if (ms == 0) {
            return "00:00";
        } else {
            long totalSeconds = ms / 1000;
            long minutes = totalSeconds / 60;
            long seconds = totalSeconds % 60;
            String minutesText = minutes + "";
            String secondsText = seconds + "";
            return (minutes < 10 ? "0" + minutes : minutesText) + ":" + (seconds < 10 ? "0" + seconds : secondsText);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
