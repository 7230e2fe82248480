/*
 * Exposes UseCaseModule.createItemGetItem as a Factory of UCItemGetItem. get() resolves a
 * UseCaseDependencies from the held provider and passes it, with the module, to the static method,
 * which returns the module's result after a null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCItemGetItem through UseCaseModule.createItemGetItem. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideItemGetItemFactory implements Factory<UCItemGetItem> {
    private final UseCaseModule module;
    /**
     * A Provider, not a value, so the dependencies are looked up anew on every get().
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideItemGetItemFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCItemGetItem get() {
        return provideItemGetItem(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideItemGetItemFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideItemGetItemFactory(module, dependenciesProvider);
    }

    public static UCItemGetItem provideItemGetItem(UseCaseModule module, UseCaseDependencies dependencies) {
        // If createItemGetItem returns null, this throws NullPointerException with the message
        // below rather than handing null on.
        return Preconditions.checkNotNull(module.createItemGetItem(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
