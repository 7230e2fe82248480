package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DriverUnableToDeliverFragmentTest {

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
    public void undeliveredOrderKeepsItsReasonAndNotes() throws Exception {
        DriverActivity driver = DriverDoor.startShift();
        DriverDoor.tap(driver, "20 Deansgate");
        DriverDoor.tap(driver, "Unable to deliver");
        ((Spinner) driver.findViewById(R.id.spinner)).setSelection(3);

        DriverDoor.tap(driver, "Submit");
        assertTrue(DriverDoor.shows(driver, "Notes required"));
        DriverDoor.tap(driver, "OK");
        ((TextView) driver.findViewById(R.id.etUnableToDeliverExplanation)).setText("Wrong dish packed");
        DriverDoor.tap(driver, "Submit");
        DriverDoor.tap(driver, "Undelivered");

        DriverDoor.tap(driver, "20 Deansgate");
        assertTrue(DriverDoor.shows(driver, "Problem with order") && DriverDoor.shows(driver, "Wrong dish packed"));
    }
}
