/*
 * Builds a UserSession by passing SharedPreferences to AppModule.provideSettingsStore.
 * preferencesProvider accepts any Provider<SharedPreferences>, such as an AppPreferencesFactory,
 * which would give the chain app, then preferences, then session. The preferences are resolved on
 * every get(), and a null session is rejected.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.session.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesStoreFactory implements Factory<UserSession> {
  private final AppModule component;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(AppModule component,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserSession get() {
    return providePreferencesStore(component, preferencesProvider);
  }

  public static UserSession providePreferencesStore(AppModule component,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    // Resolves the preferences at call time. A null from the provider goes on to the module
    // unchanged.
    return providePreferencesStore(component, preferencesProvider.get());
  }

  public static PreferencesStoreFactory create(AppModule component,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(component, preferencesProvider);
  }

  public static UserSession providePreferencesStore(AppModule component,
      SharedPreferences preferences) {
    // The module method is provideSettingsStore although it returns a UserSession. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(component.provideSettingsStore(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
