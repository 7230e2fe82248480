/*
 * Holds one category row: the text view shows the category name. A click anywhere on the row
 * reports the bound category and the position recorded at bind time to the listener.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.gallery.GalleryCategory;
import com.youmesushi.app.R;

final class GalleryCategoryViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameView;
    private GalleryCategory category;
    private int position;

    public GalleryCategoryViewHolder(View item, GalleryCategoryClickListener listener) {
        super(item);
        nameView = (TextView) item.findViewById(R.id.tvGalleryCategoryName);
        item.setOnClickListener(v -> handleClick(listener, v));
    }

    private void handleClick(GalleryCategoryClickListener listener, View v) {
        // Before the first bind there is no category, so a click then is dropped instead of
        // passing null on.
        if (category != null) {
            listener.onCategoryClick(category, position);
        }
    }

    public void bind(GalleryCategory category, int position) {
        this.category = category;
        this.position = position;

        nameView.setText(category.name);
    }
}
