/*
 * Drives the password reset from the login on the My Orders tab against the host's backend, whose
 * lastMail gives the latest mail sent to an address. The code is taken by stripping every
 * non-digit from that mail, then typed in with the new password and its repeat. A correct code
 * logs the customer in with the new password. An invalid email, differing passwords or a wrong
 * code each stop the flow with a message and leave no credentials in the session.
 */
package com.garrevio.whitelabel.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.activities.MainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the My Orders login: the reset code is mailed, then the password is reset and the customer logged in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void theMailedCodeResetsThePasswordAndLogsIn() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        // Tab 2 holds the My Orders login, with the email field and the reset link.
        GenericSteps.tab(main, 2);
        GenericSteps.type(main, R.id.etEmail, "alex@example.com");
        GenericSteps.tap(main, "Forgot password?");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Reset password and log in"));
        // Stripping non-digits leaves only the code, and the check for six digits fails if the
        // mail carries any other digits.
        String code = host.backend.lastMail("alex@example.com").replaceAll("\\D", "");
        assertEquals(6, code.length());

        GenericSteps.type(main, R.id.etResetCode, code);
        GenericSteps.type(main, R.id.etNewPassword, "maki2024");
        GenericSteps.type(main, R.id.etVerifyPassword, "maki2024");
        GenericSteps.tap(main, "Reset password and log in");

        // The login is taken as finished once the view shows 1000.
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "1000"));
        assertTrue(main.session.hasCredentials());
        assertEquals("maki2024", main.session.getPassword());
    }

    @Test
    public void aBadEmailMismatchedPasswordsOrAWrongCodeAreRefused() throws Exception {
        MainActivity main = GenericSteps.openMain("M1");
        GenericSteps.tab(main, 2);
        // The address has no dot after the domain, so it is refused at once with Invalid email,
        // with no wait.
        GenericSteps.type(main, R.id.etEmail, "alex@example");
        GenericSteps.tap(main, "Forgot password?");
        assertTrue(GenericSteps.shows(main, "Invalid email"));
        GenericSteps.tap(main, "OK");

        GenericSteps.type(main, R.id.etEmail, "alex@example.com");
        GenericSteps.tap(main, "Forgot password?");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Reset password and log in"));
        String code = host.backend.lastMail("alex@example.com").replaceAll("\\D", "");
        GenericSteps.type(main, R.id.etResetCode, code);
        GenericSteps.type(main, R.id.etNewPassword, "maki2024");
        // The repeat differs by one character, so the reset is refused and the form stays filled
        // for the next attempt.
        GenericSteps.type(main, R.id.etVerifyPassword, "maki2025");
        GenericSteps.tap(main, "Reset password and log in");
        assertTrue(GenericSteps.shows(main, "Passwords differ"));
        GenericSteps.tap(main, "OK");

        // The typed code is six zeros, or six ones if the mailed code is all zeros, so it always
        // differs from the real one.
        GenericSteps.type(main, R.id.etResetCode, code.equals("000000") ? "111111" : "000000");
        // Only the repeat is retyped, so the passwords now match and only the code is wrong.
        GenericSteps.type(main, R.id.etVerifyPassword, "maki2024");
        GenericSteps.tap(main, "Reset password and log in");
        GenericSteps.waitUntil(() -> GenericSteps.shows(main, "Invalid reset code"));
        // After a wrong code the reset form stays open and the session holds no credentials.
        assertTrue(GenericSteps.shows(main, "Reset password and log in"));
        assertFalse(main.session.hasCredentials());
    }
}
