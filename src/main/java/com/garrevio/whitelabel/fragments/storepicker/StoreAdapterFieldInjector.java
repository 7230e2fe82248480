/*
 * Static setters that fill four dependency fields of a StoreAdapter from outside the class, each
 * method assigning one field with no checks. Method names follow the dependency kind rather than
 * the field they fill: injectStoreTypeConfig fills storeConfig, injectThemeProvider fills
 * appSettings and injectBasketState fills deliveryOptions.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.StoreSelection;

public final class StoreAdapterFieldInjector {

    public static void injectStoreTypeConfig(StoreAdapter target, BusinessProfile storeConfig) {
        target.storeConfig = storeConfig;
    }

    public static void injectStoreSelection(StoreAdapter target, StoreSelection storeList) {
        target.storeList = storeList;
    }

    public static void injectThemeProvider(StoreAdapter target, AppSettings appSettings) {
        target.appSettings = appSettings;
    }

    public static void injectBasketState(StoreAdapter target, BasketState deliveryOptions) {
        target.deliveryOptions = deliveryOptions;
    }

}
