/*
 * Checks the Account tab for a logged-in member: name, email, and the counts of addresses, payment
 * methods, points and offers, plus the tab's badge. Logging out then returns the tab to the login
 * form and hides the badge.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.account;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Account tab's overview of the logged-in member, and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class YMSAccountFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void showsTheMembersOverviewAndLogsOut() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        // The other fields are read only after the offers count has arrived, so they are not
        // checked while the overview is still loading.
        waitUntil(() -> text(main, R.id.tv_offers_count).equals("3"));

        assertEquals("Alex Taylor", text(main, R.id.tv_user_name));
        assertEquals(AccountSteps.EMAIL, text(main, R.id.tv_user_email));
        assertEquals("2", text(main, R.id.tv_manage_addresses_count));
        assertEquals("1", text(main, R.id.tv_manage_payments_count));
        assertEquals("7", text(main, R.id.tv_loyalty_points_count));
        assertEquals("1", text(main, R.id.tv_new_offers_count));
        assertEquals("1", text(main, R.id.basketBadge)); // the Account tab's badge: new offers

        view(main, R.id.tvLogOut).performClick();
        // The login form's "Forgot password?" text shows that the tab is back on the login form.
        waitUntil(() -> shows(main, "Forgot password?"));
        // After logout the badge is hidden, not just emptied.
        assertEquals(View.GONE, main.findViewById(R.id.basketBadge).getVisibility());
    }

    private static String text(YMSMainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }
}
