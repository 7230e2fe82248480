/*
 * Dagger factory that supplies a PaymentSourcesSubject by calling AppModule.provideStyleSettings()
 * with no inputs. Both get() and provideYmsData go through provideYmsDataChecked, which turns a
 * null result into a NullPointerException. No instance is kept here, so each get() calls the
 * module again.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YmsDataProviderFactory implements Factory<PaymentSourcesSubject> {
    private final AppModule module;

    public YmsDataProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PaymentSourcesSubject get() {
        return provideYmsData(this.module);
    }

    public static PaymentSourcesSubject provideYmsData(AppModule module) {
        return provideYmsDataChecked(module);
    }

    public static YmsDataProviderFactory create(AppModule module) {
        return new YmsDataProviderFactory(module);
    }

    public static PaymentSourcesSubject provideYmsDataChecked(AppModule module) {
        return Preconditions.checkNotNull(module.provideStyleSettings(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
