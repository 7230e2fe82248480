/*
 * Sits in the dependency graph between two providers and AppModule. create() only stores the
 * providers, and the static overloads can be called without a factory instance. The provider
 * overload unwraps both inputs and hands them to the overload that null-checks the module's
 * result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.data.theme.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppSettings through the module's provideRuntimeState. That needs both the app and the
 * current AppConfig, and both are resolved fresh on every get().
 */
public final class AppProviderFactory implements Factory<AppSettings> {
  private final AppModule component;

  private final javax.inject.Provider<WhitelabelApp> appProvider;

  /**
   * Yields the theme-package AppConfig (data.theme), not the com.garrevio.whitelabel.AppConfig
   * that LogicUseCaseFactory takes. The two share only a simple name, so check imports when moving
   * code between these files.
   */
  private final javax.inject.Provider<AppConfig> styleProvider;

  public AppProviderFactory(AppModule component, javax.inject.Provider<WhitelabelApp> appProvider,
      javax.inject.Provider<AppConfig> styleProvider) {
    this.component = component;
    this.appProvider = appProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public AppSettings get() {
    return provideAppProvider(component, appProvider, styleProvider);
  }

  public static AppSettings provideAppProvider(AppModule component,
      javax.inject.Provider<WhitelabelApp> appProvider, javax.inject.Provider<AppConfig> styleProvider) {
    // Java evaluates arguments left to right, so the app is resolved before the style. If
    // appProvider throws, styleProvider is never queried.
    return provideAppProvider(component, appProvider.get(), styleProvider.get());
  }

  public static AppProviderFactory create(AppModule component,
      javax.inject.Provider<WhitelabelApp> appProvider, javax.inject.Provider<AppConfig> styleProvider) {
    return new AppProviderFactory(component, appProvider, styleProvider);
  }

  public static AppSettings provideAppProvider(AppModule component, WhitelabelApp app,
      AppConfig style) {
    // The module method is provideRuntimeState, not a name matching AppSettings. A null from it
    // throws NullPointerException here.
    return Preconditions.checkNotNull(component.provideRuntimeState(app, style), "Cannot return null from a non-@Nullable @Provides method");
  }
}
