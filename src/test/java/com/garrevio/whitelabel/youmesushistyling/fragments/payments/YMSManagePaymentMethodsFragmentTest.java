package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The member's payment cards: list, add, delete; and a card or cash picked for the basket's order. */
@RunWith(RobolectricTestRunner.class)
public class YMSManagePaymentMethodsFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void addsAndDeletesCards() throws Exception {
        YMSMainActivity main = cardTypedInTheAddForm();
        view(main, R.id.et_company_name).performClick(); // the country picker
        tap(main, "Done");
        type(main, R.id.et_address_line, "12 Portland Street");
        type(main, R.id.et_postcode, "M1 3BE");
        view(main, R.id.btn_save).performClick();
        waitUntil(() -> shows(main, "MasterCard ending **** 4444"));

        tap(main, "Visa ending **** 4242");
        assertEquals("Expires 8/2030", ((TextView) view(main, R.id.tvCardExpireDate)).getText().toString());
        view(main, R.id.btnDeleteCard).performClick();
        TestSupport.idleFor(300);
        AccountSteps.confirm();
        waitUntil(() -> shows(main, "MasterCard ending **** 4444") && !shows(main, "Visa ending"));
    }

    /** From the basket the list offers cash too (the store takes it); the pick is what the basket will pay with. */
    @Test
    public void picksACardOrCashForTheBasket() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        AccountSteps.tab(main, 1);
        YMSBasketActivity basket = AccountSteps.openBasket(main);

        view(basket, R.id.tvPaymentMethodEdit).performClick();
        waitUntil(() -> shows(basket, "Pay with cash"));
        tap(basket, "Visa ending **** 4242");
        waitUntil(() -> shows(basket, "Visa **** 4242"));

        view(basket, R.id.tvPaymentMethodEdit).performClick();
        waitUntil(() -> shows(basket, "Pay with cash"));
        tap(basket, "Pay with cash");
        waitUntil(() -> shows(basket, "Cash payment selected"));
    }

    /** When the server turns the card list down (it wants a newer app), the basket's list still offers cash. */
    @Test
    public void cashIsOfferedWhenTheCardsFailToLoad() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        AccountSteps.tab(main, 1);
        YMSBasketActivity basket = AccountSteps.openBasket(main);
        host.backend.requireAppVersion(2001301);

        view(basket, R.id.tvPaymentMethodEdit).performClick();
        waitUntil(() -> shows(basket, "Pay with cash"));
    }

    /** A card is not saved without its billing address, nor when it fails its checks. */
    @Test
    public void refusesAnIncompleteCard() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        view(main, R.id.llManagePayments).performClick();
        waitUntil(() -> shows(main, "Visa ending **** 4242"));
        view(main, R.id.tvAddPaymentCard).performClick();
        TestSupport.idleFor(300);
        type(main, R.id.et_card_number, "5555555555554445"); // fails the check digit
        type(main, R.id.et_expiry_date, "12/30");
        type(main, R.id.et_cvc_number, "123");

        save(main);
        assertEquals("Required field", ((TextView) view(main, R.id.et_address_line)).getError().toString());
        assertEquals("Required field", ((TextView) view(main, R.id.et_postcode)).getError().toString());

        type(main, R.id.et_address_line, "12 Portland Street");
        type(main, R.id.et_postcode, "M1 3BE");
        view(main, R.id.et_company_name).performClick();
        tap(main, "Done");
        save(main);
        assertEquals(main.getString(R.string.yms_add_card_empty_filed_message), AccountSteps.dialogText());
    }

    /** A card billed to a country the picker offers but no locale of the phone covers, Antarctica, is saved. */
    @Test
    public void savesACardBilledToAnyCountryThePickerOffers() throws Exception {
        YMSMainActivity main = cardTypedInTheAddForm();
        view(main, R.id.et_company_name).performClick();
        NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker);
        int antarctica = Arrays.asList(picker.getDisplayedValues()).indexOf("Antarctica");
        picker.setValue(antarctica); // the user scrolls to it
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, antarctica);
        tap(main, "Done");
        type(main, R.id.et_address_line, "Amundsen-Scott Station");
        type(main, R.id.et_postcode, "BIQQ 1ZZ");

        view(main, R.id.btn_save).performClick();
        waitUntil(() -> shows(main, "MasterCard ending **** 4444"));
    }

    /** A MasterCard's number, expiry and CVC typed into the add-card form opened from the member's cards. */
    private static YMSMainActivity cardTypedInTheAddForm() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        view(main, R.id.llManagePayments).performClick();
        waitUntil(() -> shows(main, "Visa ending **** 4242"));
        view(main, R.id.tvAddPaymentCard).performClick();
        TestSupport.idleFor(300);
        type(main, R.id.et_card_number, "5555555555554444");
        type(main, R.id.et_expiry_date, "12/30");
        type(main, R.id.et_cvc_number, "123");
        return main;
    }

    private static void save(Activity activity) throws InterruptedException {
        view(activity, R.id.btn_save).performClick();
        TestSupport.idleFor(300);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }
}
