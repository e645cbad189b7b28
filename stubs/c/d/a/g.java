/* Stand-in for the QuadFlask colour picker's R.dimen (shortened name c.d.a.g), pointing at the app's resources. */
package c.d.a;

public final class g {
    public static final int default_slider_height = com.rentanix.videomakerwithlyrics.R.dimen.default_slider_height;
}
