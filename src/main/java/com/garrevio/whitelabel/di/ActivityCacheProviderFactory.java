/*
 * Dagger factory that supplies the ActivityProvider<BaseActivity> built by
 * AppModule.provideActivityRegistry(). Both get() and the static provideActivityCache go through
 * provideActivityCacheChecked. That method throws a NullPointerException with the fixed message if
 * the module returns null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.deferred.ActivityProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityCacheProviderFactory implements Factory<ActivityProvider<BaseActivity>> {
    private final AppModule module;

    public ActivityCacheProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ActivityProvider<BaseActivity> get() {
        return provideActivityCache(this.module);
    }

    public static ActivityProvider<BaseActivity> provideActivityCache(AppModule module) {
        return provideActivityCacheChecked(module);
    }

    public static ActivityCacheProviderFactory create(AppModule module) {
        return new ActivityCacheProviderFactory(module);
    }

    /**
     * Nothing is cached here. Each get() calls the module again, so whether callers share one
     * registry depends on AppModule alone.
     */
    public static ActivityProvider<BaseActivity> provideActivityCacheChecked(AppModule module) {
        return Preconditions.checkNotNull(module.provideActivityRegistry(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
