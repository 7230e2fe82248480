package com.garrevio.whitelabel.fragments.gallery;

import com.garrevio.whitelabel.gallery.GalleryState;
import com.squareup.picasso.Picasso;

/**
 * Stores the injectables that onCreate() and onCreateView read after inject().
 */
public final class GalleryImagesFragmentInjector {
  public static void setGalleryData(GalleryImagesFragment instance,
      GalleryState galleryData) {
    instance.galleryData = galleryData;
  }

  public static void setPicasso(GalleryImagesFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
