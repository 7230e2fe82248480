package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.OrderSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSOrderProgressActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The My Orders tab: past orders, their details, repeating and enquiring about them. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    /** The list, an order's details, an enquiry about it, and repeating it into a basket that holds an item. */
    @Test
    public void pastOrdersShowTheirDetailsTakeAnEnquiryAndRepeatIntoTheBasket() throws Exception {
        YMSMainActivity main = OrderSteps.openMain("M1 1AA").get();
        GenericSteps.tap(main, "Add");
        waitUntil(() -> GenericSteps.shows(main, "View basket"));
        MyOrdersFragment orders = OrderSteps.logInAtMyOrders(main);
        assertEquals(1, OrderSteps.orderRows(main));
        assertTrue(GenericSteps.shows(main, "£26.10"));

        OrderSteps.viewOrder(main, 0);
        assertTrue(OrderSteps.dialogShows("#01000"));
        assertTrue(OrderSteps.dialogShows("£7.60")); // two salmon nigiri
        GenericSteps.tap(main, "Enquire");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etMessage)).setText("The gyoza were missing");
        GenericSteps.tap(main, "Send enquiry");
        waitUntil(() -> OrderSteps.dialogShows("Enquiry sent"));
        assertEquals("Enquiry about order 1000 (missingItems): The gyoza were missing", host.backend.lastMail("store1"));

        OrderSteps.viewOrder(main, 0);
        GenericSteps.tap(main, "Reorder");
        GenericSteps.tap(main, "Merge items");
        assertEquals(YMSBasketActivity.class.getName(), CustomerSteps.nextStarted(main).getComponent().getClassName());
        assertEquals(1 + 4, orders.basket.getItemCount());
    }

    /**
     * An order of the last 24 hours opens the choices for an active order (its driver's location only once it is
     * on its way), and following it opens its progress; an older order opens its details.
     */
    @Test
    public void onlyOrdersOfTheLastDayCountAsActive() throws Exception {
        YMSMainActivity main = OrderSteps.openMain("M1 1AA").get();
        MyOrdersFragment orders = OrderSteps.logInAtMyOrders(main);
        reorder(main, null);
        int placed = OrderSteps.placeOrderForCash();
        orders.setLoading(true);
        waitUntil(() -> OrderSteps.orderRows(main) == 2);

        OrderSteps.viewOrder(main, 1);
        assertTrue(OrderSteps.dialogShows("#01000"));
        ShadowDialog.getLatestDialog().dismiss();
        OrderSteps.viewOrder(main, 0);
        assertTrue(OrderSteps.dialogShows("Follow status updates"));
        assertFalse(OrderSteps.dialogShows("View driver location"));
        GenericSteps.tap(main, "Follow status updates");
        assertEquals(YMSOrderProgressActivity.class.getName(), CustomerSteps.nextStarted(main).getComponent().getClassName());
        assertEquals(placed, orders.orderTracker.getSession().businessOrderId);
    }

    /** Repeating into an empty basket asks nothing; into a filled one, cancel keeps it, clear replaces it, merge adds to it. */
    @Test
    public void repeatingAsksToMergeOrClearOnlyWhenTheBasketHoldsItems() throws Exception {
        YMSMainActivity main = OrderSteps.openMain("M1 1AA").get();
        MyOrdersFragment orders = OrderSteps.logInAtMyOrders(main);
        reorder(main, null);
        assertEquals(4, orders.basket.getItemCount());

        OrderSteps.viewOrder(main, 0);
        GenericSteps.tap(main, "Reorder");
        GenericSteps.tap(main, "Cancel");
        assertNull(shadowOf(main).getNextStartedActivity());
        reorder(main, "Clear basket");
        assertEquals(4, orders.basket.getItemCount());
        reorder(main, "Merge items");
        assertEquals(8, orders.basket.getItemCount());
    }

    /** Repeats the newest order, answering the merge question when given, and waits for the basket screen it opens. */
    private static void reorder(YMSMainActivity main, String answer) throws InterruptedException {
        OrderSteps.viewOrder(main, 0);
        GenericSteps.tap(main, "Reorder");
        if (answer != null) GenericSteps.tap(main, answer);
        assertEquals(YMSBasketActivity.class.getName(), CustomerSteps.nextStarted(main).getComponent().getClassName());
    }
}
