/*
 * Supplies UCUserGetMemberSummary objects: get() calls provideFromProvider, which reads
 * UseCaseDependencies from the held provider and passes them to provideUserGetMemberSummary. There
 * UseCaseModule.createUserGetMemberSummary builds the object and a null check guards it. create()
 * and the constructor just store the two inputs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserGetMemberSummaryProvider implements Factory<UCUserGetMemberSummary> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UserGetMemberSummaryProvider(UseCaseModule component,
      Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserGetMemberSummary get() {
    return provideFromProvider(component, useCasesProvider);
  }

  /**
   * The provider is read on each call, not cached in this factory.
   */
  public static UCUserGetMemberSummary provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideUserGetMemberSummary(component, useCasesProvider.get());
  }

  public static UserGetMemberSummaryProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserGetMemberSummaryProvider(component, useCasesProvider);
  }

  public static UCUserGetMemberSummary provideUserGetMemberSummary(UseCaseModule instance, UseCaseDependencies useCases) {
    // A null result from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createUserGetMemberSummary(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
