/*
 * Callback through which a store list reports a chosen store, delivery flag and basket mismatch
 * flag.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.session.StoreDeliveryOption;

interface BasketSelectionListener {
    void onStoreChanged(StoreDeliveryOption storeData, boolean isForDelivery, boolean merchantForDeliveryMismatch);
}
