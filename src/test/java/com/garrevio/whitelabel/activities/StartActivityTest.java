/*
 * Exercises the start screen under Robolectric with shared step helpers and a JUnit rule field,
 * which is rebuilt for each test. Each test starts the activity and then searches in one of four
 * ways: a typed postcode, the device's location, a short postcode, or a postcode the store cannot
 * deliver to. It then checks the chosen store, the distance label and the basket's delivery flag.
 * The location test primes the shadow geocoder by reflection after the activity exists, because
 * that geocoder is a private field of the address lookup the activity holds.
 */
package com.garrevio.whitelabel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.util.AddressLookup;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGeocoder;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

/** The generic front door: a postcode finds the best store, and another store can be picked on the way to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void aPostcodeFindsItsStoreAndAnotherStoreCanBePicked() throws Exception {
        StartActivity start = GenericSteps.start();
        GenericSteps.search(start, "M1");
        // M1 resolves to Piccadilly, and the label pairs the store's name with its distance in
        // miles.
        assertEquals("Piccadilly (0.3 miles)", ((TextView) start.findViewById(R.id.tvLogoDistance)).getText().toString());

        start.findViewById(R.id.tvViewOtherStores).performClick();
        // Idling lets the store list open before a store name is tapped.
        TestSupport.idleFor(300);
        GenericSteps.tap(start, "Salford Quays");
        // This click commits the picked store and leaves for the menu, and next(...) then returns
        // the MainActivity that was started.
        start.findViewById(R.id.tvPickStoreView).performClick();

        MainActivity main = GenericSteps.next(start, MainActivity.class);
        assertEquals("Salford Quays", main.getSupportActionBar().getTitle());
        // A store picked from the list leaves the basket set for collection, not delivery.
        assertEquals(false, main.basket.delivery.forDelivery);
    }

    @Test
    public void theDevicesLocationIsSearchedByItsPostcode() throws Exception {
        // The permission is granted before the arrow is tapped, since the shadow application
        // reports any permission it has not been granted as denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(53.4775);
        here.setLongitude(-2.2330);
        here.setTime(System.currentTimeMillis());
        Address address = new Address(Locale.UK);
        address.setPostalCode("M1 3BE");

        StartActivity start = GenericSteps.start();
        // The device's geocoder, the one the app's address lookup holds, knows this address.
        Field geocoder = AddressLookup.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        // Shadow.extract gives the Robolectric shadow of the real Geocoder the lookup holds, and
        // setFromLocation makes getFromLocation return this one address.
        ShadowGeocoder shadowGeocoder = Shadow.extract(geocoder.get(start.geocoderHelper.get()));
        shadowGeocoder.setFromLocation(Collections.singletonList(address));
        // The last known GPS fix is set after the activity starts but before the arrow tap, so the
        // tap is what reads it.
        shadowOf((LocationManager) start.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        start.findViewById(R.id.ivLocationArrow).performClick();
        // The proceed button appearing marks the end of the lookup and search, so the field and
        // label are checked only after it.
        GenericSteps.waitUntil(() -> start.findViewById(R.id.cbProceedToMenu).isShown());
        // The geocoded postcode is written into the field, and it finds the same store and
        // distance as the typed M1 search.
        assertEquals("M1 3BE", ((TextView) start.findViewById(R.id.etPostcode)).getText().toString());
        assertEquals("Piccadilly (0.3 miles)", ((TextView) start.findViewById(R.id.tvLogoDistance)).getText().toString());
    }

    @Test
    public void aShortPostcodeIsRefusedAndOneWithoutDeliveryOffersCollection() throws Exception {
        StartActivity start = GenericSteps.start();
        ((TextView) start.findViewById(R.id.etPostcode)).setText("M");
        // A one-character postcode is refused with a message rather than searched.
        start.findViewById(R.id.cbSearch).performClick();
        TestSupport.idleFor(300);
        assertTrue(GenericSteps.shows(start, "Postcode too short"));

        GenericSteps.search(start, "M5");
        // M5 finds Salford Quays, but that store does not deliver there, so the no-delivery dialog
        // appears and the basket is switched to collection.
        assertEquals("Salford Quays (0.1 miles)", ((TextView) start.findViewById(R.id.tvLogoDistance)).getText().toString());
        assertTrue(GenericSteps.shows(start, start.getString(R.string.dialog_error_no_delivery_match_title)));
        assertEquals(false, start.basketState.get().delivery.forDelivery);
    }

    @Test
    public void aStoreThatDeliversThroughAnAgentOffersTheAgentOrCollection() throws Exception {
        StartActivity start = GenericSteps.start();
        ((TextView) start.findViewById(R.id.etPostcode)).setText("PL1");
        start.findViewById(R.id.cbSearch).performClick();
        // The store PL1 finds delivers only through an agent, so a choice between the agent and
        // collection is offered.
        GenericSteps.waitUntil(() -> GenericSteps.shows(start, "Delivery by CityDash"));
        GenericSteps.tap(start, "Delivery by CityDash");
        // Choosing the agent starts an outside activity whose data is the agent's page for this
        // store.
        assertEquals("https://citydash.example.com/barbican", shadowOf(start).getNextStartedActivity().getDataString());

        // Searching again reopens the same choice, this time to take collection.
        start.findViewById(R.id.cbSearch).performClick();
        GenericSteps.waitUntil(() -> GenericSteps.shows(start, "Delivery by CityDash"));
        GenericSteps.tap(start, start.getString(R.string.layout_collection));
        GenericSteps.waitUntil(() -> start.findViewById(R.id.cbProceedToMenu).isShown());
        // Taking collection keeps that store selected and turns delivery off.
        assertEquals("Barbican", start.storeSelection.get().getSelectedStore().name);
        assertEquals(false, start.basketState.get().delivery.forDelivery);
    }
}
