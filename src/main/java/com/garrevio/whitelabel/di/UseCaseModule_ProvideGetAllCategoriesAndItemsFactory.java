/*
 * Makes UseCaseModule.createGetAllCategoriesAndItems available as a Factory of
 * UCGetAllCategoriesAndItems. Each get() first takes a UseCaseDependencies from the held provider
 * and then calls the static method with it and the module. That method returns the module's result
 * only if it is not null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCGetAllCategoriesAndItems;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGetAllCategoriesAndItems through UseCaseModule.createGetAllCategoriesAndItems. Nothing
 * is cached here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGetAllCategoriesAndItemsFactory implements Factory<UCGetAllCategoriesAndItems> {
    private final UseCaseModule module;
    /**
     * A Provider rather than an instance, so the dependencies are resolved anew on every get() and
     * not when the factory is built.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGetAllCategoriesAndItemsFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGetAllCategoriesAndItems get() {
        return provideGetAllCategoriesAndItems(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGetAllCategoriesAndItemsFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGetAllCategoriesAndItemsFactory(module, dependenciesProvider);
    }

    public static UCGetAllCategoriesAndItems provideGetAllCategoriesAndItems(UseCaseModule module, UseCaseDependencies dependencies) {
        // Usable without a factory when the dependencies are already at hand; a null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createGetAllCategoriesAndItems(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
