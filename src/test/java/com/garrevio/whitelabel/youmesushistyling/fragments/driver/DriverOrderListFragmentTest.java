/*
 * Tests the driver's order list: accepting and declining pending orders, when finishing a shift is
 * allowed, and a pending-order dialog that survives recreation. At the start of the shift, order
 * 9002 is already accepted and 9001 is still pending. move pushes an order through statuses with
 * the app's update use case and waits for the list to show each one, so the steps run in order.
 * refusal reads the message of the latest alert and dismisses it.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesState;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverOrderListFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void pendingOrdersAreAcceptedOrDeclined() throws Exception {
        DriverActivity driver = DriverDoor.startShift();
        DriverOrderListFragment list = (DriverOrderListFragment) driver.pagerAdapter.getPrimaryFragment();
        assertTrue(GenericSteps.shows(driver, "Pending - Piccadilly") && GenericSteps.shows(driver, "Accepted - Piccadilly"));

        DriverDoor.tap(driver, "3 Oxford Road");
        DriverDoor.tapInDialog(driver, R.id.btnAcceptOrder);
        // Accepting is asynchronous, so the test waits until the list's copy of order 9001 holds
        // the new status.
        GenericSteps.waitUntil(() -> list.orders.getOrder(9001).status.equals("accepted"));
        DriverDoor.tap(driver, "8 Oldham Street");
        DriverDoor.tapInDialog(driver, R.id.btnDeclineOrder);
        // A declined order leaves the list altogether, so getOrder returns null instead of a
        // changed status.
        GenericSteps.waitUntil(() -> list.orders.getOrder(9003) == null);

        assertFalse(GenericSteps.shows(driver, "Pending - Piccadilly") || GenericSteps.shows(driver, "8 Oldham Street"));
        assertTrue(GenericSteps.shows(driver, "3 Oxford Road"));
    }

    @Test
    public void finishingTheShiftStopsLocationUpdatesAndLogsOut() throws Exception {
        DriverActivity driver = DriverDoor.startShift();
        DriverOrderListFragment list = (DriverOrderListFragment) driver.pagerAdapter.getPrimaryFragment();
        // Moving the accepted order 9002 to unableToDeliver leaves no accepted order, so finishing
        // goes ahead even though 9001 is still pending.
        move(list, 9002, "unableToDeliver");

        driver.findViewById(R.id.btnFinishShift).performClick();
        // Finishing is asynchronous and ends by starting the next activity, so the test waits for
        // that before reading it.
        GenericSteps.waitUntil(() -> shadowOf(driver).peekNextStartedActivity() != null);

        Intent next = shadowOf(driver).getNextStartedActivity();
        assertEquals(YMSStartActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LocationUpdatesState.isRequesting(driver));
        assertFalse(list.driverSession.hasCredentials());
    }

    /** The pending order's dialog, rebuilt when the phone turns, still accepts the order. */
    @Test
    public void aPendingOrderIsAcceptedAfterTheScreenTurns() throws Exception {
        // A separate controller is built from the started shift's intent so that the test can
        // recreate the activity. setup runs it through to resumed.
        ActivityController<DriverActivity> screen = Robolectric.buildActivity(DriverActivity.class, DriverDoor.startShift().getIntent()).setup();
        GenericSteps.waitUntil(() -> GenericSteps.shows(screen.get(), "3 Oxford Road"));
        DriverDoor.tap(screen.get(), "3 Oxford Road");
        // The order's dialog is open when the activity is recreated, so the accept below goes
        // through the rebuilt dialog.
        screen.recreate();

        DriverDoor.tapInDialog(screen.get(), R.id.btnAcceptOrder);
        // The fragment is read after recreation, because the earlier instance belonged to the old
        // activity.
        DriverOrderListFragment list = (DriverOrderListFragment) screen.get().pagerAdapter.getPrimaryFragment();
        GenericSteps.waitUntil(() -> list.orders.getOrder(9001).status.equals("accepted"));
    }

    /** The shift ends only with no accepted order and no cash held. */
    @Test
    public void finishShiftIsRefusedWhileOrdersAreAcceptedOrCashIsHeld() throws Exception {
        DriverActivity driver = DriverDoor.startShift();
        DriverOrderListFragment list = (DriverOrderListFragment) driver.pagerAdapter.getPrimaryFragment();

        driver.findViewById(R.id.btnFinishShift).performClick();
        // This first refusal comes from the accepted order 9002.
        assertEquals(driver.getString(R.string.driver_cannot_finish_shift_dialog_body), refusal());

        move(list, 9002, "enroute", "processed");
        // After this, no order is accepted, and the refusal switches to the money-held message.
        move(list, 9001, "accepted", "enroute", "processed");
        driver.findViewById(R.id.btnFinishShift).performClick();
        assertEquals(driver.getString(R.string.driver_cannot_finish_shift_own_money_dialog_body), refusal());

        assertNull(shadowOf(driver).peekNextStartedActivity());
        // A refused finish starts no activity and leaves location updates running.
        assertTrue(LocationUpdatesState.isRequesting(driver));
    }

    private static String refusal() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message comes from the Robolectric shadow. The dialog is dismissed so the next click
        // produces a fresh dialog to read.
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    /** Moves the order through these statuses with the app's own use case, as the order screens do. */
    private static void move(DriverOrderListFragment list, int orderId, String... statuses) throws InterruptedException {
        for (String status : statuses) {
            UCUpdateDriverOrder.Request request = new UCUpdateDriverOrder.Request();
            request.orderId = orderId;
            request.status = status;
            // The same reason is sent with every status.
            request.reason = "customerNotAtLocation";
            // Subscribing starts the update. Nothing waits on it here; the wait below stands in
            // for that.
            list.updateDriverOrderUseCase.executeIfOnline(request).subscribe();
            // The list holds the requested status enroute as enRoute, so that is the value waited
            // for. Every other status is waited for as sent.
            String shown = status.equals("enroute") ? "enRoute" : status;
            GenericSteps.waitUntil(() -> list.orders.getOrder(orderId).status.equals(shown));
        }
    }
}
