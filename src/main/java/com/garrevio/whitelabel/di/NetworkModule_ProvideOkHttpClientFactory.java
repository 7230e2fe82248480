/*
 * Builds an OkHttpClient by passing a WhitelabelApp from appProvider to
 * NetworkModule.provideOkHttpClient. get() resolves the app first, then calls the static method,
 * which performs the module call and refuses null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies OkHttpClient from NetworkModule.provideOkHttpClient. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    /**
     * Resolved on each get() rather than in the constructor, so no app is needed until a client is
     * requested.
     */
    private final Provider<WhitelabelApp> appProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<WhitelabelApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.module, this.appProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<WhitelabelApp> appProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, appProvider);
    }

    /**
     * Can be used with an explicit module and app. A null from provideOkHttpClient throws
     * NullPointerException with the message below.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule module, WhitelabelApp app) {
        return Preconditions.checkNotNull(module.provideOkHttpClient(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
