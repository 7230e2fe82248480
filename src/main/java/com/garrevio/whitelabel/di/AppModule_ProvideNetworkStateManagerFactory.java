/*
 * Supplies the NetworkStateSubject returned by AppModule.provideGlobals. get() hands the stored
 * module to the static method, which performs the call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.NetworkStateSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NetworkStateSubject from AppModule.provideGlobals. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideNetworkStateManagerFactory implements Factory<NetworkStateSubject> {
    /**
     * The only state in the factory. It is final and is set by the constructor or create().
     */
    private final AppModule module;

    public AppModule_ProvideNetworkStateManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NetworkStateSubject get() {
        return provideNetworkStateManager(this.module);
    }

    public static AppModule_ProvideNetworkStateManagerFactory create(AppModule module) {
        return new AppModule_ProvideNetworkStateManagerFactory(module);
    }

    /**
     * A null from provideGlobals is not passed on: checkNotNull throws NullPointerException with
     * the message below.
     */
    public static NetworkStateSubject provideNetworkStateManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideGlobals(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
