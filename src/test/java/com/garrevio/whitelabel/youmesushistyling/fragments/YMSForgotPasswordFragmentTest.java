package com.garrevio.whitelabel.youmesushistyling.fragments;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.EMAIL;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.dialogText;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.logIn;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.youmesushistyling.CustomerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 6: a forgotten password reset with the mailed code, the user logged in after. */
@RunWith(RobolectricTestRunner.class)
public class YMSForgotPasswordFragmentTest {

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
    public void resetsThePasswordWithTheMailedCodeAndLogsIn() throws Exception {
        YMSStartActivity start = AccountSteps.start().get();
        TextView button = start.findViewById(R.id.btn_login);
        button.performClick();
        TestSupport.idleFor(300);
        ((TextView) view(start, R.id.et_email)).setText(EMAIL);
        view(start, R.id.tv_forgot_password).performClick();
        waitUntil(() -> backend.lastMail(EMAIL) != null && start.findViewById(R.id.etResetCode) != null);
        assertEquals(EMAIL, ((TextView) view(start, R.id.tvEmailAddress)).getText().toString());

        String mail = backend.lastMail(EMAIL);
        ((TextView) view(start, R.id.etResetCode)).setText(mail.substring(mail.length() - 6));
        ((TextView) view(start, R.id.etNewPassword)).setText("maki4567");
        ((TextView) view(start, R.id.etVerifyPassword)).setText("maki4567");
        view(start, R.id.btnResetPassword).performClick();

        // logged in, and the login's progress gone with no error shown
        waitUntil(() -> button.getText().toString().equals(start.getString(R.string.yms_start_screen_log_out))
                && dialogText() == null);
        // the new password is the one that now logs in
        button.performClick();
        waitUntil(() -> button.getText().toString().equals(start.getString(R.string.yms_start_screen_log_in)));
        button.performClick();
        TestSupport.idleFor(300);
        logIn(start, EMAIL, "maki4567");
        waitUntil(() -> button.getText().toString().equals(start.getString(R.string.yms_start_screen_log_out)));
    }
}
