/*
 * Tests the help tab of a logged-in account from end to end. Opening a topic shows its page text,
 * and going back returns to the topics. An enquiry typed in the last-order dialog is expected to
 * reach the host's backend as a mail to the order's store. The backend records mails per store,
 * and the test polls for that mail rather than relying only on fixed idles.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The help topics and a topic's page, and an enquiry about the last order sent to its store. */
@RunWith(RobolectricTestRunner.class)
public class YMSHelpFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void showsATopicAndSendsAnEnquiryAboutTheLastOrder() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        view(main, R.id.llHelp).performClick();
        // The topic list and the last-order card both load asynchronously, so the test waits for
        // both before tapping a topic.
        waitUntil(() -> shows(main, "Sushi Stamps") && view(main, R.id.clLastOrderRoot).isShown());

        tap(main, "Allergies");
        assertTrue(((TextView) view(main, R.id.tvTopicDetailsInfo)).getText().toString()
                .startsWith("Items marked F contain fish"));
        main.onBackPressed();
        // The short idle lets the topic page close before the enquire button is clicked.
        TestSupport.idleFor(300);

        view(main, R.id.btnEnquireOrder).performClick();
        TestSupport.idleFor(300);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.etMessage);
        message.setText("The miso soup was missing");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSendEnquiry).performClick();
        waitUntil(() -> host.backend.lastMail("store1") != null);
        assertEquals("Enquiry about order 1000 (missingItems): The miso soup was missing", host.backend.lastMail("store1"));
    }
}
