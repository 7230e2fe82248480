/*
 * Hosts a four-tab pager: Home, Menu, My Orders and Account. Tabs 2 and 3 show login pages until
 * the session has credentials, and they are swapped by scheduling clear-stack fragment requests on
 * the shared FragmentStackAdapter whenever the login state changes. onCreate must inject
 * dependencies and bind views before the tabs are built, because tab setup reads the session and
 * needs the pager and tab layout. onResume subscribes to the login, member-summary, driver-status
 * and basket streams; these drive the badge on the Account tab, the driver location dialog and an
 * item-removed alert. It also registers the Firebase messaging token, tracked by a shared static
 * flag so that later launches skip it once it has succeeded.
 */
package com.garrevio.whitelabel.youmesushistyling.activities.mainactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.activities.ActivityFlags;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.orders.PastOrdersSubject;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fcm.PlayServicesChecker;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationDialog;
import com.garrevio.whitelabel.fragments.driverlocation.DriverLocationTracker;
import com.garrevio.whitelabel.logic.ErrorHandler;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBaseActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.account.YMSAccountFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.home.YMSHomeFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.menu.YMSMenuFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.myorders.MyOrdersFragment;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentRequest;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentStackAdapter;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummary;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.youmesushi.app.R;

import javax.inject.Inject;

import dagger.Lazy;
import timber.log.Timber;

public class YMSMainActivity extends YMSBaseActivity {
    /**
     * Used as the log tag when fetching the Firebase instance ID fails.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Set in setupTabs. Every later tab swap, back press and fragment request goes through it, so
     * it must exist before updateTabsForLogin or the page listener run.
     */
    public FragmentStackAdapter pagerAdapter;
    /**
     * Stays null until the Account tab view (position 3) is inflated in createTabView.
     */
    private TextView basketBadge;
    /**
     * Last page reported by the page-change listener. handleTabClick compares a click against it
     * to tell a re-tap from a tab switch.
     */
    private int currentTab;
    final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    AppSettings appSettings;
    @Inject
    UserSession userSession;
    @Inject
    StoreSelection storeSelection;
    @Inject
    MemberSummaryStore memberSummaryStore;
    @Inject
    Lazy<UCUserRegisterFCM> registerFcmHolder;
    @Inject
    UCMyOrdersGet myOrdersUseCase;
    @Inject
    PastOrdersSubject pastOrdersSubject;
    @Inject
    DriverLocationTracker driverLocationTracker;
    @Inject
    UCUserGetMemberSummary memberSummaryUseCase;
    @Inject
    BasketState basketState;

    @BindView(R.id.viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ymsmain);
        // Injection must happen before setupTabs, which reads userSession to choose tabs 2 and 3.
        AppComponentHolder.getInstance().inject(this);
        // Binding needs the layout set just above; otherwise the required tab layout and pager
        // views are not found.
        ButterKnife.bind(this);

        setupTabs(smartTabLayout, viewpager);
        registerFcmIfNeeded();
        // Runs after setupTabs because it schedules on pagerAdapter. It re-applies the login state
        // as clear-stack requests even though setupTabs already picked matching fragments.
        updateTabsForLogin(userSession.hasCredentials());
    }

    private void setupTabs(SmartTabLayout smartTabLayout, ViewPager viewpager) {
        smartTabLayout.setSelectedIndicatorColors(Color.WHITE);
        smartTabLayout.setBackgroundColor(Color.BLACK);
        configureTabLayout(smartTabLayout);

        final YMSHomeFragment home = YMSHomeFragment.newInstance(0);
        // Lets the home page switch the pager to another tab by position.
        home.setTabScroller(position -> selectPage(viewpager, position));

        TabFragment[] fragments = new TabFragment[]{
                home,
                YMSMenuFragment.newInstance(1),
                userSession.hasCredentials() ?
                        MyOrdersFragment.newInstance(2) : YMSLoginFragment.newInstance(2, false, true, true),
                userSession.hasCredentials() ?
                        YMSAccountFragment.newInstance(3) : YMSLoginFragment.newInstance(3, false, true, true)
        };

        pagerAdapter = new FragmentStackAdapter(this, fragments);

        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the page count (4) keeps every tab's fragment alive while the others
        // are shown.
        viewpager.setOffscreenPageLimit(fragments.length);

        smartTabLayout.setViewPager(viewpager);

        // A logged-in user starts on Home (0); anyone else starts on Menu (1).
        if (userSession.hasCredentials()) {
            this.viewpager.setCurrentItem(0);
        } else {
            this.viewpager.setCurrentItem(1);
        }

    }

    private static void selectPage(ViewPager viewpager, int position) {
        viewpager.setCurrentItem(position);
    }

    public void configureTabLayout(SmartTabLayout smartTabLayout) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The tab layout asks this provider for each tab's view, so basketBadge is assigned when
        // tab 3 is built.
        smartTabLayout.setCustomTabView((parent, position, adapter) -> createTabView(inflater, parent, position, adapter));

        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only tab 2 is handled here, and only when it currently holds the orders page
                // rather than the login page; in that case its loading state is cleared on
                // selection.
                TabFragment fragment = pagerAdapter.getFragment(2);
                if (position == 2 && fragment instanceof MyOrdersFragment) {
                    ((MyOrdersFragment) fragment).setLoading(false);
                }
                currentTab = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        smartTabLayout.setOnTabClickListener(this::handleTabClick);
    }

    private View createTabView(LayoutInflater inflater, ViewGroup container, int position, PagerAdapter adapter) {
        final View tabView;

        // Only the Account tab (position 3) uses the layout that carries the badge view.
        if (position == 3) {
            tabView = inflater.inflate(R.layout.tab_icon_with_badge, container, false);
            basketBadge = (TextView) tabView.findViewById(R.id.basketBadge);
        } else {
            tabView = inflater.inflate(R.layout.tab_icon, container, false);
        }

        ImageView icon = (ImageView) tabView.findViewById(R.id.ivIcon);
        TextView title = (TextView) tabView.findViewById(R.id.tvTabName);

        switch (position) {
            case 1:
                icon.setImageResource(R.drawable.tab_ic_menu);
                title.setText("Menu");
                break;
            case 3:
                icon.setImageResource(R.drawable.tab_ic_account);
                title.setText("Account");
                break;
            case 2:
                icon.setImageResource(R.drawable.tab_ic_my_orders);
                title.setText("My Orders");
                break;
            // Position 0, and any unexpected position, gets the Home icon and title.
            default:
                icon.setImageResource(R.drawable.tab_ic_home);
                title.setText("Home");
                break;
        }

        return tabView;
    }

    private void handleTabClick(int position) {
        boolean reset = false;
        Class<? extends TabFragment> clazz;

        // Only a click on the tab already shown may reset its stack
        if (currentTab != position)
            return;

        // Picks the root fragment that the tapped tab should show. Tabs 2 and 3 depend on the
        // login state.
        switch (position) {
            case 1: // Menu
                clazz = YMSMenuFragment.class;
                reset = true;
                break;
            case 2: // My Orders
                if (userSession.hasCredentials()) {
                    clazz = MyOrdersFragment.class;
                } else {
                    clazz = YMSLoginFragment.class;
                }
                break;
            case 3: // Account
                if (userSession.hasCredentials()) {
                    clazz = YMSAccountFragment.class;
                } else {
                    clazz = YMSLoginFragment.class;
                }
                break;
            case 0: // Home
                clazz = YMSHomeFragment.class;
                break;
            default:
                Timber.w("click on impossible tab position: %s", position);
                return;
        }

        // The adapter's page title is compared with the class name of the expected root. For
        // example, re-tapping Account while a pushed page is on top gives a title other than
        // YMSAccountFragment's name, so the stack is cleared back to that root. Menu sets reset
        // and therefore always rebuilds.
        if (!pagerAdapter.getPageTitle(position).equals(clazz.getName()) || reset) {

            FragmentRequest request = new FragmentRequest()
                    .withClearStack()
                    .setOptions(TabFragment.createArguments(position))
                    .setClassName(clazz)
                    .setTabIndex(position);
            pagerAdapter.schedule(request);
        }
    }

    @Override
    public void onBackPressed() {
        // The visible tab's fragment gets the first chance to handle Back, for example by popping
        // its own stack. The activity handles it only when the fragment declines.
        boolean consumed = pagerAdapter.getPrimaryFragment().onBackPressed();

        if (!consumed) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The store subscription is set up before refreshMemberSummary requests new data.
        subscriptions.add(userSession.observeLoggedIn().subscribe(this::onLoggedInChanged));
        subscriptions.add(memberSummaryStore.observe().subscribe(this::onBasketCountChanged));
        refreshMemberSummary();
        subscriptions.add(driverLocationTracker.observeDriverStatus().subscribe(this::onDriverStatusChanged));
        subscriptions.add(basketState.observe().subscribe(this::onBasketStateChanged));

        // A dialog flagged while the activity was away is shown once now. The flag is cleared so
        // the next resume does not show it again.
        if (driverLocationTracker.isDialogPending()) {
            DriverLocationDialog.show(this, myOrdersUseCase, pastOrdersSubject, driverLocationTracker);
            driverLocationTracker.setDialogPending(false);
        }
    }

    /**
     * Rebuilds tabs 2 and 3 for the new login state, then refreshes the member summary and the
     * badge.
     */
    private void onLoggedInChanged(Boolean value) {
        updateTabsForLogin(value);
        refreshMemberSummary();
        updateBasketBadge();
    }

    private void onBasketCountChanged(Integer value) {
        // Only a value of 0 refreshes the badge; other values are ignored here.
        if (value.equals(0)) {
            updateBasketBadge();
        }
    }

    private void onDriverStatusChanged(Integer status) {
        // Only driver statuses 1 and 2 open the location dialog; any other value is ignored.
        if (status.equals(1) || status.equals(2)) {
            DriverLocationDialog.show(this, myOrdersUseCase, pastOrdersSubject, driverLocationTracker);
        }
    }

    private void onBasketStateChanged(BasketState basketState) {
        checkItemRemoved();
    }

    public void checkItemRemoved() {
        // The dirty flag is cleared after the alert, so one removal produces one alert even though
        // the basket stream emits again.
        if (basketState.isDirty()) {
            showAlertFromResources(R.string.basket_dialog_item_removed_title, R.string.basket_dialog_item_removed_body, null);
            basketState.setDirty(false);
        }
    }

    /**
     * Requests a fresh member summary
     */
    public void refreshMemberSummary() {

        // Both the result and the failure are only logged. The badge gets its data through the
        // member summary store subscription, not from this call.
        memberSummaryUseCase.execute(null).subscribe(
                YMSMainActivity::logMemberSummary,
                true,
                ()->logMemberSummaryError());

    }

    private static void logMemberSummary(Boolean b) {
        Log.d("FEO1", "ucUserGetMemberSummary : "+b);
    }

    private static void logMemberSummaryError() {
        Log.d("FEO1", "ucUserGetMemberSummary error: ");
    }

    /**
     * Updates the badge counter with the most
     * up-to-date member summary
     */
    public void updateBasketBadge() {
        Log.d("FEO1", "invalidateBadgeCounter");

        MemberSummary summary = memberSummaryStore.getSummary();
        // The badge is hidden when the user is logged out, no summary is stored, or specialOffers
        // is zero or negative. For example, specialOffers 3 with credentials shows "3".
        if (!userSession.hasCredentials() || summary == null || basketBadge == null || summary.specialOffers <= 0) {
            basketBadge.setVisibility(View.GONE);
            return;
        }

        basketBadge.setVisibility(View.VISIBLE);
        basketBadge.setText(String.valueOf(summary.specialOffers));
    }

    @Override
    public void showFragment(FragmentRequest request) {
        pagerAdapter.schedule(request);
    }

    public void updateTabsForLogin(boolean value)
    {
        // Both tabs are always rescheduled with clear-stack requests, so any pages pushed on them
        // are dropped when the login state changes.
        if(value){
            pagerAdapter.schedule(new FragmentRequest().setTabIndex(2)
                    .setOptions(TabFragment.createArguments(2))
                    .withClearStack()
                    .setClassName(MyOrdersFragment.class));
            pagerAdapter.schedule(new FragmentRequest().setTabIndex(3)
                    .setOptions(TabFragment.createArguments(3))
                    .withClearStack()
                    .setClassName(YMSAccountFragment.class));
        } else {
            pagerAdapter.schedule(new FragmentRequest().setTabIndex(2)
                    .setOptions(TabFragment.createArguments(2))
                    .withClearStack()
                    .setClassName(YMSLoginFragment.class));
            pagerAdapter.schedule(new FragmentRequest().setTabIndex(3)
                    .setOptions(TabFragment.createArguments(3))
                    .withClearStack()
                    .setClassName(YMSLoginFragment.class));
        }

    }

    private void registerFcmIfNeeded() {
        // The flag is static, so the fetch is skipped on later creations of this activity after a
        // successful fetch in the same process.
        if (!ActivityFlags.fcmRegistered) {
            fetchFcmToken();
        }
    }

    private void fetchFcmToken() {
        // Without Play Services the fetch is skipped and the flag stays false, so the next
        // onCreate tries again.
        if (!PlayServicesChecker.isAvailable(this)) {
            return;
        }

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this::onFcmTokenFetched);
    }

    private void onFcmTokenFetched(Task<InstanceIdResult> task) {

        // The flag becomes true as soon as the token fetch succeeds, before the server
        // registration finishes. The registration error callback sets it back to false.
        ActivityFlags.fcmRegistered = task.isSuccessful();

        if (!task.isSuccessful()) {
            String message = "FCM registration failed, going forward, no more retries";
            Timber.d(message);
            Log.w(TAG, "getInstanceId failed", task.getException());
            return;
        }

        // Get new Instance ID token
        if (task.getResult() != null && task.getResult().getToken() != null) {
            String token = task.getResult().getToken();

            // The lazy holder yields the registration use case only here, once a non-null token
            // exists; a missing result or token registers nothing.
            registerFcmHolder.get()
                    .executeIfOnline(token)
                    .subscribe(YMSMainActivity::onFcmTokenRegistered,
                            YMSMainActivity::onFcmTokenRegisterError);
        }
    }

    private static void onFcmTokenRegistered(Boolean success) {
        // NOTE: token registered, nothing to do
    }

    private static void onFcmTokenRegisterError(Throwable throwable) {
        // Registration did not reach the server, so a later onCreate fetches and registers again.
        ActivityFlags.fcmRegistered = false;
        // Registration errors are passed to a fresh ErrorHandler built from the app component's
        // activity cache.
        new ErrorHandler(AppComponentHolder.getInstance().getActivityCache(), false, null).handleError(throwable);
    }
}
