package com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads the stores the collection picker lists and sends the chosen one to the server. One
 * presenter is shared by every picker (AppModule provides it once); attach hands it the picker
 * that is showing and detach drops it, together with a business profile load still on its way.
 */
public class StorePickerPresenter {

    @Inject BasketState basketState;
    @Inject UCGetBusinessProfile getBusinessProfile;
    @Inject UCUserChangeSelectedStore changeSelectedStore;
    @Inject ProgressIndicator progressIndicator;
    @Inject StoreSelection storeSelection;
    @Inject UserSession userSession;
    @Inject BusinessProfile businessProfile;
    @Inject UCUserSetLocation setLocation;

    private StorePickerView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Callbacks of the picker. They all run on the main thread.
     */
    public interface StorePickerView {
        void showLoading(boolean loading);

        /** The business profile holds the stores to list (again). */
        void showStores();

        /** The server now has this store selected for collection. */
        void onStoreChanged(StoreProfile store);
    }

    public StorePickerPresenter() {
        // AppModule builds this with new, so the members are filled here.
        AppComponentHolder.getInstance().inject(this);
    }

    /**
     * Shows the stores at once when the business profile has them, otherwise after loading it.
     */
    public void attach(StorePickerView view) {
        this.view = view;

        if (businessProfile.hasStores()) {
            view.showStores();
        } else {
            view.showLoading(true);
            subscriptions.add(getBusinessProfile
                    .execute(null)
                    .subscribe(this::onBusinessProfileLoaded, true, this::showLoadedStores));
        }
    }

    public void detach() {
        subscriptions.clear();
        view = null;
    }

    /**
     * A false reply, like an error, leaves the profile without stores: the picker then says so.
     */
    private void onBusinessProfileLoaded(Boolean loaded) {
        showLoadedStores();
    }

    private void showLoadedStores() {
        view.showLoading(false);
        view.showStores();
    }

    /**
     * True when the basket holds lines from another menu than the store's: the server basket has
     * to be cleared once the store is changed.
     */
    public boolean needsBasketClear(StoreProfile store) {
        boolean hasLines = basketState.lines != null && basketState.lines.length > 0;
        return hasLines && basketState.menuGroupId != store.menuGroupId;
    }

    /**
     * Selects the store for collection. Checkout needs the store's delivery option (its times and
     * lead times), which only a location search gives, so without one the customer's last
     * postcode, or else the store's own, is searched first. On success the change use case has
     * stored the store in StoreSelection (which takes the start screen on to the menu) and the new
     * basket in BasketState; a false reply only hides the progress and leaves the picker open.
     */
    public void selectStore(StoreProfile store) {
        // The "selectingStore" tag must match the hide calls of every handler. The requests are
        // not dropped by detach, so the progress is hidden even when the picker has gone.
        progressIndicator.show(R.string.progress_selecting_store, "selectingStore");

        if (storeSelection.getOptionById(store.storeId) != null) {
            changeStore(store);
        } else {
            String postcode = userSession.getLastSearchedPostCode();
            if (postcode == null || postcode.isEmpty()) {
                postcode = store.postcode;
            }
            setLocation
                    .execute(postcode)
                    .subscribe(found -> onLocationSet(store, found), true, this::onStoreSelectionError);
        }
    }

    private void onLocationSet(StoreProfile store, Boolean found) {
        if (found) {
            changeStore(store);
        } else {
            progressIndicator.hide("selectingStore");
        }
    }

    private void changeStore(StoreProfile store) {
        UCUserChangeSelectedStore.Request request = new UCUserChangeSelectedStore.Request();
        request.storeId = store.storeId;
        // Collection: the server takes 0 here, not a boolean.
        request.forDelivery = 0;

        changeSelectedStore
                .execute(request)
                .subscribe(changed -> onStoreSelectionResult(store, changed), true, this::onStoreSelectionError);
    }

    private void onStoreSelectionResult(StoreProfile store, Boolean changed) {
        progressIndicator.hide("selectingStore");
        if (changed && view != null) {
            view.onStoreChanged(store);
        }
    }

    private void onStoreSelectionError() {
        progressIndicator.hide("selectingStore");
    }
}
