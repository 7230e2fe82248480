/*
 * Hands out a new UCBasketChangeLineQuantity per get. Each is built by
 * UseCaseModule.createBasketChangeLineQuantity from the UseCaseDependencies the provider supplies
 * at call time, and no result is cached.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;

public final class BasketChangeLineQuantityFactory implements dagger.internal.Factory<UCBasketChangeLineQuantity> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketChangeLineQuantityFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketChangeLineQuantity get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketChangeLineQuantity getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // The provider is queried on every call, so repeated gets may see different dependency
        // bundles if the provider returns new ones.
        return provideBasketChangeLineQuantity(module, provider.get());
    }

    public static BasketChangeLineQuantityFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketChangeLineQuantityFactory(module, provider);
    }

    public static UCBasketChangeLineQuantity provideBasketChangeLineQuantity(UseCaseModule instance, UseCaseDependencies dep) {
        // If the module returns null, checkNotNull raises a NullPointerException with this message
        // instead of passing null on.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketChangeLineQuantity(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
