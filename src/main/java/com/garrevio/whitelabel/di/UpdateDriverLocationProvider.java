/*
 * Supplies UCUpdateDriverLocation instances on request. get() reads the current
 * UseCaseDependencies from its provider, then UseCaseModule.createUpdateDriverLocation builds the
 * object from them, and the result is null-checked before it is returned. The constructor and
 * create() just hold the two inputs for these later calls.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UpdateDriverLocationProvider implements Factory<UCUpdateDriverLocation> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UpdateDriverLocationProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUpdateDriverLocation get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUpdateDriverLocation provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    // The provider is read once per request, so separate requests see different dependencies if
    // the provider returns different ones.
    return provideUpdateDriverLocation(component, useCasesProvider.get());
  }

  public static UpdateDriverLocationProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UpdateDriverLocationProvider(component, useCasesProvider);
  }

  public static UCUpdateDriverLocation provideUpdateDriverLocation(UseCaseModule instance, UseCaseDependencies useCases) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createUpdateDriverLocation(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
