/*
 * Shows the basket as a single-page fragment pager and reacts to session and basket changes while
 * resumed. Each login emission of true resets the pager's stack to the basket fragment at tab 0.
 * Each basket state emission checks the dirty flag, shows an item-removed alert and clears the
 * flag. Fragments navigate by passing requests to showFragment, which schedules them on the pager
 * adapter.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentRequest;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentStackAdapter;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.youmesushi.app.R;

public class YMSBasketActivity extends YMSBaseActivity {

    public FragmentStackAdapter pagerAdapter;

    /**
     * These three fields are filled by YMSBasketInjector during the inject call in onCreate.
     */
    UserSession session;
    BasketState basketState;
    OrderStatusSubject orderStatus;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ymsbasket);

        AppComponentHolder.getInstance().inject(this);

        ButterKnife.bind(this);

        pagerAdapter = new FragmentStackAdapter(this,
                YMSBasketFragment.newInstance(0));

        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(1);

    }

    @Override
    public void onBackPressed() {

        // The current fragment handles back first; the activity only handles it when the fragment
        // returns false.
        if(!pagerAdapter.getPrimaryFragment().onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    public void showFragment(FragmentRequest request) {
        pagerAdapter.schedule(request);
    }

    @Override
    public void onResume() {

        super.onResume();

        subscriptions.add(session
                .observeLoggedIn()
                .subscribe(this::onBasketLoaded));

        subscriptions.add(basketState
                .observe()
                .subscribe(this::onBasketStateChanged));

    }

    private void onBasketLoaded(Boolean loggedIn) {

        if(loggedIn) {
            // A logged-in emission rebuilds tab 0 with a cleared stack holding only the basket
            // fragment; a false value leaves the pager as it is.
            pagerAdapter.schedule(new FragmentRequest()
                    .setTabIndex(0)
                    .setOptions(TabFragment.createArguments(0))
                    .withClearStack()
                    .setClassName(YMSBasketFragment.class));
        }

    }

    private void onBasketStateChanged(BasketState basketState) {
        hideProgress();
    }

    /**
     * Shows the item-removed alert only when the basket is marked dirty, then clears the flag so
     * the next emission does not repeat it.
     */
    public void hideProgress() {

        if(basketState.isDirty()) {
            showAlertFromResources(
                    R.string.basket_dialog_item_removed_title,
                    R.string.basket_dialog_item_removed_body,
                    null);

            basketState.setDirty(false);
        }
    }
}
