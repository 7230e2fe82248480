package com.garrevio.whitelabel.youmesushistyling.fragments.addresses;

import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.shows;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.tap;
import static com.garrevio.whitelabel.youmesushistyling.AccountSteps.view;
import static com.garrevio.whitelabel.youmesushistyling.CustomerSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrevio.whitelabel.GenericSteps;
import com.garrevio.whitelabel.TestSupport;
import com.garrevio.whitelabel.youmesushistyling.AccountSteps;
import com.garrevio.whitelabel.youmesushistyling.activities.mainactivity.YMSMainActivity;
import com.youmesushi.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 20: the member's delivery addresses from the Account tab: list, add by postcode lookup, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class YMSManageAddressesFragmentTest {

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
    public void addsEditsAndDeletesAddresses() throws Exception {
        YMSMainActivity main = AccountSteps.loggedInOnAccount();
        view(main, R.id.llManageAddresses).performClick();
        waitUntil(() -> rows(main) == 2);

        view(main, R.id.tvAddAddress).performClick();
        TestSupport.idleFor(300);
        ((TextView) view(main, R.id.etPostcode)).setText("M3 4EN");
        view(main, R.id.btnSearch).performClick();
        waitUntil(() -> shows(main, "Bridge Street"));
        tap(main, "Deansgate");
        ((TextView) view(main, R.id.et_address_line_1)).setText("101 Deansgate");
        view(main, R.id.btn_save).performClick();
        waitUntil(() -> rows(main) == 3);

        tap(main, "5 King Street");
        assertEquals("Manchester", ((TextView) view(main, R.id.et_address_line_2)).getText().toString());
        ((TextView) view(main, R.id.et_driver_instructions)).setText("Use the side door");
        view(main, R.id.btn_save).performClick();
        waitUntil(() -> rows(main) == 3);
        tap(main, "5 King Street"); // kept as edited, the town too
        assertEquals("Use the side door", ((TextView) view(main, R.id.et_driver_instructions)).getText().toString());
        assertEquals("Manchester", ((TextView) view(main, R.id.et_address_line_2)).getText().toString());
        main.onBackPressed();
        waitUntil(() -> rows(main) == 3);

        GenericSteps.hold(main, "12 Portland Street");
        tap(main, "Delete");
        waitUntil(() -> rows(main) == 2 && !shows(main, "12 Portland Street"));
    }

    private static int rows(YMSMainActivity main) {
        RecyclerView list = (RecyclerView) TestSupport.findTopmost(main.getWindow().getDecorView(), R.id.rvAddresses);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }
}
