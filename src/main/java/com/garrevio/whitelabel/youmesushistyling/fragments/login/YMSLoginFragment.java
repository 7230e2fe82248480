/*
 * Shows an email and password login screen, either hosted as a tab or, through showIn, stacked
 * over the activity's content. onCreate reads the arguments built by createLoginArguments into
 * three panel flags. onViewCreated turns those flags into view visibility, and onResume uses the
 * basket flag to decide whether to follow basket changes. The tab index from the base class
 * chooses whether the toolbar shows, how back is handled, and whether the next screen after a
 * reset code is stacked or reached by tab navigation. Login and reset requests go to injected use
 * cases, and each shows a progress indicator under a key that its result and failure callbacks
 * dismiss.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.login;

import android.content.Intent;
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
import com.garrevio.whitelabel.youmesushistyling.BasketPanel;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBasketActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSForgotPasswordFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.about.YMSAboutFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragment;
import com.youmesushi.app.R;

public class YMSLoginFragment extends TabFragment {

    /**
     * Assigned only in the toolbar branch of onViewCreated, so it stays null at tab indices 2 and
     * 3.
     */
    private ActionBar actionBar;

    /**
     * ButterKnife.bind in onViewCreated fills these view fields, and they are null before that
     * call.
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
     * Passes each basket state it receives to basketPanel. basketPanel is assigned only in
     * onViewCreated, so this must not run before the view exists; onResume both subscribes it and
     * calls it once directly.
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
     * These flags are fixed in onCreate from the arguments and read later by onViewCreated and
     * onResume.
     */
    private boolean showNewCustomerPanel;
    private boolean showBasketPanel;
    private boolean showSupportPanel;
    /**
     * Only showIn sets this. It is null when the fragment was added some other way, and
     * onResetCodeResult then uses getFragmentManager() instead.
     */
    private FragmentManager fragmentManager;

    /**
     * Adds this fragment over the activity's content root with an open transition and a back-stack
     * entry named loginFragTag, so onBackPressed at tab index -1 can pop it. commit() schedules
     * the transaction rather than running it at once.
     */
    public void showIn(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        tx.add(android.R.id.content, this).addToBackStack("loginFragTag").commit();
    }

    /**
     * The flags travel through setArguments rather than fields, so they survive the system
     * recreating the fragment; onCreate reads them back.
     */
    public static YMSLoginFragment newInstance(int tabIndex, boolean showNewCustomerPanel, boolean showBasketPanel, boolean showSupportPanel) {

        YMSLoginFragment fragment = new YMSLoginFragment();

        Bundle args = createLoginArguments(tabIndex, showNewCustomerPanel, showBasketPanel, showSupportPanel);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Extends the base class's bundle for tabIndex with the three panel flags under the keys
     * onCreate reads. Renaming a key here needs the same change there.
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

        // Injection runs first because onViewCreated, onResume and the click handlers all use the
        // @Inject fields.
        AppComponentHolder.getInstance().inject(this);

        // Needed so onOptionsItemSelected receives the toolbar's home (up) button.
        setHasOptionsMenu(true);

        Bundle args = getArguments();

        // A missing bundle and a missing key give the same result: the new customer panel is
        // hidden, and the basket and support panels are shown.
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

        // Only the home item does anything, and it goes through the same path as a back press.
        // Because true is returned for every item, other items are consumed here too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Indicate that we handled the click.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every @BindView id in this class must exist in this layout, because binding requires
        // each one.
        View view = inflater.inflate(R.layout.yms_fragment_8, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, since every view field used below is null until this call.
        ButterKnife.bind(this, view);

        // basket panel - create
        basketPanel = new BasketPanel(getContext(), businessProfile, fontCache, llBasketPanel);

        // basket panel - setup along new customer panel and support panel based on flags
        if (this.showNewCustomerPanel) {
            // INVISIBLE keeps the panel's space in the layout, unlike the GONE used for the basket
            // panel below.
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
            // GONE removes the basket panel from layout entirely, so the space it took is freed.
            llBasketPanel.setVisibility(View.GONE);
        }

        // keyboard handling for the input fields
        KeyboardFocusHelper helper = new KeyboardFocusHelper(getContext());
        helper.watchViews(etEmail, etPassword);

        // setup the action bar
        if ((this.getTabIndex() != 3) &&
                (this.getTabIndex() != 2)) {

            // Every tab index except 2 and 3, including -1, installs this fragment's toolbar as
            // the activity's support action bar. It gets a title and an up arrow that reaches
            // onOptionsItemSelected.
            toolbar.setVisibility(View.VISIBLE);
            toolbarDivider.setVisibility(View.VISIBLE);
            getHostActivity().setSupportActionBar(toolbar);
            this.actionBar = getHostActivity().getSupportActionBar();
            ActionBar actionBar = this.actionBar;
            actionBar.setTitle(getString(R.string.yms_login));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

        } else {

            // At tab indices 2 and 3 the toolbar and divider take no space and actionBar is left
            // null.
            toolbar.setVisibility(View.GONE);
            toolbarDivider.setVisibility(View.GONE);
        }

        // if there is no toolbar to offset the status bar, include the offset
        if (this.getTabIndex() == -1) {
            // Only index -1 shows the spacer; at other indices it keeps the visibility set by the
            // layout.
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
            // This direct call fills the panel with the current basket without waiting for an
            // emission. The subscription goes into the inherited subscriptions collection.
            basketListener.call(basketState);
        }
    }

    @OnClick(R.id.llBasketPanel)
    void onBasketPanelClicked() {
        // With an empty basket a tap on the panel does nothing: an item count of 0 returns before
        // any Intent is built.
        if (basketState.getItemCount() == 0) {
            return;
        }
        Intent i = new Intent(getHostActivity(), YMSBasketActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.btn_login)
    void onLogin() {

        // Only length is checked, so a single space passes and is sent as typed.
        if ((etEmail.getText().length() > 0) &&
            (etPassword.getText().length() > 0)) {

            // prepare request
            final UCUserLogin.Request request = new UCUserLogin.Request();
            request.username = etEmail.getText().toString();
            request.password = etPassword.getText().toString();
            // The key "login" pairs this indicator with the dismiss calls in onLoginResult and
            // onLoginFailed, so both paths remove it.
            progressIndicator.show(R.string.progress_login, "login");
            loginUseCase.execute(request).subscribe(YMSLoginFragment.this::onLoginResult, true, YMSLoginFragment.this::onLoginFailed);

        } else {
            // show error message
            showMessage(R.string.login_fragment_info_empty_fields_title, R.string.login_fragment_info_empty_fields_message);
        }

        // Recorded on every tap, including when the fields are empty and no request is made.
        tracker.trackButtonPress("past_orders_login");
    }

    /**
     * Only removes the indicator; the authentication flag is not read here.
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
        // At index -1, the host activity's back stack is popped when it has entries, which removes
        // a screen added by showIn. The method then returns false.
        if (this.getTabIndex() == -1) {
            if (getHostActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getHostActivity().getSupportFragmentManager().popBackStack();
            }
            return false;
        }  else if (this.getTabIndex() == 3) {
            // Indices 3 and 2 return false and take no other action.
            return false;
        } else if (this.getTabIndex() == 2) {
            return false;
        } else {
            // Every other index uses the base class's back handling.
            return super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_forgot_password)
    void onForgotPassword() {

        String email = etEmail.getText().toString();

        if (isValidEmail(email)) {
            // The key "sendingCode" pairs with the dismiss calls in both reset callbacks.
            progressIndicator.show(R.string.progress_sending_reset_code, "sendingCode");
            resetPasswordUseCase.execute(email).subscribe(YMSLoginFragment.this::onResetCodeResult, true, YMSLoginFragment.this::onResetCodeFailed);
        } else {
            showMessage(getString(R.string.yms_forgot_password_email_error_header), getString(R.string.yms_forgot_password_email_error_content), null);
        }
    }

    private void onResetCodeResult(final Boolean result) {

        progressIndicator.dismiss("sendingCode");

        // When the result is false, the indicator is dismissed and the user stays on this screen.
        if (result) {

            // Index -1 stacks the next screen through the fragmentManager stored by showIn, or the
            // fragment's own manager when showIn has not run on this instance. Other indices use
            // tab navigation.
            if (this.getTabIndex() == -1) {
                YMSForgotPasswordFragment.newInstance(this.getTabIndex()).showIn(this.fragmentManager != null ? this.fragmentManager : getFragmentManager());
            } else {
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
        // At index -1 the Help tap does nothing.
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
