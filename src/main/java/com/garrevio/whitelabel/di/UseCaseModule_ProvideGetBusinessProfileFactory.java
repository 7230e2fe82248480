/*
 * Adapts UseCaseModule.createGetBusinessProfile to a Factory of UCGetBusinessProfile. get()
 * obtains a UseCaseDependencies from its provider, then the static method hands it to the module
 * and returns the use case after checking it is not null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetBusinessProfile through UseCaseModule.createGetBusinessProfile. Nothing is cached
 * here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetBusinessProfileFactory implements Factory<UCGetBusinessProfile> {
    private final UseCaseModule module;
    /**
     * Held as a Provider, so every get() asks it for the dependencies again instead of keeping the
     * first one.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetBusinessProfileFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetBusinessProfile get() {
        return provideGetBusinessProfile(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetBusinessProfileFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetBusinessProfileFactory(module, dependenciesProvider);
    }

    public static UCGetBusinessProfile provideGetBusinessProfile(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from createGetBusinessProfile throws NullPointerException with this message
        // rather than reaching the caller.
        return Preconditions.checkNotNull(module.createGetBusinessProfile(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
