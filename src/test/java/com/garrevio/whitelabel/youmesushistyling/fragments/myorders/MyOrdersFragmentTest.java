package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import static com.garrevio.whitelabel.youmesushistyling.CustomerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.OrderSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The My Orders tab: past orders, their details, repeating and enquiring about them. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersFragmentTest {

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

    /** Job 17: the list, an order's details, an enquiry about it, and repeating it into a basket that holds an item. */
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
        GenericSteps.tap(main, "Enquire");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etMessage)).setText("The gyoza were missing");
        GenericSteps.tap(main, "Send enquiry");
        waitUntil(() -> OrderSteps.dialogShows("Enquiry sent"));
        assertEquals("Enquiry about order 1000 (missingItems): The gyoza were missing", backend.lastMail("store1"));

        OrderSteps.viewOrder(main, 0);
        GenericSteps.tap(main, "Reorder");
        GenericSteps.tap(main, "Merge items");
        assertEquals(YMSBasketActivity.class.getName(), CustomerSteps.nextStarted(main).getComponent().getClassName());
        assertEquals(1 + 4, orders.basket.getItemCount());
    }
}
