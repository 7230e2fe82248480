/*
 * Assembles the Api from three inputs by calling NetworkModule.provideApi: a Gson, an OkHttpClient
 * and the root-package AppConfig. On get() each provider is asked once, in the order gson, client,
 * config. The results go, with the module, to the static method, which performs the call and
 * rejects null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.AppConfig;
import com.garrevio.whitelabel.logic.Api;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Api from NetworkModule.provideApi. Nothing is cached here; ComponentImpl wraps it in
 * DoubleCheck.
 */
public final class NetworkModule_ProvideApiFactory implements Factory<Api> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * This is the root-package AppConfig, not the one in data.theme.
     */
    private final Provider<AppConfig> configProvider;

    public NetworkModule_ProvideApiFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider, Provider<AppConfig> configProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Api get() {
        // If any provider throws, the providers after it are never asked and provideApi is not
        // called.
        return provideApi(this.module, this.gsonProvider.get(), this.clientProvider.get(), this.configProvider.get());
    }

    public static NetworkModule_ProvideApiFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider, Provider<AppConfig> configProvider) {
        return new NetworkModule_ProvideApiFactory(module, gsonProvider, clientProvider, configProvider);
    }

    /**
     * A null from provideApi throws NullPointerException carrying the message below.
     */
    public static Api provideApi(NetworkModule module, Gson gson, OkHttpClient client, AppConfig config) {
        return Preconditions.checkNotNull(module.provideApi(gson, client, config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
