/*
 * Returns the AdValue given at construction on every get() call. A null instance is accepted by
 * the constructor but makes each get() throw NullPointerException.
 */
package app.ads.net;

import dagger.internal.Preconditions;

public final class ValueProvider implements InstanceFactory {
    public final AdValue instance;

    public ValueProvider(AdValue instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        AdValue instance = this.instance;
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
