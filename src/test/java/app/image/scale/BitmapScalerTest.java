/*
 * Robolectric checks of BitmapScaler.applyFilter on a 9x9 black bitmap with one white centre
 * pixel. Filter size 1 spreads that pixel into its neighbours while keeping the red total near
 * 255, and size 0 returns identical pixels.
 */
package app.image.scale;

import static org.junit.Assert.*;

import android.graphics.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapScalerTest {

    static Bitmap dotOnBlack() {
        Bitmap bitmap = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(4, 4, Color.WHITE);
        return bitmap;
    }

    static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Test
    public void brightPixelSpreadsAndKeepsItsTotal() {
        // Size 1 must reach the neighbours at (3,3) and (5,4) but not (2,4), two pixels from the
        // centre.
        Bitmap result = new BitmapScaler(dotOnBlack(), 1f).applyFilter(1);
        int total = 0;
        for (int pixel : pixels(result)) {
            total += Color.red(pixel);
        }
        assertTrue(Color.red(result.getPixel(4, 4)) < 255);
        assertTrue(Color.red(result.getPixel(3, 3)) > 0);
        assertTrue(Color.red(result.getPixel(5, 4)) > 0);
        assertEquals(0, Color.red(result.getPixel(2, 4)));
        // The red total may differ from 255 by up to 6, allowing for rounding in each blurred
        // pixel.
        assertEquals(255, total, 6);
    }

    @Test
    public void filterSizeZeroLeavesPixelsUnchanged() {
        Bitmap source = dotOnBlack();
        assertArrayEquals(pixels(source), pixels(new BitmapScaler(source, 1f).applyFilter(0)));
    }
}
