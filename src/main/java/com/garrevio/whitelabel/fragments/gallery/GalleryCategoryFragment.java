/*
 * Shows the gallery categories as a vertical list and opens the image grid for the one tapped.
 * onCreateView injects dependencies, binds views and builds the adapter over the shared
 * GalleryState. It then either renders the categories already held there, or shows a spinner and
 * runs UCGalleryGet. onCategoriesLoaded only reveals and refreshes the list, because the adapter
 * reads categories straight from the shared state. A tap passes the category's position to
 * GalleryImagesFragment, which looks it up again in the same state.
 */
package com.garrevio.whitelabel.fragments.gallery;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.logic.usecases.UCGalleryGet;
import com.garrevio.whitelabel.gallery.GalleryCategory;
import com.garrevio.whitelabel.gallery.GalleryState;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.youmesushi.app.R;

public final class GalleryCategoryFragment extends BaseFragment implements GalleryCategoryClickListener {

    // ----------------------------------------------------------------------
    // region ButterKnife annotations
    // ----------------------------------------------------------------------

    @BindView(R.id.recyclerView) RecyclerView rv;
    @BindView(R.id.llProgressBarContainer) View llProgressBarContainer;
    @BindView(R.id.pbIndeterminate) ProgressBar pbIndeterminate;

    // endregion
    // ----------------------------------------------------------------------
    // region Injectables
    // ----------------------------------------------------------------------

    AppSettings themeConfig;
    /**
     * Used here only for the trackScreen call in onCreateView.
     */
    AnalyticsTracker settings;
    /**
     * Shared with the adapter and with GalleryImagesFragment, which indexes the same categories
     * array by the position passed on a tap.
     */
    GalleryState galleryData;
    UCGalleryGet galleryGetUseCase;

    // endregion
    // ----------------------------------------------------------------------
    // region Members
    // ----------------------------------------------------------------------

    private GalleryCategoryAdapter categoryAdapter;

    // endregion
    // ----------------------------------------------------------------------
    // region Lifecycle
    // ----------------------------------------------------------------------

    public GalleryCategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.gallery_category_fragment, container, false);

        // Injection must come before setupRecyclerView, because the adapter is built around
        // galleryData, which is null until injected.
        AppComponentHolder.getInstance().inject(this);
        ButterKnife.bind(this, view);

        // Creates categoryAdapter, which both the cached branch below and onCategoriesLoaded
        // refresh.
        setupRecyclerView(rv);

        int color = themeConfig.colorBaseLighter.getColor();
        // SRC_IN tints the spinner with the theme's lighter base color while keeping the spinner's
        // own shape.
        pbIndeterminate.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        showMessage(3, null);

        // If we already have the gallery data downloaded, just render it
        if (galleryData.categories != null && galleryData.categories.length != 0) {
            llProgressBarContainer.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            // The adapter already holds galleryData, so this only forces the existing rows to
            // rebind.
            categoryAdapter.notifyDataSetChanged();
        }

        // Otherwise, load it
        else {
            // A non-null but empty array also takes this path and triggers a reload. The list
            // keeps the visibility the layout gave it until onCategoriesLoaded reveals it.
            llProgressBarContainer.setVisibility(View.VISIBLE);
            loadCategories();
        }

        settings.trackScreen("Gallery Categories List");

        return view;
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter = new GalleryCategoryAdapter(getContext(), galleryData, this);
        recyclerView.setAdapter(categoryAdapter);
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Logic
    // ----------------------------------------------------------------------

    /**
     * Loads the gallery categories
     */
    private void loadCategories() {
        // The second callback, hideProgressBar, only hides the spinner and does not reveal rv.
        galleryGetUseCase.execute(null).subscribe(this::onCategoriesLoaded, true, this::hideProgressBar);
    }

    /**
     * This is called when the gallery has loaded
     * @param success {@code true} if the operation succeeded, {@code false} otherwise
     */
    private void onCategoriesLoaded(Boolean success) {
        // The success flag is not checked. The list is revealed and refreshed for any value,
        // showing whatever categories the state now holds.
        llProgressBarContainer.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        categoryAdapter.notifyDataSetChanged();
    }

    private void hideProgressBar() {
        llProgressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCategoryClick(GalleryCategory category, int position) {
        // Pass on the selected category index
        Bundle args = new Bundle();
        // Only the index travels. GalleryImagesFragment resolves it against the same GalleryState,
        // so the array must keep its order between this tap and that fragment's onCreate.
        args.putInt("galCatIdx", position);

        // Switch to images
        navigate(new FragmentRequest().withContainerId(3)
                .withTarget(this)
                .withFragmentClass(GalleryImagesFragment.class)
                .withArguments(args));
    }

    // endregion
}
