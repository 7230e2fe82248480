/*
 * Wraps AppModule.provideAuthenticator as a Factory of the AppConfig in the data.theme package.
 * That is a different type from the AppConfig in the root package that other factories supply.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.data.theme.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppConfig from AppModule.provideAuthenticator. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class AppModule_ProvideAppStyleFactory implements Factory<AppConfig> {
    private final AppModule module;

    public AppModule_ProvideAppStyleFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppConfig get() {
        return provideAppStyle(this.module);
    }

    public static AppModule_ProvideAppStyleFactory create(AppModule module) {
        return new AppModule_ProvideAppStyleFactory(module);
    }

    /**
     * Takes no input besides the module. A null return throws NullPointerException with the
     * message below.
     */
    public static AppConfig provideAppStyle(AppModule module) {
        return Preconditions.checkNotNull(module.provideAuthenticator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
