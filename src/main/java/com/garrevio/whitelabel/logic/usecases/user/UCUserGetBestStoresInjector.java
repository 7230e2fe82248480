/*
 * Fills UCUserGetBestStores's fields by parameter type, one field per setter: BusinessProfile into
 * businessSettings, BasketState into storeCatalog, StoreSelection into storeList,
 * UCUserChangeSelectedStore into storeSelector.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;

public final class UCUserGetBestStoresInjector {
    public static void injectBusinessSettings(UCUserGetBestStores target, BusinessProfile t) {
        target.businessSettings = t;
    }

    public static void injectBasket(UCUserGetBestStores target, BasketState t) {
        target.storeCatalog = t;
    }

    public static void injectStoreList(UCUserGetBestStores target, StoreSelection t) {
        target.storeList = t;
    }

    public static void injectStoreSelector(UCUserGetBestStores target, UCUserChangeSelectedStore t) {
        target.storeSelector = t;
    }
}
