/*
 * Static setter that stores the injected GalleryState in the galleries field of an
 * ImageDetailActivity.
 */
package com.garrevio.whitelabel.activities;

import com.garrevio.whitelabel.gallery.GalleryState;

public final class ImageDetailActivityInjector {

  public static void injectDetailDependency(final ImageDetailActivity target, final GalleryState dependency) {
    target.galleries = dependency;
  }
}
