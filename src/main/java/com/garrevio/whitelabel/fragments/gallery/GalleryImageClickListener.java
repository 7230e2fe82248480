/*
 * Callback that an image cell fires with its image and position when tapped.
 */
package com.garrevio.whitelabel.fragments.gallery;

import com.garrevio.whitelabel.gallery.GalleryImage;

interface GalleryImageClickListener {
    void onImageClick(GalleryImage image, int position);
}
