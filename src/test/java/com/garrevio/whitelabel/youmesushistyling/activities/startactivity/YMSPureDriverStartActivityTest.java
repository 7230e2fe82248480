/*
 * Checks the driver login door. A driver's credentials lead to the driver screen. A customer's
 * credentials are refused with a toast, and no next screen opens.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YMSPureDriverStartActivityTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void driverLogsInAndReachesDriverActivity() throws Exception {
        // DriverDoor.logIn hands back the activity started after the login, so the type check
        // shows where the driver landed.
        Activity next = DriverDoor.logIn(DriverDoor.open(), DriverDoor.DRIVER, DriverDoor.DRIVER_PASSWORD);

        assertTrue(next instanceof DriverActivity);
    }

    @Test
    public void customerAtTheDriverDoorIsToldNotADriver() throws Exception {
        Activity next = DriverDoor.logIn(DriverDoor.open(), "alex@example.com", "sushi123");

        // A null result here means the refused login started no new screen.
        assertNull(next);
        assertEquals("This user is not a driver!", ShadowToast.getTextOfLatestToast());
    }
}
