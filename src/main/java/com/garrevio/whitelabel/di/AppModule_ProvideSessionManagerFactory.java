/*
 * Supplies the BusinessProfile produced by AppModule.provideRemoteConfig. The same BusinessProfile
 * type is an input to the AnalyticsTracker factory.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.business.BusinessProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BusinessProfile from AppModule.provideRemoteConfig. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideSessionManagerFactory implements Factory<BusinessProfile> {
    /**
     * Final module reference that get() passes to the static method.
     */
    private final AppModule module;

    public AppModule_ProvideSessionManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BusinessProfile get() {
        return provideSessionManager(this.module);
    }

    public static AppModule_ProvideSessionManagerFactory create(AppModule module) {
        return new AppModule_ProvideSessionManagerFactory(module);
    }

    /**
     * Static, so it can run without a factory. A null from provideRemoteConfig throws
     * NullPointerException with the message below.
     */
    public static BusinessProfile provideSessionManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
