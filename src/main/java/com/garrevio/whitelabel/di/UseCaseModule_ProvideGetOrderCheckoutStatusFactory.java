/*
 * Makes UseCaseModule.createGetOrderCheckoutStatus available as a Factory of
 * UCGetOrderCheckoutStatus. get() resolves a UseCaseDependencies from the held provider and hands
 * it, with the module, to the static method. That method returns the module's result only when it
 * is not null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetOrderCheckoutStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetOrderCheckoutStatus through UseCaseModule.createGetOrderCheckoutStatus. Nothing is
 * cached here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetOrderCheckoutStatusFactory implements Factory<UCGetOrderCheckoutStatus> {
    private final UseCaseModule module;
    /**
     * A Provider, not a value, so each get() asks it for the dependencies again instead of keeping
     * the first one it returned.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetOrderCheckoutStatusFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetOrderCheckoutStatus get() {
        return provideGetOrderCheckoutStatus(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetOrderCheckoutStatusFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetOrderCheckoutStatusFactory(module, dependenciesProvider);
    }

    public static UCGetOrderCheckoutStatus provideGetOrderCheckoutStatus(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from createGetOrderCheckoutStatus throws NullPointerException with this message
        // rather than reaching the caller.
        return Preconditions.checkNotNull(module.createGetOrderCheckoutStatus(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
