/*
 * Callback through which StoreListAdapter rows report the store that was tapped.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.about;

import com.garrevio.whitelabel.business.StoreProfile;

interface AboutStoreListener {
  void onStoreSelected(StoreProfile store);
}
