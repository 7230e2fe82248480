/*
 * Connects UseCaseModule.createMyOrdersGet to Dagger's Factory for UCMyOrdersGet. get() pulls a
 * UseCaseDependencies from its provider, then the static method passes it to the module and
 * rejects a null result before returning the use case.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCMyOrdersGet through UseCaseModule.createMyOrdersGet. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideMyOrdersGetFactory implements Factory<UCMyOrdersGet> {
    private final UseCaseModule module;
    /**
     * Kept as a Provider so each get() resolves the dependencies again instead of when the factory
     * is created.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideMyOrdersGetFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCMyOrdersGet get() {
        return provideMyOrdersGet(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideMyOrdersGetFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideMyOrdersGetFactory(module, dependenciesProvider);
    }

    public static UCMyOrdersGet provideMyOrdersGet(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(module.createMyOrdersGet(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
