package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.preference.PreferenceManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.model.theme.database.DatabaseHelper;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetBestStores;
import com.garrevio.whitelabel.util.AddressLookup;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

/** The customer front door: cold start, store search by postcode or location, collection store pick. */
@RunWith(RobolectricTestRunner.class)
public class YMSStartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    /** Version URL, style, profile, session, FCM, categories and gallery, then the choices show. */
    @Test
    public void coldStartLoadsTheStartupDataAndShowsTheChoices() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();

        assertEquals(View.GONE, start.rootSplash.getVisibility());
        assertEquals(View.VISIBLE, start.postcodeInput.getVisibility());
        assertEquals(View.VISIBLE, start.llCollectionButton.getVisibility());
        assertNotNull(start.ivLogo.getDrawable());
        // the logo's address starts with the domain the version URL gave
        assertTrue(start.appConfigProvider.get().imageUrls.get(1).startsWith(app.getString(R.string.url_server)));
        assertTrue(start.businessProfile.hasStores());
        waitUntil(() -> ActivityFlags.sessionRestored && ActivityFlags.fcmRegistered
                && start.menuCacheProvider.get().hasChildren(0) && galleryLoaded());
        // the style is kept in the database for the next start
        waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("styleLastUpdated", null) != null);
        AppConfig stored = new AppConfig();
        try (DatabaseHelper database = new DatabaseHelper(app)) {
            stored.load(database.getReadableDatabase());
        }
        assertEquals(start.appConfigProvider.get().imageUrls, stored.imageUrls);
    }

    /** Offline: the Wi-Fi settings are offered, and the start goes on once a network is back. */
    @Test
    public void offlineStartOffersTheWifiSettingsAndGoesOnWhenOnline() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        YMSStartActivity start = Robolectric.buildActivity(YMSStartActivity.class).setup().get();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.internet_connection_error_dialog_title), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> start.mainContent.getVisibility() == View.VISIBLE);
    }

    /** A postcode a store delivers to selects that store and opens the main screen on the menu. */
    @Test
    public void postcodeSearchSelectsTheDeliveringStoreAndOpensTheMenu() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();
        YMSMainActivity main = CustomerSteps.openMenu(start, "M1");

        assertEquals("Piccadilly", start.storeSelection.getSelectedStore().name);
        assertTrue(start.userSession.isDelivery());
        assertEquals("M1", start.userSession.getLastSearchedPostCode());
        ViewPager tabs = main.findViewById(R.id.viewpager);
        assertEquals(1, tabs.getCurrentItem());
        GenericSteps.waitUntil(() -> TestSupport.withText(tabs, "California Roll") != null);
        // A guest has no last order, so the home tab shows no spinner for one.
        assertEquals(View.GONE, main.findViewById(R.id.lastOrderProgressBar).getVisibility());
    }

    /** The postcode's outcomes other than an open delivering store, each as the start screen shows it. */
    @Test
    public void postcodeSearchRefusesEmptyAndShortAndReportsNoDeliveryAndClosedStores() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();

        search(start, "");
        assertEquals("Search field is empty!", ShadowToast.getTextOfLatestToast());
        search(start, "M");
        assertEquals(app.getString(R.string.startup_postcode_too_short), latestDialogTitle());

        // Salford Quays, nearest to M5, only takes collections
        search(start, "M5");
        waitUntil(() -> app.getString(R.string.dialog_error_no_delivery_match_title).equals(latestDialogTitle()));
        assertNull(start.userSession.getLastSearchedPostCode());

        // Briggate delivers to LS1 but is closed: its menu is shown once the customer agrees
        search(start, "LS1");
        waitUntil(() -> app.getString(R.string.dialog_error_currently_closed_title).equals(latestDialogTitle()));
        assertNull(shadowOf(start).peekNextStartedActivity());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        CustomerSteps.follow(YMSMainActivity.class);
        assertEquals("Briggate", start.storeSelection.getSelectedStore().name);
    }

    /** "Use my location" fills the postcode field from the device's location. */
    @Test
    public void deviceLocationFillsThePostcode() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();
        Address address = new Address(Locale.UK);
        address.setPostalCode("M1 2BP");
        useMyLocation(start, address);
        waitUntil(() -> start.postcodeInput.getText().toString().equals("M1 2BP"));
    }

    /** "Use my location" where the device's address has no postcode leaves the typed postcode in its field. */
    @Test
    public void deviceLocationWithoutAPostcodeKeepsThePostcodeTyped() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();
        start.postcodeInput.setText("M1");
        Address address = new Address(Locale.UK);
        address.setLocality("Manchester"); // no postcode
        useMyLocation(start, address);
        assertNotNull(start.progressIndicator.getMessage()); // the lookup runs
        waitUntil(() -> start.progressIndicator.getMessage() == null);
        TestSupport.idleFor(100);
        assertEquals("M1", start.postcodeInput.getText().toString());
    }

    /** Taps "use my location" with the device at a fix that the geocoder turns into the given address. */
    private void useMyLocation(YMSStartActivity start, Address address) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(53.481);
        here.setLongitude(-2.236);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        shadowOf(geocoderOf(start.geocoderHelperProvider.get())).setFromLocation(Collections.singletonList(address));
        TestSupport.tap(TestSupport.withText(start.mainContent, app.getString(R.string.layout_use_my_location)));
    }

    /** A collection store picked in the store picker becomes the store, and the menu opens. */
    @Test
    public void collectionStorePickSelectsTheStoreAndOpensTheMenu() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();
        start.llCollectionButton.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Salford Quays") != null);

        TestSupport.tap(TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Salford Quays"));
        CustomerSteps.follow(YMSMainActivity.class);
        assertEquals("Salford Quays", start.storeSelection.getSelectedStore().name);
        assertFalse(start.userSession.isDelivery());
    }

    /**
     * The best stores for a location, nearest first: an open delivering store, an open collection
     * store, the closest that delivers there even if closed, and the closest of all.
     */
    @Test
    public void bestStoresAreTheNearestOpenOnesElseTheClosest() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();

        UCUserGetBestStores.BestStores m1 = bestStoresFor(start, "M1");
        assertEquals("Piccadilly", m1.bestOpenDeliveryStore.store.name);
        assertEquals("Piccadilly", m1.bestOpenCollectionStore.store.name);

        // Salford Quays is nearest but only takes collections, and no store delivers to M5
        UCUserGetBestStores.BestStores m5 = bestStoresFor(start, "M5");
        assertNull(m5.bestOpenDeliveryStore);
        assertNull(m5.bestClosestDeliveryStore);
        assertEquals("Salford Quays", m5.bestOpenCollectionStore.store.name);
        assertEquals("Salford Quays", m5.bestClosestCollectionStore.store.name);

        // Briggate delivers to LS1 but is closed for a holiday: the open collection store is the nearest open one
        UCUserGetBestStores.BestStores ls1 = bestStoresFor(start, "LS1");
        assertNull(ls1.bestOpenDeliveryStore);
        assertEquals("Briggate", ls1.bestClosestDeliveryStore.store.name);
        assertEquals("Briggate", ls1.bestClosestCollectionStore.store.name);
        assertEquals("Piccadilly", ls1.bestOpenCollectionStore.store.name);
    }

    /** Opening hours: a store takes orders within its segments of the day, by method, and none on a holiday. */
    @Test
    public void storesAreOpenWithinTheirHoursByMethodAndNotOnAHoliday() throws Exception {
        YMSStartActivity start = CustomerSteps.coldStart();
        DateTime noon = DateTime.now(DateTimeZone.forID("Europe/London")).withTime(12, 0, 0, 0);

        StoreProfile piccadilly = store(start, "Piccadilly");
        assertTrue(piccadilly.isAvailableAt(true, noon));
        assertTrue(piccadilly.isAvailableAt(false, noon.withTime(23, 59, 0, 0)));
        assertFalse(piccadilly.isAvailableAt(true, noon.plusDays(1)));
        StoreProfile quays = store(start, "Salford Quays");
        assertFalse(quays.isAvailableAt(true, noon));
        assertTrue(quays.isAvailableAt(false, noon));
        StoreProfile briggate = store(start, "Briggate");
        assertTrue(briggate.hasTimetableOverride());
        assertFalse(briggate.isAvailableAt(true, noon));
        assertFalse(briggate.isAvailableAt(false, noon));
    }

    private static UCUserGetBestStores.BestStores bestStoresFor(YMSStartActivity start, String postcode) {
        assertTrue(start.setLocationProvider.get().performRequest(postcode).toBlocking().value());
        return start.bestStoresProvider.get().performRequest(null).toBlocking().value();
    }

    private static StoreProfile store(YMSStartActivity start, String name) {
        for (int i = 0; i < start.businessProfile.stores.size(); i++) {
            if (start.businessProfile.stores.valueAt(i).name.equals(name)) return start.businessProfile.stores.valueAt(i);
        }
        throw new AssertionError("no store " + name);
    }

    /** Types the postcode and presses search; ButterKnife takes a click only once the main looper has run. */
    private static void search(YMSStartActivity start, String postcode) throws InterruptedException {
        TestSupport.idleFor(50);
        start.postcodeInput.setText(postcode);
        start.cbSearch.performClick();
    }

    private static String latestDialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() ? ((MaterialDialog) dialog).getTitleView().getText().toString() : null;
    }

    private static Geocoder geocoderOf(AddressLookup lookup) throws ReflectiveOperationException {
        Field geocoder = AddressLookup.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        return (Geocoder) geocoder.get(lookup);
    }

    private static boolean galleryLoaded() {
        try {
            Field loaded = YMSStartActivity.class.getDeclaredField("galleryLoaded");
            loaded.setAccessible(true);
            return loaded.getBoolean(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
