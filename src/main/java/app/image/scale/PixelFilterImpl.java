package app.image.scale;

import java.util.concurrent.Callable;

/**
 * Two-pass box blur: each pixel becomes the mean of the pixels up to filterSize away, first along
 * its row (pass 1), then along its column (pass 2), channel by channel.
 */
public class PixelFilterImpl implements PixelFilter {

    /**
     * One worker's share of one pass: rows (pass 1) or columns (pass 2) tid, tid + cores, ...
     */
    public static class FilterWorker implements Callable<Object> {
        public final int[] image;
        public final int width, height, radius, cores, tid, pass;

        /**
         * The workers of one pass write separate lines of image, so they can run side by side;
         * pass 2 must start only after every pass 1 worker has ended.
         */
        public FilterWorker(int[] image, int width, int height, int radius, int cores, int tid, int pass) {
            this.image = image;
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.cores = cores;
            this.tid = tid;
            this.pass = pass;
        }

        @Override
        public Object call() {
            if (pass == 1) {
                // tid runs from 0 to cores - 1; with cores 4, tid 1 blurs rows 1, 5, 9 and so on.
                for (int y = tid; y < height; y += cores) {
                    blurLine(y * width, 1, width);
                }
            } else {
                for (int x = tid; x < width; x += cores) {
                    blurLine(x, width, height);
                }
            }
            return null;
        }

        /** Blurs the count pixels starting at start, step apart, with a running sum per channel. */
        private void blurLine(int start, int step, int count) {
            // The line is copied so the sums read the unblurred values while results overwrite
            // image.
            int[] line = new int[count];
            for (int i = 0; i < count; i++) {
                line[i] = image[start + i * step];
            }
            long a = 0, r = 0, g = 0, b = 0;
            int lo = 0, hi = -1;
            for (int i = 0; i < count; i++) {
                // The window is clipped at the ends: with radius 2 at i 0 it covers 0..2, so n is
                // 3 instead of 5.
                int newLo = Math.max(0, i - radius), newHi = Math.min(count - 1, i + radius);
                while (hi < newHi) {
                    int p = line[++hi];
                    // Alpha uses >>> so the sign bit is not carried into the sum.
                    a += p >>> 24; r += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255;
                }
                while (lo < newLo) {
                    int p = line[lo++];
                    a -= p >>> 24; r -= (p >> 16) & 255; g -= (p >> 8) & 255; b -= p & 255;
                }
                int n = hi - lo + 1;
                // Adding n / 2 rounds to nearest: a sum of 10 over n 4 gives 3, not 2.
                image[start + i * step] = (int) ((a + n / 2) / n) << 24 | (int) ((r + n / 2) / n) << 16
                        | (int) ((g + n / 2) / n) << 8 | (int) ((b + n / 2) / n);
            }
        }
    }
}
