/* Stand-in for PhotoMovie's MovieTimer: counts playing time on the main looper and ticks every TICK_MS. */
package com.hw.photomovie.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hw.photomovie.render.PlayerCallback;

/**
 * Playing time is elapsed plus uptime since startedAt, where -1 means paused; run reposts itself
 * only if the tick left the timer running, so a pause inside onTick ends the ticks.
 */
public class MovieTimer implements Runnable {

    /** What the player reports to its screen. */
    public interface ProgressListener {
        void updateProgress(int playTimeMs);

        void onPlaybackStopped();

        void onMusicSelected();
    }

    public static final int TICK_MS = 50;
    public final PlayerCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int elapsed;
    public long startedAt = -1;

    public MovieTimer(PlayerCallback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return startedAt >= 0;
    }

    public int now() {
        return isRunning() ? elapsed + (int) (SystemClock.uptimeMillis() - startedAt) : elapsed;
    }

    public void start() {
        if (!isRunning()) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(this, TICK_MS);
        }
    }

    public void pause() {
        elapsed = now();
        startedAt = -1;
        handler.removeCallbacks(this);
    }

    public void seekTo(int timeMs) {
        elapsed = timeMs;
        if (isRunning()) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void run() {
        if (isRunning()) {
            callback.onTick(now());
            if (isRunning()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    }
}
