/*
 * Callback that a category row fires with its category and adapter position when tapped.
 */
package com.garrevio.whitelabel.fragments.gallery;

import com.garrevio.whitelabel.gallery.GalleryCategory;

interface GalleryCategoryClickListener {
    void onCategoryClick(GalleryCategory category, int position);
}
