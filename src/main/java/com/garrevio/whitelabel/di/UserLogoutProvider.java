/*
 * Hands out UCUserLogout objects: get() fetches UseCaseDependencies from the held provider and
 * gives them to UseCaseModule.createUserLogout, whose result must not be null. The static
 * provideFromProvider and provideUserLogout expose the same two steps without an instance.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserLogoutProvider implements Factory<UCUserLogout> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UserLogoutProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    // Inputs are kept unchecked; a null module or provider only fails inside get().
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserLogout get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUserLogout provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideUserLogout(component, useCasesProvider.get());
  }

  public static UserLogoutProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserLogoutProvider(component, useCasesProvider);
  }

  public static UCUserLogout provideUserLogout(UseCaseModule instance, UseCaseDependencies useCases) {
    // A null from createUserLogout triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createUserLogout(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
