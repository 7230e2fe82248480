/*
 * Tests the Gallery tab. It opens a category, counts its images in the list, taps the second image
 * and follows the full-screen activity that the tap starts. It then checks that the activity shows
 * the category name and the image's comment.
 */
package com.garrevio.whitelabel.fragments.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.LaunchApp;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.ImageDetailActivity;
import com.garrevio.whitelabel.activities.MainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Gallery tab: categories, a category's images, and one image full screen with its comment. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void anImageOfACategoryOpensFullScreenWithItsComment() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        // The Gallery is the tab at index 3 of the main screen.
        GenericSteps.tab(main, 3);
        GenericSteps.tap(main, "Our restaurants");
        RecyclerView images = (RecyclerView) LaunchApp.withId(main.getWindow().getDecorView(), R.id.recyclerView);
        // The category holds two images, so the child at index 1 is the second and last one.
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();

        // Follows the activity that the click started and returns it for the checks below.
        ImageDetailActivity detail = GenericSteps.next(main, ImageDetailActivity.class);
        // The full-screen view takes the category's name as its title.
        assertEquals("Our restaurants", detail.getTitle().toString());
        assertTrue(GenericSteps.shows(detail, "Briggate dining room"));
    }
}
