/*
 * Row adapter for the default tracks, filling each recycled row with the name and icon at the same
 * index of two parallel arrays.
 */
package app.creation.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentanix.videomakerwithlyrics.R;

/**
 * List adapter of the default tracks: each row shows a name with its icon.
 */
public class MusicAdapter extends ArrayAdapter<String> {
    public final Activity context;
    public final String[] names;
    public final Integer[] imageIds;

    public MusicAdapter(Activity context, String[] names, Integer[] imageIds) {
        // names goes to ArrayAdapter, so the row count is names.length; imageIds must be at least
        // that long.
        super(context, R.layout.music_list, names);
        this.context = context;
        this.names = names;
        this.imageIds = imageIds;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when there is no row to recycle.
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.music_list, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(names[position]);
        ((ImageView) view.findViewById(R.id.myImage)).setImageResource(imageIds[position]);
        return view;
    }
}
