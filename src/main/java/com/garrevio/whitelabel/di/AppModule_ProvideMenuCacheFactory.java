/*
 * Exposes the MenuCache from AppModule.provideDataSource as a Factory that needs nothing but the
 * module.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.menu.MenuCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MenuCache from AppModule.provideDataSource. Nothing is cached here; ComponentImpl wraps
 * it in DoubleCheck.
 */
public final class AppModule_ProvideMenuCacheFactory implements Factory<MenuCache> {
    /**
     * Set once in the constructor and read by every get().
     */
    private final AppModule module;

    public AppModule_ProvideMenuCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MenuCache get() {
        return provideMenuCache(this.module);
    }

    public static AppModule_ProvideMenuCacheFactory create(AppModule module) {
        return new AppModule_ProvideMenuCacheFactory(module);
    }

    /**
     * Throws NullPointerException with the message below when provideDataSource returns null.
     */
    public static MenuCache provideMenuCache(AppModule module) {
        return Preconditions.checkNotNull(module.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
