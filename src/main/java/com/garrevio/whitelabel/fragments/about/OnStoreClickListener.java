/*
 * Callback through which the store list reports the store of a tapped row.
 */
package com.garrevio.whitelabel.fragments.about;

import com.garrevio.whitelabel.business.StoreProfile;

interface OnStoreClickListener {
    void onStoreSelected(StoreProfile profile);
}
