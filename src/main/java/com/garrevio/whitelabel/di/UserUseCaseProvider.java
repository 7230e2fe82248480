/*
 * Produces UCUserGetBestStores objects by reading UseCaseDependencies from the stored provider and
 * passing them to UseCaseModule.createUserUseCase, then rejecting null. get(), provideFromProvider
 * and provideUserUseCase form one chain, and the constructor and create() only store the two
 * inputs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserUseCaseProvider implements Factory<UCUserGetBestStores> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UserUseCaseProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserGetBestStores get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUserGetBestStores provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    // Each call reads the provider afresh rather than caching its value here.
    return provideUserUseCase(component, useCasesProvider.get());
  }

  public static UserUseCaseProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserUseCaseProvider(component, useCasesProvider);
  }

  public static UCUserGetBestStores provideUserUseCase(UseCaseModule instance, UseCaseDependencies useCases) {
    // checkNotNull throws a NullPointerException with this message when createUserUseCase returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.createUserUseCase(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
