/*
 * Picks four stores from the shared StoreSelection's options in one pass: the first option that
 * can take a delivery order now, the first that can take a collection order now, the first whose
 * store has deliveries and can deliver, and simply the first option. performRequest wraps the
 * search in a Single, and the picks come back in a BestStores holder. logBestStores and
 * logStoreInfo write each pick's formatted distance, or "null", to the debug log.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import android.util.Log;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.util.AppUtils;

import org.joda.time.DateTime;

import rx.Single;

public final class UCUserGetBestStores extends UseCase<Void, UCUserGetBestStores.BestStores> {

    BusinessProfile businessSettings;
    BasketState storeCatalog;
    StoreSelection storeList;
    UCUserChangeSelectedStore storeSelector;

    /**
     * Passes null where UCUserSetLocation passes its endpoint file name; this use case makes no
     * api call, and inject fills the four fields above.
     */
    public UCUserGetBestStores(UseCaseDependencies dependencies) {
        super(dependencies, null);
        AppComponentHolder.getInstance().inject(this);
    }

    /**
     * Single.fromCallable runs findBestStores only on subscription, so an exception it throws
     * reaches the subscriber as an error.
     */
    @Override
    public Single<BestStores> performRequest(Void unused) {
        final UCUserGetBestStores thisUseCase = this;
        return Single.fromCallable(() -> thisUseCase.findBestStores());
    }

    /**
     * Every pick is the first match in array order, so when the options come from
     * UCUserSetLocation, which sorts them nearest first, first also means nearest. A null or empty
     * options array gives four nulls.
     */
    private BestStores findBestStores() throws Exception {

        final StoreDeliveryOption[] deliveryOptions = storeList.options;

        if (deliveryOptions != null) {
            for (StoreDeliveryOption deliveryOption:deliveryOptions) {
                Log.d("FEO144", "Store info :" + deliveryOption.getFormattedDistance());
            }
        }


        StoreDeliveryOption bestOpenDeliveryStore = null;
        StoreDeliveryOption bestOpenCollectionStore = null;
        StoreDeliveryOption bestClosestDeliveryStore = null;
        StoreDeliveryOption bestClosestCollectionStore = null;

        if(deliveryOptions != null) {
            final DateTime now = AppUtils.now();
            for(StoreDeliveryOption option : deliveryOptions) {
                final StoreProfile store = option.store;
                if(bestClosestDeliveryStore == null) {
                    if(store.hasDeliveries && option.canDeliver) {
                        bestClosestDeliveryStore = option;
                    }
                }
                // Taken from the first option with no condition, so it is null only when there are
                // no options.
                if(bestClosestCollectionStore == null) {
                    bestClosestCollectionStore = option;
                }

                // order type 1 is delivery, 0 is collection
                Log.d("FEO28" , "True accepts orders now: "+ option.isOrderable(1, now));
                // The flag passed to isAvailableAt follows the order type: true for delivery,
                // false for collection.
                if (bestOpenDeliveryStore == null && option.isOrderable(1, now)) {
                    if (store.isAvailableAt(true, now)) {
                        bestOpenDeliveryStore = option;
                    }
                }
                if (bestOpenCollectionStore == null && option.isOrderable(0, now)) {
                    if (store.isAvailableAt(false, now)) {
                        bestOpenCollectionStore = option;
                    }
                }
                // Options after this point are never examined, so the closest-delivery pick can
                // stay null. Example: if option 0 is open for both order types but cannot deliver,
                // the loop ends after it.
                if(bestOpenDeliveryStore != null && bestOpenCollectionStore != null) {
                    break;
                }
            }
        }

        return new BestStores(bestOpenDeliveryStore, bestOpenCollectionStore, bestClosestDeliveryStore, bestClosestCollectionStore);
    }

    /**
     * Any of the four fields may be null when no option matched.
     */
    public static final class BestStores {
        public final StoreDeliveryOption bestOpenDeliveryStore;
        public final StoreDeliveryOption bestOpenCollectionStore;
        public final StoreDeliveryOption bestClosestDeliveryStore;
        public final StoreDeliveryOption bestClosestCollectionStore;

        BestStores(StoreDeliveryOption bestOpenDeliveryStore, StoreDeliveryOption bestOpenCollectionStore, StoreDeliveryOption bestClosestDeliveryStore, StoreDeliveryOption bestClosestCollectionStore) {
            this.bestOpenDeliveryStore = bestOpenDeliveryStore;
            this.bestOpenCollectionStore = bestOpenCollectionStore;
            this.bestClosestDeliveryStore = bestClosestDeliveryStore;
            this.bestClosestCollectionStore = bestClosestCollectionStore;
        }
    }

    public static void logBestStores(BestStores bestStores) {
        logStoreInfo("bestOpenDeliveryStoreInfo", bestStores.bestOpenDeliveryStore);
        logStoreInfo("bestOpenCollectionStoreInfo", bestStores.bestOpenCollectionStore);
        logStoreInfo("bestClosestDeliveryStoreInfo", bestStores.bestClosestDeliveryStore);
        logStoreInfo("bestClosestCollectionStoreInfo", bestStores.bestClosestCollectionStore);
    }

    /**
     * A null option logs the word null instead of throwing.
     */
    public static void logStoreInfo(String infoType, StoreDeliveryOption storeInfo) {
        String infoStr = storeInfo != null ? "" + storeInfo.getFormattedDistance() : "null";
        Log.d("FEO27", infoType + " : " + infoStr);
    }

}
