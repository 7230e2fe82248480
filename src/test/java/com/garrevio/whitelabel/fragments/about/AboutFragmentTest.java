/*
 * Opens the main screen for postcode M1, switches to the About tab and checks the business text,
 * the privacy link and one store's page. The privacy link must start a VIEW intent for its page.
 * Tapping a store must show the store's address, a map listing markers for the device and the
 * store, and the store's name as the action bar title.
 */
package com.garrevio.whitelabel.fragments.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The About tab: the business's text and privacy link, and its stores, each opening its map. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void theAboutTextLinksAndStoresLeadToAStoresMap() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        // Tab 4 is the About tab.
        GenericSteps.tab(main, 4);
        assertTrue(GenericSteps.shows(main, "Yume Sushi has rolled fresh sushi"));
        assertTrue(GenericSteps.shows(main, "powered by Yume"));

        GenericSteps.tap(main, "Privacy Policy");
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());

        GenericSteps.tap(main, "Briggate (36 miles)");
        assertTrue(GenericSteps.shows(main, "10 Briggate, Leeds, LS1 6HD"));
        // The map is checked as text, one marker per line, with the device's position first and
        // the store's second.
        assertTrue(GenericSteps.shows(main, "Map\nmarker You at (53.4775, -2.233)\nmarker Briggate at (53.7975, -1.5425)"));
        assertEquals("Briggate", main.getSupportActionBar().getTitle());
    }
}
