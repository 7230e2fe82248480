/*
 * Dagger factory that produces a ProgressIndicator from AppModule.provideAdapter, which needs the
 * WhitelabelApp. get() passes the stored app Provider to provideAppApi, which resolves it and
 * hands the instance to provideAppApiChecked. A null result from the module becomes a
 * NullPointerException carrying the fixed message.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppApiProviderFactory implements Factory<ProgressIndicator> {
    private final Provider<WhitelabelApp> appProvider;
    private final AppModule module;

    public AppApiProviderFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public ProgressIndicator get() {
        return provideAppApi(this.module, this.appProvider);
    }

    /**
     * The Provider is only read here, once per call. Constructing the factory therefore resolves
     * no app, and each get() asks the Provider again.
     */
    public static ProgressIndicator provideAppApi(AppModule module, Provider<WhitelabelApp> app) {
        return provideAppApiChecked(module, app.get());
    }

    public static AppApiProviderFactory create(AppModule module, Provider<WhitelabelApp> appProvider) {
        return new AppApiProviderFactory(module, appProvider);
    }

    public static ProgressIndicator provideAppApiChecked(AppModule module, WhitelabelApp app) {
        return Preconditions.checkNotNull(module.provideAdapter(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
