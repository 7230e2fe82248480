/*
 * Shows the categories of the shared GalleryState in a RecyclerView, one row per category. Each
 * row is inflated from gallery_category_vh, and its holder gets the click listener directly. The
 * adapter reads the array on every call and keeps no copy, so whoever changes the state must call
 * notifyDataSetChanged afterwards.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrevio.whitelabel.gallery.GalleryState;
import com.youmesushi.app.R;

final class GalleryCategoryAdapter extends RecyclerView.Adapter<GalleryCategoryViewHolder> {

    private final LayoutInflater inflater;
    private final GalleryCategoryClickListener listener;
    private final GalleryState galleryData;

    public GalleryCategoryAdapter(Context context, GalleryState galleryData, GalleryCategoryClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.galleryData = galleryData;
    }

    @Override
    public GalleryCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryCategoryViewHolder
                (inflater.inflate(R.layout.gallery_category_vh, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(GalleryCategoryViewHolder vh, int position) {
        vh.bind(galleryData.categories[position], position);
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so onBindViewHolder is never asked to index it.
        return galleryData.categories != null ? galleryData.categories.length : 0;
    }
}
