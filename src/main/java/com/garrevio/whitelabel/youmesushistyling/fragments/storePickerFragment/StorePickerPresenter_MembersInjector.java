/*
 * Static setters that fill StorePickerPresenter's package-visible @Inject fields, one field per
 * method, so code outside the presenter can write them without reflection. The presenter's
 * constructor asks AppComponentHolder to inject it, so these fields are set before attach or
 * selectStore reads them.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.storePickerFragment;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;

/**
 * Field setters for StorePickerPresenter, called by ComponentImpl in this order. Each one assigns
 * a single dependency with no checks.
 */
public final class StorePickerPresenter_MembersInjector {
    /**
     * Sets the basket whose lines and menuGroupId needsBasketClear compares with a store's menu
     * group.
     */
    public static void injectBasketManager(StorePickerPresenter target, BasketState basketState) {
        target.basketState = basketState;
    }

    public static void injectGetBusinessProfile(StorePickerPresenter target, UCGetBusinessProfile getBusinessProfile) {
        target.getBusinessProfile = getBusinessProfile;
    }

    public static void injectUserChangeSelectedStore(StorePickerPresenter target, UCUserChangeSelectedStore changeSelectedStore) {
        target.changeSelectedStore = changeSelectedStore;
    }

    /**
     * Sets the indicator that selectStore shows and every result handler hides under the
     * "selectingStore" tag.
     */
    public static void injectUiHelper(StorePickerPresenter target, ProgressIndicator progressIndicator) {
        target.progressIndicator = progressIndicator;
    }

    /**
     * In selectStore, this decides whether a location search has to run before the store change.
     */
    public static void injectUserSettings(StorePickerPresenter target, StoreSelection storeSelection) {
        target.storeSelection = storeSelection;
    }

    public static void injectUserManager(StorePickerPresenter target, UserSession userSession) {
        target.userSession = userSession;
    }

    /**
     * attach reads this profile's stores to choose between showing them at once and loading them
     * first.
     */
    public static void injectSessionManager(StorePickerPresenter target, BusinessProfile businessProfile) {
        target.businessProfile = businessProfile;
    }

    public static void injectUserSetLocation(StorePickerPresenter target, UCUserSetLocation setLocation) {
        target.setLocation = setLocation;
    }
}
