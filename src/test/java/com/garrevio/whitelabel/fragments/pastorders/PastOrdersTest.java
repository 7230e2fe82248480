/*
 * Tests the My Orders tab. After a login, the list shows order 1000, and its details show the
 * items and the total. "Repeat order" with "Clear basket" then fills the basket with that order
 * alone, at the same total.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My Orders tab: log in, the list of past orders, one order's details, and repeating it. */
@RunWith(RobolectricTestRunner.class)
public class PastOrdersTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void aPastOrderIsShownAndRepeatedIntoAClearedBasket() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.logIn(main);
        // The past order is listed by its number once the login's request has answered.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "1000"));

        GenericSteps.tap(main, "1000");
        assertTrue(GenericSteps.shows(main, "Dragon Roll"));
        assertTrue(GenericSteps.shows(main, "£7.60")); // 2 Salmon Nigiri at £3.80
        // £26.10 is the order's total, which the repeated basket must match.
        assertTrue(GenericSteps.shows(main, "£26.10"));
        GenericSteps.tap(main, "Repeat order");
        // Clearing the basket first means only the past order's items end up in it.
        GenericSteps.tap(main, "Clear basket");

        // The item count reaches 4 and the total equals the past order's, so the repeat adds the
        // order's items and nothing else.
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 4);
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Log out"));
        assertEquals(26.10, main.basket.getTotalCost(), 0.001);
    }
}
