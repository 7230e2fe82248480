/*
 * Supplies the Gson from NetworkModule.provideGson. It takes no input beyond the module, so get()
 * is one guarded module call.
 */
package com.garrevio.whitelabel.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Gson from NetworkModule.provideGson. Nothing is cached here; ComponentImpl wraps it in
 * DoubleCheck.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
    /**
     * Set by the constructor and reused on every get().
     */
    private final NetworkModule module;

    public NetworkModule_ProvideGsonFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(this.module);
    }

    public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
        return new NetworkModule_ProvideGsonFactory(module);
    }

    /**
     * A null from provideGson throws NullPointerException with the message below.
     */
    public static Gson provideGson(NetworkModule module) {
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
