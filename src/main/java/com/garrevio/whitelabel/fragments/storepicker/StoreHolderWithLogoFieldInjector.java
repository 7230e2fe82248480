/*
 * Assigns an image loader and a BusinessProfile to the picasso and config fields of a
 * StoreAdapter.StoreHolderWithLogo, so an outside caller can supply both.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.business.BusinessProfile;
import com.squareup.picasso.Picasso;

public final class StoreHolderWithLogoFieldInjector {

    public static void injectPicasso(StoreAdapter.StoreHolderWithLogo target, Picasso picasso) {
        target.picasso = picasso;
    }

    public static void injectStoreTypeConfig(StoreAdapter.StoreHolderWithLogo target, BusinessProfile storeTypeConfig) {
        target.config = storeTypeConfig;
    }

}
