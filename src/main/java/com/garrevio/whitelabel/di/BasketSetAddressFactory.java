/*
 * Creates a UCBasketSetAddress on demand. Each get fetches UseCaseDependencies from the provider
 * and hands them to UseCaseModule.createBasketSetAddress, keeping no result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;

public final class BasketSetAddressFactory implements dagger.internal.Factory<UCBasketSetAddress> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketSetAddressFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketSetAddress get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketSetAddress getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return provideBasketSetAddress(module, provider.get());
    }

    public static BasketSetAddressFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // Only stores the module and provider in a new factory. Neither is called until get runs.
        return new BasketSetAddressFactory(module, provider);
    }

    public static UCBasketSetAddress provideBasketSetAddress(UseCaseModule instance, UseCaseDependencies dep) {
        // If createBasketSetAddress returns null, checkNotNull throws a NullPointerException with
        // this message.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketSetAddress(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
