/*
 * Produces UCUserRegisterFCM objects: get() reads UseCaseDependencies from the held provider and
 * hands them to UseCaseModule.createUserRegisterFCM, throwing if the module yields null. Static
 * versions of both steps let the chain run without building this factory.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserRegisterFcmProvider implements Factory<UCUserRegisterFCM> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UserRegisterFcmProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserRegisterFCM get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUserRegisterFCM provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    // The provider is consulted once per call and never cached here.
    return provideUserRegisterFcm(component, useCasesProvider.get());
  }

  public static UserRegisterFcmProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserRegisterFcmProvider(component, useCasesProvider);
  }

  public static UCUserRegisterFCM provideUserRegisterFcm(UseCaseModule instance, UseCaseDependencies useCases) {
    // A null return from createUserRegisterFCM becomes a NullPointerException carrying this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.createUserRegisterFCM(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
