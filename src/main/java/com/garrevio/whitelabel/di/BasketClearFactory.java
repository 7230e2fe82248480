/*
 * Supplies UCBasketClear objects. Each get pulls a UseCaseDependencies from the provider and lets
 * UseCaseModule.createBasketClear build the use case from it, keeping nothing between calls.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;

public final class BasketClearFactory implements dagger.internal.Factory<UCBasketClear> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketClearFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketClear get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketClear getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketClear(module, provider.get());
    }

    public static BasketClearFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // Wraps both arguments in a new factory without calling either of them.
        return new BasketClearFactory(module, provider);
    }

    public static UCBasketClear provideBasketClear(UseCaseModule instance, UseCaseDependencies dep) {
        // checkNotNull turns a null from createBasketClear into a NullPointerException carrying
        // this message.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketClear(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
