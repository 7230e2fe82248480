package com.garrevio.whitelabel.fragments.driverlocation;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.fcm.MyFirebaseMessagingService;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.OrderSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragment;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The driver's position for the customer's active delivery, as the driver's phone last sent it. */
@RunWith(RobolectricTestRunner.class)
public class DriverLocationDialogTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    /** An order on its way offers the driver's location, which shows where the driver last was. */
    @Test
    public void theOrderOnItsWayShowsWhereTheDriverIs() throws Exception {
        YMSMainActivity main = OrderSteps.openMain("M1 1AA").get();
        MyOrdersFragment orders = OrderSteps.logInAtMyOrders(main);
        orderOnItsWay(main);

        orders.setLoading(true);
        waitUntil(() -> OrderSteps.orderRows(main) == 2);
        OrderSteps.viewOrder(main, 0);
        GenericSteps.tap(main, "View driver location");
        waitUntil(() -> map(main).contains("marker Driver at (53.479"));
        assertEquals("Your driver is on the way", ((TextView) dialog(main).getView().findViewById(R.id.tvDriverStatus)).getText().toString());
    }

    /** A driver push that comes while the app is away leaves the driver's location to show when the app comes back. */
    @Test
    public void aDriverPushWhileAwayShowsTheDriverWhenTheAppComesBack() throws Exception {
        ActivityController<YMSMainActivity> main = OrderSteps.openMain("M1 1AA");
        OrderSteps.logInAtMyOrders(main.get());
        orderOnItsWay(main.get());

        main.pause().stop();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(main.get(), MyFirebaseMessagingService.class)
                .putExtra("text", "Your driver is on the way").putExtra("driverLocation", "true");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        TestSupport.idleFor(200);
        assertNull(dialog(main.get()));

        main.restart().resume();
        waitUntil(() -> map(main.get()).contains("marker Driver at (53.479"));
    }

    /** The customer repeats the past order and places it for delivery; the driver takes it and sets off. */
    private static void orderOnItsWay(YMSMainActivity main) throws Exception {
        OrderSteps.viewOrder(main, 0);
        GenericSteps.tap(main, "Reorder");
        CustomerSteps.nextStarted(main);
        int order = OrderSteps.placeOrderForCash();
        OrderSteps.DriverPhone driver = new OrderSteps.DriverPhone();
        driver.update(order, "accepted");
        driver.update(order, "enroute");
        driver.at(53.4790f, -2.2400f);
    }

    private static Fragment dialog(YMSMainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("DriverLocationDialog");
    }

    /** What the map stand-in draws: its markers and camera, as text. */
    private static String map(YMSMainActivity main) {
        Fragment dialog = dialog(main);
        if (dialog == null || dialog.getView() == null) return "";
        ViewGroup container = dialog.getView().findViewById(R.id.mapContainer);
        return container.getChildCount() == 0 ? "" : ((TextView) container.getChildAt(0)).getText().toString();
    }
}
