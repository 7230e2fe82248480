/*
 * Provides a UCBasketRedeemLoyaltyPoints on each get. It fetches UseCaseDependencies from the
 * provider and passes them to UseCaseModule.createBasketRedeemLoyaltyPoints. Nothing is cached, so
 * every get returns whatever the module builds anew.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;

public final class BasketRedeemLoyaltyPointsFactory implements dagger.internal.Factory<UCBasketRedeemLoyaltyPoints> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketRedeemLoyaltyPointsFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketRedeemLoyaltyPoints get() {
        // Routes through the static method so both entry points share one code path.
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketRedeemLoyaltyPoints getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketRedeemLoyaltyPoints(module, provider.get());
    }

    public static BasketRedeemLoyaltyPointsFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketRedeemLoyaltyPointsFactory(module, provider);
    }

    public static UCBasketRedeemLoyaltyPoints provideBasketRedeemLoyaltyPoints(UseCaseModule instance, UseCaseDependencies dep) {
        // checkNotNull rejects a null from createBasketRedeemLoyaltyPoints by throwing a
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketRedeemLoyaltyPoints(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
