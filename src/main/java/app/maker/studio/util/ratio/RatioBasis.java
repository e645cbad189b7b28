package app.maker.studio.util.ratio;

/**
 * Which side of a RatioFrameLayout keeps its given size: WIDTH or HEIGHT, or FIT, the larger frame of the ratio
 * that fits in the space given.
 */
public enum RatioBasis {
    WIDTH, FIT, HEIGHT;

    public static RatioBasis of(int code) {
        // code is the ordinal (0 WIDTH, 1 FIT, 2 HEIGHT), so reordering the constants changes its
        // meaning; other codes throw.
        return values()[code];
    }
}
