/*
 * Builds an AnalyticsTracker by calling AppModule.provideSession with a WhitelabelApp and a
 * BusinessProfile. get() resolves both inputs from their providers and passes them, with the
 * module, to the static method. The static method performs the call and refuses a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.business.BusinessProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AnalyticsTracker from AppModule.provideSession. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class AppModule_ProvideAppControllerFactory implements Factory<AnalyticsTracker> {
    private final AppModule module;
    private final Provider<WhitelabelApp> appProvider;
    /**
     * This provider is queried on each get(), so any cost of producing a BusinessProfile is paid
     * per call unless the provider passed in caches.
     */
    private final Provider<BusinessProfile> businessProfileProvider;

    public AppModule_ProvideAppControllerFactory(AppModule module, Provider<WhitelabelApp> appProvider, Provider<BusinessProfile> businessProfileProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.businessProfileProvider = businessProfileProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // Java evaluates arguments left to right, so the app is fetched before the business
        // profile. If appProvider.get() throws, businessProfileProvider is never asked.
        return provideAppController(this.module, this.appProvider.get(), this.businessProfileProvider.get());
    }

    public static AppModule_ProvideAppControllerFactory create(AppModule module, Provider<WhitelabelApp> appProvider, Provider<BusinessProfile> businessProfileProvider) {
        return new AppModule_ProvideAppControllerFactory(module, appProvider, businessProfileProvider);
    }

    /**
     * A null from provideSession becomes a NullPointerException carrying the message below.
     */
    public static AnalyticsTracker provideAppController(AppModule module, WhitelabelApp app, BusinessProfile businessProfile) {
        return Preconditions.checkNotNull(module.provideSession(app, businessProfile), "Cannot return null from a non-@Nullable @Provides method");
    }
}
