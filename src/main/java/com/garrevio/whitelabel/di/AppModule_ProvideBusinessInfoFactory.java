/*
 * Hands out the HelpPageStore returned by AppModule.provideStyleFonts. The factory needs only the
 * module, so get() has no other inputs to resolve.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.HelpPageStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HelpPageStore from AppModule.provideStyleFonts. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class AppModule_ProvideBusinessInfoFactory implements Factory<HelpPageStore> {
    /**
     * Passed in through the constructor or create(), then used by every get().
     */
    private final AppModule module;

    public AppModule_ProvideBusinessInfoFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HelpPageStore get() {
        return provideBusinessInfo(this.module);
    }

    public static AppModule_ProvideBusinessInfoFactory create(AppModule module) {
        return new AppModule_ProvideBusinessInfoFactory(module);
    }

    /**
     * Can be called without a factory instance. A null from provideStyleFonts throws
     * NullPointerException with the message below.
     */
    public static HelpPageStore provideBusinessInfo(AppModule module) {
        return Preconditions.checkNotNull(module.provideStyleFonts(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
