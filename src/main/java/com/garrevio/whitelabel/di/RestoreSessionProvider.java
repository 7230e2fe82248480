/*
 * Creates UCRestoreSession objects: get() takes UseCaseDependencies from the stored provider and
 * passes them to UseCaseModule.createRestoreSession, then null-checks the result. create() and the
 * constructor only store the module and provider, so no work happens until get() is called.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCRestoreSession;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class RestoreSessionProvider implements Factory<UCRestoreSession> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  public RestoreSessionProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCRestoreSession get() {
    return provideFromProvider(component, useCasesProvider);
  }

  /**
   * Static, so the same provider-then-module chain can run without an instance of this factory.
   */
  public static UCRestoreSession provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideRestoreSession(component, useCasesProvider.get());
  }

  public static RestoreSessionProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new RestoreSessionProvider(component, useCasesProvider);
  }

  public static UCRestoreSession provideRestoreSession(UseCaseModule instance, UseCaseDependencies useCases) {
    // A null from createRestoreSession is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.createRestoreSession(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
