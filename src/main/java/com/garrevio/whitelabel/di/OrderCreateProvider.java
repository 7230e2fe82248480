/*
 * Builds UCOrderCreate objects on request: get() reads UseCaseDependencies from the stored
 * provider and hands them to UseCaseModule.createOrderCreate, refusing a null result. The static
 * methods run the same chain without an instance, and create() simply wraps both inputs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderCreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class OrderCreateProvider implements Factory<UCOrderCreate> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  /**
   * Stores both inputs unchecked, so a null one only fails once get() runs.
   */
  public OrderCreateProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCOrderCreate get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCOrderCreate provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideOrderCreate(component, useCasesProvider.get());
  }

  public static OrderCreateProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new OrderCreateProvider(component, useCasesProvider);
  }

  public static UCOrderCreate provideOrderCreate(UseCaseModule instance, UseCaseDependencies useCases) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
    // createOrderCreate returns null, so no caller ever receives null.
    return Preconditions.checkNotNull(instance.createOrderCreate(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
