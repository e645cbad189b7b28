/* Stand-in for the ad SDK internal type of this name used by app.ads.net: walks the non-empty segments of a rope (the second argument is unused). */
package app.ads.net;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SegmentIterator implements Iterator<ByteSegment> {
    private final ByteSegment[] segments;
    private int index;

    public SegmentIterator(ConcatenatedBytes rope, Object unused) {
        this.segments = rope.segments;
        skipEmpty();
    }

    private void skipEmpty() {
        while (this.index < this.segments.length && this.segments[this.index].bytes.length == 0) {
            this.index++;
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.segments.length;
    }

    @Override
    public ByteSegment next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ByteSegment segment = this.segments[this.index++];
        skipEmpty();
        return segment;
    }
}
