/*
 * Supplies UCOrderVerifyPayment instances: each get() asks the held Provider for the current
 * UseCaseDependencies, then passes them with the UseCaseModule to createOrderVerifyPayment and
 * null-checks the outcome. Static forms of both steps let the chain run without constructing this
 * factory.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class OrderVerifyPaymentProvider implements Factory<UCOrderVerifyPayment> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public OrderVerifyPaymentProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCOrderVerifyPayment get() {
    return provideFromProvider(component, useCasesProvider);
  }

  /**
   * The dependency provider is queried on every call rather than once at construction, so each
   * result is built from what it returns at that moment.
   */
  public static UCOrderVerifyPayment provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideOrderVerifyPayment(component, useCasesProvider.get());
  }

  public static OrderVerifyPaymentProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new OrderVerifyPaymentProvider(component, useCasesProvider);
  }

  public static UCOrderVerifyPayment provideOrderVerifyPayment(UseCaseModule instance, UseCaseDependencies useCases) {
    // A null from createOrderVerifyPayment makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.createOrderVerifyPayment(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
