/*
 * Shows the checkout sign-in screen. onLogin sends the typed e-mail and password through
 * loginUseCase, and on a true result opens UserDetailsFragment in container 1 while removing this
 * screen; the guest button opens the same fragment with this fragment as target. The view fields
 * are filled by ButterKnife.bind and the other fields by the injector, and both must run in
 * onCreateView before any of them is read. Progress for the login call is shown and hidden under
 * the shared tag "login", and each button tap is also reported to analytics.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.PasswordResetCodeSender;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.youmesushi.app.R;

public final class LoginFragment extends BaseFragment {

    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tvGuestCheckoutTitle)
    TextView tvGuestCheckoutTitle;
    @BindView(R.id.tvGuestCheckoutDescription)
    TextView tvGuestCheckoutDescription;
    @BindView(R.id.btnContinueAsGuest)
    Button btnContinueAsGuest;
    AppSettings theme;
    AnalyticsTracker analytics;
    UCUserLogin loginUseCase;
    ProgressIndicator progress;
    BusinessProfile checkoutSession;
    /**
     * Built in onCreateView with this fragment, container 1 and UserDetailsFragment, and used by
     * onForgotPassword, so it is null until the view has been created.
     */
    private PasswordResetCodeSender keyboardHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_login_fragment, container, false);
        ButterKnife.bind(this, view);
        // Injection comes after binding but before theme, checkoutSession and analytics are read
        // below; those fields stay null without it.
        AppComponentHolder.getInstance().inject(this);

        applyTypeface(3, etEmail, etPassword);
        applyTextColor(getResources().getInteger(R.integer.color_base_lighter), etEmail, etPassword);

        new KeyboardFocusHelper(getActivity()).watchViews(etEmail, etPassword);
        tvForgotPassword.setTextColor(theme.colorBaseLighter.getValue());
        showMessage(1, getString(R.string.login_fragment_title));

        // With registration forced, the guest panel is relabelled as new-customer checkout. Its
        // button still runs onContinueAsGuest, and UserDetailsFragment then shows the password
        // fields.
        if (checkoutSession.forceMemberRegistration) {
            tvGuestCheckoutTitle.setText(R.string.login_fragment_new_customer_checkout);
            tvGuestCheckoutDescription.setText(R.string.login_fragment_new_customer_checkout_description);
            btnContinueAsGuest.setText(R.string.login_fragment_new_customer_checkout_continue);
        }

        keyboardHelper = new PasswordResetCodeSender(this, 1, UserDetailsFragment.class);

        this.analytics.trackScreen("User Profile");

        return view;
    }

    @OnClick(R.id.btnContinueAsGuest)
    void onContinueAsGuest() {
        analytics.trackButtonPress("checkout_continue_as_guest");
        openCheckout(false);
    }

    /**
     * True is the post-login path: the request drops the last entry and names BasketFragment as
     * target class. False keeps this fragment as target. Both paths open UserDetailsFragment in
     * container 1.
     */
    private void openCheckout(boolean removeLastFragment) {
        FragmentRequest request = new FragmentRequest();

        if (removeLastFragment) {
            // After a successful login
            request.withRemoveLast();
            request.withTargetClass(BasketFragment.class);
        } else {
            // Guest checkout
            request.withTarget(this);
        }

        request.withContainerId(1);
        request.withFragmentClass(UserDetailsFragment.class);
        navigate(request);
    }

    @OnClick(R.id.cbLogin)
    void onLogin() {
        String username = etEmail.getText().toString();
        String password = etPassword.getText().toString();
        // Both fields must be non-empty. For example, an e-mail with a blank password shows the
        // empty-fields dialog and makes no call. Text is sent untrimmed, so a single space counts
        // as filled.
        if (username.length() > 0 && password.length() > 0) {
            UCUserLogin.Request request = new UCUserLogin.Request();
            request.username = username;
            request.password = password;
            // The third argument runs onLoginError, so both outcomes reach a hide call with the
            // same "login" tag that show uses.
            loginUseCase.execute(request).subscribe(result -> onLoginResult(result), true, () -> onLoginError());
            progress.show(R.string.progress_login, "login");
        } else {
            showErrorDialog(R.string.login_fragment_info_empty_fields_title, R.string.login_fragment_info_empty_fields_message);
        }
        // Tracked on every tap, including taps rejected for empty fields.
        analytics.trackButtonPress("checkout_login");
    }

    private void onLoginResult(Boolean result) {
        progress.hide("login");
        // A false result only hides the progress, leaving the user on this screen with no message.
        if (result) {
            openCheckout(true);
        }
    }

    private void onLoginError() {
        progress.hide("login");
    }

    @OnClick(R.id.tvForgotPassword)
    void onForgotPassword() {
        // The e-mail field is handed over as it stands, empty or not.
        keyboardHelper.sendResetCode(etEmail);
        analytics.trackButtonPress("checkout_forgotten_password");
    }

    @Override
    public boolean onBackPressed() {
        // Pop this fragment
        navigate(new FragmentRequest().withPop().withContainerId(1));
        return true;
    }
}
