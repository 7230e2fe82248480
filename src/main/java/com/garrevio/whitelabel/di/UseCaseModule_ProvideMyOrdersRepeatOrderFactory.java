/*
 * Makes UseCaseModule.createMyOrdersRepeatOrder available as a Factory of UCMyOrdersRepeatOrder.
 * On each get(), a UseCaseDependencies is resolved through the held provider and handed, with the
 * module, to the static method. That method calls the module and returns its use case only if it
 * is not null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCMyOrdersRepeatOrder through UseCaseModule.createMyOrdersRepeatOrder. Nothing is cached
 * here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideMyOrdersRepeatOrderFactory implements Factory<UCMyOrdersRepeatOrder> {
    private final UseCaseModule module;
    /**
     * A Provider rather than an instance, so the dependencies are fetched at every get() and not
     * when the factory is built.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideMyOrdersRepeatOrderFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCMyOrdersRepeatOrder get() {
        return provideMyOrdersRepeatOrder(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideMyOrdersRepeatOrderFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideMyOrdersRepeatOrderFactory(module, dependenciesProvider);
    }

    public static UCMyOrdersRepeatOrder provideMyOrdersRepeatOrder(UseCaseModule module, UseCaseDependencies dependencies) {
        // Callers with a UseCaseDependencies already at hand can use this without a factory; a
        // null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createMyOrdersRepeatOrder(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
