/*
 * Exposes the WhitelabelApp held by AppModule as a Factory, so the application object can be
 * injected. get() delegates straight to the static method.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WhitelabelApp from AppModule.getApp. Nothing is cached here; ComponentImpl wraps it in
 * DoubleCheck.
 */
public final class AppModule_ProvideAppFactory implements Factory<WhitelabelApp> {
    private final AppModule module;

    public AppModule_ProvideAppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public WhitelabelApp get() {
        return provideApp(this.module);
    }

    public static AppModule_ProvideAppFactory create(AppModule module) {
        return new AppModule_ProvideAppFactory(module);
    }

    /**
     * Reads AppModule.getApp on each call. A null application throws NullPointerException with the
     * message below instead of reaching the classes that inject it.
     */
    public static WhitelabelApp provideApp(AppModule module) {
        return Preconditions.checkNotNull(module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
