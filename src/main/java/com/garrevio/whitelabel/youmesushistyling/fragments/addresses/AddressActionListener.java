/*
 * Callback pair an implementer uses to handle a delivery address being selected or removed.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;

interface AddressActionListener {
    void onAddressSelected(AddressDetails addressDetails);
    void onAddressRemoved(AddressDetails addressDetails);
}
