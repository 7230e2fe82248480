/*
 * Turns UseCaseModule.createGetDriverLocationForOrder into a Factory of
 * UCGetDriverLocationForOrder. On each get(), a UseCaseDependencies is resolved through the held
 * provider. It is passed with the module to the static method, which calls the module and throws
 * on a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetDriverLocationForOrder through UseCaseModule.createGetDriverLocationForOrder.
 * Nothing is cached here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetDriverLocationForOrderFactory implements Factory<UCGetDriverLocationForOrder> {
    private final UseCaseModule module;
    /**
     * A Provider rather than a value, so the dependencies are looked up at every get() and not
     * when the factory is created.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetDriverLocationForOrderFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetDriverLocationForOrder get() {
        return provideGetDriverLocationForOrder(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetDriverLocationForOrderFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetDriverLocationForOrderFactory(module, dependenciesProvider);
    }

    public static UCGetDriverLocationForOrder provideGetDriverLocationForOrder(UseCaseModule module, UseCaseDependencies dependencies) {
        // Callers holding a UseCaseDependencies can use this without a factory; if the module
        // returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(module.createGetDriverLocationForOrder(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
