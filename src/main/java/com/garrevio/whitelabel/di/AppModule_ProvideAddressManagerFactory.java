/*
 * Adapts one AppModule method to Dagger's Factory interface so a DeliveryAddressStore can be
 * requested on demand. Both get() and the static method lead to AppModule.provideStyleGroup, which
 * takes no other inputs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DeliveryAddressStore from AppModule.provideStyleGroup. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideAddressManagerFactory implements Factory<DeliveryAddressStore> {
    /**
     * This is the module whose method runs on each get(). The constructor sets it once and it is
     * final.
     */
    private final AppModule module;

    public AppModule_ProvideAddressManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DeliveryAddressStore get() {
        return provideAddressManager(this.module);
    }

    public static AppModule_ProvideAddressManagerFactory create(AppModule module) {
        return new AppModule_ProvideAddressManagerFactory(module);
    }

    /**
     * This method is static, so code that holds an AppModule can get the store without a factory.
     * If provideStyleGroup returns null, checkNotNull throws NullPointerException with the message
     * below.
     */
    public static DeliveryAddressStore provideAddressManager(AppModule module) {
        return Preconditions.checkNotNull(module.provideStyleGroup(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
