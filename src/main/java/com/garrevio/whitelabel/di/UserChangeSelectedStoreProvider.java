/*
 * Builds UCUserChangeSelectedStore objects for injection by taking UseCaseDependencies from the
 * stored provider and handing them to UseCaseModule.createUserChangeSelectedStore, refusing a null
 * result. The constructor and create() only keep references to the module and provider, so the
 * dependencies are first read when get() runs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class UserChangeSelectedStoreProvider implements Factory<UCUserChangeSelectedStore> {
  private final UseCaseModule component;
  private final Provider<UseCaseDependencies> useCasesProvider;

  /**
   * Both references are stored as given, with no null check here.
   */
  public UserChangeSelectedStoreProvider(UseCaseModule component,
      Provider<UseCaseDependencies> useCasesProvider) {
    this.component = component;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UCUserChangeSelectedStore get() {
    return provideFromProvider(component, useCasesProvider);
  }

  public static UCUserChangeSelectedStore provideFromProvider(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return provideUserChangeSelectedStore(component, useCasesProvider.get());
  }

  public static UserChangeSelectedStoreProvider create(UseCaseModule component, Provider<UseCaseDependencies> useCasesProvider) {
    return new UserChangeSelectedStoreProvider(component, useCasesProvider);
  }

  public static UCUserChangeSelectedStore provideUserChangeSelectedStore(UseCaseModule instance, UseCaseDependencies useCases) {
    // checkNotNull converts a null from the module into a NullPointerException with this message,
    // so get() never returns null.
    return Preconditions.checkNotNull(instance.createUserChangeSelectedStore(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
