/*
 * Provides the DriverOrderStore taken from AppModule.provideStyleButtons. get() forwards the
 * stored module to the static method, which makes the call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.DriverOrderStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DriverOrderStore from AppModule.provideStyleButtons. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideDriverManagerFactory implements Factory<DriverOrderStore> {
    /**
     * This is the factory's only input; no other dependency is resolved before the module call.
     */
    private final AppModule module;

    public AppModule_ProvideDriverManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DriverOrderStore get() {
        return provideDriverManager(this.module);
    }

    public static AppModule_ProvideDriverManagerFactory create(AppModule module) {
        return new AppModule_ProvideDriverManagerFactory(module);
    }

    /**
     * Rejects a null return: checkNotNull throws NullPointerException with the message below.
     */
    public static DriverOrderStore provideDriverManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideStyleButtons(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
