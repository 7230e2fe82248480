/*
 * Turns UseCaseModule.createGetVersionUrl into a Factory of UCGetVersionUrl. get() obtains a
 * UseCaseDependencies through the held provider, then the static method hands it to the module and
 * returns the use case once it is known not to be null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGetVersionUrl;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetVersionUrl through UseCaseModule.createGetVersionUrl. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetVersionUrlFactory implements Factory<UCGetVersionUrl> {
    private final UseCaseModule module;
    /**
     * A Provider rather than an instance, so every get() resolves the dependencies again.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetVersionUrlFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetVersionUrl get() {
        return provideGetVersionUrl(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetVersionUrlFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetVersionUrlFactory(module, dependenciesProvider);
    }

    public static UCGetVersionUrl provideGetVersionUrl(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.createGetVersionUrl(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
