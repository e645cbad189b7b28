/* Stand-in for the ad SDK internal type of this name used by app.ads.net: one flat piece of a rope. */
package app.ads.net;

public final class ByteSegment {
    public final byte[] bytes;

    public ByteSegment(byte[] bytes) {
        this.bytes = bytes;
    }

    public ByteSequenceIterator iterator() {
        return new ByteSequenceIterator(this.bytes);
    }
}
