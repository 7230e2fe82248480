package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class YMSPureDriverStartActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start(TestSupport.backendPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void driverLogsInAndReachesDriverActivity() throws Exception {
        Activity next = DriverDoor.logIn(DriverDoor.open(), DriverDoor.DRIVER, DriverDoor.DRIVER_PASSWORD);

        assertTrue(next instanceof DriverActivity);
    }

    @Test
    public void customerAtTheDriverDoorIsToldNotADriver() throws Exception {
        Activity next = DriverDoor.logIn(DriverDoor.open(), "alex@example.com", "sushi123");

        assertNull(next);
        assertEquals("This user is not a driver!", ShadowToast.getTextOfLatestToast());
    }
}
