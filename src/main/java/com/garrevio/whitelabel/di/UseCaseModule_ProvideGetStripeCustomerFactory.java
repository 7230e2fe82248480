/*
 * Adapts UseCaseModule.createGetStripeCustomer to a Factory of UCGetStripeCustomer. On get(), a
 * UseCaseDependencies is pulled from its provider and passed with the module to the static method,
 * which calls the module and checks the result is not null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetStripeCustomer;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetStripeCustomer through UseCaseModule.createGetStripeCustomer. Nothing is cached
 * here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetStripeCustomerFactory implements Factory<UCGetStripeCustomer> {
    private final UseCaseModule module;
    /**
     * Kept as a Provider so the dependencies are looked up on every get() and not when the factory
     * is built.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetStripeCustomerFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetStripeCustomer get() {
        return provideGetStripeCustomer(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetStripeCustomerFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetStripeCustomerFactory(module, dependenciesProvider);
    }

    public static UCGetStripeCustomer provideGetStripeCustomer(UseCaseModule module, UseCaseDependencies dependencies) {
        // Can be called without a factory when the dependencies are already at hand; a null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createGetStripeCustomer(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
