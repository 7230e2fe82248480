/*
 * Supplies UCUserPasswordReset instances on request by reading UseCaseDependencies from the stored
 * provider and passing them to UseCaseModule.createUserPasswordReset, with a null check on what
 * comes back. The constructor and create() do no work beyond storing the module and provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserPasswordResetProvider implements Factory<UCUserPasswordReset> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UserPasswordResetProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserPasswordReset get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUserPasswordReset provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    // Dependencies come from the provider at call time, so each result gets a fresh read.
    return provideUserPasswordReset(component, useCasesProvider.get());
  }

  public static UserPasswordResetProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserPasswordResetProvider(component, useCasesProvider);
  }

  public static UCUserPasswordReset provideUserPasswordReset(UseCaseModule instance, UseCaseDependencies useCases) {
    // checkNotNull makes a null from the module fail here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.createUserPasswordReset(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
