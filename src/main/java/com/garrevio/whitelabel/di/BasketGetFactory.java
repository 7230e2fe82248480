/*
 * Builds a UCBasketGet whenever get is called, using UseCaseModule.createBasketGet with the
 * UseCaseDependencies the held provider returns then. No instance is kept.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;

public final class BasketGetFactory implements dagger.internal.Factory<UCBasketGet> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public BasketGetFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCBasketGet get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCBasketGet getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // Resolving the provider here, rather than in the constructor, means each build gets
        // current dependencies.
        return provideBasketGet(module, provider.get());
    }

    public static BasketGetFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new BasketGetFactory(module, provider);
    }

    public static UCBasketGet provideBasketGet(UseCaseModule instance, UseCaseDependencies dep) {
        // A null from createBasketGet fails fast with a NullPointerException and this message.
        return dagger.internal.Preconditions.checkNotNull(instance.createBasketGet(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
