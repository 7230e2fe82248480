/*
 * Supplies StorePickerPresenter from AppModule.provideStorePickerHelper, which takes no arguments.
 * get() and provideStorePicker both route to provideStorePickerChecked, where a null result is
 * rejected.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment.StorePickerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorePickerFactory implements Factory<StorePickerPresenter> {
  private final AppModule component;

  public StorePickerFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public StorePickerPresenter get() {
    return provideStorePicker(component);
  }

  public static StorePickerPresenter provideStorePicker(AppModule component) {
    return provideStorePickerChecked(component);
  }

  public static StorePickerFactory create(AppModule component) {
    return new StorePickerFactory(component);
  }

  public static StorePickerPresenter provideStorePickerChecked(AppModule component) {
    // Each get() calls the module again. This factory keeps nothing, so presenter reuse depends
    // only on what the module returns.
    return Preconditions.checkNotNull(component.provideStorePickerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
