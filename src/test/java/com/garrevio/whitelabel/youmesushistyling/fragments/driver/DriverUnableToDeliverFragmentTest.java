/*
 * Drives a driver's shift through the unable-to-deliver flow and checks what is kept. An order is
 * marked undelivered with a reason picked from the spinner, and the first submit is refused until
 * notes are typed. The order is then reopened from the Undelivered list to check that its reason
 * and notes stayed with it.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.DriverDoor;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverUnableToDeliverFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void undeliveredOrderKeepsItsReasonAndNotes() throws Exception {
        DriverActivity driver = DriverDoor.startShift();
        DriverDoor.tap(driver, "20 Deansgate");
        DriverDoor.tap(driver, "Unable to deliver");
        ((Spinner) driver.findViewById(R.id.spinner)).setSelection(3);

        DriverDoor.tap(driver, "Submit");
        assertEquals("Notes required", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // The notes dialog has to be dismissed before the explanation field can be filled and the
        // form submitted again.
        DriverDoor.tap(driver, "OK");
        ((TextView) driver.findViewById(R.id.etUnableToDeliverExplanation)).setText("Wrong dish packed");
        DriverDoor.tap(driver, "Submit");
        // The order is looked up again from the Undelivered list, so the check below reads what
        // was stored, not the form just filled.
        DriverDoor.tap(driver, "Undelivered");

        DriverDoor.tap(driver, "20 Deansgate");
        assertTrue(GenericSteps.shows(driver, "Problem with order") && GenericSteps.shows(driver, "Wrong dish packed"));
    }
}
