/*
 * Collects an email and password, runs the login use case and moves to the past-orders list once
 * the session reports a login. Navigation does not follow the login result: onLogin only shows and
 * hides the "login" progress. The session observer subscribed in onResume is what opens
 * MyOrdersFragment on a true value. Forgot password hands the email field to a reset-code sender
 * aimed at the same list and container.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.fragments.PasswordResetCodeSender;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.youmesushi.app.R;

public final class LoginForPastOrdersFragment extends BaseFragment {
    AppSettings theme;
    UserSession userSession;
    UCUserLogin loginUseCase;
    ProgressIndicator progressIndicator;
    AnalyticsTracker analytics;

    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.tvForgotPassword) TextView tvForgotPassword;

    private PasswordResetCodeSender forgotPasswordNavigator;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.past_login_fragment, container, false);
        ButterKnife.bind(this, root);
        // Injection follows binding and must come before the theme and analytics reads below,
        // which use injected fields.
        AppComponentHolder.getInstance().inject(this);

        applyTypeface(3, etEmail, etPassword);

        int baseLight = getResources().getInteger(R.integer.color_base_lighter);
        applyTextColor(baseLight, etEmail, etPassword);

        KeyboardFocusHelper focusHelper = new KeyboardFocusHelper(getContext());
        focusHelper.watchViews(etEmail, etPassword);

        tvForgotPassword.setTextColor(theme.colorBaseLighter.get());

        forgotPasswordNavigator = new PasswordResetCodeSender(this, 2, MyOrdersFragment.class);
        analytics.trackScreen("Login for Past Orders");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        subscriptions.add(userSession.observeLoggedIn().subscribe(this::onSessionChanged));
    }

    /**
     * Only a true value acts; a false emission leaves the form in place.
     */
    private void onSessionChanged(final Boolean isLoggedIn) {
        if(isLoggedIn) {
            openMyOrders();
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @OnClick(R.id.cbLogin) void onLogin() {
        // Both fields must be non-empty, and whitespace counts as content, so a single space
        // passes. If either field is empty, the error dialog is shown and no request is sent.
        if(etEmail.getText().length() > 0 && etPassword.getText().length() > 0) {
            UCUserLogin.Request request = new UCUserLogin.Request();
            request.username = etEmail.getText().toString();
            request.password = etPassword.getText().toString();

            // The "login" tag pairs this show with the hide in both result handlers.
            progressIndicator.show(R.string.progress_login, "login");
            loginUseCase.execute(request).subscribe(
                    this::onLoginResult,
                    true,
                    this::onLoginFailed);

        } else {
            showErrorDialog(R.string.login_fragment_info_empty_fields_title, R.string.login_fragment_info_empty_fields_message);
        }

        // Tracked on every press, including presses rejected for empty fields.
        analytics.trackButtonPress("past_orders_login");
    }

    @SuppressWarnings({"UnusedParameters", "unused"})
    private void onLoginResult(final Boolean result) {
        progressIndicator.hide("login");
    }

    @SuppressWarnings("unused")
    private void onLoginFailed() {
        progressIndicator.hide("login");
    }

    /**
     * Opens the list in container 2 with the clear flag set, the same container and class given to
     * the reset-code sender.
     */
    private void openMyOrders() {
        navigate(new FragmentRequest()
                .withContainerId(2)
                .withClear()
                .withFragmentClass(MyOrdersFragment.class));

    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.tvForgotPassword) void onForgotPassword() {
        // The field itself is passed rather than its text, so the sender reads whatever is typed
        // at tap time.
        forgotPasswordNavigator.sendResetCode(etEmail);
        analytics.trackButtonPress("past_orders_forgotten_password");
    }
}
