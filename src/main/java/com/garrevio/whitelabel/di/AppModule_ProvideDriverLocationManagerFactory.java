/*
 * Supplies a DriverLocationTracker by calling AppModule.provideDriverLocationFragmentHelper. The
 * factory and its static method share one path: get() just passes its stored module along.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DriverLocationTracker from AppModule.provideDriverLocationFragmentHelper. Nothing is
 * cached here; ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideDriverLocationManagerFactory implements Factory<DriverLocationTracker> {
    /**
     * Set once in the constructor and reused by every get().
     */
    private final AppModule module;

    public AppModule_ProvideDriverLocationManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DriverLocationTracker get() {
        return provideDriverLocationManager(this.module);
    }

    public static AppModule_ProvideDriverLocationManagerFactory create(AppModule module) {
        return new AppModule_ProvideDriverLocationManagerFactory(module);
    }

    /**
     * Public and static, so code holding an AppModule can build the tracker directly. A null
     * result throws NullPointerException with the message below.
     */
    public static DriverLocationTracker provideDriverLocationManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideDriverLocationFragmentHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
