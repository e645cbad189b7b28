/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the base of byte iterators. */
package app.ads.net;

public abstract class BaseByteIterator {
    public abstract boolean hasNext();

    public abstract byte nextByte();
}
