/*
 * Wraps UseCaseModule.createItemGetCategories as a Factory of UCItemGetCategories. Each get()
 * first takes a UseCaseDependencies from its provider, then calls the static method with it and
 * the module. That method asks the module for the use case and rejects null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCItemGetCategories through UseCaseModule.createItemGetCategories. Nothing is cached
 * here; ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideItemGetCategoriesFactory implements Factory<UCItemGetCategories> {
    private final UseCaseModule module;
    /**
     * Held as a Provider so the dependencies are fetched at each get() rather than fixed at
     * construction.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideItemGetCategoriesFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCItemGetCategories get() {
        return provideItemGetCategories(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideItemGetCategoriesFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideItemGetCategoriesFactory(module, dependenciesProvider);
    }

    public static UCItemGetCategories provideItemGetCategories(UseCaseModule module, UseCaseDependencies dependencies) {
        // Usable directly with a ready UseCaseDependencies; a null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.createItemGetCategories(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
