/*
 * Keeps an ordered array of factories, and both lookups scan it from index 0. Array order
 * therefore decides the winner when several factories support a type, and a type that no factory
 * supports makes schemaInfoFor throw.
 */
package app.ads.net;

/**
 * Delegates to the first {@link SchemaInfoFactory} that supports a message type.
 */
public final class CompositeSchemaInfoFactory implements SchemaInfoFactory {
    /**
     * The array is kept as passed rather than copied, so changes the caller makes to it later are
     * seen here.
     */
    public SchemaInfoFactory[] factories;

    public CompositeSchemaInfoFactory(SchemaInfoFactory... schemaInfoFactories) {
        this.factories = schemaInfoFactories;
    }

    @Override
    public final SchemaInfo schemaInfoFor(Class<?> cls) {
        SchemaInfoFactory[] schemaInfoFactoryArr = this.factories;
        int count = schemaInfoFactoryArr.length;
        for (int i = 0; i < count; i++) {
            SchemaInfoFactory factory = schemaInfoFactoryArr[i];
            // Each factory is asked isSupported first, and only the first match is asked for its
            // SchemaInfo.
            if (factory.isSupported(cls)) {
                return factory.schemaInfoFor(cls);
            }
        }
        // This is reached only when no factory matched. The message names the class, for example
        // "No factory is available for message type: Foo".
        String valueOf = String.valueOf(cls.getName());
        throw new UnsupportedOperationException(valueOf.length() != 0 ? "No factory is available for message type: ".concat(valueOf) : new String("No factory is available for message type: "));
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        SchemaInfoFactory[] schemaInfoFactoryArr = this.factories;
        int count = schemaInfoFactoryArr.length;
        for (int i = 0; i < count; i++) {
            if (schemaInfoFactoryArr[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
