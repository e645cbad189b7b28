/*
 * Offers five aspect-ratio buttons. A click passes a ratio code to MovieCreateActivity.setRatio
 * through the callback and marks the chosen button by showing one of five border frames and hiding
 * the rest. The square border is marked when the view is created. The callback must be set, and
 * must be a MovieCreateActivity, before any click, since each click casts it; while it is null a
 * retry toast is shown instead.
 */
package app.movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

public class RatioFragment extends Fragment implements View.OnClickListener
{
    /**
     * on below line we are creating a variable for Ratio callback
     * and the FrameLayout borders.
     */
    public RatioCallback callback;
    public FrameLayout borderLayout1, borderLayout2, borderLayout3, borderLayout4, borderLayout5;

    /**
     * Shows only the border at the given index (0 to 4, matching border_1 to border_5) and hides
     * all the others; an index outside that range hides every border.
     */
    public final void selectLayout(int position)
    {
        FrameLayout[] layouts = {borderLayout1, borderLayout2, borderLayout3, borderLayout4, borderLayout5};
        for (int i = 0; i < layouts.length; i++)
        {
            if (i == position) {
                layouts[i].setVisibility(View.VISIBLE);
            } else {
                layouts[i].setVisibility(View.GONE);
            }
        }
    }
    /**
     * on below line we are changing ratio on click of button
     */
    @Override
    public void onClick(View v)
    {
        if (callback != null) {

            // btn_square takes the else branch with code 11 and border 0. btn916 gives 916 and
            // border 1, btn169 gives 169 and 2, btn34 gives 34 and 3, and btn43 gives 43 and 4.
            // Any other id changes nothing.
            int Id = v.getId();
            if (Id != R.id.btn_square) {
                switch (Id)
                {
                    case R.id.btn34:
                        ((MovieCreateActivity) callback).setRatio(34);
                        selectLayout(3);
                        break;
                    case R.id.btn43:
                        ((MovieCreateActivity) callback).setRatio(43);
                        selectLayout(4);
                        break;

                    case R.id.btn916:
                        ((MovieCreateActivity) callback).setRatio(916);
                        selectLayout(1);
                        break;

                    case R.id.btn169:
                        ((MovieCreateActivity) callback).setRatio(169);
                        selectLayout(2);
                        break;
                }
            } else {
                ((MovieCreateActivity) callback).setRatio(11);
                selectLayout(0);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }
    public interface RatioCallback {
        void onRatioChanged();
    }
    public RatioFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_movie_ratio, container, false);

        view.findViewById(R.id.btn_square).setOnClickListener(this);
        view.findViewById(R.id.btn34).setOnClickListener(this);
        view.findViewById(R.id.btn43).setOnClickListener(this);
        view.findViewById(R.id.btn169).setOnClickListener(this);
        view.findViewById(R.id.btn916).setOnClickListener(this);

        // The borders must be found before the selectLayout(0) call below, which dereferences all
        // five.
        borderLayout1 = (FrameLayout) view.findViewById(R.id.border_1);
        borderLayout2 = (FrameLayout) view.findViewById(R.id.border_2);
        borderLayout3 = (FrameLayout) view.findViewById(R.id.border_3);
        borderLayout4 = (FrameLayout) view.findViewById(R.id.border_4);
        borderLayout5 = (FrameLayout) view.findViewById(R.id.border_5);


        // Starts with the square border marked; setRatio is not called here, so no ratio code has
        // been sent yet.
        selectLayout(0);
        return view;
    }
}
