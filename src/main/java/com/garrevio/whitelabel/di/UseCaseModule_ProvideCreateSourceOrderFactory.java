/*
 * Wraps UseCaseModule.createCreateSourceOrder as a Factory of UCCreateSourceOrder. get() pulls a
 * UseCaseDependencies from its provider and forwards it with the module to the static method,
 * which calls the module and throws if it returns null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCCreateSourceOrder through UseCaseModule.createCreateSourceOrder. Nothing is cached
 * here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideCreateSourceOrderFactory implements Factory<UCCreateSourceOrder> {
    private final UseCaseModule module;
    /**
     * Held as a Provider so the dependencies are resolved at each get(), not when create() or the
     * constructor runs.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideCreateSourceOrderFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCCreateSourceOrder get() {
        return provideCreateSourceOrder(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideCreateSourceOrderFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideCreateSourceOrderFactory(module, dependenciesProvider);
    }

    public static UCCreateSourceOrder provideCreateSourceOrder(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from createCreateSourceOrder throws NullPointerException with this message rather
        // than being handed on.
        return Preconditions.checkNotNull(module.createCreateSourceOrder(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
