/*
 * Holds shared gallery data in volatile fields so that a value written on one thread is visible on
 * others; each field is published on its own, not as a unit.
 */
package com.garrevio.whitelabel.gallery;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;

import java.util.HashMap;

public final class GalleryState {

    public volatile GalleryCategory[] categories;

    public volatile String thumbnailUrlPrefix;

    public volatile String fullUrlPrefix;

    public volatile String localPathPrefix;

    public volatile HashMap<String, UCGalleryGet.JGalleryImage> imagesById;
}
