/*
 * Produces a UCBasketApplyCoupon each time get is called. It fetches a UseCaseDependencies from
 * the provider and passes it to UseCaseModule.createBasketApplyCoupon, keeping no instance between
 * calls.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;

public final class BasketApplyCouponFactory implements dagger.internal.Factory<UCBasketApplyCoupon> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketApplyCouponFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketApplyCoupon get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketApplyCoupon getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketApplyCoupon(module, provider.get());
    }

    public static BasketApplyCouponFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // Same as calling the constructor. Neither argument is used until get runs.
        return new BasketApplyCouponFactory(module, provider);
    }

    public static UCBasketApplyCoupon provideBasketApplyCoupon(UseCaseModule instance, UseCaseDependencies dep) {
        // A null result from the module stops here with a NullPointerException carrying this
        // message, rather than reaching the caller.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketApplyCoupon(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
