/*
 * Wraps UseCaseModule.createGetDriverOrders as a Factory of UCGetDriverOrders. get() pulls a
 * UseCaseDependencies from its provider, and the static method passes it to the module and rejects
 * a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetDriverOrders through UseCaseModule.createGetDriverOrders. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetDriverOrdersFactory implements Factory<UCGetDriverOrders> {
    private final UseCaseModule module;
    /**
     * Kept as a Provider so each get() resolves the dependencies again rather than fixing them
     * when the factory is built.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetDriverOrdersFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetDriverOrders get() {
        return provideGetDriverOrders(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetDriverOrdersFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetDriverOrdersFactory(module, dependenciesProvider);
    }

    public static UCGetDriverOrders provideGetDriverOrders(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.createGetDriverOrders(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
