package com.garrevio.whitelabel.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.adapters.TabPagerAdapter;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.bootstrap.ReviewPromptState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fcm.PlayServicesChecker;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.about.AboutFragment;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.checkout.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.gallery.GalleryCategoryFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.pastorders.LoginForPastOrdersFragment;
import com.garrevio.whitelabel.fragments.pastorders.MyOrdersFragment;
import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserRegisterFCM;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.menu.MenuCache;
import com.garrevio.whitelabel.navigation.DialogEvent;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.views.StyleResources;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

import dagger.Lazy;
import timber.log.Timber;

/**
 * Hosts the generic UI's tabs: 0 Menu, 1 Basket, 2 My Orders (the login screen while no
 * credentials are held), 3 Gallery when the business has one, and About last. Each tab keeps its
 * own stack in {@link TabPagerAdapter}; the title bar shows what the shown tab asks for through
 * {@link #handleDialogEvent(DialogEvent)}.
 */
public class MainActivity extends BaseActivity {

    // ----------------------------------------------------------------------
    // region Injectables (MainActivityInjector)
    // ----------------------------------------------------------------------

    Picasso picasso;
    AppConfig tabImages;
    AppSettings theme;
    BusinessProfile config;
    public UserSession session;
    StoreSelection locationChoice;
    public BasketState basket;
    MenuCache orderSession;
    ReviewPromptState screenTracker;
    UCGetBusinessProfile businessProfile;
    UCUserSetLocation locationUseCase;
    UCBasketClear clearBasketUseCase;
    Lazy<UCUserRegisterFCM> registerFcmUseCase;
    UCUserGetMemberSummary memberSummaryUseCase;

    // endregion
    // ----------------------------------------------------------------------
    // region Members
    // ----------------------------------------------------------------------

    public TabPagerAdapter pagerAdapter;

    /**
     * Default title of each tab, in page order.
     */
    private String[] tabTitles;
    /**
     * Icon of each tab, 0 for a tab shown by its name only.
     */
    private int[] tabIcons;
    private TextView[] tabNames;
    private TextView basketBadge;
    private int currentTab;

    /**
     * The fragment waiting for the result of an activity it started (the PayPal payment).
     */
    private OrderTimeFragment activityResultTarget;

    // endregion
    // ----------------------------------------------------------------------
    // region Lifecycle
    // ----------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection comes before setupTabs, which reads the session and the business profile.
        AppComponentHolder.getInstance().inject(this);

        setupTabs((SmartTabLayout) findViewById(R.id.viewpagertab), (ViewPager) findViewById(R.id.viewpager));
        registerFcmIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscriptions.add(basket.observe().subscribe(this::onBasketChanged));
        // As the customer UI's main screen: the member summary (the loyalty circles' stamps) is
        // loaded on each resume and again when the login changes.
        subscriptions.add(session.observeLoggedIn().subscribe(loggedIn -> refreshMemberSummary()));
        refreshMemberSummary();
        updateBasketBadge();
        checkItemRemoved();
    }

    @Override
    public void onBackPressed() {
        // The shown page gets the back press first; the activity handles it only when the page
        // does not.
        final BaseFragment current = pagerAdapter.getCurrentFragment();
        if (current == null || !current.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The target is told once and then dropped.
        if (activityResultTarget != null) {
            final OrderTimeFragment target = activityResultTarget;
            activityResultTarget = null;
            target.onPayPalResult(resultCode, data);
        }
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Tabs
    // ----------------------------------------------------------------------

    private void setupTabs(SmartTabLayout tabLayout, ViewPager viewPager) {
        final boolean hasGallery = config.hasGallery;
        final int count = hasGallery ? 5 : 4;
        final BaseFragment[] pages = new BaseFragment[count];
        tabTitles = new String[count];
        tabIcons = new int[count];

        pages[0] = new MenuFragment();
        tabTitles[0] = "Menu";
        tabIcons[0] = R.drawable.tab_ic_menu;
        pages[1] = new BasketFragment();
        tabTitles[1] = "Basket";
        pages[2] = session.hasCredentials() ? new MyOrdersFragment() : new LoginForPastOrdersFragment();
        tabTitles[2] = "My Orders";
        tabIcons[2] = R.drawable.tab_ic_my_orders;
        if (hasGallery) {
            pages[3] = new GalleryCategoryFragment();
            tabTitles[3] = "Gallery";
        }
        pages[count - 1] = new AboutFragment();
        tabTitles[count - 1] = "About";
        tabIcons[count - 1] = R.drawable.tab_ic_home;
        // Pages made here get the same empty arguments as pages the adapter builds later.
        for (BaseFragment page : pages) {
            page.setArguments(new Bundle());
        }

        tabLayout.setBackgroundColor(StyleResources.getColour(theme.colorTabbarBackground.defaultValue, Color.BLACK));
        tabLayout.setSelectedIndicatorColors(StyleResources.getColour(theme.colorTabbarSelected.defaultValue, Color.WHITE));
        tabNames = new TextView[count];
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Custom tab views must be set before the pager is attached, since the tabs are built then.
        tabLayout.setCustomTabView((parent, position, adapter) -> createTabView(inflater, parent, position, adapter));
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabColours();
            }
        });

        pagerAdapter = new TabPagerAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        // Every page stays in memory, so swiping away never tears down a tab's stack.
        viewPager.setOffscreenPageLimit(count);
        tabLayout.setViewPager(viewPager);
        updateTabColours();
    }

    /**
     * The basket tab carries a badge with the basket's item count.
     */
    private View createTabView(LayoutInflater inflater, ViewGroup container, int position, PagerAdapter adapter) {
        final View tabView;
        if (position == 1) {
            tabView = inflater.inflate(R.layout.tab_icon_with_badge, container, false);
            basketBadge = (TextView) tabView.findViewById(R.id.basketBadge);
        } else {
            tabView = inflater.inflate(R.layout.tab_icon, container, false);
        }

        final ImageView icon = (ImageView) tabView.findViewById(R.id.ivIcon);
        if (tabIcons[position] != 0) {
            icon.setImageResource(tabIcons[position]);
        } else {
            icon.setVisibility(View.GONE);
        }

        tabNames[position] = (TextView) tabView.findViewById(R.id.tvTabName);
        tabNames[position].setText(tabTitles[position]);
        return tabView;
    }

    private void updateTabColours() {
        final int selected = StyleResources.getColour(theme.colorTabbarSelected.defaultValue, Color.WHITE);
        final int unselected = StyleResources.getColour(theme.colorTabbarUnselected.defaultValue, Color.GRAY);
        for (int i = 0; i < tabNames.length; i++) {
            if (tabNames[i] != null) {
                tabNames[i].setTextColor(i == currentTab ? selected : unselected);
            }
        }
    }

    /**
     * Sets the title bar for the shown tab: the title the event carries, or the tab's default.
     * The menu's default title is the selected store's name.
     */
    public void handleDialogEvent(DialogEvent event) {
        String title = event.getTitle();
        if (event.isDefault() || title == null) {
            final StoreProfile store = locationChoice.getSelectedStore();
            title = (event.getPosition() == 0 && store != null) ? store.name : tabTitles[event.getPosition()];
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            setTitle(title);
        }
    }

    /**
     * The fragment is told the result of the activity it starts next, in onActivityResult.
     */
    public void setActivityResultTarget(OrderTimeFragment target) {
        this.activityResultTarget = target;
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Basket
    // ----------------------------------------------------------------------

    private void onBasketChanged(BasketState state) {
        updateBasketBadge();
        checkItemRemoved();
    }

    /**
     * Hidden while the basket is empty; otherwise it shows the item count, e.g. "3".
     */
    private void updateBasketBadge() {
        if (basketBadge == null) {
            return;
        }
        final int count = basket.getItemCount();
        if (count > 0) {
            basketBadge.setVisibility(View.VISIBLE);
            basketBadge.setText(String.valueOf(count));
        } else {
            basketBadge.setVisibility(View.GONE);
        }
    }

    /**
     * The dirty flag is cleared after the alert, so each removal is announced once.
     */
    private void checkItemRemoved() {
        if (basket.isDirty()) {
            showAlertFromResources(R.string.basket_dialog_item_removed_title, R.string.basket_dialog_item_removed_body, null);
            basket.setDirty(false);
        }
    }

    private void refreshMemberSummary() {
        memberSummaryUseCase.execute(null).subscribe(MainActivity::onMemberSummaryLoaded, false, null);
    }

    private static void onMemberSummaryLoaded(Boolean success) {
        Timber.d("Member summary loaded: %s", success);
    }

    // endregion
    // ----------------------------------------------------------------------
    // region FCM
    // ----------------------------------------------------------------------

    /**
     * The start screen registers the token; this only retries when that did not succeed, and not
     * at all without Play services.
     */
    private void registerFcmIfNeeded() {
        if (!ActivityFlags.fcmRegistered && PlayServicesChecker.isAvailable(this)) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this::onFcmTokenFetched);
        }
    }

    private void onFcmTokenFetched(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Timber.d("FCM registration failed, going forward, no more retries");
            return;
        }
        if (task.getResult() != null && task.getResult().getToken() != null) {
            registerFcmUseCase.get().execute(task.getResult().getToken()).subscribe(MainActivity::onFcmTokenRegistered, false, null);
        }
    }

    private static void onFcmTokenRegistered(Boolean success) {
        ActivityFlags.fcmRegistered = Boolean.TRUE.equals(success);
        Timber.d("FCM token registered: %s", success);
    }

    // endregion
}
