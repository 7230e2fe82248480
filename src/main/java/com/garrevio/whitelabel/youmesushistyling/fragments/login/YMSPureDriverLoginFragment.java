/*
 * Shows an email and password login screen with a tinted login button. It can be hosted as a tab
 * or, through showIn, stacked over the activity's content. onCreate reads the arguments from
 * createLoginArguments into three panel flags. onViewCreated applies those flags to visibility,
 * tints the button, and sets up the toolbar by tab index, and onResume follows the basket only
 * when its panel is shown. Login and password reset requests go to injected use cases. Each
 * request shows a keyed progress indicator that its callbacks dismiss, and a successful reset
 * opens the forgot-password screen by stacking or by tab navigation, depending on the index.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.PatternsCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.functions.Action1;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.views.StyleResources;
import com.garrevio.whitelabel.youmesushistyling.BasketPanel;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSForgotPasswordFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.about.YMSAboutFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragment;
import com.youmesushi.app.R;

public class YMSPureDriverLoginFragment extends TabFragment {

    /**
     * Set only when the toolbar branch of onViewCreated runs, so it remains null at tab indices 2
     * and 3.
     */
    private ActionBar actionBar;

    /**
     * These view fields stay null until ButterKnife.bind runs in onViewCreated.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarDivider)
    View toolbarDivider;
    @BindView(R.id.llNewCustomerPanel)
    LinearLayout llNewCustomerPanel;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.statusBarHeightAdjustement)
    View statusBarHeightAdjustement;

    // basket panel
    @BindView(R.id.llBasketPanel)
    LinearLayout llBasketPanel;

    // basket panel - section 1
    @BindView(R.id.tvOrderPrice) TextView tvOrderPrice;
    @BindView(R.id.tvViewBasket) TextView tvViewBasket;
    @BindView(R.id.tvItemsAddedCount) TextView tvItemsAddedCount;

    // support panel
    @BindView(R.id.llSupportPanel)
    LinearLayout llSupportPanel;

    // external classes
    @Inject AppSettings appSettings;
    @Inject ProgressIndicator progressIndicator;
    @Inject UCUserLogin loginUseCase;
    @Inject UCUserSendPasswordResetCode resetPasswordUseCase;
    @Inject BasketState basketState;
    @Inject FontCache fontCache;
    @Inject BusinessProfile businessProfile;
    @Inject AnalyticsTracker tracker;

    // others
    private BasketPanel basketPanel;
    /**
     * Sends each basket state to basketPanel. Because basketPanel is assigned only in
     * onViewCreated, this must not run earlier; onResume subscribes it and also calls it once.
     */
    private final Action1<BasketState> basketListener = new Action1<BasketState>() {
        @Override
        public void call(BasketState basketState) {
            updateBasket(basketState);
        }

        public void updateBasket(BasketState basketState) {
            basketPanel.updateSummary(basketState);
        }
    };
    /**
     * Fixed in onCreate; onViewCreated and onResume read them.
     */
    private boolean showNewCustomerPanel;
    private boolean showBasketPanel;
    private boolean showSupportPanel;
    /**
     * Written only by showIn. onResetCodeResult falls back to getFragmentManager() when this is
     * null.
     */
    private FragmentManager fragmentManager;

    /**
     * Adds the fragment over the activity's content root with an open transition and a back-stack
     * entry named loginFragTag, which onBackPressed at index -1 can pop. commit() schedules the
     * transaction rather than running it immediately.
     */
    public void showIn(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        tx.add(android.R.id.content, this).addToBackStack("loginFragTag").commit();
    }

    /**
     * The flags go through setArguments so a recreated fragment still has them for onCreate.
     */
    public static YMSPureDriverLoginFragment newInstance(int tabIndex, boolean showNewCustomerPanel, boolean showBasketPanel, boolean showSupportPanel) {

        YMSPureDriverLoginFragment fragment = new YMSPureDriverLoginFragment();

        Bundle args = createLoginArguments(tabIndex, showNewCustomerPanel, showBasketPanel, showSupportPanel);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Adds the three panel flags to the base class's bundle for tabIndex. The keys must match the
     * ones onCreate reads.
     */
    public static Bundle createLoginArguments(int tabIndex, boolean showNewCustomerPanel, boolean showBasketPanel, boolean showSupportPanel) {
        Bundle args = createArguments(tabIndex);

        args.putBoolean("newcustomerpanel", showNewCustomerPanel);
        args.putBoolean("basketpanel", showBasketPanel);
        args.putBoolean("supportpanel", showSupportPanel);

        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any use of the @Inject fields in onViewCreated, onResume or the click
        // handlers.
        AppComponentHolder.getInstance().inject(this);

        // Required for the toolbar's home button to reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        Bundle args = getArguments();

        // Both with no bundle and with missing keys, the new customer panel is hidden and the
        // basket and support panels are shown.
        if (args != null) {

            this.showNewCustomerPanel = args.getBoolean("newcustomerpanel", false);
            this.showBasketPanel = args.getBoolean("basketpanel", true);
            this.showSupportPanel = args.getBoolean("supportpanel", true);

        } else {

            this.showNewCustomerPanel = false;
            this.showBasketPanel = true;
            this.showSupportPanel = true;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item goes through the back handling. Returning true for every item means other
        // items are consumed without effect.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Indicate that we handled the click.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each @BindView id in this class must be present in this layout for binding to succeed.
        View view = inflater.inflate(R.layout.yms_fragment_8, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before any view field below is used.
        ButterKnife.bind(this, view);

        // basket panel - create
        basketPanel = new BasketPanel(getContext(), businessProfile, fontCache, llBasketPanel);

        // basket panel - setup along new customer panel and support panel based on flags
        if (this.showNewCustomerPanel) {
            // INVISIBLE leaves the panel's space reserved, while the basket panel below uses GONE
            // and frees its space.
            llNewCustomerPanel.setVisibility(View.VISIBLE);
        } else {
            llNewCustomerPanel.setVisibility(View.INVISIBLE);
        }

        if (this.showSupportPanel) {
            llSupportPanel.setVisibility(View.VISIBLE);
        } else {
            llSupportPanel.setVisibility(View.INVISIBLE);
        }

        if (this.showBasketPanel) {
            llBasketPanel.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the basket panel out of the layout entirely.
            llBasketPanel.setVisibility(View.GONE);
        }

        // tint the login button background
        Drawable buttonBackground = getResources().getDrawable(R.drawable.start_activity_order_btn_bg).mutate();

        // setTint exists only from Lollipop (API 21), so older devices get an SRC_IN colour filter
        // instead, which paints the drawable's shape in the colour. The drawable was mutated first
        // so this colour does not reach other users of the same resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            buttonBackground.setColorFilter(StyleResources.getColour(getResources().getInteger(R.integer.color_base_lighter), Color.RED), PorterDuff.Mode.SRC_IN);
        } else {
            buttonBackground.setTint(StyleResources.getColour(getResources().getInteger(R.integer.color_base_lighter), Color.RED));
        }
        // The text colour is set here, and the background is replaced only after tinting so the
        // tinted drawable is what appears.
        btnLogin.setTextColor(Color.WHITE);
        btnLogin.setBackground(buttonBackground);

        // keyboard handling for the input fields
        KeyboardFocusHelper helper = new KeyboardFocusHelper(getContext());
        helper.watchViews(etEmail, etPassword);

        // setup the action bar
        if ((this.getTabIndex() != 3) &&
                (this.getTabIndex() != 2)) {

            // Tab indices other than 2 and 3, -1 included, make this toolbar the activity's
            // support action bar, with a title and an up arrow handled by onOptionsItemSelected.
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);
            getHostActivity().setSupportActionBar(toolbar);
            this.actionBar = getHostActivity().getSupportActionBar();
            ActionBar actionBar = this.actionBar;
            actionBar.setTitle(getString(R.string.yms_login));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

        } else {

            // At indices 2 and 3 the toolbar and divider take no space and no action bar is set.
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        // if there is no toolbar to offset the status bar, include the offset
        if (this.getTabIndex() == -1) {
            // Only index -1 shows the spacer; other indices leave it as the layout inflates it.
            statusBarHeightAdjustement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // if the basket panel needs to be shown, subscribe to changes in the basket state
        if (this.showBasketPanel) {
            // load initial values in basket panel
            subscriptions.add(basketState.observe().subscribe(basketListener));
            // Fills the panel with the current basket right away; the subscription itself is
            // stored in the inherited subscriptions collection.
            basketListener.call(basketState);
        }
    }

    @OnClick(R.id.llBasketPanel)
    void onBasketPanelClicked() {
        // An item count of 0 returns early, so an empty basket does not open the basket screen.
        if (basketState.getItemCount() == 0) {
            return;
        }
        Intent i = new Intent(getHostActivity(), YMSBasketActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.btn_login)
    void onLogin() {

        // Only length is tested, so whitespace-only input counts as filled and is sent unchanged.
        if ((etEmail.getText().length() > 0) &&
            (etPassword.getText().length() > 0)) {

            // prepare request
            final UCUserLogin.Request request = new UCUserLogin.Request();
            request.username = etEmail.getText().toString();
            request.password = etPassword.getText().toString();
            // The "login" key must match the dismiss calls in onLoginResult and onLoginFailed.
            progressIndicator.show(R.string.progress_login, "login");
            loginUseCase.execute(request).subscribe(YMSPureDriverLoginFragment.this::onLoginResult, true, YMSPureDriverLoginFragment.this::onLoginFailed);

        } else {
            // show error message
            showMessage(R.string.login_fragment_info_empty_fields_title, R.string.login_fragment_info_empty_fields_message);
        }

        // Recorded on every tap, including the empty-field case where nothing is sent.
        tracker.trackButtonPress("past_orders_login");
    }

    /**
     * Removes the indicator only; the authentication flag is not read.
     */
    private void onLoginResult(final Boolean isUserAuthenticated) {
        progressIndicator.dismiss("login");
    }

    private void onLoginFailed() {
        progressIndicator.dismiss("login");
    }

    @OnClick(R.id.btn_continue_as_new_customer)
    void onContinueAsNewCustomerClicked() {

        // acting on button click - go back
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // At index -1 the host activity's back stack is popped if it has entries, and false is
        // returned.
        if (this.getTabIndex() == -1) {
            if (getHostActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getHostActivity().getSupportFragmentManager().popBackStack();
            }
            return false;
        }  else if (this.getTabIndex() == 3) {
            // Indices 3 and 2 return false without doing anything else.
            return false;
        } else if (this.getTabIndex() == 2) {
            return false;
        } else {
            // All remaining indices use the base class's back handling.
            return super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_forgot_password)
    void onForgotPassword() {

        String email = etEmail.getText().toString();

        if (isValidEmail(email)) {
            // The "sendingCode" key pairs with the dismiss calls in onResetCodeResult and
            // onResetCodeFailed.
            progressIndicator.show(R.string.progress_sending_reset_code, "sendingCode");
            resetPasswordUseCase.execute(email).subscribe(YMSPureDriverLoginFragment.this::onResetCodeResult, true, YMSPureDriverLoginFragment.this::onResetCodeFailed);
        } else {
            showMessage(getString(R.string.yms_forgot_password_email_error_header), getString(R.string.yms_forgot_password_email_error_content), null);
        }
    }

    private void onResetCodeResult(final Boolean result) {

        progressIndicator.dismiss("sendingCode");

        // A false result dismisses the indicator and leaves the user on this screen.
        if (result) {

            // The -1 path uses the fragmentManager stored by showIn, or the fragment's own
            // manager when showIn has not run on this instance.
            if (this.getTabIndex() == -1) {
                YMSForgotPasswordFragment.newInstance(this.getTabIndex()).showIn(this.fragmentManager != null ? this.fragmentManager : getFragmentManager());
            } else {
                // Indices other than -1 reach the forgot-password screen through tab navigation.
                navigateTo(YMSForgotPasswordFragment.class);
            }
        }
    }

    private void onResetCodeFailed() {
        progressIndicator.dismiss("sendingCode");
    }

    public boolean isValidEmail(String target) {
        return target != null && !target.isEmpty() && PatternsCompat.EMAIL_ADDRESS.matcher(target).matches();
    }

    @OnClick(R.id.llHelp)
    void onHelpClicked() {
        // The Help tap is ignored at index -1.
        if (this.getTabIndex() != -1) {
            navigateTo(YMSHelpFragment.class);
        }
    }

    @OnClick(R.id.llAboutUs)
    void onAboutUsClicked() {
        // Uses the same index -1 guard as onHelpClicked.
        if (this.getTabIndex() != -1) {
            navigateTo(YMSAboutFragment.class);
        }
    }
}
