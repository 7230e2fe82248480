/*
 * Supplies StoreSelection from AppModule.provideSettingsHelper, which takes no inputs, so this
 * factory holds only the module. get(), provideConfig and provideConfigChecked all end in the same
 * null-checked call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.session.StoreSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<StoreSelection> {
  private final AppModule component;

  public ConfigFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public StoreSelection get() {
    return provideConfig(component);
  }

  public static StoreSelection provideConfig(AppModule component) {
    return provideConfigChecked(component);
  }

  public static ConfigFactory create(AppModule component) {
    return new ConfigFactory(component);
  }

  public static StoreSelection provideConfigChecked(AppModule component) {
    // Nothing is cached, so each get() calls the module again; a null result throws
    // NullPointerException here.
    return Preconditions.checkNotNull(component.provideSettingsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
