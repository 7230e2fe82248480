/*
 * Exposes UseCaseModule.createFacebookShare as a Factory of UCFacebookShare. On get(), a
 * UseCaseDependencies is taken from the held provider and passed with the module to the static
 * method, which returns the module's result after a null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCFacebookShare through UseCaseModule.createFacebookShare. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideFacebookShareFactory implements Factory<UCFacebookShare> {
    private final UseCaseModule module;
    /**
     * A Provider, not a resolved value, so each get() looks the dependencies up again.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideFacebookShareFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCFacebookShare get() {
        return provideFacebookShare(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideFacebookShareFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideFacebookShareFactory(module, dependenciesProvider);
    }

    public static UCFacebookShare provideFacebookShare(UseCaseModule module, UseCaseDependencies dependencies) {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of returning it.
        return Preconditions.checkNotNull(module.createFacebookShare(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
