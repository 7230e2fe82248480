/*
 * Supplies a UCBasketRemoveRestrictedItems on each get.
 * UseCaseModule.createBasketRemoveRestrictedItems builds it from the UseCaseDependencies the held
 * provider returns at call time, and nothing is cached between calls.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;

public final class BasketRemoveRestrictedItemsFactory implements dagger.internal.Factory<UCBasketRemoveRestrictedItems> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketRemoveRestrictedItemsFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketRemoveRestrictedItems get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketRemoveRestrictedItems getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // The provider is resolved here on each call rather than once, so a later build can
        // receive a different dependency bundle.
        return provideBasketRemoveRestrictedItems(module, provider.get());
    }

    public static BasketRemoveRestrictedItemsFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketRemoveRestrictedItemsFactory(module, provider);
    }

    public static UCBasketRemoveRestrictedItems provideBasketRemoveRestrictedItems(UseCaseModule instance, UseCaseDependencies dep) {
        // A null from createBasketRemoveRestrictedItems becomes a NullPointerException with this
        // message, so get never returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketRemoveRestrictedItems(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
