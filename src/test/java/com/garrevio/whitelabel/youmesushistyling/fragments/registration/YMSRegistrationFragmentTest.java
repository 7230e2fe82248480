package com.garrevio.whitelabel.youmesushistyling.fragments.registration;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.youmesushistyling.CustomerSteps.waitUntil;

import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 7: registering at checkout, with the delivery address looked up by postcode, then delivering to it. */
@RunWith(RobolectricTestRunner.class)
public class YMSRegistrationFragmentTest {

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
    public void registersAtCheckoutAndDeliversToTheNewAddress() throws Exception {
        YMSBasketActivity basket = AccountSteps.openBasket(AccountSteps.openMain());
        view(basket, R.id.btnCheckout).performClick();
        TestSupport.idleFor(300);

        // the address: the postcode searched is looked up, a street picked and the house added
        view(basket, R.id.tvSearchAddress).performClick();
        waitUntil(() -> shows(basket, "Oxford Road"));
        tap(basket, "Oxford Road");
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
        waitUntil(() -> shows(basket, "7 Oxford Road,\nManchester, M1 1AA"));
    }

    private static void type(YMSBasketActivity basket, int id, String text) {
        ((TextView) view(basket, id)).setText(text);
    }
}
