/*
 * Provides the OffersSubject built by AppModule.provideStyleColors. The factory resolves no other
 * dependency, so get() is a single guarded module call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.OffersSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OffersSubject from AppModule.provideStyleColors. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class AppModule_ProvideOffersManagerFactory implements Factory<OffersSubject> {
    /**
     * The module that get() forwards to the static method on every call.
     */
    private final AppModule module;

    public AppModule_ProvideOffersManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public OffersSubject get() {
        return provideOffersManager(this.module);
    }

    public static AppModule_ProvideOffersManagerFactory create(AppModule module) {
        return new AppModule_ProvideOffersManagerFactory(module);
    }

    /**
     * Static entry point. A null from provideStyleColors throws NullPointerException with the
     * message below.
     */
    public static OffersSubject provideOffersManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideStyleColors(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
