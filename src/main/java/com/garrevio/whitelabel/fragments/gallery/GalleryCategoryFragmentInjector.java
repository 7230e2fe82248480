/*
 * Static setters that write each injectable straight into a GalleryCategoryFragment; they can
 * reach those fields because the fields are package-private and share this package. onCreateView
 * reads themeConfig, settings and galleryData, and loadCategories reads the use case, so all four
 * must be set before those run.
 */
package com.garrevio.whitelabel.fragments.gallery;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.gallery.GalleryState;

public final class GalleryCategoryFragmentInjector {
  public static void setThemeConfig(GalleryCategoryFragment instance, AppSettings themeConfig) {
    instance.themeConfig = themeConfig;
  }

  public static void setSettings(GalleryCategoryFragment instance,
      AnalyticsTracker settings) {
    instance.settings = settings;
  }

  public static void setGalleryData(GalleryCategoryFragment instance,
      GalleryState galleryData) {
    instance.galleryData = galleryData;
  }

  public static void setGalleryGetUseCase(GalleryCategoryFragment instance,
      UCGalleryGet galleryGetUseCase) {
    instance.galleryGetUseCase = galleryGetUseCase;
  }
}
