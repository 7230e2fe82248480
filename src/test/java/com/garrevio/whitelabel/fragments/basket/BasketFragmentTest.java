package com.garrevio.whitelabel.fragments.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The basket tab of a logged-in customer: quantity, surcharge, loyalty stamps, a collection store and its coupon. */
@RunWith(RobolectricTestRunner.class)
public class BasketFragmentTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        TestSupport.startHost();
        backend = BackendServer.start(TestSupport.backendPort());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theBasketIsEditedRedeemedMovedToCollectionAndDiscounted() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.logIn(main);
        GenericSteps.tab(main, 0);
        GenericSteps.tap(main, "Nigiri");
        for (int added = 1; added <= 4; added++) {
            GenericSteps.tap(main, "+");
            final int count = added;
            GenericSteps.waitUntil(() -> main.basket.getItemCount() == count);
        }

        GenericSteps.tab(main, 1);
        GenericSteps.tap(main, "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 5);
        main.findViewById(R.id.cbSurcharge).performClick();
        GenericSteps.waitUntil(() -> main.basket.surcharges[0].removed);

        GenericSteps.tap(main, "Redeem");
        GenericSteps.tap(main, "Redeem £5.00");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Sushi Stamps (5)"));

        GenericSteps.tap(main, "Collection");
        GenericSteps.tap(main, "Salford Quays");
        GenericSteps.tap(main, "Done");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Salford Quays (2.6 miles)"));
        ((android.widget.TextView) main.findViewById(R.id.etVoucher)).setText("COLLECT3");
        GenericSteps.tap(main, "Apply");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "-£3.00"));

        assertFalse(main.basket.delivery.forDelivery);
        assertEquals("COLLECT3", main.basket.getCoupon().code);
        assertEquals(5, main.basket.loyalty.points);
        assertTrue(main.basket.surcharges[0].removed);
    }

    @Test
    public void checkoutAndCouponsAreRefusedWhenTheBasketDoesNotQualify() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Hot Dishes");
        GenericSteps.tapIn(main, "Pork Gyoza", "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        GenericSteps.tab(main, 1);

        GenericSteps.tap(main, "Checkout");
        assertTrue(GenericSteps.shows(main, "Minimum spend not met"));
        GenericSteps.tap(main, "OK");

        GenericSteps.tap(main, "+");
        GenericSteps.tap(main, "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 3);
        GenericSteps.tap(main, "Checkout");
        assertTrue(GenericSteps.shows(main, "Incompatible items"));
        GenericSteps.tap(main, "OK");

        ((android.widget.TextView) main.findViewById(R.id.etVoucher)).setText("COLLECT3");
        GenericSteps.tap(main, "Apply");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "This coupon can only be used for collection orders."));
        assertEquals(null, main.basket.getCoupon());
    }
}
