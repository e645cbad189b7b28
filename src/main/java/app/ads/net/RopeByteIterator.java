/*
 * Iterates the bytes of a ConcatenatedBytes by walking its segments one after another.
 * currentIterator holds the active segment's iterator and becomes null once no segments remain.
 */
package app.ads.net;

import java.util.NoSuchElementException;

public final class RopeByteIterator extends BaseByteIterator {
    public final ConcatenatedBytes source;
    public final SegmentIterator segmentIterator;
    public ByteSequenceIterator currentIterator;

    public RopeByteIterator(ConcatenatedBytes rope) {
        this.segmentIterator = new SegmentIterator(rope, null);
        this.source = rope;
        // The first segment's iterator is fetched eagerly, so a rope with no segments leaves
        // currentIterator null and hasNext false at once.
        this.currentIterator = nextIterator();
    }

    public final ByteSequenceIterator nextIterator() {
        if (this.segmentIterator.hasNext()) {
            return segmentIterator.next().iterator();
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIterator != null;
    }

    @Override
    public final byte nextByte() {
        if (this.currentIterator == null) {
            throw new NoSuchElementException();
        }
        byte nextByte = this.currentIterator.nextByte();
        // The iterator moves to the next segment as soon as the current one runs dry. For segments
        // of 2 and 3 bytes, it switches after byte 2 and becomes null after byte 5.
        if (!this.currentIterator.hasNext()) {
            this.currentIterator = nextIterator();
        }
        return nextByte;
    }
}
