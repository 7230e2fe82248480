/*
 * Shows the images of one gallery category in a two-column grid and opens ImageDetailActivity for
 * a tapped image. onCreate injects dependencies and resolves the category from the galCatIdx
 * argument against the shared GalleryState. onCreateView builds the grid around that category and
 * passes its name to showMessage. Back navigation pops the same container that
 * GalleryCategoryFragment navigated into.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.gallery.GalleryCategory;
import com.garrevio.whitelabel.gallery.GalleryImage;
import com.garrevio.whitelabel.gallery.GalleryState;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public final class GalleryImagesFragment extends BaseFragment implements GalleryImageClickListener {

    // ----------------------------------------------------------------------
    // region Injectables
    // ----------------------------------------------------------------------

    GalleryState galleryData;
    Picasso picasso;

    // endregion
    // ----------------------------------------------------------------------
    // region Members
    // ----------------------------------------------------------------------

    private GalleryCategory category;

    // endregion
    // ----------------------------------------------------------------------
    // region Lifecycle
    // ----------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first because the next lines read galleryData.
        AppComponentHolder.getInstance().inject(this);

        // Get the selected category index
        int categoryIdx = getArguments().getInt("galCatIdx");

        // The index is resolved once here, so a later change to the array does not move this
        // fragment to another category. If galCatIdx is absent, getInt returns 0 and the first
        // category is chosen.
        category = galleryData.categories[categoryIdx];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.gallery_images_fragment, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        GalleryImagesAdapter adapter = new GalleryImagesAdapter(getContext(), picasso, this);
        recyclerView.setAdapter(adapter);
        // The category is set before the view is returned, so the grid's first layout already sees
        // its images.
        adapter.setCategory(category);

        showMessage(3, category.name);

        return view;
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Logic
    // ----------------------------------------------------------------------

    @Override
    public void onImageClick(GalleryImage image, int imgIdx) {
        Intent intent = new Intent(getContext(), ImageDetailActivity.class);
        intent.putExtra("imgIdx", imgIdx);

        // Find category index
        GalleryCategory[] categories = galleryData.categories;
        // Finds the category's position by object identity. If no element is the same object, the
        // intent carries no galleryIdx. imgIdx is the position within this category only.
        for (int i = 0; i < categories.length; ++i)
            if (category == categories[i])
                intent.putExtra("galleryIdx", i);

        startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        // Pops container 3, the id GalleryCategoryFragment navigated into, and returns true to
        // report the press as handled.
        navigate(new FragmentRequest().withPop().withContainerId(3));
        return true;
    }

    // endregion
}
