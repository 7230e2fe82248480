/*
 * Assigns a BusinessProfile to the config field of a StoreAdapter.StoreHolderSimple from outside
 * the holder.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.business.BusinessProfile;

public final class StoreHolderSimpleFieldInjector {
  public static void injectStoreTypeConfig(StoreAdapter.StoreHolderSimple target, BusinessProfile storeTypeConfig) {
    target.config = storeTypeConfig;
  }
}
