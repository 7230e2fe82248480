/*
 * Turns UseCaseModule.createCompulsoryRegistration into a Factory of UCCompulsoryRegistration.
 * Each get() first resolves a UseCaseDependencies through the held provider, then passes it and
 * the module to the static method. That method calls the module and refuses a null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCCompulsoryRegistration through UseCaseModule.createCompulsoryRegistration. Nothing is
 * cached here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideCompulsoryRegistrationFactory implements Factory<UCCompulsoryRegistration> {
    private final UseCaseModule module;
    /**
     * A Provider rather than an instance, so every get() asks it again instead of fixing the
     * dependencies at construction.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideCompulsoryRegistrationFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCCompulsoryRegistration get() {
        return provideCompulsoryRegistration(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideCompulsoryRegistrationFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideCompulsoryRegistrationFactory(module, dependenciesProvider);
    }

    public static UCCompulsoryRegistration provideCompulsoryRegistration(UseCaseModule module, UseCaseDependencies dependencies) {
        // Callers that already hold a UseCaseDependencies can call this directly and skip the
        // factory; a null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.createCompulsoryRegistration(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
