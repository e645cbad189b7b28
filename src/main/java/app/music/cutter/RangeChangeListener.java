/*
 * Runs as either thumb of the cut seekbar moves. It shows both ends as mm:ss, stores them in
 * MusicListFragment's static range for CutSaveListener, and seeks the preview player.
 */
package app.music.cutter;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class RangeChangeListener implements OnRangeSeekbarChangeListener {

    public final MusicListFragment owner;

    public RangeChangeListener(MusicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        owner.startTimeText.setText(owner.formatTime((Long) minValue));
        owner.endTimeText.setText(owner.formatTime((Long) maxValue));
        MusicListFragment.startPosition = (Long) minValue;
        MusicListFragment.endPosition = (Long) maxValue;
        // A start that differs from the last seek means the start thumb moved, so playback jumps
        // there. For example, with the start unchanged and the end at 60000, the else branch seeks
        // to 55000.
        if (MusicListFragment.lastSeekStart != MusicListFragment.startPosition) {
            owner.mediaPlayer.seekTo((int) MusicListFragment.startPosition);
            MusicListFragment.lastSeekStart = MusicListFragment.startPosition;
        } else {
            // start unchanged, so the end moved: play the last 5 seconds before it
            owner.mediaPlayer.seekTo((int) MusicListFragment.endPosition - 5000);
        }
    }

}
