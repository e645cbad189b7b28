/*
 * Text button that shows play or pause; a tap flips playing and calls onPlay or onPause.
 */
package com.rentanix.videomakerwithlyrics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.rentanix.videomakerwithlyrics.R;

/**
 * Play/pause button of the movie preview: a tap flips the state and tells the listener.
 */
public class MoviePlayPauseView extends TextView implements View.OnClickListener {

    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }

    public boolean playing;
    public PlayPauseListener listener;

    public MoviePlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Starts paused, so the first tap asks the listener to play.
        setPlaying(false);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        this.listener = listener;
    }

    /** Shows "pause" while playing and "play" while paused. */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        // Only updates the look and flag; it calls no listener, so setting state from code is
        // silent.
        setText(playing ? R.string.str_pause : R.string.str_play);
        setBackgroundResource(playing ? R.drawable.bg_movie_pause : R.drawable.bg_movie_play);
    }

    @Override
    public void onClick(View v) {
        // Flipped first, so the check below reads the new state: a tap while paused calls onPlay.
        setPlaying(!playing);
        if (listener != null) {
            if (playing) {
                listener.onPlay();
            } else {
                listener.onPause();
            }
        }
    }
}
