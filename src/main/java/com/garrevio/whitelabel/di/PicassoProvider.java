/*
 * Produces Picasso instances for injection by pulling the application and OkHttpClient from their
 * providers and passing both to NetworkModule.providePicasso. That method builds a Picasso whose
 * images download through that client and load on a fixed three-thread pool. Nothing is cached
 * here, so each get() builds a fresh Picasso with its own pool.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final  class PicassoProvider implements Factory<Picasso> {
  private final NetworkModule module;
  private final Provider<WhitelabelApp> appProvider;
  private final Provider<OkHttpClient> clientProvider;

  public PicassoProvider(NetworkModule module, Provider<WhitelabelApp> appProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    return provideFromProviders(module, appProvider, clientProvider);
  }

  public static Picasso provideFromProviders(NetworkModule module, Provider<WhitelabelApp> appProvider, Provider<OkHttpClient> clientProvider) {
    // Both providers are read on every call, so the Picasso is built from whatever application and
    // client they return at that moment.
    return providePicasso(module, appProvider.get(), clientProvider.get());
  }

  public static PicassoProvider create(NetworkModule module, Provider<WhitelabelApp> appProvider, Provider<OkHttpClient> clientProvider) {
    return new PicassoProvider(module, appProvider, clientProvider);
  }

  public static Picasso providePicasso(NetworkModule instance, WhitelabelApp app, OkHttpClient client) {
    // Guards the @Provides contract: a null from providePicasso becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providePicasso(app, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
