/* Stand-in for PhotoMovie's player-to-timer link: hands each timer tick to its owner player until cleared. */
package app.photo.movie.render;

import app.photo.movie.ExportJob;

public class PlayerCallback {
    public ExportJob owner;

    public PlayerCallback(ExportJob owner) {
        this.owner = owner;
    }

    public void onTick(int timeMs) {
        if (owner != null) {
            owner.onTick(timeMs);
        }
    }
}
