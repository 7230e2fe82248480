/*
 * Holds the store delivery options found for the user's location, the chosen option and the
 * selected store, and announces store selection through a serialized publish subject. The options
 * are indexed by id in a SparseArray guarded by its own lock. Only reindex rebuilds that index, so
 * it must be called after options is replaced. Because the subject is a PublishSubject, only
 * subscribers present when selectStore runs receive the event.
 */
package com.garrevio.whitelabel.session;

import android.util.Log;
import android.util.SparseArray;

import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.util.AppUtils;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.PublishSubject;
import rx.android.schedulers.AndroidSchedulers;

public final class StoreSelection extends SerializedSubject<Integer, Integer> {

    public volatile StoreDeliveryOption[] options;

    @Deprecated
    public volatile StoreDeliveryOption firstDeliveryOption;

    public volatile StoreDeliveryOption selectedOption;

    private StoreProfile selectedStore;

    private final SparseArray<StoreDeliveryOption> optionsById = new SparseArray<>(10);

    public StoreSelection() {
        super(PublishSubject.create());
    }

    public Observable<Integer> observeSelection() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    public StoreProfile getSelectedStore() {
        return selectedStore;
    }

    /**
     * A null store is ignored: the selection stays as it was and no event is emitted.
     */
    public void selectStore(StoreProfile store) {
        if (store != null) {
            Log.d("FEO29", "selectStore: " + store.name + " id: " + store.storeId);
            this.selectedStore = store;

            onNext(0);
        }
    }

    public StoreDeliveryOption getOptionById(int id) {

        synchronized (optionsById) {
            return optionsById.get(id);
        }
    }

    /**
     * The options array is read once, so a concurrent replacement cannot change the array during
     * the loop; when two options share an id, the later one is kept.
     */
    public void reindex() {

        final StoreDeliveryOption[] opts = this.options;

        synchronized (optionsById) {

            optionsById.clear();

            if (opts != null) {
                for (StoreDeliveryOption option : opts) {
                    optionsById.put(option.id, option);
                }
            }
        }
    }

    /**
     * Every option is tested against the same instant; returns true at the first match, and false
     * when options is null or no option passes.
     */
    public boolean hasAvailableSlot(boolean forDelivery) {

        final StoreDeliveryOption[] opts = this.options;

        if (opts != null) {

            org.joda.time.DateTime now = AppUtils.now();

            for (StoreDeliveryOption option : opts) {
                if (forDelivery) {
                    if (option.isOrderable(1, now)) {
                        return true;
                    }
                } else {
                    if (option.hasOrderableSlot(1, now)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the first option, in array order, that can deliver and whose store reports time
     * segments when asked with true, or null.
     */
    public StoreDeliveryOption findFirstDeliverable() {

        final StoreDeliveryOption[] opts = this.options;

        if (opts != null) {
            for (StoreDeliveryOption option : opts) {
                if (option.canDeliver && option.store.hasTimeSegments(true)) {
                    return option;
                }
            }
        }

        return null;
    }

    /**
     * Returns 0 when options is null; otherwise counts each option that passes its test, all
     * against one shared instant.
     */
    public int countAvailable(boolean forDelivery) {

        final StoreDeliveryOption[] opts = this.options;
        if (opts != null) {

            org.joda.time.DateTime now = AppUtils.now();

            int count = 0;

            for (StoreDeliveryOption opt : opts) {

                if (forDelivery) {

                    if (opt.isOrderable(0, now)) {
                        count++;
                    }

                } else {

                    if (opt.store.hasTimeSegments(false)) {
                        count++;
                    }
                }
            }

            return count;
        }

        return 0;
    }
}
