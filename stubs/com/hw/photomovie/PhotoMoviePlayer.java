/* Stand-in for PhotoMovie's PhotoMoviePlayer: no GL; it decodes the clip's photos when prepared, then plays the clip
   on a MovieTimer, drawing each tick through its renderer and keeping the music in step; it loops, pauses, seeks and
   stops. */
package com.hw.photomovie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.music.MusicPlayer;
import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.render.PlayerCallback;
import com.hw.photomovie.segment.MovieSegment;
import com.hw.photomovie.timer.MovieTimer;

/**
 * Prepares, plays and ticks all on the main looper. prepare() posts one decode pass over every
 * segment, reporting progress as (i + 1) / count, and calls onError if any photo fails. start() is
 * ignored before STATE_PREPARED. Timer ticks reach onTick through PlayerCallback, which wraps the
 * time modulo the duration when loop is set, or else pauses at the end and runs completeListener.
 * setMovie rewinds the timer to 0 and needs prepare() again before start.
 */
public class PhotoMoviePlayer {

    public interface OnPreparedListener {
        void onPrepared(PhotoMoviePlayer player, int width, int height);

        void onError(PhotoMoviePlayer player);

        void onPreparing(PhotoMoviePlayer player, float progress);
    }

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public int state = STATE_IDLE;
    public MovieClip movie;
    public MovieRenderer renderer;
    public MusicPlayer musicPlayer = new MusicPlayer();
    public MovieTimer.ProgressListener progressListener;
    public OnPreparedListener preparedListener;
    /** Run when a clip that does not loop reaches its end. */
    public Runnable completeListener;
    public PlayerCallback callback = new PlayerCallback(this);
    public final MovieTimer timer = new MovieTimer(callback);
    public boolean loop;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PhotoMoviePlayer(Context context) {
    }

    public void setMovie(MovieClip movie) {
        timer.pause();
        timer.seekTo(0);
        this.movie = movie;
        state = STATE_IDLE;
        if (renderer != null) {
            movie.renderer = renderer;
            renderer.setMovie(movie);
        }
    }

    /** Decodes the photos on the next turn of the main looper, then reports to preparedListener. */
    public void prepare() {
        final MovieClip clip = movie;
        state = STATE_PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (clip != movie) {
                    return;
                }
                int count = clip.segments.size();
                for (int i = 0; i < count; i++) {
                    if (!clip.segments.get(i).load()) {
                        count = 0;
                        break;
                    }
                    if (preparedListener != null) {
                        preparedListener.onPreparing(PhotoMoviePlayer.this, (i + 1f) / count);
                    }
                }
                if (count == 0) {
                    state = STATE_ERROR;
                    if (preparedListener != null) {
                        preparedListener.onError(PhotoMoviePlayer.this);
                    }
                    return;
                }
                state = STATE_PREPARED;
                if (renderer != null) {
                    renderer.drawFrame(timer.now());
                }
                MovieSegment first = clip.segments.get(0);
                if (preparedListener != null) {
                    preparedListener.onPrepared(PhotoMoviePlayer.this, first.bitmap.getWidth(), first.bitmap.getHeight());
                }
            }
        });
    }

    /** Plays from the current time; ignored until prepared. */
    public void start() {
        if (state >= STATE_PREPARED) {
            state = STATE_PLAYING;
            timer.start();
            musicPlayer.start();
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
        timer.pause();
        musicPlayer.pause();
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public void seekTo(int timeMs) {
        timer.seekTo(timeMs);
        musicPlayer.seekTo(timeMs);
        if (renderer != null && state >= STATE_PREPARED) {
            renderer.drawFrame(timeMs);
        }
    }

    public void stop() {
        state = STATE_IDLE;
        timer.pause();
        timer.seekTo(0);
        musicPlayer.stop();
        if (progressListener != null) {
            progressListener.onPlaybackStopped();
        }
    }

    /** One timer tick: wraps around at the end when looping, else stops there. */
    public void onTick(int timeMs) {
        if (movie == null || movie.duration <= 0) {
            return;
        }
        if (timeMs >= movie.duration) {
            if (loop) {
                timeMs %= movie.duration;
                timer.seekTo(timeMs);
                musicPlayer.seekTo(timeMs);
            } else {
                timeMs = movie.duration;
                pause();
                if (completeListener != null) {
                    completeListener.run();
                }
            }
        }
        if (renderer != null) {
            renderer.drawFrame(timeMs);
        }
        if (progressListener != null) {
            progressListener.updateProgress(timeMs);
        }
    }
}
