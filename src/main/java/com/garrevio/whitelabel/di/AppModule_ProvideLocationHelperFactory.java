package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.util.AddressLookup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AddressLookup from AppModule.provideUtils. Not cached: ComponentImpl keeps this factory
 * unwrapped, so each get() builds a new AddressLookup.
 */
public final class AppModule_ProvideLocationHelperFactory implements Factory<AddressLookup> {
    private final AppModule module;
    private final Provider<WhitelabelApp> appProvider;

    public AppModule_ProvideLocationHelperFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public AddressLookup get() {
        return provideLocationHelper(this.module, this.appProvider.get());
    }

    public static AppModule_ProvideLocationHelperFactory create(AppModule module, Provider<WhitelabelApp> appProvider) {
        return new AppModule_ProvideLocationHelperFactory(module, appProvider);
    }

    /**
     * Builds a new AddressLookup without a factory instance; ComponentImpl.createUtil calls it.
     */
    public static AddressLookup proxyProvideLocationHelper(AppModule module, WhitelabelApp app) {
        return provideLocationHelper(module, app);
    }

    public static AddressLookup provideLocationHelper(AppModule module, WhitelabelApp app) {
        return Preconditions.checkNotNull(module.provideUtils(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
