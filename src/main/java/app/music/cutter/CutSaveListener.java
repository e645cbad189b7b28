/*
 * Cuts the range chosen on the seekbar out of the selected track and moves on to movie creation
 * with it. The range is read from MusicListFragment's static startPosition and endPosition, which
 * RangeChangeListener keeps up to date. The owner supplies the source file, the output path, the
 * preview player and the dialog. On success the new file's path is stored in MovieCreateActivity's
 * static music fields, the player is released, the dialog is closed and MovieCreateActivity is
 * started with the current photos.
 */
package app.music.cutter;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CutSaveListener implements View.OnClickListener {

    public final MusicListFragment owner;
    public final long  trackLengthMs;
    public final long  fileLength;
    public final String  fileName;

    public CutSaveListener(MusicListFragment owner, long trackLengthMs, long fileLength, String fileName) {
        this.owner = owner;
        this.trackLengthMs = trackLengthMs;
        this.fileLength = fileLength;
        this.fileName = fileName;
    }

    @Override
    @TargetApi(26)
    public void onClick(View view)
    {
        Log.e(">>>>>>>>>Save", "In Save");

        // Maps time to bytes in proportion to file length and track length. For
        // example 10000 ms of a 60000 ms, 960000-byte file gives byte 160000.
        long startByte = MusicListFragment.startPosition * fileLength / trackLengthMs;
        // Multiplying before dividing keeps precision in long arithmetic. Bytes are treated as
        // spread evenly over the track's duration.
        long endByte = MusicListFragment.endPosition * fileLength / trackLengthMs;

        // When the end is not past the start, this is zero or less and the loop below writes
        // nothing, which leaves an empty file.
        long audioLen = (endByte - startByte) ; //in bytes

        try {
            Log.e(">>>>>>>>>Save", "In Try");

            String outPutFile = owner.createOutputPath(fileName);

            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(owner.selectedTrackFile));
            bis.skip(startByte);

            File newsong = new File(outPutFile);
            Log.e(">>>>>>>>>Save", "new song" + fileName);

            BufferedOutputStream bous = new BufferedOutputStream(new FileOutputStream(newsong));
            Log.e(">>>>>>>>>Savemm", String.valueOf(newsong));


            for (; audioLen > 0; audioLen--)
            {
                bous.write(bis.read());
            }

            bis.close();
            bous.close();

            MovieCreateActivity.musicUri = Uri.fromFile(newsong);
            MovieCreateActivity.audioPath = String.valueOf(newsong);
            MovieCreateActivity.musicPath = String.valueOf(newsong);
            owner.mediaPlayer.stop();
            owner.mediaPlayer.release();
            owner.cutDialog.dismiss();

            Intent intent = new Intent(owner.getContext(), MovieCreateActivity.class);
            Intent i = owner.getActivity().getIntent();
            ArrayList<String> photos = i.getExtras().getStringArrayList("PHOTO");

            // createOutputPath rebuilds the same path for the same name, and createNewFile leaves
            // the existing cut file as is, so these values match newsong.
            MovieCreateActivity.musicUri = Uri.fromFile(newsong);
            MovieCreateActivity.audioPath = owner.createOutputPath(fileName);
            MovieCreateActivity.musicPath = owner.createOutputPath(fileName);

            intent.putExtra("PHOTO", photos);
            // A File is Serializable, so it travels as a serializable extra under both keys.
            intent.putExtra("MUSIC",newsong);
            intent.putExtra("MUSICPATH",newsong);

            Log.e("audioPath", "audioPath" + MovieCreateActivity.audioPath);
            Log.e("audioPath", "musicPath" + MovieCreateActivity.musicPath);

            owner.getActivity().startActivity(intent);
        }
        catch (FileNotFoundException e) {
            // Failures are only logged: the dialog stays open and no activity starts.
            Log.e(">>>>>>>>>Save", "In catch");
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

}
