/* Stand-in for the ad SDK internal type of this name used by app.ads.net: an iterator over the bytes of one segment. */
package app.ads.net;

import java.util.NoSuchElementException;

public final class ByteSequenceIterator {
    private final byte[] bytes;
    private int position;

    public ByteSequenceIterator(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean hasNext() {
        return this.position < this.bytes.length;
    }

    public byte nextByte() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.bytes[this.position++];
    }
}
