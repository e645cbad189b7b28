/*
 * Supplies the string that zzq.zzkw() resolves from the module's context and its configured ad
 * unit id, and rejects a null result.
 */
package app.ads.net;

import com.google.android.gms.ads.internal.zzq;

import dagger.internal.Preconditions;

public final class StringProvider implements InstanceFactory {
    public final StringModule module;

    public StringProvider(StringModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        StringModule module = this.module;
        String usages = zzq.zzkw().resolve(module.context, module.config.adUnitId);
        // Dagger's checkNotNull throws NullPointerException with this message if resolve returned
        // null.
        Preconditions.checkNotNull(usages, "Cannot return null from a non-@Nullable @Provides method");
        return usages;
    }
}
