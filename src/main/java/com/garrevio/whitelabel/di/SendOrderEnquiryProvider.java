/*
 * Hands out UCSendOrderEnquiry objects by fetching UseCaseDependencies from the held provider and
 * passing them to UseCaseModule.createSendOrderEnquiry, with a null check on the result. The chain
 * runs get(), then provideFromProvider, then provideSendOrderEnquiry, and each static step can be
 * called alone.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class SendOrderEnquiryProvider implements Factory<UCSendOrderEnquiry> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  /**
   * Neither argument is validated; a null module or provider surfaces as an exception inside
   * get().
   */
  public SendOrderEnquiryProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCSendOrderEnquiry get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCSendOrderEnquiry provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideSendOrderEnquiry(component, useCasesProvider.get());
  }

  public static SendOrderEnquiryProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new SendOrderEnquiryProvider(component, useCasesProvider);
  }

  public static UCSendOrderEnquiry provideSendOrderEnquiry(UseCaseModule instance, UseCaseDependencies useCases) {
    // checkNotNull makes a null return fail immediately with a NullPointerException and this
    // message instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.createSendOrderEnquiry(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
