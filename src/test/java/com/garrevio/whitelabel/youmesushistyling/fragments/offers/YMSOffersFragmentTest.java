/*
 * Adds Pork Gyoza from the menu, opens the Half price gyoza offer from the account tab, and checks
 * its code and terms. It then applies the offer and opens the basket to check the coupon's name
 * and its deduction.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.GenericSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.CustomerSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The offers list, an offer's details, and its code applied to the basket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the whole menu laid out, the gyoza row among it
public class YMSOffersFragmentTest {

    @Rule
    public final TestSupport.Host host = new TestSupport.Host();

    @Test
    public void appliesAnOffersCodeToTheBasket() throws Exception {
        // The gyoza goes in before the offer because Shop.couponError turns down a code whose
        // offer names an item (NO_ITEM_CORRESPONDENCE) while the basket holds none of that item.
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        AccountSteps.tab(main, 1);
        ViewGroup menu = (ViewGroup) view(main, R.id.rv_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if ("Pork Gyoza".equals(((TextView) row.findViewById(R.id.tv_item_name)).getText().toString())) {
                row.findViewById(R.id.btnAddItem).performClick();
            }
        }
        // Keeps the test on the menu until the basket bar reads the view-basket text, so the item
        // is in the basket before the offer is applied.
        waitUntil(() -> main.getString(R.string.yms_view_basket).equals(((TextView) main.findViewById(R.id.tvViewBasket)).getText().toString()));

        AccountSteps.tab(main, 3);
        view(main, R.id.llOffers).performClick();
        waitUntil(() -> shows(main, "Half price gyoza"));
        tap(main, "Half price gyoza");
        assertEquals("GYOZAHALF", ((TextView) view(main, R.id.tvOfferCode)).getText().toString());
        assertEquals("Half price on Pork Gyoza in your basket.", ((TextView) view(main, R.id.tvTermsAndConditions)).getText().toString());

        view(main, R.id.btnApplyToOrder).performClick();
        // back at the list; the basket takes half the gyoza's price off
        waitUntil(() -> shows(main, "10% off your order"));
        main.findViewById(R.id.llBasketPanel).performClick();
        // Robolectric records the intent started by the panel's click but does not launch it, so
        // the test builds YMSBasketActivity from that intent itself.
        YMSBasketActivity basket = Robolectric.buildActivity(YMSBasketActivity.class, CustomerSteps.nextStarted(main)).setup().get();
        // Shop.couponDeduct takes an item offer's share from the gyoza lines' price alone, not
        // from the whole subtotal.
        waitUntil(() -> shows(basket, "-£2.25"));
        assertEquals("Half price gyoza", ((TextView) view(basket, R.id.tvCouponName)).getText().toString());
    }
}
