/*
 * Lists the available transitions as circular icons with labels and highlights the one at
 * selectedIndex. A tap on a row, handled inside the holder, looks up that row's TransferItem. It
 * hands the item's transition to the movie screen, reached through the listener's fragment
 * callback, so the preview is rebuilt. It then moves the highlight to the tapped row and redraws
 * the list. selectedIndex is the only selection state, and it starts at the first item.
 */
package app.creation.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.music.transition.TransitionType;
import app.movie.ui.TransferFragment;
import app.transfer.TransferItem;

public class TransferAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference; each item supplies the icon, label and transition for one row.
     */
    public ArrayList<TransferItem> data;
    public TransferListener listener;
    public Context context;
    /**
     * Index of the highlighted row. Each bound row compares its position with this value, so
     * changing it needs a notify call before the list repaints.
     */
    public int selectedIndex = 0;


    public TransferAdapter(ArrayList<TransferItem> list, Context context, TransferListener listener) {

        this.data = list;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TransferViewHolder(inflater.inflate(R.layout.item_transfer_adapter, parent, false));

    }

    @Override
    public int getItemCount() {

        return data.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TransferViewHolder thumbnailsHolder = (TransferViewHolder) holder;
        // Both branches set icon and label, because a reused holder may still carry the other
        // state's look. Only the styling differs: the selected row gets border width 4 and the
        // selected_border color for border and text, while others get width 2, a black border and
        // un_selected_white text.
        if (selectedIndex == position) {
            thumbnailsHolder.icon.setImageResource(data.get(position).iconRes);
            thumbnailsHolder.icon.setBorderWidth(4);
            thumbnailsHolder.icon.setBorderColor(context.getResources().getColor(R.color.selected_border));
            thumbnailsHolder.label.setText(data.get(position).label);
            thumbnailsHolder.label.setTextColor(context.getResources().getColor(R.color.selected_border));
        } else {
            thumbnailsHolder.icon.setImageResource(data.get(position).iconRes);
            thumbnailsHolder.icon.setBorderWidth(2);
            thumbnailsHolder.icon.setBorderColor(context.getResources().getColor(android.R.color.black));
            thumbnailsHolder.label.setText(data.get(position).label);
            thumbnailsHolder.label.setTextColor(context.getResources().getColor(R.color.un_selected_white));
        }
    }

    public class TransferViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView icon;
        public TextView label;

        public TransferViewHolder(View view) {

            super(view);

            icon = view.findViewById(R.id.transfer_img);
            label = view.findViewById(R.id.transfer_txt);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (getLayoutPosition() < data.size()) {

                        TransferAdapter adapter = outerAdapter();
                        TransferListener transferListener = adapter.listener;
                        // The item is taken by layout position, which matches the row the user
                        // sees even if adapter updates are still pending.
                        TransferItem item = adapter.data.get(getLayoutPosition());
                        // The cast assumes the listener is an app.movie.ui.TransferListener; any other
                        // listener throws ClassCastException here.
                        app.movie.ui.TransferListener handler = (app.movie.ui.TransferListener) transferListener;
                        TransferFragment fragment = handler.fragment;
                        TransferFragment.TransferCallback callback = fragment.callback;
                        // With no callback set on the fragment, the transition is not applied and
                        // a short try-again toast appears instead. The highlight below still moves
                        // to the tapped row in both cases.
                        if (callback != null) {
                            // The callback is assumed to be a MovieCreateActivity; the chosen
                            // transition is stored on it and the preview is rebuilt from the
                            // clip's photos with it.
                            MovieCreateActivity activity = (MovieCreateActivity) callback;
                            TransitionType transition = activity.transitionType = item.transition;
                            activity.prepareMovie(activity.movieClip.dataSource, transition);
                        } else {
                            Toast.makeText(fragment.getActivity(), handler.fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        }
                        TransferAdapter transferAdapter = outerAdapter();
                        // The selection moves after the transition is handed off.
                        // notifyDataSetChanged rebinds every row, so the old highlight is cleared
                        // and the new one drawn.
                        transferAdapter.selectedIndex = getLayoutPosition();
                        TransferAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter; the click handler uses this and TransferAdapter.this for
         * the same object.
         */
        final TransferAdapter outerAdapter() {

            return TransferAdapter.this;

        }
    }

    /**
     * Declares no methods. The click handler casts it to app.movie.ui.TransferListener to reach
     * that listener's fragment.
     */
    public interface TransferListener {

    }
}
