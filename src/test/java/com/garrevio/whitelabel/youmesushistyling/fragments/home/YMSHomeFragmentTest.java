/*
 * Tests the customer home tab after a cold start, a login and opening the menu for M1. Setup waits
 * for the previous-order holder to become visible, because both tests use the last order's card.
 * One test checks the greeting, postcode and gallery banners, and that the add button reorders
 * into the basket screen. The other sends an enquiry from the card's order details, then follows
 * the change link back to the start screen.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab of a logged-in customer: greeting, banners, the last order's card, "change". */
@RunWith(RobolectricTestRunner.class)
public class YMSHomeFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();
    private YMSMainActivity main;

    @Before
    public void setUp() throws InterruptedException {
        YMSStartActivity start = CustomerSteps.coldStart();
        CustomerSteps.logIn(start);
        main = CustomerSteps.openMenu(start, "M1");
        waitUntil(() -> main.findViewById(R.id.llPreviouslyOrderHolder).getVisibility() == View.VISIBLE);
    }

    /** Greeting, a banner per gallery image, and the last order again in the basket. */
    @Test
    public void homeGreetsShowsTheGalleryAndReordersTheLastOrder() throws Exception {
        assertEquals("Hello Alex", text(R.id.tvHello));
        assertEquals("M1", text(R.id.tv_postcode));
        // The indicator gets one child per banner, and banners appear after the view shows, so the
        // count of five is awaited rather than asserted at once.
        waitUntil(() -> ((ViewGroup) main.findViewById(R.id.custom_indicator)).getChildCount() == 5);
        assertTrue(((SliderLayout) main.findViewById(R.id.splash)).getCurrentSlider().getUrl()
                .startsWith(main.getString(R.string.url_server)));
        main.findViewById(R.id.btn_add).performClick();
        Intent basket = CustomerSteps.nextStarted(main);
        assertEquals(YMSBasketActivity.class.getName(), basket.getComponent().getClassName());
        // The basket manager is read on the home fragment itself, and three lines is the expected
        // size of the reordered last order.
        assertEquals(3, home().basketManager.lines.length);
    }

    /** The card's order details lead to an enquiry the server takes; "change" goes back to the start screen. */
    @Test
    public void lastOrderEnquiryIsSentAndChangeGoesBackToTheStart() throws Exception {
        main.findViewById(R.id.btn_view).performClick();
        // The enquire button sits in the order details dialog, and the enquiry form opens as a new
        // dialog, so the latest dialog is fetched again after idling.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enquire).performClick();
        TestSupport.idleFor(100);
        Dialog enquiry = ShadowDialog.getLatestDialog();
        ((TextView) enquiry.findViewById(R.id.etMessage)).setText("The green tea was missing");
        enquiry.findViewById(R.id.btnSendEnquiry).performClick();
        // Success appears in yet another dialog and is found by its text in that dialog's decor
        // view.
        waitUntil(() -> TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enquiry sent") != null);

        TestSupport.idleFor(50);
        main.findViewById(R.id.tv_change).performClick();
        YMSStartActivity start = CustomerSteps.follow(YMSStartActivity.class);
        waitUntil(() -> start.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        TestSupport.idleFor(500);
        // The start screen must carry the calledFromMainActivity extra and must not start a
        // further activity on its own.
        assertNotNull(start.getIntent().getExtras().get("calledFromMainActivity"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(start).peekNextStartedActivity());
    }

    private YMSHomeFragment home() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YMSHomeFragment) return (YMSHomeFragment) fragment;
        }
        // Fails the test instead of returning null when no home fragment is attached.
        throw new AssertionError("no home tab");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
