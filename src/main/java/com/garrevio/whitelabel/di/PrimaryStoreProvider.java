/*
 * Supplies MenuPlaceholder objects by calling provideDataMapper on the held AppModule and
 * rejecting a null result; get(), provideFromModule and provideStore all reach that same call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.menu.MenuPlaceholder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class PrimaryStoreProvider implements Factory<MenuPlaceholder> {
  private final AppModule module;

  public PrimaryStoreProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public MenuPlaceholder get() {
    return provideFromModule(module);
  }

  public static MenuPlaceholder provideFromModule(AppModule module) {
    return provideStore(module);
  }

  public static PrimaryStoreProvider create(AppModule module) {
    return new PrimaryStoreProvider(module);
  }

  public static MenuPlaceholder provideStore(AppModule instance) {
    // No provider is consulted, so each call depends only on what the module returns.
    return Preconditions.checkNotNull(instance.provideDataMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
