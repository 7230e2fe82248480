package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSource;

/**
 * Callback a list row invokes with the PaymentSource shown at the tapped position.
 */
interface PaymentMethodClickListener {
    void onPaymentMethodSelected(PaymentSource paymentMethod);
}
