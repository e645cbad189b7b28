/*
 * Horizontal list of filter choices whose tapped row becomes the highlighted one. Binding colours
 * each row's icon with the row's filter and highlights the row at selectedIndex. A tap reports the
 * row's FilterType to the listener, moves selectedIndex there and redraws the list, so the next
 * bind moves the highlight.
 */
package app.creation.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.videomakerwithlyrics.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.hw.photomovie.render.FilterType;

/**
 * List of filter choices, each shown as the filter icon seen through that filter; the one at selectedIndex is
 * drawn as selected.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public ArrayList<FilterType> data;
    public Context context;
    public FilterSelectionListener listener;
    /**
     * Starts at 0, so the first filter is highlighted before any tap.
     */
    public int selectedIndex = 0;

    public FilterAdapter(ArrayList<FilterType> list, Context context, FilterSelectionListener listener) {
        this.data = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        boolean selected = selectedIndex == position;
        // The colour picked here is used for the label in both states but for the border only when
        // selected.
        int color = context.getResources().getColor(selected ? R.color.selected_border : R.color.un_selected_white);
        holder.icon.setImageResource(R.drawable.ic_movie_filter);
        holder.icon.setColorFilter(data.get(position).colorFilter());
        holder.icon.setBorderWidth(selected ? 4 : 2);
        // The unselected border is black, not the unselected label colour.
        holder.icon.setBorderColor(selected ? color : context.getResources().getColor(android.R.color.black));
        holder.label.setText(data.get(position).label);
        holder.label.setTextColor(color);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView icon;
        public TextView label;

        public FilterViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.transfer_img);
            label = view.findViewById(R.id.transfer_txt);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time; a row being removed or not yet laid out
                    // gives -1 and is ignored by the bounds check.
                    int position = getLayoutPosition();
                    if (position >= 0 && position < data.size()) {
                        // The listener is told before selectedIndex changes.
                        listener.onFilterSelected(data.get(position));
                        selectedIndex = position;
                        // A full refresh rebinds both the old and the new selected row, since both
                        // must redraw.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface FilterSelectionListener {
        void onFilterSelected(FilterType filter);
    }
}
