/*
 * Makes the Android ConnectivityManager returned by AppModule.provideConnectivityManager
 * injectable. get() calls the static method with the stored module.
 */
package com.garrevio.whitelabel.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ConnectivityManager from AppModule.provideConnectivityManager. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    /**
     * The same module serves every call, and the factory itself holds no ConnectivityManager.
     */
    private final AppModule module;

    public AppModule_ProvideConnectivityManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(this.module);
    }

    public static AppModule_ProvideConnectivityManagerFactory create(AppModule module) {
        return new AppModule_ProvideConnectivityManagerFactory(module);
    }

    /**
     * A null return throws NullPointerException with the message below, so consumers can rely on a
     * non-null manager.
     */
    public static ConnectivityManager provideConnectivityManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
