/*
 * Produces a UCBasketToggleSurcharge for each get by passing the provider's current
 * UseCaseDependencies to UseCaseModule.createBasketToggleSurcharge. The factory holds only the
 * module and provider, never a built use case.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;

public final class BasketToggleSurchargeFactory implements dagger.internal.Factory<UCBasketToggleSurcharge> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketToggleSurchargeFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketToggleSurcharge get() {
        // Goes through the static method so that code outside the factory can build the same
        // object from a module and provider.
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketToggleSurcharge getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketToggleSurcharge(module, provider.get());
    }

    public static BasketToggleSurchargeFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketToggleSurchargeFactory(module, provider);
    }

    public static UCBasketToggleSurcharge provideBasketToggleSurcharge(UseCaseModule instance, UseCaseDependencies dep) {
        // checkNotNull stops a null from createBasketToggleSurcharge with a NullPointerException
        // carrying this message.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketToggleSurcharge(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
