package app.music.transition.fragments.tune;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.image.scale.BitmapScaler;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

/**
 * Blurs the photo being edited by the amount on its seek bar; 0 shows the photo as loaded.
 */
public class TuneFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public TuneListener listener;
    public SeekBar blurBar;
    public Bitmap original;
    public BitmapScaler scaler;

    public interface TuneListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_tune, container, false);
        this.blurBar = view.findViewById(R.id.seekBlur);
        this.blurBar.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageView photo = ((PhotoEdit) this.listener).photoEditorView.getSource();
        // The source bitmap is taken once, at the first change, so each later value blurs the
        // photo as loaded and not an earlier blur.
        if (this.scaler == null) {
            Drawable drawable = photo.getDrawable();
            // The photo is still loading: nothing to adjust yet.
            if (!(drawable instanceof BitmapDrawable)) {
                return;
            }
            this.original = ((BitmapDrawable) drawable).getBitmap();
            // The blur runs on a half-size copy; the ImageView scales it back up.
            this.scaler = new BitmapScaler(this.original, 0.5f);
        }
        // Each value blurs the half-size copy afresh, so moving the bar back lessens the blur.
        photo.setImageBitmap(progress == 0 ? this.original : this.scaler.applyFilter(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
