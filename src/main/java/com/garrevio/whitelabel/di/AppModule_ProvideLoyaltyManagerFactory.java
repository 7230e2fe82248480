/*
 * Supplies the MemberSummaryStore produced by AppModule.provideStyleImages. get() routes through
 * the static method, so both paths apply the same null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MemberSummaryStore from AppModule.provideStyleImages. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideLoyaltyManagerFactory implements Factory<MemberSummaryStore> {
    /**
     * Final reference to the module. Each get() calls provideStyleImages on it.
     */
    private final AppModule module;

    public AppModule_ProvideLoyaltyManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MemberSummaryStore get() {
        return provideLoyaltyManager(this.module);
    }

    public static AppModule_ProvideLoyaltyManagerFactory create(AppModule module) {
        return new AppModule_ProvideLoyaltyManagerFactory(module);
    }

    /**
     * Static so it works without a factory. A null from provideStyleImages throws
     * NullPointerException with the message below.
     */
    public static MemberSummaryStore provideLoyaltyManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideStyleImages(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
