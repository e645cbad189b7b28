/*
 * Checks the tune tab's blur seek bar on the loaded photo. A non-zero level swaps in a blurred
 * bitmap the size of a half-scaled copy, and zero puts back the exact bitmap first loaded.
 */
package app.music.transition.fragments.tune;

import static com.rentanix.videomakerwithlyrics.activities.PhotoEditTest.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.image.scale.BitmapScaler;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TuneFragmentTest {

    @Test
    public void seekBarBlursPhotoAndZeroRestoresIt() throws Exception {
        PhotoEdit edit = start();
        ImageView photo = edit.photoEditorView.getSource();
        Bitmap loaded = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        SeekBar bar = tab(edit, 1).findViewById(R.id.seekBlur);

        bar.setProgress(10);
        Bitmap blurred = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The blurred bitmap has the width of the photo scaled by 0.5 through BitmapScaler but
        // differs from it in pixels.
        Bitmap halfSize = new BitmapScaler(loaded, 0.5f).source;
        assertEquals(halfSize.getWidth(), blurred.getWidth());
        assertFalse(blurred.sameAs(halfSize));

        bar.setProgress(0);
        // assertSame requires the original bitmap object itself, not an equal copy.
        assertSame(loaded, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }
}
