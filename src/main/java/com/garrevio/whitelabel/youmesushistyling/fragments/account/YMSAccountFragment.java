/*
 * Shows the account tab: the member's name and email, badge counts for addresses, payment methods,
 * loyalty points and offers, rows that open the matching screens, and a logout action. onCreate
 * injects the dependencies, and onViewCreated binds the views and fills in the name and email.
 * Each onResume subscribes to the address and summary stores and shows their current counts. It
 * then starts the member-summary and address use cases, with the affected rows disabled behind
 * spinners until a callback arrives. Store subscriptions last from onResume to onPause, and the
 * view model is cleared in onDestroy.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;
import com.garrevio.whitelabel.youmesushistyling.cache.DeliveryAddressStore;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummary;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.about.YMSAboutFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSManageAddressesFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.help.YMSHelpFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.loyalty.YMSLoyaltyFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.offers.YMSOffersFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.payments.YMSManagePaymentMethodsFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.youmesushi.app.R;

import rx.subscriptions.CompositeSubscription;

public class YMSAccountFragment extends TabFragment {
    @BindView(R.id.profile_image) ImageView civProfileImage;
    @BindView(R.id.llManageAddresses) LinearLayout llManageAddresses;
    @BindView(R.id.llManagePayments) LinearLayout llManagePayments;
    @BindView(R.id.llLoyaltyPoints) LinearLayout llManageLoyaltyPoints;
    @BindView(R.id.llOffers) LinearLayout llManageOffers;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tvLogOut) TextView tvLogOut;
    @BindView(R.id.tv_user_email) TextView tvUserEmail;
    @BindView(R.id.tv_manage_addresses_count) TextView tvManageAddresesCount;
    @BindView(R.id.tv_manage_payments_count) TextView tvManagePaymentsCount;
    @BindView(R.id.tv_loyalty_points_count) TextView tvLoyaltyPointsCount;
    @BindView(R.id.tv_offers_count) TextView tvOffersCount;
    @BindView(R.id.tv_new_offers_count) TextView tvNewOffersCount;
    @BindView(R.id.progressBarPayments) RelativeLayout progressBarPayments;
    @BindView(R.id.progressBarLoyalty) RelativeLayout progressBarLoyalty;
    @BindView(R.id.progressBarOffers) RelativeLayout progressBarOffers;
    @BindView(R.id.progressBarAddresses) RelativeLayout progressBarAddresses;

    ProgressIndicator progressIndicator;
    UCUserLogout logoutUseCase;
    RegistrationFormState registrationManager;
    AnalyticsTracker analyticsTracker;
    AppSettings settings;
    UserSession profile;
    AccountViewModel viewModel;
    public UCUserGetMemberSummary memberSummary;
    MemberSummaryStore offersRepository;
    DeliveryAddressStore addressRepository;
    UCGetMemberDeliveryAddresses deliveryAddressesUseCase;

    /**
     * Holds the two store subscriptions made in onResume. It is cleared in onPause, so each resume
     * starts with a new pair and subscriptions do not pile up.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The tab index goes into the arguments bundle through TabFragment.createArguments, the same
     * way openScreen builds arguments for the screens it opens.
     */
    public static YMSAccountFragment newInstance(int tabIndex) {
        YMSAccountFragment f = new YMSAccountFragment();
        f.setArguments(TabFragment.createArguments(tabIndex));
        return f;
    }

    /**
     * Opens the given screen with arguments built from this fragment's own tab index.
     */
    public void openScreen(Class screen) {
        navigateTo(screen, TabFragment.createArguments(getTabIndex()));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here, before onCreateView and onViewCreated, because bindUserInfo in
        // onViewCreated already reads viewModel.
        super.onCreate(savedInstanceState);
        // inject dependencies
        AppComponentHolder.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_15, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound first, because bindUserInfo and the logout listener below use fields
        // that stay null until ButterKnife.bind fills them.
        ButterKnife.bind(this, view);
        bindUserInfo();
        // Logout is wired only here; the onClick switch has no case for tvLogOut.
        tvLogOut.setOnClickListener(v -> onLogoutClicked(v));
    }

    private void onLogoutClicked(View v) {
        logout();
    }

    private void bindUserInfo() {
        tvUserName.setText(viewModel.getDisplayName());
        tvUserEmail.setText(viewModel.getEmail());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribes before the loads below start, so an emission that arrives while they run
        // still reaches the handlers.
        subscriptions.addAll(
                addressRepository.observe().subscribe(integer -> onAddressCountChanged(integer)),
                offersRepository.observe().subscribe(integer -> onOffersCountChanged(integer))
        );

        // Shows the counts the stores already hold, so the badges appear before the two use cases
        // below report back.
        updateOfferCounts();
        updateAddressCount();
        loadMemberSummary();
        loadAddresses();
    }

    @Override
    public void onPause() {
        // Clearing before super.onPause stops store callbacks from touching views while the
        // fragment is paused. clear() keeps the set reusable for the next onResume.
        subscriptions.clear();
        super.onPause();
    }

    /**
     * Only an emitted 0 triggers a refresh, which then reads the store's addresses array directly;
     * any other value is ignored. For example, an emission of 3 leaves the badge as it was.
     */
    private void onAddressCountChanged(Integer integer) {
        if (integer.equals(0)) {
            updateAddressCount();
        }
    }

    /**
     * Same rule as for addresses: only 0 re-reads the summary and refreshes all four badges.
     */
    private void onOffersCountChanged(Integer integer) {
        if (integer.equals(0)) {
            updateOfferCounts();
        }
    }

    private void loadAddresses() {
        // The address row has its own spinner and is handled apart from the other three rows, so
        // setRowsEnabled does not affect it.
        progressBarAddresses.setVisibility(View.VISIBLE);
        llManageAddresses.setEnabled(false);
        // Both callbacks hide the spinner and re-enable the row, so the row becomes usable again
        // on either outcome. The Boolean result is not read.
        deliveryAddressesUseCase.execute(null).subscribe(
                result -> onAddressesLoaded(result),
                true,
                () -> onAddressesError()
        );
    }

    private void onAddressesLoaded(Boolean aBoolean) {
        progressBarAddresses.setVisibility(View.GONE);
        llManageAddresses.setEnabled(true);
    }

    private void onAddressesError() {
        progressBarAddresses.setVisibility(View.GONE);
        llManageAddresses.setEnabled(true);
    }

    public void updateAddressCount() {
        int count = 0;
        // A null array counts as zero addresses. With two entries the badge shows "2"; with none
        // it becomes INVISIBLE, which keeps its layout space, unlike GONE.
        AddressDetails[] addresses = addressRepository.addresses;
        if (addresses != null) {
            count = addresses.length;
        }
        if (count > 0) {
            tvManageAddresesCount.setVisibility(View.VISIBLE);
            tvManageAddresesCount.setText(String.valueOf(count));
        } else {
            tvManageAddresesCount.setVisibility(View.INVISIBLE);
        }
    }

    public void loadMemberSummary() {
        // Disables the payments, loyalty and offers rows and shows their spinners until either
        // callback re-enables them. Neither callback reads the response value.
        setRowsEnabled(false);
        memberSummary.execute(null).subscribe(
                response -> onMemberSummaryLoaded(response),
                true,
                () -> onMemberSummaryError()
        );
    }

    private void onMemberSummaryLoaded(Boolean response) {
        setRowsEnabled(true);
    }

    private void onMemberSummaryError() {
        setRowsEnabled(true);
    }

    /**
     * Switches the three summary rows and their spinners together. Enabled means the rows are
     * clickable and the spinners are GONE; disabled means the rows are not clickable and the
     * spinners are VISIBLE.
     */
    public void setRowsEnabled(boolean enabled) {
        if (enabled) {
            llManagePayments.setEnabled(true);
            llManageLoyaltyPoints.setEnabled(true);
            llManageOffers.setEnabled(true);
            progressBarPayments.setVisibility(View.GONE);
            progressBarLoyalty.setVisibility(View.GONE);
            progressBarOffers.setVisibility(View.GONE);
        } else {
            llManagePayments.setEnabled(false);
            llManageLoyaltyPoints.setEnabled(false);
            llManageOffers.setEnabled(false);
            progressBarPayments.setVisibility(View.VISIBLE);
            progressBarLoyalty.setVisibility(View.VISIBLE);
            progressBarOffers.setVisibility(View.VISIBLE);
        }
    }

    public void updateOfferCounts() {
        // Reads one summary snapshot and passes it to all four badges so that they agree; a null
        // summary hides every badge.
        MemberSummary summary = offersRepository.getSummary();
        showNewOffersCount(summary);
        showOffersCount(summary);
        showLoyaltyPointsCount(summary);
        showPaymentsCount(summary);
    }

    /**
     * Each show method hides its badge with INVISIBLE when the summary is null or the count is
     * zero or negative. Otherwise it shows the number; for example, specialOffers 4 shows "4".
     */
    public void showNewOffersCount(MemberSummary summary) {
        if (summary == null || summary.specialOffers <= 0) {
            tvNewOffersCount.setVisibility(View.INVISIBLE);
        } else {
            tvNewOffersCount.setVisibility(View.VISIBLE);
            tvNewOffersCount.setText(String.valueOf(summary.specialOffers));
        }
    }

    public void showOffersCount(MemberSummary summary) {
        if (summary == null || summary.offers <= 0) {
            tvOffersCount.setVisibility(View.INVISIBLE);
        } else {
            tvOffersCount.setVisibility(View.VISIBLE);
            tvOffersCount.setText(String.valueOf(summary.offers));
        }
    }

    public void showLoyaltyPointsCount(MemberSummary summary) {
        if (summary == null || summary.orderPoints <= 0) {
            tvLoyaltyPointsCount.setVisibility(View.INVISIBLE);
        } else {
            tvLoyaltyPointsCount.setVisibility(View.VISIBLE);
            tvLoyaltyPointsCount.setText(String.valueOf(summary.orderPoints));
        }
    }

    public void showPaymentsCount(MemberSummary summary) {
        if (summary == null || summary.stripeSources <= 0) {
            tvManagePaymentsCount.setVisibility(View.INVISIBLE);
        } else {
            tvManagePaymentsCount.setVisibility(View.VISIBLE);
            tvManagePaymentsCount.setText(String.valueOf(summary.stripeSources));
        }
    }

    public void logout() {
        // Both callbacks dismiss the display with this same "logout" tag.
        progressIndicator.show(R.string.progress_logout, "logout");
        logoutUseCase.execute(null).subscribe(
                response -> onLogoutCompleted(response),
                true,
                () -> onLogoutFailed()
        );
    }

    /**
     * Only this path clears registrationManager; the error path just closes the progress display.
     */
    private void onLogoutCompleted(Boolean response) {
        progressIndicator.dismiss("logout");
        registrationManager.clear();
    }

    private void onLogoutFailed() {
        progressIndicator.dismiss("logout");
    }

    @Optional @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llManageAddresses:
                openScreen(YMSManageAddressesFragment.class);
                break;
            case R.id.llManagePayments:
                openScreen(YMSManagePaymentMethodsFragment.class);
                break;
            case R.id.llLoyaltyPoints:
                openScreen(YMSLoyaltyFragment.class);
                break;
            case R.id.llOffers:
                openScreen(YMSOffersFragment.class);
                break;
            case R.id.llHelp:
                openScreen(YMSHelpFragment.class);
                break;
            case R.id.llAboutUs:
                openScreen(YMSAboutFragment.class);
                break;
        }
    }

    /**
     * The fragment's own subscription set and viewModel.clear() are both handled before super.onDestroy()
     * runs.
     */
    @Override
    public void onDestroy() {
        subscriptions.clear();
        viewModel.clear();
        super.onDestroy();
    }

}
