/*
 * Runs on the UI thread for one export progress report and rewrites the saving text of the
 * callback's activity.
 */
package app.ads;

import com.rentanix.videomakerwithlyrics.R;

public class SaveProgressRunnable implements Runnable {
    public final MovieExportCallback parent;
    public final int done;
    public final int total;

    public SaveProgressRunnable(MovieExportCallback parent, int done, int total) {
        this.parent = parent;
        this.done = done;
        this.total = total;

    }

    @Override
    public void run() {
        // Float division keeps the fraction and the cast truncates: 1500 of 6000 ms shows 25%, and
        // 5999 of 6000 shows 99%, after str_saving_video and a space.
        parent.activity.savingText.setText(parent.activity.getString(R.string.str_saving_video) + " " + (int) (((float) this.done / (float) this.total) * 100) + "%");
    }
}
