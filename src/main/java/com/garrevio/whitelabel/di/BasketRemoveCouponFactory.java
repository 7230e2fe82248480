/*
 * Creates a UCBasketRemoveCoupon per get. UseCaseModule.createBasketRemoveCoupon builds it from
 * the UseCaseDependencies the held provider gives at call time, and no result is stored between
 * calls.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;

public final class BasketRemoveCouponFactory implements dagger.internal.Factory<UCBasketRemoveCoupon> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketRemoveCouponFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketRemoveCoupon get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketRemoveCoupon getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // Calls provider.get on every invocation, so dependencies are never resolved ahead of
        // time.
        return provideBasketRemoveCoupon(module, provider.get());
    }

    public static BasketRemoveCouponFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketRemoveCouponFactory(module, provider);
    }

    public static UCBasketRemoveCoupon provideBasketRemoveCoupon(UseCaseModule instance, UseCaseDependencies dep) {
        // If createBasketRemoveCoupon returns null, a NullPointerException with this message is
        // thrown here, so callers never see null.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketRemoveCoupon(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
