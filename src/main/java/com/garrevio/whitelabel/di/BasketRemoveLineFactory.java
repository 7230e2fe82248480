/*
 * Hands out UCBasketRemoveLine objects. Each get takes a UseCaseDependencies from the provider and
 * has UseCaseModule.createBasketRemoveLine construct the use case, with no caching here.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;

public final class BasketRemoveLineFactory implements dagger.internal.Factory<UCBasketRemoveLine> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketRemoveLineFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketRemoveLine get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketRemoveLine getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketRemoveLine(module, provider.get());
    }

    public static BasketRemoveLineFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // Equivalent to the constructor. The module and provider are only stored, not called.
        return new BasketRemoveLineFactory(module, provider);
    }

    public static UCBasketRemoveLine provideBasketRemoveLine(UseCaseModule instance, UseCaseDependencies dep) {
        // Blocks a null from createBasketRemoveLine by throwing a NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketRemoveLine(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
