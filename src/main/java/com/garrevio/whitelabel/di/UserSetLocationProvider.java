/*
 * Supplies UCUserSetLocation instances: get() reads UseCaseDependencies from the held provider and
 * gives them to UseCaseModule.createUserSetLocation, rejecting a null result. The static helpers
 * repeat these two steps for callers that hold the module and provider but no factory instance.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserSetLocationProvider implements Factory<UCUserSetLocation> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UserSetLocationProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserSetLocation get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUserSetLocation provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    // The dependencies are fetched per call, not stored in this factory.
    return provideUserSetLocation(component, useCasesProvider.get());
  }

  public static UserSetLocationProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserSetLocationProvider(component, useCasesProvider);
  }

  public static UCUserSetLocation provideUserSetLocation(UseCaseModule instance, UseCaseDependencies useCases) {
    // A null from createUserSetLocation is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createUserSetLocation(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
