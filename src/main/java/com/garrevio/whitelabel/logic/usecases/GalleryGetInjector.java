/*
 * Static setters that assign the package-private fields UCGalleryGet reads and writes, letting
 * code outside the class supply its business profile and the shared gallery state.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.gallery.GalleryState;

public final class GalleryGetInjector {

    public static void setBusinessSettings(UCGalleryGet requestObject, BusinessProfile businessSettings) {
        requestObject.businessSettings = businessSettings;
    }

    public static void setGalleryCache(UCGalleryGet requestObject, GalleryState galleryCache) {
        requestObject.galleryCache = galleryCache;
    }

}
