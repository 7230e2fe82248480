/*
 * Builds UCUserSendPasswordResetCode objects for injection: each get() fetches the current
 * UseCaseDependencies from the stored provider, passes them to
 * UseCaseModule.createUserSendPasswordResetCode and checks the result for null. The constructor
 * and create() only record the module and provider, so nothing is read until a value is requested.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserSendPasswordResetCodeProvider implements Factory<UCUserSendPasswordResetCode> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  /**
   * Both arguments are stored as given, without validation.
   */
  public UserSendPasswordResetCodeProvider(UseCaseModule component,
      Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserSendPasswordResetCode get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUserSendPasswordResetCode provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideUserSendPasswordResetCode(component, useCasesProvider.get());
  }

  public static UserSendPasswordResetCodeProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserSendPasswordResetCodeProvider(component, useCasesProvider);
  }

  public static UCUserSendPasswordResetCode provideUserSendPasswordResetCode(UseCaseModule instance, UseCaseDependencies useCases) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // keeping null away from the injection site.
    return Preconditions.checkNotNull(instance.createUserSendPasswordResetCode(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
