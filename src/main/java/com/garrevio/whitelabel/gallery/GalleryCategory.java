/*
 * Builds a named category whose images array follows the order of the category's image ids,
 * resolving each id against a list of gallery images that have already been built.
 */
package com.garrevio.whitelabel.gallery;

import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;

public final class GalleryCategory {

    public final String name;

    public final GalleryImage[] images;

    public GalleryCategory(UCGalleryGet.JGalleryCategory category, GalleryImage[] galleryImages) {
        this.name = category.name;
        final int count = category.imageIds.length;
        images = new GalleryImage[count];
        for (int i = 0; i < count; i++) {
            images[i] = findImage(category.imageIds[i], galleryImages);
        }
    }

    /**
     * A linear scan returns the first image with a matching id; an id with no match yields null,
     * so the images array can hold null entries.
     */
    private GalleryImage findImage(int imageId, GalleryImage[] galleryImages) {

        for (final GalleryImage image : galleryImages) {
            if( image.id == imageId ) {
                return image;
            }
        }

        return null;
    }
}
