package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

/**
 * Stand-in for PayPal's PaymentActivity. No payment service can be reached here: the payment it
 * is given is approved at once and returned with RESULT_OK and a PaymentConfirmation. Missing or
 * unusable extras (no client id, an unknown environment, no positive amount or no currency)
 * give result 2, PayPal's "extras invalid".
 */
public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        PayPalConfiguration config = (PayPalConfiguration) request.getSerializableExtra("com.paypal.android.sdk.paypalConfiguration");
        PayPalPayment payment = (PayPalPayment) request.getSerializableExtra("com.paypal.android.sdk.payment");
        if (config == null || config.clientId == null || config.clientId.isEmpty()
                || !config.environment.matches("live|sandbox|mock")
                || payment == null || payment.amount == null || payment.amount.compareTo(BigDecimal.ZERO) <= 0
                || payment.currencyCode == null || payment.currencyCode.isEmpty()) {
            setResult(2);
        } else {
            Intent result = new Intent();
            result.putExtra("com.paypal.android.sdk.paymentConfirmation", new PaymentConfirmation(confirm(config, payment)));
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static String confirm(PayPalConfiguration config, PayPalPayment payment) {
        try {
            JSONObject response = new JSONObject()
                    .put("id", "PAY-" + UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .put("state", "approved")
                    .put("intent", payment.paymentIntent)
                    .put("amount", payment.amount.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .put("currency_code", payment.currencyCode)
                    .put("short_description", payment.shortDescription);
            return new JSONObject()
                    .put("client", new JSONObject().put("environment", config.environment))
                    .put("response", response)
                    .put("response_type", "payment")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
