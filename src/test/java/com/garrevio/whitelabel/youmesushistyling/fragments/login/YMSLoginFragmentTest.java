package com.garrevio.whitelabel.youmesushistyling.fragments.login;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.EMAIL;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.PASSWORD;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.dialogText;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.logIn;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in and out from the start screen; the login form's refusals; the tabs that ask to log in. */
@RunWith(RobolectricTestRunner.class)
public class YMSLoginFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    /** A wrong password gets the app's error; the right one logs in, and the same button logs out. */
    @Test
    public void logsInFromTheStartScreenAndOut() throws Exception {
        YMSStartActivity start = AccountSteps.start().get();
        TextView button = start.findViewById(R.id.btn_login);
        button.performClick();
        TestSupport.idleFor(300);

        logIn(start, EMAIL, "wrong");
        waitUntil(() -> start.getString(R.string.login_invalid_credentials_body).equals(dialogText()));

        logIn(start, EMAIL, PASSWORD);
        waitUntil(() -> button.getText().toString().equals(start.getString(R.string.yms_start_screen_log_out)));
        assertEquals(button, view(start, R.id.btn_login)); // the form is gone

        button.performClick();
        waitUntil(() -> button.getText().toString().equals(start.getString(R.string.yms_start_screen_log_in)));
    }

    /** Only emptiness is checked: an empty password is refused with a message, and no one is logged in. */
    @Test
    public void refusesAnEmptyField() throws Exception {
        YMSStartActivity start = AccountSteps.start().get();
        start.findViewById(R.id.btn_login).performClick();
        TestSupport.idleFor(300);

        logIn(start, EMAIL, "");

        assertEquals(start.getString(R.string.login_fragment_info_empty_fields_message), dialogText());
        TestSupport.idleFor(500);
        assertTrue(view(start, R.id.et_email).isShown());
        assertEquals(start.getString(R.string.yms_start_screen_log_in),
                ((TextView) start.findViewById(R.id.btn_login)).getText().toString());
    }

    /** Logged out, the My Orders and Account tabs ask to log in; logging in on one gives both their member screens. */
    @Test
    public void theOrdersAndAccountTabsAskToLogIn() throws Exception {
        YMSMainActivity main = AccountSteps.openMain();
        AccountSteps.tab(main, 2);
        assertTrue(view(main, R.id.et_email).isShown());
        AccountSteps.tab(main, 3);
        assertTrue(view(main, R.id.et_email).isShown());

        AccountSteps.tab(main, 2);
        logIn(main, EMAIL, PASSWORD);
        waitUntil(() -> view(main, R.id.rvOrders).isShown() && ((RecyclerView) view(main, R.id.rvOrders)).getAdapter().getItemCount() > 0);
        AccountSteps.tab(main, 3);
        assertEquals("Alex Taylor", ((TextView) view(main, R.id.tv_user_name)).getText().toString());
    }
}
