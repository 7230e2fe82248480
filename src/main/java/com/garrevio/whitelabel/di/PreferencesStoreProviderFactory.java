/*
 * Dagger factory that builds an AgeGate from SharedPreferences via
 * AppModule.providePreferenceStore. get() hands the stored preferences Provider to
 * providePreferencesStore, which resolves it per call and forwards the instance to
 * providePreferencesStoreChecked. There, a null returned by the module becomes a
 * NullPointerException carrying the fixed message.
 */
package com.garrevio.whitelabel.di;

import android.content.SharedPreferences;
import com.garrevio.whitelabel.data.AgeGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreProviderFactory implements Factory<AgeGate> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final AppModule module;

    public PreferencesStoreProviderFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AgeGate get() {
        return providePreferencesStore(this.module, this.preferencesProvider);
    }

    public static AgeGate providePreferencesStore(AppModule module, Provider<SharedPreferences> preferences) {
        return providePreferencesStoreChecked(module, preferences.get());
    }

    public static PreferencesStoreProviderFactory create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesStoreProviderFactory(module, preferencesProvider);
    }

    /**
     * Accepting an already-resolved SharedPreferences lets a caller holding one build an AgeGate
     * without a Provider. The factory keeps no instance, so every get() asks the module again.
     */
    public static AgeGate providePreferencesStoreChecked(AppModule module, SharedPreferences preferences) {
        return Preconditions.checkNotNull(module.providePreferenceStore(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
