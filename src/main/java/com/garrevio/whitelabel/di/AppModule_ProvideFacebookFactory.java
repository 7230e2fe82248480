/*
 * Makes the CallbackManager from AppModule.provideFacebookManager injectable as a Factory. get()
 * needs nothing but the stored module.
 */
package com.garrevio.whitelabel.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CallbackManager from AppModule.provideFacebookManager. Nothing is cached here;
 * ComponentImpl wraps it in DoubleCheck.
 */
public final class AppModule_ProvideFacebookFactory implements Factory<CallbackManager> {
    /**
     * The module whose provideFacebookManager method get() calls.
     */
    private final AppModule module;

    public AppModule_ProvideFacebookFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CallbackManager get() {
        return provideFacebook(this.module);
    }

    public static AppModule_ProvideFacebookFactory create(AppModule module) {
        return new AppModule_ProvideFacebookFactory(module);
    }

    /**
     * Static entry point shared with get(). A null from provideFacebookManager throws
     * NullPointerException with the message below.
     */
    public static CallbackManager provideFacebook(AppModule module) {
        return Preconditions.checkNotNull(module.provideFacebookManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
