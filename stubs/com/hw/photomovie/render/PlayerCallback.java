/* Stand-in for PhotoMovie's player-to-timer link: hands each timer tick to its owner player until cleared. */
package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMoviePlayer;

public class PlayerCallback {
    public PhotoMoviePlayer owner;

    public PlayerCallback(PhotoMoviePlayer owner) {
        this.owner = owner;
    }

    public void onTick(int timeMs) {
        if (owner != null) {
            owner.onTick(timeMs);
        }
    }
}
