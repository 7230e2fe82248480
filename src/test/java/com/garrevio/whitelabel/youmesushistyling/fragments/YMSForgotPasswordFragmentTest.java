package com.garrevio.whitelabel.youmesushistyling.fragments;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.EMAIL;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.dialogText;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.logIn;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.startactivity.YMSStartActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password reset with the mailed code, the user logged in after; the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class YMSForgotPasswordFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void resetsThePasswordWithTheMailedCodeAndLogsIn() throws Exception {
        YMSStartActivity start = AccountSteps.start().get();
        TextView button = start.findViewById(R.id.btn_login);
        button.performClick();
        TestSupport.idleFor(300);
        ((TextView) view(start, R.id.et_email)).setText(EMAIL);
        view(start, R.id.tv_forgot_password).performClick();
        waitUntil(() -> host.backend.lastMail(EMAIL) != null && start.findViewById(R.id.etResetCode) != null);
        assertEquals(EMAIL, ((TextView) view(start, R.id.tvEmailAddress)).getText().toString());

        String mail = host.backend.lastMail(EMAIL);
        ((TextView) view(start, R.id.etResetCode)).setText(mail.substring(mail.length() - 6));
        ((TextView) view(start, R.id.etNewPassword)).setText("maki4567");
        ((TextView) view(start, R.id.etVerifyPassword)).setText("maki4567");
        TestSupport.idleFor(100); // ButterKnife takes a click once the looper has run after the last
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

    /**
     * The code is sent only to a well-formed email the server knows; the reset form wants a code,
     * both passwords and the same twice, and the server refuses a wrong code.
     */
    @Test
    public void refusesBadEmailsAndIncompleteOrWrongResets() throws Exception {
        YMSStartActivity start = AccountSteps.start().get();
        start.findViewById(R.id.btn_login).performClick();
        TestSupport.idleFor(300);
        askForCode(start, "alex@");
        assertEquals(start.getString(R.string.yms_forgot_password_email_error_content), dialogText());
        askForCode(start, "nobody@example.com");
        waitUntil(() -> start.getString(R.string.forgot_password_email_unknown_body).equals(dialogText()));
        assertNull(host.backend.lastMail("nobody@example.com"));
        askForCode(start, EMAIL);
        waitUntil(() -> start.findViewById(R.id.etResetCode) != null);

        reset(start, "", "", "", R.string.forgot_password_dialog_empty_reset_body);
        reset(start, "1234567", "maki4567", "", R.string.forgot_password_dialog_passwords_empty_body);
        reset(start, "1234567", "maki4567", "maki4568", R.string.forgot_password_dialog_passwords_no_match_body);
        reset(start, "1234567", "maki4567", "maki4567", R.string.forgot_password_error_invalid_reset_body);
    }

    private static void askForCode(YMSStartActivity start, String email) throws InterruptedException {
        ((TextView) view(start, R.id.et_email)).setText(email);
        view(start, R.id.tv_forgot_password).performClick();
        TestSupport.idleFor(300);
    }

    private static void reset(YMSStartActivity start, String code, String password, String again, int refusal)
            throws InterruptedException {
        ((TextView) view(start, R.id.etResetCode)).setText(code);
        ((TextView) view(start, R.id.etNewPassword)).setText(password);
        ((TextView) view(start, R.id.etVerifyPassword)).setText(again);
        TestSupport.idleFor(100); // ButterKnife takes a click once the looper has run after the last
        view(start, R.id.btnResetPassword).performClick();
        waitUntil(() -> start.getString(refusal).equals(dialogText()));
    }
}
