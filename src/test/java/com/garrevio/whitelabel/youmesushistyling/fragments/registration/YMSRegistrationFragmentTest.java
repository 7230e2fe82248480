/*
 * Drives the registration form that Checkout opens from the basket, against the test backend. One
 * test finds an address by postcode, saves it with a house number and registers. It then picks
 * that address for delivery from the basket's list. The other test starts with several wrong
 * fields and corrects them one at a time, so each Register click meets the next check's message.
 * It ends on an email the backend already holds.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.registration;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering at checkout, with the delivery address looked up by postcode, then delivering to it; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class YMSRegistrationFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void registersAtCheckoutAndDeliversToTheNewAddress() throws Exception {
        YMSBasketActivity basket = AccountSteps.openBasket(AccountSteps.openMain());
        view(basket, R.id.btnCheckout).performClick();
        TestSupport.idleFor(300);

        // the address: the postcode searched is looked up, a street picked and the house added
        view(basket, R.id.tvSearchAddress).performClick();
        waitUntil(() -> shows(basket, "Oxford Road"));
        tap(basket, "Oxford Road");
        // Shop.lookupPostcode returns each street with an empty house name, so the house number is
        // typed into the first line over the picked street.
        type(basket, R.id.et_address_line_1, "7 Oxford Road");
        view(basket, R.id.btn_save).performClick();
        TestSupport.idleFor(300);
        waitUntil(() -> ((TextView) view(basket, R.id.tvAddressSummary)).getText().toString().contains("7 Oxford Road"));

        type(basket, R.id.etFirstName, "Sam");
        type(basket, R.id.etLastName, "Green");
        type(basket, R.id.etPhone, "07700900111");
        type(basket, R.id.etEmail, "sam@example.com");
        type(basket, R.id.etPassword, "nori2024");
        type(basket, R.id.etConfirmPassword, "nori2024");
        view(basket, R.id.btnRegister).performClick();

        // logged in, back at the basket, whose address row lists the registered address
        waitUntil(() -> shows(basket, "Review basket") && shows(basket, "Edit"));
        view(basket, R.id.tv_select_address).performClick();
        waitUntil(() -> shows(basket, "7 Oxford Road"));
        tap(basket, "7 Oxford Road");
        // The saved postcode comes back as Shop.normalize stores it: upper case, with one space
        // before the last three characters, as in M1 1AA.
        waitUntil(() -> shows(basket, "7 Oxford Road,\nManchester, M1 1AA"));
    }

    /**
     * The form's checks in their order (phone of 7 or more, email, same passwords, an address for
     * delivery), each refusal with its message; then the server refuses an email already registered.
     */
    @Test
    public void refusesTheFormAsItChecksIt() throws Exception {
        YMSBasketActivity basket = AccountSteps.openBasket(AccountSteps.openMain());
        view(basket, R.id.btnCheckout).performClick();
        TestSupport.idleFor(300);
        type(basket, R.id.etFirstName, "Sam");
        type(basket, R.id.etLastName, "Green");
        // This email has no dot after the @, so it fails the email check; the backend's EMAIL
        // pattern would also refuse it.
        type(basket, R.id.etEmail, "sam@example");
        type(basket, R.id.etPassword, "nori2024");
        type(basket, R.id.etConfirmPassword, "nori2025");

        // Six digits are refused and seven accepted, which is the edge of the phone-length check.
        type(basket, R.id.etPhone, "077009");
        assertRefused(basket, R.string.yms_dialog_contact_number_error_content);
        type(basket, R.id.etPhone, "0770090");
        assertRefused(basket, R.string.yms_dialog_email_error_content);
        // The last Register is expected to meet the user-exists message, so this address is one
        // the backend holds; Shop.newMember refuses such an address with USEREXISTS.
        type(basket, R.id.etEmail, AccountSteps.EMAIL);
        assertRefused(basket, R.string.yms_dialog_password_error_content);
        type(basket, R.id.etConfirmPassword, "nori2024");
        assertRefused(basket, R.string.yms_dialog_address_required_error_body);

        view(basket, R.id.tvSearchAddress).performClick();
        waitUntil(() -> shows(basket, "Oxford Road"));
        tap(basket, "Oxford Road");
        view(basket, R.id.btn_save).performClick();
        TestSupport.idleFor(300);
        view(basket, R.id.btnRegister).performClick();
        // (the screen's own "could not register" shows over it)
        waitUntil(() -> AccountSteps.dialogShows(basket.getString(R.string.user_details_dialog_user_exists_body)));
    }

    /**
     * Makes one Register click per call, so the dialog read 100 ms later must carry the message of
     * the first check the form fails.
     */
    private static void assertRefused(YMSBasketActivity basket, int message) throws InterruptedException {
        view(basket, R.id.btnRegister).performClick();
        TestSupport.idleFor(100);
        assertEquals(basket.getString(message), AccountSteps.dialogText());
    }

    /**
     * setText fills the field without key events; listeners added with addTextChangedListener
     * still run.
     */
    private static void type(YMSBasketActivity basket, int id, String text) {
        ((TextView) view(basket, id)).setText(text);
    }
}
