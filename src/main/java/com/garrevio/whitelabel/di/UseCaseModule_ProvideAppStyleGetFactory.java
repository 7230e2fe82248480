/*
 * Adapts UseCaseModule.createAppStyleGet to Dagger's Factory. get() takes a UseCaseDependencies
 * from its provider and hands it, with the module, to the static method, which returns the
 * module's UCAppStyleGet after rejecting null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCAppStyleGet through UseCaseModule.createAppStyleGet. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideAppStyleGetFactory implements Factory<UCAppStyleGet> {
    private final UseCaseModule module;
    /**
     * Kept as a Provider, not a value, so the dependencies are looked up on each get() rather than
     * when the factory is built.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideAppStyleGetFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCAppStyleGet get() {
        return provideAppStyleGet(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideAppStyleGetFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideAppStyleGetFactory(module, dependenciesProvider);
    }

    public static UCAppStyleGet provideAppStyleGet(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(module.createAppStyleGet(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
