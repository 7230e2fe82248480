/*
 * Drives checkout from a basket of three nigiri on the basket tab, using the step helpers. The
 * PayPal path logs in at checkout, uses the billing address, picks PayPal and answers the activity
 * it starts, then waits for the Order complete title. The card path logs in first and redeems
 * stamps, is refused with a card number one digit off a valid test number, then completes with the
 * valid number. The PayPal and card tests each end with an emptied basket. A third test keeps a
 * new customer at the details step when the two passwords differ.
 */
package com.garrevio.whitelabel.fragments.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.LaunchApp;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;
import com.stripe.android.view.CardInputWidget;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout from the basket: login, details, delivery address, time, payment by PayPal or card, order complete. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void aCustomerLogsInAtCheckoutAndPaysByPayPal() throws Exception {
        MainActivity main = basketOf3Nigiri();
        GenericSteps.tap(main, "Checkout");
        GenericSteps.type(main, R.id.etEmail, "alex@example.com");
        GenericSteps.type(main, R.id.etPassword, "sushi123");
        GenericSteps.tap(main, "Log in");
        // Log out appears only once the login has finished, so Continue is not tapped early.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Log out"));
        GenericSteps.tap(main, "Continue");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Use my billing address"));
        GenericSteps.tap(main, "Use my billing address");
        GenericSteps.tap(main, "Continue");
        // The payment choices show each method's fee, and their appearance marks the end of the
        // address step.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "PayPal (+£0.35)"));

        GenericSteps.tap(main, "PayPal (+£0.35)");
        // Choosing PayPal starts another activity, which is answered here so checkout can return
        // and finish.
        GenericSteps.answerStarted(main);
        GenericSteps.waitUntil(() -> "Order complete".equals(String.valueOf(main.getSupportActionBar().getTitle())));
        // A completed order empties the basket.
        assertFalse(main.basket.hasLines());
        GenericSteps.tap(main, "Rate our app");
        assertEquals(true, GenericSteps.shows(main, "Rate now"));
    }

    @Test
    public void aCardIsCheckedThenChargedForTheOrderWithStampsRedeemed() throws Exception {
        MainActivity main = basketOf3Nigiri();
        GenericSteps.logIn(main);
        GenericSteps.tab(main, 1);
        // A fourth nigiri is added before redeeming, which goes into the total checked below.
        GenericSteps.tap(main, "+");
        GenericSteps.tap(main, "Redeem");
        GenericSteps.tap(main, "Redeem £5.00");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Sushi Stamps (5)"));
        GenericSteps.tap(main, "Checkout");
        GenericSteps.tap(main, "Continue");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Use my billing address"));
        GenericSteps.tap(main, "Use my billing address");
        GenericSteps.tap(main, "Continue");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Card (+£0.20)"));
        GenericSteps.tap(main, "Card (+£0.20)");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Pay now"));
        // £13.60 is the total shown once the stamps are redeemed and the card fee is added.
        assertTrue(GenericSteps.shows(main, "£13.60"));

        // The widget's first three children are taken as the number, expiry and CVC fields.
        CardInputWidget card = (CardInputWidget) LaunchApp.withId(main.getWindow().getDecorView(), R.id.cardInputWidget);
        ((TextView) card.getChildAt(0)).setText("4242424242424241");
        ((TextView) card.getChildAt(1)).setText("12/30");
        ((TextView) card.getChildAt(2)).setText("123");
        // The number's last digit is off, so paying is refused with Invalid details.
        GenericSteps.tap(main, "Pay now");
        assertTrue(GenericSteps.shows(main, "Invalid details"));
        GenericSteps.tap(main, "OK");

        ((TextView) card.getChildAt(0)).setText("4242424242424242");
        GenericSteps.tap(main, "Pay now");
        GenericSteps.waitUntil(() -> "Order complete".equals(String.valueOf(main.getSupportActionBar().getTitle())));
        // After the order the stamps label still shows five, as it did after redeeming.
        assertTrue(GenericSteps.shows(main, "Sushi Stamps (5)"));
        assertFalse(main.basket.hasLines());
    }

    /** A new customer whose two passwords differ is told so and stays on the details step, not registered. */
    @Test
    public void aNewCustomerWhosePasswordsDifferIsStoppedAtTheDetails() throws Exception {
        MainActivity main = basketOf3Nigiri();
        GenericSteps.tap(main, "Checkout");
        GenericSteps.tap(main, "Continue"); // as a new customer: registration is forced
        GenericSteps.type(main, R.id.etFirstName, "Sam");
        GenericSteps.type(main, R.id.etLastName, "Lee");
        GenericSteps.type(main, R.id.etAddress1, "1 Oxford Road");
        GenericSteps.type(main, R.id.etPostCode, "M1 1AA");
        GenericSteps.type(main, R.id.etTelephone, "07700900123");
        GenericSteps.type(main, R.id.etEmail, "sam@example.com");
        GenericSteps.type(main, R.id.etPassword, "sushi123");
        // The repeat differs from the password, so registration must not happen.
        GenericSteps.type(main, R.id.etVerifyPassword, "sushi321");
        GenericSteps.tap(main, "Continue");

        assertTrue(GenericSteps.shows(main, "Passwords differ"));
        GenericSteps.tap(main, "OK");
        // Idling after OK lets any pending work run, so the checks below would see a registration
        // if one had gone through.
        TestSupport.idleFor(500);
        assertFalse(main.session.hasCredentials());
        // The address step's billing option never appears, and the basket keeps its lines.
        assertFalse(GenericSteps.shows(main, "Use my billing address"));
        assertTrue(main.basket.hasLines());
    }

    /** A basket of three Salmon Nigiri, on the basket tab. */
    private static MainActivity basketOf3Nigiri() throws InterruptedException {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Nigiri");
        // Each tap waits for the count to match, so the helper returns with exactly three items.
        for (int added = 1; added <= 3; added++) {
            GenericSteps.tap(main, "+");
            final int count = added;
            GenericSteps.waitUntil(() -> main.basket.getItemCount() == count);
        }
        GenericSteps.tab(main, 1);
        return main;
    }
}
