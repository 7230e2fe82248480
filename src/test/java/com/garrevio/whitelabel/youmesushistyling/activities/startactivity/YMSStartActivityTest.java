package com.garrevio.whitelabel.youmesushistyling.activities.startactivity;

import static com.garrevio.whitelabel.youmesushistyling.CustomerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.model.theme.database.DatabaseHelper;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

/** The customer front door: cold start, store search by postcode or location, collection store pick. */
@RunWith(RobolectricTestRunner.class)
public class YMSStartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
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

    /** Job 1: version URL, style, profile, session, FCM, categories and gallery, then the choices show. */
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
        stored.load(new DatabaseHelper(app).getReadableDatabase());
        assertEquals(start.appConfigProvider.get().imageUrls, stored.imageUrls);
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
