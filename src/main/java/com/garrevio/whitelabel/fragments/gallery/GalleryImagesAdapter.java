/*
 * Feeds the images of one category to a RecyclerView, one cell per image. Each cell is created
 * from gallery_image_vh with the shared Picasso instance and click listener. The category arrives
 * after construction through setCategory, and until then the adapter reports no items.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.garrevio.whitelabel.gallery.GalleryCategory;
import com.youmesushi.app.R;

final class GalleryImagesAdapter extends RecyclerView.Adapter<GalleryImageViewHolder> {

    private final LayoutInflater inflater;
    private final Picasso picasso;
    private final GalleryImageClickListener listener;
    private GalleryCategory category;

    public GalleryImagesAdapter(Context context, Picasso picasso, GalleryImageClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.picasso = picasso;
    }

    public void setCategory(GalleryCategory category) {
        // Setting the category does not notify the adapter. A caller that changes it after the
        // list has laid out must refresh the list itself.
        this.category = category;
    }

    @Override
    public GalleryImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.gallery_image_vh, parent, false);
        return new GalleryImageViewHolder(item, picasso, listener);
    }

    @Override
    public void onBindViewHolder(GalleryImageViewHolder vh, int position) {
        vh.bind(category.images[position], position);
    }

    @Override
    public int getItemCount() {
        return category != null ? category.images.length : 0;
    }
}
