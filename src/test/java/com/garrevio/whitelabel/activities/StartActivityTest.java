package com.garrevio.whitelabel.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The generic front door: a postcode finds the best store, and another store can be picked on the way to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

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

    @Test
    public void aPostcodeFindsItsStoreAndAnotherStoreCanBePicked() throws Exception {
        StartActivity start = GenericSteps.start();
        GenericSteps.search(start, "M1");
        assertEquals("Piccadilly (0.3 miles)", ((TextView) start.findViewById(R.id.tvLogoDistance)).getText().toString());

        start.findViewById(R.id.tvViewOtherStores).performClick();
        TestSupport.idleFor(300);
        GenericSteps.tap(start, "Salford Quays");
        start.findViewById(R.id.tvPickStoreView).performClick();

        MainActivity main = GenericSteps.next(start, MainActivity.class);
        assertEquals("Salford Quays", main.getSupportActionBar().getTitle());
        assertEquals(false, main.basket.delivery.forDelivery);
    }
}
