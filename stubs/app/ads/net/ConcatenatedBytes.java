/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a rope, the bytes of its segments in order. */
package app.ads.net;

public final class ConcatenatedBytes {
    public final ByteSegment[] segments;

    public ConcatenatedBytes(ByteSegment... segments) {
        this.segments = segments;
    }
}
