/*
 * Tests the item screen for a dish with a size and options: picking choices, seeing the price, and
 * adding the item to the basket, all driven by taps on shown texts through GenericSteps. The first
 * test checks the price and the basket line. The second checks that choices survive an add that
 * fails without a network. The third reopens a basket line to change it or remove it. Each test
 * starts from a fresh main screen made by GenericSteps.openMain.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An item with a size and options, chosen on its own screen and added to the basket. */
@RunWith(RobolectricTestRunner.class)
public class ComplexItemFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void theChosenSizeAndOptionArePricedAndAddedToTheBasket() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Hot Dishes");
        GenericSteps.tap(main, "+");
        // The size label with its price shows once the item screen has loaded, so the taps below
        // have something to act on.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Regular (£9.95)"));

        // Tapping the shown size opens its choices; "Large" is picked and "OK" confirms it, and
        // the spice level is changed the same way.
        GenericSteps.tap(main, "Regular");
        GenericSteps.tap(main, "Large");
        GenericSteps.tap(main, "OK");
        GenericSteps.tap(main, "Mild");
        GenericSteps.tap(main, "Hot");
        GenericSteps.tap(main, "OK");
        GenericSteps.tap(main, "+");
        // The asserted totals imply Hot costs 0.30 per item: one Large Mild is 11.95 in the third
        // test, two Large are 23.90, and 24.50 − 23.90 = 0.60 for two.
        assertTrue(GenericSteps.shows(main, "£24.50"));

        GenericSteps.tap(main, "Add to order");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Qty 2, Large, Hot"));
        // pricePaid holds the whole line's amount, 24.50 for quantity 2, not the unit price.
        assertEquals(24.50, main.basket.lines[0].pricePaid, 0.001);
        assertEquals(2, main.basket.lines[0].quantity);
    }

    /** An add that fails (here for want of a connection) leaves the choices as shown: a sauce can still be picked and goes with the next add. */
    @Test
    public void theChoicesStayAfterAFailedAddAndGoWithTheNextOne() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Sushi Rolls");
        GenericSteps.tapIn(main, "Dragon Roll", "+");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "No sauce"));
        // The active network is kept so it can be restored after the failed add; setting it to
        // null makes the connectivity manager report no connection.
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GenericSteps.tap(main, "Add to order");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, main.getString(R.string.internet_connection_error_dialog_title)));
        GenericSteps.tap(main, "OK");
        // The network must be back before the second add, or that add would fail the same way.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        GenericSteps.tap(main, "No sauce");
        GenericSteps.tap(main, "Ponzu");
        GenericSteps.tap(main, "OK");
        GenericSteps.tap(main, "Add to order");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        // The line's option values must hold exactly the asserted entry, so the sauce picked after
        // the failure went with the add that succeeded.
        assertArrayEquals(new int[]{113}, main.basket.lines[0].optionValues.get(11));
    }

    @Test
    public void aBasketLineReopensToBeChangedOrRemoved() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Hot Dishes");
        GenericSteps.tap(main, "+");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Add to order"));
        GenericSteps.tap(main, "Add to order");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        // Tab 1 lists the basket, where tapping the line's name reopens the item for editing.
        GenericSteps.tab(main, 1);

        GenericSteps.tap(main, "Chicken Katsu Curry");
        // "Update order" in place of "Add to order" shows the screen is editing an existing line.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Update order"));
        GenericSteps.tap(main, "Regular");
        GenericSteps.tap(main, "Large");
        GenericSteps.tap(main, "OK");
        GenericSteps.tap(main, "Update order");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Size: Large\nSpice level: Mild"));
        // Updating replaces the line rather than adding a second one.
        assertEquals(1, main.basket.lines.length);
        assertEquals(11.95, main.basket.lines[0].pricePaid, 0.001);

        GenericSteps.tap(main, "Chicken Katsu Curry");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Remove item"));
        GenericSteps.tap(main, "Remove item");
        // Removing the only line leaves the basket with none.
        GenericSteps.waitUntil(() -> !main.basket.hasLines());
    }
}
