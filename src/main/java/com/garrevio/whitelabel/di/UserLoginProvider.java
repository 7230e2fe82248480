/*
 * Creates UCUserLogin instances by pulling UseCaseDependencies from the stored provider and
 * passing them to UseCaseModule.createUserLogin, then rejecting null. All work happens in get()
 * and its static helpers; construction only stores references.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserLoginProvider implements Factory<UCUserLogin> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UserLoginProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserLogin get() {
    return provideFromProvider(component, useCasesProvider);
  }

  /**
   * Each request reads the provider again, so nothing about the dependencies is kept between
   * calls.
   */
  public static UCUserLogin provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideUserLogin(component, useCasesProvider.get());
  }

  public static UserLoginProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserLoginProvider(component, useCasesProvider);
  }

  public static UCUserLogin provideUserLogin(UseCaseModule instance, UseCaseDependencies useCases) {
    // checkNotNull throws a NullPointerException with this message when createUserLogin returns
    // null.
    return Preconditions.checkNotNull(instance.createUserLogin(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
