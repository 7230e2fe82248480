/*
 * Supplies SharedPreferences for injection by passing the WhitelabelApp to
 * AppModule.provideSharedPreferences. Each get() resolves the app from its provider again, and a
 * null result from the module is rejected.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule component;

  private final javax.inject.Provider<WhitelabelApp> appProvider;

  public AppPreferencesFactory(AppModule component, javax.inject.Provider<WhitelabelApp> appProvider) {
    this.component = component;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(component, appProvider);
  }

  /**
   * Unwraps the provider and delegates to the instance overload below. A provider that yields null
   * passes null straight on to the module.
   */
  public static SharedPreferences provideSharedPreferences(AppModule component, javax.inject.Provider<WhitelabelApp> appProvider) {
    return provideSharedPreferences(component, appProvider.get());
  }

  public static AppPreferencesFactory create(AppModule component, javax.inject.Provider<WhitelabelApp> appProvider) {
    return new AppPreferencesFactory(component, appProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule component, WhitelabelApp app) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // an injection site never receives null from this factory.
    return Preconditions.checkNotNull(component.provideSharedPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
