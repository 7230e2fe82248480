/*
 * Builds a UCBasketRemoveLoyaltyPoints every time get runs. It passes the UseCaseDependencies
 * returned by the provider at that moment to UseCaseModule.createBasketRemoveLoyaltyPoints and
 * keeps no instance afterward.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;

public final class BasketRemoveLoyaltyPointsFactory implements dagger.internal.Factory<UCBasketRemoveLoyaltyPoints> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketRemoveLoyaltyPointsFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketRemoveLoyaltyPoints get() {
        // Shares the static path, so a direct getFromProvider call and get produce results the
        // same way.
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketRemoveLoyaltyPoints getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketRemoveLoyaltyPoints(module, provider.get());
    }

    public static BasketRemoveLoyaltyPointsFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketRemoveLoyaltyPointsFactory(module, provider);
    }

    public static UCBasketRemoveLoyaltyPoints provideBasketRemoveLoyaltyPoints(UseCaseModule instance, UseCaseDependencies dep) {
        // checkNotNull throws a NullPointerException with this message if
        // createBasketRemoveLoyaltyPoints returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketRemoveLoyaltyPoints(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
