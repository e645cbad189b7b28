/*
 * Builds a horizontal list of seven transition choices, each pairing a preview drawable, a
 * localized label and a TransitionType. The list is bound to a TransferAdapter that also receives
 * a TransferListener holding this fragment. The list and adapter are rebuilt each time the view is
 * created, and the order of entries here is the order on screen.
 */
package app.movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.transition.TransitionType;
import app.creation.ui.TransferAdapter;
import app.transfer.TransferItem;

import com.rentanix.videomakerwithlyrics.R;

import java.util.ArrayList;

/**
 * it is used to set the transfer for the movie.
 */
public class TransferFragment extends Fragment {

    /**
     * on below line we are creating a variable for transfer callback and Recycler View .
     */
    public TransferCallback callback;
    public RecyclerView recyclerView;

    public TransferFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_movie_transfer, container, false);


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerTransfer);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents,
        // which lets it skip relayout when items change.
        recyclerView.setHasFixedSize(true);
        // The list is horizontal and not reversed, so the first item added below appears at the
        // start.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));


        // Each entry takes a drawable, a string resource and a TransitionType, in that argument
        // order.
        ArrayList<TransferItem> transferItemList = new ArrayList<>();
        transferItemList.add(new TransferItem(R.drawable.gradient_transfer, getString(R.string.str_gradient), TransitionType.GRADIENT));
        transferItemList.add(new TransferItem(R.drawable.window_transfer, getString(R.string.str_window), TransitionType.WINDOW));
        transferItemList.add(new TransferItem(R.drawable.tranlastion_transfer, getString(R.string.str_tranlation), TransitionType.SCALE_TRANS));
        transferItemList.add(new TransferItem(R.drawable.leftright_transfer, getString(R.string.str_leftright), TransitionType.HORIZONTAL_TRANS));
        transferItemList.add(new TransferItem(R.drawable.up_down_transfer, getString(R.string.str_updown), TransitionType.VERTICAL_TRANS));
        transferItemList.add(new TransferItem(R.drawable.thaw_transfer, getString(R.string.str_thaw), TransitionType.THAW));
        transferItemList.add(new TransferItem(R.drawable.scale_transfer, getString(R.string.str_scale), TransitionType.SCALE));

        TransferAdapter adapter = new TransferAdapter(transferItemList, getActivity(), new TransferListener(this));
        recyclerView.setAdapter(adapter);

        return view;
    }

    public interface TransferCallback {
        void onTransitionDone();
    }
}
