/*
 * Shows a single button that opens SelectMusicActivity so new music can be picked. It carries over
 * the photo list the host activity was started with under the "PHOTO" extra, so the picker
 * receives the same photos.
 */
package app.movie.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.SelectMusicActivity;

import java.util.ArrayList;

/**
 * Opens the music picker so the music of the movie can be changed.
 */
public class MusicChangeFragment extends Fragment {

    /**
     * Button that opens the music picker.
     */
    public LinearLayout changeMusicButton;



    public MusicChangeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_music, container, false);
        changeMusicButton = view.findViewById(R.id.change_music);




        changeMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = getActivity().getIntent();
                // The host activity must have been started with extras, since getExtras() is
                // dereferenced directly and an intent without any would throw here.
                ArrayList<String> photos = intent.getExtras().getStringArrayList("PHOTO");

                Intent newIntent = new Intent(getContext(), SelectMusicActivity.class);
                // Uses the same "PHOTO" key as the read above, so the photo list passes unchanged
                // to the picker.
                newIntent.putExtra("PHOTO", photos);
                Log.e("data", String.valueOf(photos));
                startActivity(newIntent);


            }
        });







        return view;
    }
}
