/* Stand-in for the QuadFlask colour picker's R.layout (shortened name c.d.a.i), pointing at the app's resources. */
package c.d.a;

import com.rentanix.videomakerwithlyrics.R;

public final class i {
    public static final int color_edit = R.layout.color_edit;
    public static final int color_preview = R.layout.color_preview;
    public static final int color_selector = R.layout.color_selector;
}
