/*
 * Tests the menu tab. Quick "+" adds fill the basket one at a time. A banner's voucher is applied
 * when the server accepts it and stays unapplied with its error shown when the server refuses it.
 * A search filters a category's items by words in any order and case.
 */
package com.garrevio.whitelabel.fragments.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu tab: a category's items, quick add to the basket, and a banner's voucher. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void quickAddedItemsFillTheBasketAndTheBannerAppliesItsVoucher() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Nigiri");
        // Each pass waits for the basket count to reach the pass number before the next tap, so
        // the four adds can't overlap.
        for (int added = 1; added <= 4; added++) {
            GenericSteps.tap(main, "+");
            // The lambda can only capture an effectively final local, so the loop counter is
            // copied.
            final int count = added;
            GenericSteps.waitUntil(() -> main.basket.getItemCount() == count);
        }
        assertTrue(GenericSteps.shows(main, "Qty 4"));

        // Back leaves the category for the screen with the banner; the short idle lets that screen
        // settle before it is tapped.
        main.onBackPressed();
        TestSupport.idleFor(300);
        GenericSteps.tap(main, "Welcome offer");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Voucher applied"));
        assertEquals("WELCOME10", main.basket.getCoupon().code);
    }

    @Test
    public void aBannerVoucherRefusedByTheServerIsNotReportedApplied() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Nigiri");
        GenericSteps.tap(main, "+");
        GenericSteps.waitUntil(() -> main.basket.getItemCount() == 1);
        main.onBackPressed();
        TestSupport.idleFor(300);

        GenericSteps.tap(main, "Welcome offer");
        // The refusal message must appear, and it must still show after a further idle, so no
        // later reply replaces it with a success.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Minimum spend not met"));
        TestSupport.idleFor(300);
        assertTrue(GenericSteps.shows(main, "Minimum spend not met"));
        // A refused voucher leaves the basket with no coupon.
        assertEquals(null, main.basket.getCoupon());
    }

    @Test
    public void searchKeepsWhatHoldsEveryWordInAnyOrderAndCase() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tap(main, "Hot Dishes");
        // Both words match the item although their order and case differ from its name, and an
        // item missing either word is hidden.
        GenericSteps.type(main, R.id.etSearch, "curry KATSU");
        TestSupport.idleFor(300);
        assertTrue(GenericSteps.shows(main, "Chicken Katsu Curry"));
        assertFalse(GenericSteps.shows(main, "Pork Gyoza"));

        // Clearing the search brings back the items it had hidden.
        GenericSteps.type(main, R.id.etSearch, "");
        TestSupport.idleFor(300);
        assertTrue(GenericSteps.shows(main, "Pork Gyoza"));
    }
}
