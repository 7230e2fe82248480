/*
 * Turns AppModule.provideAppHelper into a Factory of the root-package AppConfig. get() first pulls
 * a WhitelabelApp from appProvider, then hands it to the static method. The static method calls
 * the module and rejects a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AppConfig from AppModule.provideAppHelper. Nothing is cached here; ComponentImpl wraps
 * it in DoubleCheck.
 */
public final class AppModule_ProvideApiConfigFactory implements Factory<AppConfig> {
    private final AppModule module;
    /**
     * This provider is asked on every get(), so each call receives whatever app instance it yields
     * at that moment.
     */
    private final Provider<WhitelabelApp> appProvider;

    public AppModule_ProvideApiConfigFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public AppConfig get() {
        return provideApiConfig(this.module, this.appProvider.get());
    }

    public static AppModule_ProvideApiConfigFactory create(AppModule module, Provider<WhitelabelApp> appProvider) {
        return new AppModule_ProvideApiConfigFactory(module, appProvider);
    }

    /**
     * Throws NullPointerException with the message below when provideAppHelper returns null, so
     * callers never receive a null AppConfig.
     */
    public static AppConfig provideApiConfig(AppModule module, WhitelabelApp app) {
        return Preconditions.checkNotNull(module.provideAppHelper(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
