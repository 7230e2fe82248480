/*
 * Shows a full-screen store picker, with a store list and a collapsible map, over the activity
 * content and commits the user's choice. The StoreAdapter gets this fragment as its
 * BasketSelectionListener and reports selections through onStoreChanged, which updates the pending
 * store, delivery flag and mismatch flag. The selected pair keeps what was current when the view
 * opened. On confirm, an unchanged choice closes the picker at once; otherwise the store-change
 * use case runs, the basket may be cleared and the menu cache reset before the picker closes and
 * notifies its listener.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.views.DialogFactory;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;
import com.afollestad.materialdialogs.DialogAction;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import timber.log.Timber;

public class StorePickerFragment extends DialogFragment
        implements OnMapReadyCallback, BasketSelectionListener {

    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    @BindView(R.id.mapContainer)
    View mapContainer;

    @BindView(R.id.tvLocationName)
    TextView tvLocationName;

    @BindDimen(R.dimen.status_bar_height)
    int statusBarHeight;

    @BindView(R.id.tvStoreTitle)
    TextView tvStoreTitle;

    /**
     * Dependencies below are assigned from outside through StorePickerFieldInjector;
     * serviceConfig, themeProvider, storeSelection and basketState are read right after the inject
     * call in onViewCreated.
     */
    BusinessProfile serviceConfig;

    AppSettings themeProvider;

    StoreSelection storeSelection;

    BasketState basketState;

    UserSession storeLocation;

    AppConfig storeMetadata;

    Picasso picasso;

    UCUserChangeSelectedStore changeStoreUseCase;

    ProgressIndicator progressIndicator;

    UCBasketClear clearBasketUseCase;

    MenuCache basketRefresher;

    private SupportMapFragment mapFragment;
    private GoogleMap mapCached;
    private LatLng latLngUser;
    private OnStorePickedListener listener;
    /**
     * Set only by showIn; dismissSelf pops this manager's back stack, so the picker has to be
     * shown through showIn.
     */
    private FragmentManager fragmentManager;
    private StoreAdapter storeAdapter;

    /**
     * The choice currently shown in the list and on the map but not yet confirmed; replaced on
     * every onStoreChanged call, so the last report wins.
     */
    private StoreDeliveryOption pendingStore;
    private boolean pendingForDelivery;
    private boolean pendingIncompatible;

    /**
     * The choice that was current when the view opened; set only in onViewCreated and compared
     * with the pending pair to decide whether a server call is needed.
     */
    private StoreDeliveryOption selectedStore;
    private boolean selectedForDelivery;
    private Marker markerPendingStore;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so an unreferenced
     * anonymous target could be collected before the logo arrives.
     */
    private Target markerLogoTarget;

    /**
     * True while the map panel is open; onStoreChanged moves the camera and updates the label only
     * in that state.
     */
    private boolean mapExpanded = false;

    private boolean statusBarMarginEnabled = false;

    /**
     * Has effect only when called before onViewCreated, where the status bar margin is read and
     * applied.
     */
    public void enableStatusBarMargin() {
        statusBarMarginEnabled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_picker_fragment, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        ButterKnife.bind(this, v);
        // Injection must run before the serviceConfig read just below, since a field still null
        // there would throw.
        AppComponentHolder.getInstance().inject(this);

        if (this.statusBarMarginEnabled) {
            // The cast needs the parent container to have produced FrameLayout params; the margin
            // shifts the whole picker below the status bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
            params.setMargins(0, this.statusBarHeight, 0, 0);
            v.setLayoutParams(params);
        }

        int titleResId;
        // Picks the plural noun for the toolbar title; any value not listed falls to the takeaways
        // wording, while for example BRANCH gives the branches title.
        switch (this.serviceConfig.businessNameModel) {
            case STORE:          titleResId = R.string.store_picker_toolbar_title_stores; break;
            case RESTAURANT:     titleResId = R.string.store_picker_toolbar_title_restaurants; break;
            case DROP_POINT:     titleResId = R.string.store_picker_toolbar_title_drop_points; break;
            case COLLECTION_POINT: titleResId = R.string.store_picker_toolbar_title_collection_points; break;
            case BRANCH:         titleResId = R.string.store_picker_toolbar_title_branches; break;
            case TAKEOUT:        titleResId = R.string.store_picker_toolbar_title_takeouts; break;
            default:             titleResId = R.string.store_picker_toolbar_title_takeaways; break;
        }
        tvStoreTitle.setText(titleResId);

        // One color is shared by the map expander panel and the toolbar.
        int backdropColor = this.themeProvider.colorBaseLighter.getColor();

        LinearLayout panel = (LinearLayout) ButterKnife.findById(v, R.id.llMapExpanderLayout);
        panel.setBackgroundColor(backdropColor);

        final RecyclerView recycler = (RecyclerView) ButterKnife.findById(v, R.id.recyclerView);
        // Must run before setStores below, because setupRecycler is what creates storeAdapter.
        setupRecycler(recycler);

        final StoreDeliveryOption storeData = storeSelection.firstDeliveryOption;
        // With no store there is nothing to pick: the error is logged, dismissal is posted to run
        // after the current call returns, and the early return skips the map setup that would read
        // pendingStore.
        if (storeData == null) {
            Timber.e(new IllegalStateException("StorePicker called with no selected store!"));
            v.post(this::dismissSelf);
            return;
        }

        // Both pairs start equal, so confirming without touching the list skips the store-change
        // call.
        this.pendingStore = storeData;
        this.selectedStore = this.pendingStore;
        this.pendingForDelivery = this.basketState.delivery.forDelivery;
        this.selectedForDelivery = this.pendingForDelivery;

        setupToolbar(v, backdropColor);

        this.storeAdapter.setStores(this.pendingStore, this.pendingForDelivery);

        // The map is built after a short post delay; onMapReady later reads pendingStore, which is
        // already set here.
        v.postDelayed(this::setupMap, 40L);
    }

    private void setupMap(){
        this.latLngUser = new LatLng(this.storeLocation.latitude, this.storeLocation.longitude);

        // Reuses a map fragment already present in the container so that a second one is not added
        // on top of it.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.mapContainer, mapFragment)
                    .commit();
        }

        this.mapFragment = mapFragment;
        this.mapFragment.getMapAsync((OnMapReadyCallback) this);
    }

    private void setupToolbar(View root, int backdropColor) {

        final TextView tvPickStore = (TextView) ButterKnife.findById(root, R.id.tvPickStoreView);

        final Toolbar toolbar = (Toolbar) ButterKnife.findById(root, R.id.toolbar);
        toolbar.setBackgroundColor(backdropColor);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        tvPickStore.setOnClickListener(this::onConfirmClicked);
    }

    private void onBackClicked(View view) {
        dismissSelf();
    }

    private void onConfirmClicked(View view) {
        confirmSelection();
    }

    /**
     * Comparison is by reference: the store counts as unchanged only when the adapter reported the
     * very same StoreDeliveryOption object and the delivery flag matches. Otherwise the request
     * carries the store id and the flag as 1 or 0, and the progress indicator stays up until one
     * of the two callbacks hides it.
     */
    void confirmSelection() {
        if (this.selectedStore == this.pendingStore && this.selectedForDelivery == this.pendingForDelivery) {
            notifyStorePicked();
        }
        else {
            final UCUserChangeSelectedStore.Request request = new UCUserChangeSelectedStore.Request();
            request.storeId = this.pendingStore.id;
            request.forDelivery = this.pendingForDelivery ? 1 : 0;

            // The tag must match the hide calls in onStoreSelectionResult and
            // onStoreSelectionError.
            this.progressIndicator.show(R.string.progress_selecting_store, "selectingStore");

            this.changeStoreUseCase
                    .execute(request)
                    .subscribe(this::onStoreSelectionResult, true, this::onStoreSelectionError);
        }
    }

    /**
     * A false result only hides the progress indicator and leaves the picker open. With a basket
     * mismatch the basket is cleared first, and that path resets the menu cache itself. Otherwise
     * the cache is reset only when the store id differs, so changing just the delivery flag at the
     * same store keeps it.
     */
    private void onStoreSelectionResult(Boolean storeChanged) {

        this.progressIndicator.hide("selectingStore");

        if (storeChanged) {
            if (this.pendingIncompatible) {
                clearBasketAndConfirm();
            }
            else {
                if (this.selectedStore.store.storeId != this.pendingStore.store.storeId) {
                    this.basketRefresher.reset();
                }

                notifyStorePicked();
            }
        }
    }

    private void onStoreSelectionError() {
        this.progressIndicator.hide("selectingStore");
    }

    /**
     * Dismisses before calling the listener, so the listener runs with the picker already removed
     * from the back stack.
     */
    void notifyStorePicked() {
        dismissSelf();

        if (this.listener != null) {
            this.listener.onStorePicked();
        }
    }

    /**
     * Called from onStoreSelectionResult after the server accepted a choice flagged as mismatched
     * with the basket; the tag must match the hides in both callbacks below.
     */
    void clearBasketAndConfirm() {
        this.progressIndicator.show(R.string.progress_basket_change, "wipanBasket");
        this.clearBasketUseCase
                .execute(null)
                .subscribe(this::onBasketCleared, true, this::onBasketClearError);
    }

    /**
     * The cache is reset before the listener is notified, so the listener runs after the menu
     * cache has been cleared.
     */
    private void onBasketCleared(Void value) {
        this.progressIndicator.hide("wipanBasket");
        this.basketRefresher.reset();
        notifyStorePicked();
    }

    private void onBasketClearError() {
        this.progressIndicator.hide("wipanBasket");
    }

    /**
     * The adapter gets this fragment as its BasketSelectionListener, which is how the list reports
     * selections to onStoreChanged.
     */
    private void setupRecycler(RecyclerView rvList) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        this.storeAdapter = new StoreAdapter(getContext(), this);
        rvList.setAdapter(this.storeAdapter);
    }

    /**
     * Adds the picker as an ordinary fragment over android.R.id.content with a back stack entry
     * rather than showing it as a dialog; the stored manager and listener are used when the picker
     * closes.
     */
    public void showIn(OnStorePickedListener listener, FragmentManager fragmentManager) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        fragmentManager
                .beginTransaction()
                // fragment open transition
                .setTransition(4097)
                .add(android.R.id.content, this)
                .addToBackStack("storePicker")
                .commit();
    }

    private void dismissSelf() {
        this.fragmentManager.popBackStackImmediate();
        dismiss();
    }

    /**
     * Called when the map is ready: adds a user marker and a marker at the pending store, then
     * loads the logo asynchronously; until it arrives, or if it fails, the store marker keeps the
     * default icon.
     */
    @Override
    public void onMapReady(GoogleMap gMap) {
        this.mapCached = gMap;

        // MAP INITIAL stuff e.g. markers etc
        MarkerOptions latLngUserMarkerOptions = new MarkerOptions()
                .position(this.latLngUser)
                .title("You");
        this.mapCached.addMarker(latLngUserMarkerOptions);

        LatLng latLngStore = new LatLng(this.pendingStore.store.latitude, this.pendingStore.store.longitude);
        MarkerOptions storeMarkerOptions = new MarkerOptions()
                .position(latLngStore);
        this.markerPendingStore = this.mapCached.addMarker(storeMarkerOptions);

        // load the image and use it as the store marker's icon
        String storeLogo = this.storeMetadata.imageUrls.get(3);
        this.markerLogoTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                StorePickerFragment.this.markerPendingStore.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        this.picasso.load(storeLogo).into(this.markerLogoTarget);
    }

    /**
     * The change test uses object identity, so the mismatch dialog appears only when a different
     * StoreDeliveryOption arrives with the mismatch flag set; reporting the same object again
     * shows nothing. The mismatch flag is kept for onStoreSelectionResult, which then takes the
     * basket-clearing path.
     */
    @Override
    public void onStoreChanged(StoreDeliveryOption delivery, boolean isForDelivery, boolean merchantForDeliveryMismatch) {
        boolean changed = this.pendingStore != delivery;

        this.pendingStore = delivery;
        this.pendingForDelivery = isForDelivery;
        this.pendingIncompatible = merchantForDeliveryMismatch;

        if (merchantForDeliveryMismatch && changed) {
            int message;
            switch (this.serviceConfig.businessNameModel) {
                case STORE:          message = R.string.store_picker_incompatible_store; break;
                case RESTAURANT:     message = R.string.store_picker_incompatible_restaurant; break;
                case DROP_POINT:     message = R.string.store_picker_incompatible_drop_point; break;
                case COLLECTION_POINT: message = R.string.store_picker_incompatible_collection_point; break;
                case BRANCH:         message = R.string.store_picker_incompatible_branch; break;
                case TAKEOUT:        message = R.string.store_picker_incompatible_takeout; break;
                default:             message = R.string.store_picker_incompatible_takeaway; break;
            }

            DialogFactory
                    .baseDialogBuilder(getContext())
                    .title(R.string.store_picker_incompatible_basket_selection)
                    .content(message)
                    .positiveText(R.string.ok)
                    .onPositive(StorePickerFragment::onDialogOkClicked)
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .show();
        }

        this.storeAdapter.setStores(delivery, isForDelivery);

        if (this.mapExpanded) {
            this.tvLocationName.setText(this.pendingStore.store.name);
            focusStore(delivery);
        }
    }

    private static void onDialogOkClicked(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }

    /**
     * Collapsing animates the map weight from 1 to 0 and restores the prompt label; expanding goes
     * from 0 to 1 and shows the pending store's name. The flag flips at the end, so both branches
     * test the state before the tap.
     */
    @OnClick(R.id.llMapExpanderLayout)
    void onMapExpanderTapped() {
        if (this.mapExpanded) {
            this.ivArrow.setScaleY(-1);
            animateMapExpander(1, 0);
            this.tvLocationName.setText(R.string.store_picker_show_location);
        }
        else {
            this.ivArrow.setScaleY(1);
            animateMapExpander(0, 1);
            this.tvLocationName.setText(this.pendingStore.store.name);
        }

        this.mapExpanded = !this.mapExpanded;
    }

    /**
     * Animates the map container's layout weight between the two values. The map is paused while
     * the size changes, then resumed and refocused on the pending store only when expanding; after
     * collapsing it stays paused.
     */
    private void animateMapExpander(final float from, final float to) {
        final LinearLayout.LayoutParams linearLpList = (LinearLayout.LayoutParams) this.mapContainer.getLayoutParams();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.addUpdateListener(animation -> applyAnimatedWeight(linearLpList, animation));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                if (StorePickerFragment.this.mapFragment != null) {
                    StorePickerFragment.this.mapFragment.onPause();
                }
            }
            @Override public void onAnimationEnd(Animator animation) {
                if (to > from) {
                    StorePickerFragment.this.mapFragment.onResume();
                    focusStore(StorePickerFragment.this.pendingStore);
                }
            }

            @Override public void onAnimationCancel(Animator animation) { }
            @Override public void onAnimationRepeat(Animator animation) { }
        });
        valueAnimator.start();
    }

    /**
     * Setting the params again on each frame makes the layout re-measure with the new weight.
     */
    private void applyAnimatedWeight(LinearLayout.LayoutParams linearLpList, ValueAnimator valueAnimator) {
        linearLpList.weight = (Float)valueAnimator.getAnimatedValue();
        this.mapContainer.setLayoutParams(linearLpList);
    }

    /**
     * Does nothing until onMapReady has stored the map and the marker. Otherwise it moves the
     * marker to the store and fits the camera to a box holding both the user and the store, with
     * 60 pixels of padding.
     */
    private void focusStore(final StoreDeliveryOption delivery) {
        if (this.mapCached == null || this.markerPendingStore == null) {
            return;
        }
        LatLng latLngStore = new LatLng(
                delivery.store.latitude, delivery.store.longitude);
        this.markerPendingStore.setPosition(latLngStore);
        this.markerPendingStore.setTitle(delivery.store.name);

        final LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .include(latLngUser)
                .include(latLngStore)
                .build();
        this.mapCached.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 60));
    }

    /**
     * Notified after a confirmed choice is committed, once the picker has already been removed.
     */
    public interface OnStorePickedListener {
        void onStorePicked();
    }
}
