/*
 * Holds one grid cell. bind records the image and its position and has Picasso load the image's
 * fullUrl into the cell's ImageView. A tap on the cell reports the recorded image and position to
 * the listener.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.garrevio.whitelabel.gallery.GalleryImage;
import com.youmesushi.app.R;

final class GalleryImageViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final Picasso picasso;
    private GalleryImage image;
    private int position;

    GalleryImageViewHolder(View item, Picasso picasso, GalleryImageClickListener listener) {
        super(item);

        this.picasso = picasso;
        imageView = (ImageView) item.findViewById(R.id.ivGalleryImage);

        item.setOnClickListener(v -> handleClick(listener, v));
    }

    private void handleClick(GalleryImageClickListener listener, View v) {
        // Taps before the first bind have no image and are ignored.
        if (image != null) {
            listener.onImageClick(image, position);
        }
    }

    void bind(GalleryImage image, int position) {
        this.image = image;
        this.position = position;

        // Picasso cancels any earlier load aimed at this recycled ImageView before starting this
        // one, so a reused cell does not show the previous image's late result.
        picasso.load(image.fullUrl)
                .into(imageView);
    }
}
