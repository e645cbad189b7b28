/*
 * Lists remote tracks and shows a download or a use button, depending on whether the track's file
 * already sits in the download folder. Every row listener sets selectedSong and calls
 * openOrDownload, which either runs a FileDownloadTask or opens the cut dialog at once; a
 * successful download also opens the dialog and rebinds the rows. The dialog plays the file, maps
 * the chosen time range to a byte range, writes those bytes into the cutter folder and starts
 * MovieCreateActivity with the result. selectedSong, duration, the player and the dialog views are
 * instance state passed between these steps.
 */
package app.creation.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.music.transition.MusicTrack;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over remote tracks. Each track is stored as "<fileName>.mp3" in the app's download folder.
 * Once it is present locally, it opens the same cut-and-save dialog as MusicCutterAdapter.
 */
public class MusicDownloadAdapter extends RecyclerView.Adapter {
    public Dialog cutDialog;
    public CrystalRangeSeekbar rangeSeekbar;
    public LinearLayout selectButton;
    public TextView startTimeText, endTimeText;
    public final Context context;
    /**
     * Static and separate from MusicCutterAdapter's fields of the same names. They are shared by
     * every MusicDownloadAdapter and read by the save handler as the cut range in milliseconds.
     */
    public static long startMs, endMs;
    /**
     * Starts at -1, which matches no seekbar value, so the first report seeks to the start handle.
     */
    public static long lastStartMs = -1;
    public MediaPlayer player;
    public File selectedFile;
    public final List<MusicTrack> songs;
    /**
     * Set by a row listener just before openOrDownload. Both openOrDownload and
     * FileDownloadTask.doInBackground build the target file name from it.
     */
    public MusicTrack selectedSong;
    /**
     * Song length in milliseconds from the last showCutDialog; the save handler divides by it.
     */
    public long duration;
    /**
     * Shown in onPreExecute and dismissed in onPostExecute of the same task.
     */
    public ProgressDialog progressDialog;


    /**
     * Keeps the caller's list reference; the listeners index into it by position.
     */
    public MusicDownloadAdapter(Context context, List<MusicTrack > songs) {

        this.context = context;
        this.songs = songs;
        Log.e(">>>>>>>>>>>>", ">>>>>>>>>>>>>"+songs);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_list, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates DownloadViewHolder instances.
        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
        holder.titleText.setText(songs.get(position).displayName);
        Log.e(">>>>>>....", "Name"+ songs.get(position).displayName);

        // Rebuilds the same <external storage>/<app name>/<download folder> path as openOrDownload
        // and doInBackground. All three must agree, or the buttons stop matching the downloaded
        // files.
        String Appname = context.getString(com.karumi.dexter.R.string.app_name);
        String folderName = context.getString(R.string.download);
        File createDirectory = new File(Environment.getExternalStorageDirectory() + "/" + Appname+"/"+folderName);

        String fileName = songs.get(position).fileName + ".mp3";
        File file = new File(createDirectory, fileName);

        // A missing file shows the download button and a present file shows the use button. After
        // a download, notifyDataSetChanged rebinds the row so it switches.
        if(!file.exists()){
           holder.downloadButton.setVisibility(View.VISIBLE);
           holder.useButton.setVisibility(View.GONE);
        }else{
            holder.useButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setVisibility(View.GONE);
        }

        // The three listeners do the same thing: they select the track at this bound position and
        // call openOrDownload.
        holder.itemLayout.setOnClickListener(new SelectSongListener(this, position));
        holder.downloadButton.setOnClickListener(new DownloadSongListener(this, position));
        holder.useButton.setOnClickListener(new UseSongListener(this, position));
    }


    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Holds the row views; downloadButton and useButton are toggled in onBindViewHolder.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView thumbnail;
        public LinearLayout itemLayout, downloadButton, useButton;

        public DownloadViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.myImage);
            titleText = view.findViewById(R.id.tv_name);
            itemLayout = view.findViewById(R.id.item);
            useButton = view.findViewById(R.id.use);
            downloadButton = view.findViewById(R.id.download);
        }
    }
    /**
     * Requires adapter.selectedSong to be set. It creates the download folder if needed, then
     * downloads the track when <fileName>.mp3 is absent, or opens the cut dialog on the existing
     * file.
     */
    public static void openOrDownload(MusicDownloadAdapter adapter) {

        String Appname = adapter.context.getString(com.karumi.dexter.R.string.app_name);
        String folderName = adapter.context.getString(R.string.download);
        File createDirectory = new File(Environment.getExternalStorageDirectory() + "/" + Appname+"/"+folderName);
        Log.e("Path", String.valueOf(adapter.selectedFile));
        if (!createDirectory.exists()) {
            createDirectory.mkdirs();
        }
        String downloadUrl = adapter.selectedSong.downloadUrl;
        String fileName = adapter.selectedSong.fileName + ".mp3";
        File file = new File(createDirectory, fileName);
        Log.e("dddd....", ".............................."+"file :: " + file.exists());

        if(!file.exists()){
            // adapter.new binds the inner task to this adapter, whose context, selectedSong and
            // progressDialog it uses; the URL is its only parameter.
            adapter.new FileDownloadTask().execute(downloadUrl);

        }else {
            adapter.showCutDialog(file.getAbsolutePath());
        }
    }

    /**
     * Downloads one track into the download folder while a non-cancelable progress dialog is
     * shown. A finished download opens the cut dialog; a failed one is reported and leaves no file.
     */
    public class FileDownloadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            // Create a progress dialog
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading file..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        public String doInBackground(String... aurl) {
            // The target file comes from selectedSong, not from the URL parameter.
            String Appname = context.getString(com.karumi.dexter.R.string.app_name);
            String folderName = context.getString(R.string.download);
            File createDirectory = new File(Environment.getExternalStorageDirectory() + "/" + Appname + "/" + folderName);
            String fileName = selectedSong.fileName + ".mp3";

            File file = new File(createDirectory, fileName);
            if (file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String filePath = file.getAbsolutePath();
            OutputStream output = null;

            try {

                // Rejects a fileName that resolves outside the download folder, such as one
                // containing ../. The trailing separator stops a sibling folder whose name merely
                // starts with the same text from passing.
                String directoryPath = createDirectory.getCanonicalPath() + File.separator;
                if (!file.getCanonicalPath().startsWith(directoryPath)) {
                    throw new IOException("Invalid file name: " + fileName);
                }

                URL url = new URL(aurl[0]);
                // This connection is only used to log the content length. openStream below opens a
                // second connection that carries the data.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                Log.e("ANDRO_ASYNC", "Lenght of file: " + conexion.getContentLength());

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Creates the file, or truncates an existing one.
                output = new FileOutputStream(filePath);

                byte data[] = new byte[1024];
                int count;

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                e.printStackTrace();
                // A partly written file would later show as downloaded.
                if (output != null) {
                    file.delete();
                }
                return null;
            }
            return filePath;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            Log.e("ANDRO_ASYNC", progress[0]);
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String filePath) {
            // Dismissed first, so the progress dialog closes on both success and failure.
            progressDialog.dismiss();
            if (filePath == null) {
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            File filename = new File(filePath);

            showCutDialog(filename.getAbsolutePath());
            // Rebinds all rows, so the downloaded track now shows its use button.
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the same path layout as MusicCutterAdapter.createOutputFile: <external storage>/<app
     * name>/<cutter folder>/ holding a file named with the cutter folder string plus name. Here an
     * IOException from createNewFile is declared and reaches the save handler's catch. An existing
     * file is left untouched.
     */
    public String createOutputFile(String name) throws IOException {
        String Appname = context.getString(com.karumi.dexter.R.string.app_name);
        String folderName = context.getString(R.string.MyMp3Cutter);
        File createDirectory = new File(Environment.getExternalStorageDirectory() + "/" + Appname+"/"+context.getString(R.string.MyMp3Cutter));
        Log.e("Path", String.valueOf(selectedFile));
        if (!createDirectory.exists()) {
            createDirectory.mkdirs();
        }
        String filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + Appname+"/"+context.getString(R.string.MyMp3Cutter) + "/" + folderName + name;
        File fullPath = new File(filePath);
        fullPath.createNewFile();
        return filePath;
    }

    /**
     * Opens the cut dialog for a local file path. It reads the duration into the field, starts
     * playback, then sets the seekbar range and wires the save and seekbar listeners, which rely
     * on the player, selectedFile and duration set here.
     */
    public void showCutDialog(String songpath) {

        cutDialog = new Dialog(context);
        cutDialog.setContentView(R.layout.cut_music_dialog);
        // Not cancelable, so only the no button, save or the prepare failure below close it, and
        // each of these releases the player.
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
        File file = new File(songpath);
        String songName = file.getName();
        Uri songPath = Uri.parse(songpath);
        TextView name = cutDialog.findViewById(R.id.name_of_music);
        name.setText(songName);
        Log.e("............songpath", String.valueOf(songPath));

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, songPath);
        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // parseInt needs the duration metadata to be present. The value sets the seekbar maximum
        // and is the divisor in the byte mapping.
        duration = Integer.parseInt(durationStr);
        Log.e("....................", songName);
        Log.e("....................", String.valueOf(songPath));
        Log.e(".......durationStr", "duration " + durationStr);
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

        selectedFile = new File(songpath);
        Log.e("File>>>>>>>>>>>>>>>>", String.valueOf(selectedFile));
        // Read once; pairs with duration to map times to byte offsets.
        final long length = selectedFile.length();

        rangeSeekbar.minStartValue = 0.0F;
        rangeSeekbar.minValue = 0.0F;
        // The whole song stays selected until the user drags a thumb.
        rangeSeekbar.maxValue = rangeSeekbar.maxStartValue = duration;

        selectButton.setOnClickListener(new View.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.O)
                    @Override
                    public void onClick(View view) {
                        Log.e(">>>>>>>>>Save", "In Save");
                        // Proportional time-to-byte mapping. Example: duration 180000 ms, length
                        // 2700000, startMs 60000 and endMs 120000 give min 900000, max 1800000 and
                        // len 900000 bytes.
                        long min = startMs * length/ duration;
                        long max = endMs * length / duration;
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
                            // Copies len bytes one by one, starting min bytes into the source.
                            while (len-- > 0) {
                                bos.write(bis.read());

                            }

                            //closing opened streams
                            bis.close();
                            bos.close();
                            // MovieCreateActivity reads these static fields; they are assigned
                            // again below with the same values.
                            MovieCreateActivity.musicUri = Uri.fromFile(newFile);

                            MovieCreateActivity.audioPath = "" + newFile;
                            MovieCreateActivity.musicPath = "" + newFile;
                            player.stop();
                            player.release();
                            cutDialog.dismiss();

                            Intent it = new Intent(context, MovieCreateActivity.class);
                            // The context must be an Activity launched with extras holding a PHOTO
                            // string list, which is forwarded.
                            Intent getIntent = ((Activity) context).getIntent();
                            Bundle bundle = getIntent.getExtras();
                            ArrayList<String> images = bundle.getStringArrayList("PHOTO");

                            MovieCreateActivity.musicUri = Uri.fromFile(newFile);
                            MovieCreateActivity.audioPath = "" + newFile;
                            MovieCreateActivity.musicPath = "" + newFile;
                            it.putExtra("PHOTO", images);
                            // Both extras carry the cut File as a Serializable.
                            it.putExtra("MUSIC", newFile);
                            it.putExtra("MUSICPATH", newFile);
                            Log.e(">>>>>>>>>>>>>>>>>>>>>>>",Paths.get(outputPath).getFileName().toString());
                            context.startActivity(it);
                        } catch (FileNotFoundException e) {
                            Log.e(">>>>>>>>>Save", "In catch");
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });


        // A changed start seeks to the start. Otherwise the end moved, and playback jumps five
        // seconds before it, so an end of 90000 ms seeks to 85000. The (long) casts require Long
        // values from the seekbar.
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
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
     * Zero-padded minutes:seconds with the sub-second part dropped: 125000 gives 02:05 and 59999
     * gives 00:59. Minutes are not capped, so 6000000 gives 100:00.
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

}
