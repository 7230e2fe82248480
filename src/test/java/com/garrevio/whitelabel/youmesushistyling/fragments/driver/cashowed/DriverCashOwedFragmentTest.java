/*
 * Checks that cash taken on a delivered order shows up on the driver's cash-owed screen. A shift
 * is started, and one order is accepted, driven and delivered with cash. The Cash screen is then
 * expected to list the store and the amount to return.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import static org.junit.Assert.assertTrue;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverCashOwedFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void cashTakenForADeliveredOrderIsListedByStore() throws Exception {
        DriverActivity driver = DriverDoor.startShift();
        DriverDoor.tap(driver, "3 Oxford Road");
        // Acceptance happens in the dialog that the first tap on the address opens, and the second
        // tap reopens the accepted order for its status steps.
        DriverDoor.tapInDialog(driver, R.id.btnAcceptOrder);
        DriverDoor.tap(driver, "3 Oxford Road");
        DriverDoor.tap(driver, "On my way");
        DriverDoor.tap(driver, "Cash accepted");
        DriverDoor.tap(driver, "Delivered");
        DriverDoor.tap(driver, "Delivered");

        driver.findViewById(R.id.btnCash).performClick();
        TestSupport.idleFor(100);

        assertTrue(GenericSteps.shows(driver, "Cash To Return") && GenericSteps.shows(driver, "Piccadilly") && GenericSteps.shows(driver, "£18.40"));
    }
}
