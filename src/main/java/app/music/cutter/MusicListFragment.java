/*
 * Lists four bundled tracks and lets the user cut a section of one. Each time the view is created,
 * the tracks are copied from raw resources into a folder on external storage. Tapping a row opens
 * a non-cancelable dialog that plays that copy and shows a range seekbar spanning its duration in
 * milliseconds. RangeChangeListener, CutSaveListener and StopPreviewListener receive this fragment
 * and use its dialog, player, text views and selected file, which each tap replaces. The chosen
 * range lives in static fields, so it is shared by every instance and outlives the dialog.
 */
package app.music.cutter;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.creation.ui.MusicAdapter;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rentanix.videomakerwithlyrics.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * it is using for choose the music and cut it.
 */
public class MusicListFragment extends Fragment {

    /**
     * on below line we are creating a variable for Start and end position, the cut dialog,
     * File, LinearLayout, ListView, Crystal Rangeseekbar, text views, MediaPlayer,
     * the default track names and resources and the last seek start.
     */
    public static long startPosition;
    public static long endPosition;
    public Dialog cutDialog;
    public File selectedTrackFile;
    public LinearLayout cutButton;
    public ListView list;
    public CrystalRangeSeekbar rangeSeekbar;
    public TextView startTimeText, endTimeText;
    public MediaPlayer mediaPlayer;
    /**
     * Entries at the same index across displayNames, fileNames, rawResourceIds and imageIds
     * describe one track. The copy loop indexes fileNames by the length of rawResourceIds, so the
     * arrays must stay equal in length.
     */
    public String[] displayNames = {"Default 1", "Default 2", "Default 3", "Default 4"};
    /**
     * fileNames, not displayNames, name the copied .mp3 files and the cut output.
     */
    public String[] fileNames = {"Default 1", "Default 2", "Default 3", "Default 4"};
    public int[] rawResourceIds = {R.raw.default_1, R.raw.default_2, R.raw.default_3, R.raw.default_4};
    public Integer[] imageIds = {
            R.drawable.musicplayer,
            R.drawable.musicplayer,
            R.drawable.musicplayer,
            R.drawable.musicplayer,
    };
    /**
     * -1 matches no seekbar value, since the minimum is 0, so the first range change seeks to the
     * start. The shown code never resets it, so it carries over to later dialogs.
     */
    public static long lastSeekStart = -1;


    public MusicListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_default_movie, container, false);



        String app_name = getString(R.string.app_name);
        String default_dir = getString(R.string.default_dir);
        // This is the same folder the item click rebuilds below; both paths must agree or the
        // player finds no file.
        File filePath = new File(Environment.getExternalStorageDirectory() + "/" + app_name + "/" + default_dir);


        try {
            if (!filePath.exists()) {
                filePath.mkdirs();
            }

            String path = String.valueOf(filePath);
            File folder = new File(path);

            // mkdirs returns false when the folder already exists, so isDirectory covers that
            // case; copying runs only if the folder is there.
            if (folder.mkdirs() || folder.isDirectory()) {
                String file = path + File.separator;
                for (int i = 0; i < rawResourceIds.length; i++){
                    // Copies on every call and overwrites earlier copies, because FileOutputStream
                    // truncates. If an output file cannot be opened, the thrown
                    // FileNotFoundException ends the loop and later tracks are not copied.
                    copyRawToFile(rawResourceIds[i],  file + fileNames[i] + ".mp3");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "setMusic: "+ e.getMessage() );
        }

        MusicAdapter adapter = new MusicAdapter(getActivity(), displayNames, imageIds);
        list = (ListView) view.findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id)
            {
                // A fresh dialog per tap replaces the field the listeners read.
                cutDialog = new Dialog(MusicListFragment.this.getContext());
                cutDialog.setContentView(R.layout.cut_music_dialog);
                cutDialog.setCancelable(false);
                cutDialog.show();


                LinearLayout no = (LinearLayout) cutDialog.findViewById(R.id.no);
                no.setOnClickListener(new StopPreviewListener(MusicListFragment.this));





                String app_name_default = getString(R.string.app_name);
                String default_dir = getString(R.string.default_dir);
                String newPath = Environment.getExternalStorageDirectory() + "/" + app_name_default + "/" + default_dir + "/";

                // Points at the copy made in onCreateView for the tapped row; for example, row 0
                // gives "Default 1.mp3" under the default folder.
                String trackPath = (newPath + fileNames[pos] + ".mp3");


                File trackFile = new File(trackPath);
                String trackAbsolutePath = trackFile.getAbsolutePath();
                String trackName = fileNames[pos];
                TextView textView = (TextView) cutDialog.findViewById(R.id.name_of_music);
                textView.setText(trackName);

                Uri uri = Uri.parse(trackAbsolutePath);

                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(MusicListFragment.this.getContext(), uri);
                String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    // The catch is required because release() declares IOException.
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The track must carry duration metadata, because a null or non-numeric string
                // makes parseInt throw.
                int millSecond = Integer.parseInt(durationStr);
                Log.e("....................", trackName);
                Log.e("....................", String.valueOf(uri));
                Log.e("....................", durationStr);

                long endMills = millSecond;

                /** Here we are taking the dialog view ids */
                startTimeText = (TextView) cutDialog.findViewById(R.id.textViewStart);
                endTimeText = (TextView) cutDialog.findViewById(R.id.textViewEnd);
                cutButton = (LinearLayout) cutDialog.findViewById(R.id.buttonSelectSection);
                rangeSeekbar = (CrystalRangeSeekbar) cutDialog.findViewById(R.id.rangeSeekbar);

                /** Here we are playing song on mediaplayer */
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(String.valueOf(uri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                mediaPlayer.start();

                selectedTrackFile = new File(trackAbsolutePath);
                Log.e("File>>>>>>>>>>>>>>>>", String.valueOf(selectedTrackFile));

                // The byte length and the duration in ms let CutSaveListener map seekbar positions
                // to byte offsets.
                long fileLen = selectedTrackFile.length();

                /** Here we are initialsing seek bar*/
                rangeSeekbar.setMinValue(0).setMaxValue(endMills);
                // The duration, file length and name are captured now, so the cut uses the track
                // of this tap.
                cutButton.setOnClickListener(new CutSaveListener(MusicListFragment.this, endMills, fileLen, trackName));


                rangeSeekbar.setOnRangeSeekbarChangeListener(new RangeChangeListener(MusicListFragment.this));

            }
        });


        return view;
    }


    /**
     * @param i   the raw resource to copy
     * @param str the path where the file will be saved.
     */
    public final void copyRawToFile(int i, String str) throws FileNotFoundException {
        Log.e("<<<<<<<<<<<<<" , "CopyRAWtoSDCard i ::::   " +  i);
        Log.e("<<<<<<<<<<<<<" , "str ::::   " +  str);

        InputStream is = getResources().openRawResource(i);
        // The output file is created or truncated on open. A missing directory or a denied write
        // makes this throw FileNotFoundException to the caller before any reading.
        FileOutputStream os = new FileOutputStream(str);
        byte[] data = new byte[1024];
        // a failed chunk is logged and copying goes on with the next one
        while (true) {
            try {
                while (true) {
                    Log.e("<<<<<<<<<<<<<" , "openRawResource  ::::   " +  is);
                    Log.e("<<<<<<<<<<<<<" , "fileOutputStream  ::::   " +  os);
                    int read = is.read(data);
                    // Each pass writes only the bytes just read, so a short last chunk adds no
                    // stale data. A read of 0 or less ends the copy and closes both streams.
                    if (read <= 0) {
                        is.close();
                        os.close();
                        return;
                    }

                    os.write(data, 0, read);
                }
            } catch (Exception e) {
                Log.e("<<<<<<<<<<<<<" , "Exception  ::::   " +  e);
                e.printStackTrace();
            }
        }
    }

    /**
     * this function is calling when we are cut the music and create a new path for created music
     */
    public String createOutputPath(String fileName) throws IOException {
        // Builds a path inside the cutter folder whose file name is the folder name and fileName
        // joined with no separator or extension, creates that empty file if it is absent and
        // returns the path. Because createNewFile does nothing when the file exists, repeated
        // calls with one name return the same path. Failure to create the file throws IOException.
        String app_name = getString(R.string.app_name);
        String mypath = getString(R.string.MyMp3Cutter);
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + app_name + "/" + mypath);

        Log.e("Path", String.valueOf(selectedTrackFile));
        if (!folder.exists()) {
            folder.mkdirs();
        }


        String outputPathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app_name + "/" + mypath + "/" + mypath
                + fileName;

        File dirAudio = new File(outputPathFile);
        dirAudio.createNewFile();

        return outputPathFile;
    }

    /**
     * @param milliSeconds it is the value in milliseconds and this function convert it into minutes and seconds
     * @return return the form of seconds and minutes.
     */
    public String formatTime(long milliSeconds) {
        // Zero short-cuts to the same text the arithmetic would give. For example, 75000 ms gives
        // second 15 and minute 1, so "01:15". Minutes are not wrapped, so 3700000 ms gives
        // "61:40".
        if (milliSeconds == 0)
            return "00:00";
        long second = (milliSeconds / 1000) % 60;
        long minute = (milliSeconds / (1000 * 60));

        String secondLocal = second + "";

        if (second < 10) {
            secondLocal = "0" + second;
        }

        String minuteLocal = minute + "";
        if (minute < 10) {
            minuteLocal = "0" + minute;
        }

        String time = minuteLocal + ":" + secondLocal;
        return time;
    }


}
