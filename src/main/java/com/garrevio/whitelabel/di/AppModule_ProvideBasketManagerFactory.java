/*
 * Creates a BasketState from a UserSession and a StoreSelection via AppModule.provideRepository.
 * On get(), the user session is resolved first and the store selection second. Both go to the
 * static method, which makes the module call and turns a null result into an exception.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BasketState from AppModule.provideRepository. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class AppModule_ProvideBasketManagerFactory implements Factory<BasketState> {
    private final AppModule module;
    /**
     * The constructor stores these two providers without resolving them, so neither dependency is
     * built until the first get().
     */
    private final Provider<UserSession> userSessionProvider;
    private final Provider<StoreSelection> storeSelectionProvider;

    public AppModule_ProvideBasketManagerFactory(AppModule module, Provider<UserSession> userSessionProvider, Provider<StoreSelection> storeSelectionProvider) {
        this.module = module;
        this.userSessionProvider = userSessionProvider;
        this.storeSelectionProvider = storeSelectionProvider;
    }

    @Override
    public BasketState get() {
        // Argument order follows Java's left-to-right evaluation, so userSessionProvider.get()
        // runs before storeSelectionProvider.get(). If the first throws, the second is never
        // called.
        return provideBasketManager(this.module, this.userSessionProvider.get(), this.storeSelectionProvider.get());
    }

    public static AppModule_ProvideBasketManagerFactory create(AppModule module, Provider<UserSession> userSessionProvider, Provider<StoreSelection> storeSelectionProvider) {
        return new AppModule_ProvideBasketManagerFactory(module, userSessionProvider, storeSelectionProvider);
    }

    /**
     * Throws NullPointerException with the message below if provideRepository returns null.
     */
    public static BasketState provideBasketManager(AppModule module, UserSession userSession, StoreSelection storeSelection) {
        return Preconditions.checkNotNull(module.provideRepository(userSession, storeSelection), "Cannot return null from a non-@Nullable @Provides method");
    }
}
