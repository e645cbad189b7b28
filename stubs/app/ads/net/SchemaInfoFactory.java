/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a source of message schemas. */
package app.ads.net;

public interface SchemaInfoFactory {
    SchemaInfo schemaInfoFor(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
