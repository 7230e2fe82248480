/*
 * Supplies the PastOrdersSubject returned by AppModule.provideLocationHelper. get() and the static
 * method share that single module call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.orders.PastOrdersSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PastOrdersSubject from AppModule.provideLocationHelper. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideOrdersManagerFactory implements Factory<PastOrdersSubject> {
    /**
     * Assigned once in the constructor; every get() reads this same module.
     */
    private final AppModule module;

    public AppModule_ProvideOrdersManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PastOrdersSubject get() {
        return provideOrdersManager(this.module);
    }

    public static AppModule_ProvideOrdersManagerFactory create(AppModule module) {
        return new AppModule_ProvideOrdersManagerFactory(module);
    }

    /**
     * If provideLocationHelper returns null, checkNotNull throws NullPointerException with the
     * message below.
     */
    public static PastOrdersSubject provideOrdersManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideLocationHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
