/*
 * Static setter that stores the injected Picasso instance in
 * ImageDetailActivity.ImageDetailFragment's picasso field.
 */
package com.garrevio.whitelabel.activities;

import com.squareup.picasso.Picasso;

public final class ImageDetailFragmentInjector {

    public static void injectPicasso(final ImageDetailActivity.ImageDetailFragment target, final Picasso dependency) {
        target.picasso = dependency;
    }
}
