/*
 * Produces UCUpdateDriverOrder values: each get() asks the stored Provider for UseCaseDependencies
 * and passes them, with the held UseCaseModule, to createUpdateDriverOrder. The result is checked
 * for null before it is returned, and static twins of both steps let the chain run without an
 * instance.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UpdateDriverOrderProvider implements Factory<UCUpdateDriverOrder> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public UpdateDriverOrderProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUpdateDriverOrder get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUpdateDriverOrder provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    // UseCaseDependencies are fetched at call time rather than at construction.
    return provideUpdateDriverOrder(component, useCasesProvider.get());
  }

  public static UpdateDriverOrderProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UpdateDriverOrderProvider(component, useCasesProvider);
  }

  public static UCUpdateDriverOrder provideUpdateDriverOrder(UseCaseModule instance, UseCaseDependencies useCases) {
    // If createUpdateDriverOrder returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.createUpdateDriverOrder(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
