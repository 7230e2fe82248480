/*
 * Supplies a FontCache by passing the WhitelabelApp from its provider to
 * AppModule.provideStyleHelper. The app is resolved on every get(), and a null result is rejected.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.youmesushistyling.FontCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FontCacheFactory implements Factory<FontCache> {
  private final AppModule component;

  /**
   * Queried on each get(), not at construction, so creating the factory resolves nothing.
   */
  private final javax.inject.Provider<WhitelabelApp> appProvider;

  public FontCacheFactory(AppModule component, javax.inject.Provider<WhitelabelApp> appProvider) {
    this.component = component;
    this.appProvider = appProvider;
  }

  @Override
  public FontCache get() {
    return provideFontCache(component, appProvider);
  }

  public static FontCache provideFontCache(AppModule component,
      javax.inject.Provider<WhitelabelApp> appProvider) {
    return provideFontCache(component, appProvider.get());
  }

  public static FontCacheFactory create(AppModule component,
      javax.inject.Provider<WhitelabelApp> appProvider) {
    return new FontCacheFactory(component, appProvider);
  }

  public static FontCache provideFontCache(AppModule component, WhitelabelApp app) {
    // The module method is provideStyleHelper even though it returns a FontCache. A null from it
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(component.provideStyleHelper(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
