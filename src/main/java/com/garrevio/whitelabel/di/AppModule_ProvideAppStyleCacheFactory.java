/*
 * Produces a DatabaseHelper by passing a WhitelabelApp to AppModule.provideStorage; the app is
 * taken from appProvider on each get(). The real call sits in the static method, so it can also be
 * used with an explicit module and app, and that method rejects null.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.model.theme.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DatabaseHelper from AppModule.provideStorage. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class AppModule_ProvideAppStyleCacheFactory implements Factory<DatabaseHelper> {
    private final AppModule module;
    /**
     * Read once per get(). The factory keeps no reference to the app between calls.
     */
    private final Provider<WhitelabelApp> appProvider;

    public AppModule_ProvideAppStyleCacheFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public DatabaseHelper get() {
        return provideAppStyleCache(this.module, this.appProvider.get());
    }

    public static AppModule_ProvideAppStyleCacheFactory create(AppModule module, Provider<WhitelabelApp> appProvider) {
        return new AppModule_ProvideAppStyleCacheFactory(module, appProvider);
    }

    /**
     * If provideStorage returns null, checkNotNull throws NullPointerException with the message
     * below instead of returning it.
     */
    public static DatabaseHelper provideAppStyleCache(AppModule module, WhitelabelApp app) {
        return Preconditions.checkNotNull(module.provideStorage(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
