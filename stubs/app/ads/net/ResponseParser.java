/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the parser of an ad server answer. */
package app.ads.net;

public interface ResponseParser {
    AdResponse parse(Object source) throws Exception;
}
