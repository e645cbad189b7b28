/*
 * Scales a bitmap once at construction, then runs a two-pass filter over its pixels on a static
 * thread pool shared by all instances. applyFilter copies the pixels into one int array and hands
 * it to per-core horizontal workers. Once those finish, it hands the array to per-core vertical
 * workers, then builds an ARGB_8888 bitmap from that same array.
 */
package app.image.scale;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapScaler {
    public final Bitmap source;
    public Bitmap result;
    public final PixelFilter filter;

    public BitmapScaler(Bitmap source, float scale) {
        Bitmap scaledImage;

        try {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            scaledImage = Bitmap.createBitmap(source, 0, 0,
                    source.getWidth(), source.getHeight(), matrix, true);
        } catch (OutOfMemoryError er) {
            // If the scaled copy does not fit in memory, the unscaled source is used, so later
            // work runs at full size.
            scaledImage = source;
        }

        this.source = scaledImage;
        this.filter = new PixelFilterImpl();
    }

    public static final int coreCount = Runtime.getRuntime().availableProcessors();
    /**
     * Shared by every instance and sized to the processor count at class load; with 4 cores,
     * applyFilter submits 4 horizontal tasks and then 4 vertical tasks, with tid 0 to 3.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(coreCount);

    public Bitmap applyFilter(int filterSize) {
        Bitmap src = this.source;
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] image = new int[srcW * srcH];
        src.getPixels(image, 0, srcW, 0, 0, srcW, srcH);
        ArrayList<Callable<Object>> gaussHLoop = new ArrayList<>(coreCount);
        ArrayList<Callable<Object>> gaussVLoop = new ArrayList<>(coreCount);

        // one worker per core for each of the two passes over the shared pixel buffer
        for (int tid = 0; tid < coreCount; tid++) {
            PixelFilterImpl.FilterWorker worker = new PixelFilterImpl.FilterWorker(image, srcW, srcH, filterSize, coreCount, tid, 1);
            gaussHLoop.add(worker);
            worker = new PixelFilterImpl.FilterWorker(image, srcW, srcH, filterSize, coreCount, tid, 2);
            gaussVLoop.add(worker);
        }
        try {
            // invokeAll blocks until every task is done, so the vertical pass starts only after
            // the whole horizontal pass has finished.
            executor.invokeAll(gaussHLoop); // wait for the job
            executor.invokeAll(gaussVLoop);
        } catch (InterruptedException err) {
            // An interrupt during either pass produces no partial bitmap: result is cleared and
            // null is returned.
            this.result = null;
            return null;
        }

        Bitmap result = Bitmap.createBitmap(image,
                srcW, srcH, Bitmap.Config.ARGB_8888);
        this.result = result;
        return result;
    }
}
