/* Stand-in for the QuadFlask colour picker's R.id (shortened name c.d.a.h), pointing at the app's resources. */
package c.d.a;

public final class h {
    public static final int image_preview = com.rentanix.videomakerwithlyrics.R.id.image_preview;
}
