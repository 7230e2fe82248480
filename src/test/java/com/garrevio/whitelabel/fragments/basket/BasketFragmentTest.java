/*
 * Drives the basket tab with the shared steps and checks both what is shown and the basket object
 * the main activity holds. Items are added from the menu, and the test waits after each tap until
 * the item count reaches the number added so far, so each add completes before the next. Two
 * helpers reach past the screen. One counts loyalty stamps by drawing the circles onto a
 * Robolectric canvas and counting the recorded paint colours. The other writes the selected
 * store's restricted-item sale hours by reflection, so a test can place that window around the
 * present time and then move it into the past.
 */
package com.garrevio.whitelabel.fragments.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.LaunchApp;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.business.TimeSegment;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.util.AppUtils;
import com.youmesushi.app.R;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.lang.reflect.Field;

/** The basket tab: quantity, surcharge, loyalty stamps, a collection store and its coupon, back to delivery; what checkout refuses. */
@RunWith(RobolectricTestRunner.class)
public class BasketFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void theBasketIsEditedRedeemedMovedToCollectionAndDiscounted() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.logIn(main);
        GenericSteps.tab(main, 0);
        GenericSteps.tap(main, "Nigiri");
        // Waiting after each tap keeps the four adds in order, ending with four items.
        for (int added = 1; added <= 4; added++) {
            GenericSteps.tap(main, "+");
            final int count = added;
            GenericSteps.waitUntil(() -> main.basket.getItemCount() == count);
        }

        GenericSteps.tab(main, 1);
        // On the basket tab, the line's plus adds a fifth item.
        GenericSteps.tap(main, "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 5);
        main.findViewById(R.id.cbSurcharge).performClick();
        // Clicking the surcharge box marks the first surcharge removed.
        GenericSteps.waitUntil(() -> main.basket.surcharges[0].removed);

        GenericSteps.tap(main, "Redeem");
        // Seven circles are filled before the £5.00 is redeemed.
        assertEquals(7, filledCircles(main));
        GenericSteps.tap(main, "Redeem £5.00");
        // Redeeming £5.00 leaves five stamps, which is the loyalty.points value checked at the
        // end.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Sushi Stamps (5)"));

        // Collection opens a store picker, Done commits Salford Quays, and the label then shows
        // its distance.
        GenericSteps.tap(main, "Collection");
        GenericSteps.tap(main, "Salford Quays");
        GenericSteps.tap(main, "Done");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Salford Quays (2.6 miles)"));
        ((android.widget.TextView) main.findViewById(R.id.etVoucher)).setText("COLLECT3");
        GenericSteps.tap(main, "Apply");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "-£3.00"));

        // The move to collection kept the redeemed stamps and the removed surcharge.
        assertFalse(main.basket.delivery.forDelivery);
        assertEquals("COLLECT3", main.basket.getCoupon().code);
        assertEquals(5, main.basket.loyalty.points);
        assertTrue(main.basket.surcharges[0].removed);
    }

    @Test
    public void deliveryMovesACollectionBasketToTheDeliveringStore() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Nigiri");
        GenericSteps.tap(main, "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        GenericSteps.tab(main, 1);
        GenericSteps.tap(main, "Collection");
        GenericSteps.tap(main, "Salford Quays");
        GenericSteps.tap(main, "Done");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Salford Quays (2.6 miles)"));

        // Switching back to delivery moves the basket to the store that delivers to the postcode,
        // which adds its delivery charge.
        GenericSteps.tap(main, "Delivery");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "£2.50")); // the delivery charge
        assertTrue(main.basket.delivery.forDelivery);
    }

    @Test
    public void checkoutAndCouponsAreRefusedWhenTheBasketDoesNotQualify() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Hot Dishes");
        // A single gyoza is below the minimum spend, so checkout is refused.
        GenericSteps.tapIn(main, "Pork Gyoza", "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        GenericSteps.tab(main, 1);

        GenericSteps.tap(main, "Checkout");
        assertTrue(GenericSteps.shows(main, "Minimum spend not met"));
        GenericSteps.tap(main, "OK");

        // Three gyoza pass the minimum-spend check, but checkout is then refused for incompatible
        // items.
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

    @Test
    public void restrictedItemsAskTheAgeAndAreRemovedOutsideTheirSaleHours() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        // The sale window runs from one hour before now to one hour after, so the beer can be
        // added.
        DateTime now = AppUtils.now();
        setSaleHours(main, now.minusHours(1), now.plusHours(1));
        GenericSteps.tap(main, "Drinks");
        GenericSteps.tap(main, "Beer & Sake");
        GenericSteps.tapIn(main, "Asahi Beer", "+");
        // A restricted item first asks for age confirmation, and confirming adds it.
        assertTrue(GenericSteps.shows(main, "Age restricted item"));
        GenericSteps.tap(main, "I am at least 18");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        // Two back presses leave the beer list and the drinks menu, and idling lets the menu
        // settle before Nigiri is tapped.
        main.onBackPressed();
        main.onBackPressed();
        TestSupport.idleFor(300);
        GenericSteps.tap(main, "Nigiri");
        // Three salmon nigiri bring the count from 1 to 4.
        for (int added = 2; added <= 4; added++) {
            GenericSteps.tapIn(main, "Salmon Nigiri", "+");
            final int count = added;
            GenericSteps.waitUntil(() -> main.basket.getItemCount() == count);
        }

        // The window moves to between three and two hours ago, so the beer is outside its hours at
        // checkout.
        setSaleHours(main, now.minusHours(3), now.minusHours(2));
        GenericSteps.tab(main, 1);
        GenericSteps.tap(main, "Checkout");
        assertTrue(GenericSteps.shows(main, "Restricted items"));
        // Remove drops the beer, leaving three nigiri and no time-restricted lines.
        GenericSteps.tap(main, "Remove");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 3);
        assertFalse(main.basket.hasTimeRestrictedLines());
    }

    /** A basket line's plus adds one of it and its minus takes one away, as the server's basket then holds. */
    @Test
    public void aLinesPlusAndMinusChangeItsQuantityByOne() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Nigiri");
        GenericSteps.tap(main, "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        GenericSteps.tab(main, 1);

        // The wait checks both the basket count and the row's shown count, so the row has been
        // redrawn before the minus is clicked.
        LaunchApp.withId(main.getWindow().getDecorView(), R.id.btPlus).performClick();
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 2 && "2".equals(count(main)));
        LaunchApp.withId(main.getWindow().getDecorView(), R.id.btMinus).performClick();
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1 && "1".equals(count(main)));
        // The basket is back to one item in one line, so minus lowered the quantity without
        // dropping the line.
        assertEquals(1, main.basket.lines.length);
    }

    /** The quantity the shown basket row gives. */
    private static String count(MainActivity main) {
        // Reads the text of the tvCount view found under the window's decor view, which with one
        // line in the basket is that line's quantity.
        return ((android.widget.TextView) LaunchApp.withId(main.getWindow().getDecorView(), R.id.tvCount)).getText().toString();
    }

    /** The stamps the shown loyalty circles draw: the circles painted green (up to five) or pink. */
    private static int filledCircles(MainActivity main) {
        // The shadow canvas records each drawn path with its paint, and only paints in the green
        // or pink circle colour count, so a circle in any other colour is not counted.
        Canvas canvas = new Canvas();
        LaunchApp.withId(main.getWindow().getDecorView(), R.id.loyaltyCirclesLayout).draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        int filled = 0;
        for (int i = 0; i < drawn.getPathPaintHistoryCount(); i++) {
            int colour = drawn.getDrawnPathPaint(i).getColor();
            if (colour == main.getColor(R.color.colorCircleGreen) || colour == main.getColor(R.color.colorCirclePink)) filled++;
        }
        return filled;
    }

    /** Sets the selected store's sale hours for restricted items, which its profile holds. */
    private static void setSaleHours(MainActivity main, DateTime start, DateTime end) throws ReflectiveOperationException {
        // locationChoice is a private MainActivity field holding a StoreSelection, and its first
        // delivery option's store profile holds the hours.
        Field selection = MainActivity.class.getDeclaredField("locationChoice");
        selection.setAccessible(true);
        Field hours = StoreProfile.class.getDeclaredField("restrictedItemsSaleTime");
        hours.setAccessible(true);
        // Both times go in as DateTime strings, from which the TimeSegment is built.
        hours.set(((StoreSelection) selection.get(main)).firstDeliveryOption.store, new TimeSegment(start.toString(), end.toString()));
    }
}
