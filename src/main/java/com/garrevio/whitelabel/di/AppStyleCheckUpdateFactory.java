/*
 * Builds a UCAppStyleCheckUpdate on demand by asking UseCaseModule to create one from the
 * UseCaseDependencies the held provider returns. Each get repeats the whole chain, so nothing is
 * cached here.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleCheckUpdate;

public final class AppStyleCheckUpdateFactory implements dagger.internal.Factory<UCAppStyleCheckUpdate> {
    private final UseCaseModule module;
    private final javax.inject.Provider<UseCaseDependencies> provider;

    public AppStyleCheckUpdateFactory(UseCaseModule useCaseModule, javax.inject.Provider<UseCaseDependencies> provider) {
        this.module = useCaseModule;
        this.provider = provider;
    }

    @Override
    public UCAppStyleCheckUpdate get() {
        return getFromProvider(this.module, this.provider);
    }

    public static UCAppStyleCheckUpdate getFromProvider(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        // Dependencies are fetched when this is called, not at construction, so each build uses
        // whatever the provider returns at that moment.
        return provideAppStyleCheckUpdate(module, provider.get());
    }

    public static AppStyleCheckUpdateFactory create(UseCaseModule module, javax.inject.Provider<UseCaseDependencies> provider) {
        return new AppStyleCheckUpdateFactory(module, provider);
    }

    public static UCAppStyleCheckUpdate provideAppStyleCheckUpdate(UseCaseModule instance, UseCaseDependencies dep) {
        // checkNotNull throws a NullPointerException with this message if
        // createAppStyleCheckUpdate returns null, so a caller never receives null.
        return dagger.internal.Preconditions.checkNotNull(instance.createAppStyleCheckUpdate(dep), "Cannot return null from a non-@Nullable @Provides method");
    }
}
