/*
 * Creates a UCBasketChangeItemQuantity on every get. It asks UseCaseModule to build it from a
 * UseCaseDependencies pulled from the held provider at that moment, and nothing produced is
 * retained.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;

public final class BasketChangeItemQuantityFactory implements dagger.internal.Factory<UCBasketChangeItemQuantity> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketChangeItemQuantityFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketChangeItemQuantity get() {
        // Delegates to the static path, so callers holding only the module and provider can get
        // the same result without building a factory.
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketChangeItemQuantity getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketChangeItemQuantity(module, provider.get());
    }

    public static BasketChangeItemQuantityFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketChangeItemQuantityFactory(module, provider);
    }

    public static UCBasketChangeItemQuantity provideBasketChangeItemQuantity(UseCaseModule instance, UseCaseDependencies dep) {
        // Guards the module's result: if createBasketChangeItemQuantity returns null, checkNotNull
        // throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketChangeItemQuantity(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
