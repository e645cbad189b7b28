/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the schema of a message type. */
package app.ads.net;

public interface SchemaInfo {
}
