/*
 * Connects UseCaseModule.createGetOffers to Dagger's Factory for UCGetOffers. get() takes a
 * UseCaseDependencies from its provider, and the static method asks the module for the use case
 * and rejects null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetOffers;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetOffers through UseCaseModule.createGetOffers. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetOffersFactory implements Factory<UCGetOffers> {
    private final UseCaseModule module;
    /**
     * Held as a Provider so the dependencies are resolved at each get(), not when the factory is
     * made.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetOffersFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetOffers get() {
        return provideGetOffers(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetOffersFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetOffersFactory(module, dependenciesProvider);
    }

    public static UCGetOffers provideGetOffers(UseCaseModule module, UseCaseDependencies dependencies) {
        // If the module returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.createGetOffers(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
