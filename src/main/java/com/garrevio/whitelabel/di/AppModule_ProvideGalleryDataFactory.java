/*
 * Supplies the GalleryState returned by AppModule.provideNetworkHelper. get() passes the stored
 * module to the static method below, which makes the only call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.gallery.GalleryState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GalleryState from AppModule.provideNetworkHelper. Nothing is cached here; ComponentImpl
 * wraps it in DoubleCheck.
 */
public final class AppModule_ProvideGalleryDataFactory implements Factory<GalleryState> {
    /**
     * The sole dependency. The constructor sets it and it never changes afterwards.
     */
    private final AppModule module;

    public AppModule_ProvideGalleryDataFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public GalleryState get() {
        return provideGalleryData(this.module);
    }

    public static AppModule_ProvideGalleryDataFactory create(AppModule module) {
        return new AppModule_ProvideGalleryDataFactory(module);
    }

    /**
     * If provideNetworkHelper returns null, checkNotNull throws NullPointerException with the
     * message below.
     */
    public static GalleryState provideGalleryData(AppModule module) {
        return Preconditions.checkNotNull(module.provideNetworkHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
