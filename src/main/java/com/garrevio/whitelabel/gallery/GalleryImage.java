/*
 * Turns a raw gallery image record into display data, building the thumbnail and full-size
 * addresses by joining a prefix to the record's filename.
 */
package com.garrevio.whitelabel.gallery;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;

public final class GalleryImage {

    public final int id;

    public final String comment;

    public final String thumbnailUrl;

    public final String fullUrl;

    public GalleryImage(int imageId, UCGalleryGet.JGalleryImage image, String thumbnailUrlPrefix, String fullUrlPrefix) {
        this.id = imageId;
        this.comment = image.comment;
        // No separator is added, so each prefix must already end where the filename should begin.
        this.thumbnailUrl = thumbnailUrlPrefix + image.filename;
        this.fullUrl = fullUrlPrefix + image.filename;
    }
}
