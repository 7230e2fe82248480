/*
 * Connects UseCaseModule.createGalleryGet to Dagger's Factory for UCGalleryGet. get() resolves a
 * UseCaseDependencies from its provider, then the static method asks the module for the use case
 * and rejects null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UCGalleryGet through UseCaseModule.createGalleryGet. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class UseCaseModule_ProvideGalleryGetFactory implements Factory<UCGalleryGet> {
    private final UseCaseModule module;
    /**
     * Kept as a Provider so the dependencies are fetched on each get() rather than at
     * construction.
     */
    private final Provider<UseCaseDependencies> dependenciesProvider;

    public UseCaseModule_ProvideGalleryGetFactory(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public UCGalleryGet get() {
        return provideGalleryGet(this.module, this.dependenciesProvider.get());
    }

    public static UseCaseModule_ProvideGalleryGetFactory create(UseCaseModule module, Provider<UseCaseDependencies> dependenciesProvider) {
        return new UseCaseModule_ProvideGalleryGetFactory(module, dependenciesProvider);
    }

    public static UCGalleryGet provideGalleryGet(UseCaseModule module, UseCaseDependencies dependencies) {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.createGalleryGet(dependencies), "Cannot return null from a non-@Nullable @Provides method");
    }
}
