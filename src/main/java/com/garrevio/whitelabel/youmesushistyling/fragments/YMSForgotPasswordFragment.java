/*
 * Lets a user finish a password reset by entering a reset code and a new password twice, then logs
 * them in with that password. The reset button validates the fields in a fixed order and shows a
 * message for the first problem found. Otherwise it submits a reset request through the injected
 * use case, and a successful reset chains into a login using the email read from the user session
 * in onViewCreated. A progress indicator is shown under the key pwReset, then login, and each key
 * is hidden in both the success and failure callbacks. Back navigation pops the host's fragment
 * stack when the fragment has no tab.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

public final class YMSForgotPasswordFragment extends TabFragment {
	private FragmentManager fragmentManager;
	private ActionBar actionBar;
	/**
	 * Read from the session in onViewCreated and later passed as the login username, so it is set
	 * before any reset result can arrive.
	 */
	private String email;

	AnalyticsTracker tracker;
    ProgressIndicator progressController;
	UserSession userSession;
    UCUserPasswordReset resetPasswordUseCase;
	UCUserLogin loginUseCase;

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.tvEmailAddress) TextView tvEmailAddress;
	@BindView(R.id.etResetCode) EditText etResetCode;
	@BindView(R.id.etNewPassword) EditText etNewPassword;
	@BindView(R.id.etVerifyPassword) EditText etVerifyPassword;
    @BindView(R.id.statusBarHeightAdjustement) View statusBarHeightAdjustement;

	/**
	 * Adds this fragment over the activity's content view and records the transaction on the back
	 * stack, so popBackStack, as onBackPressed uses it, removes it again.
	 */
	public void showIn(FragmentManager manager) {
		fragmentManager = manager;
		fragmentManager
				.beginTransaction()
				.setTransition(4097)
				.add(android.R.id.content, this)
				.addToBackStack("forgotpassFragTag")
				.commit();
	}

    public static YMSForgotPasswordFragment newInstance(int tabIndex) {
		YMSForgotPasswordFragment fragment = new YMSForgotPasswordFragment();
		// The tab index goes into the arguments through TabFragment.createArguments; this class
		// treats -1 as having no tab, as onViewCreated and onBackPressed show.
		Bundle args = TabFragment.createArguments(tabIndex);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs before any view exists, so userSession, the use cases, the tracker and
		// the progress indicator are ready when onViewCreated and the click handler use them.
		AppComponentHolder.getInstance().inject(this);
		setHasOptionsMenu(true);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Only home is handled here; other items go to the default handling.
				this.onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.yms_forgot_password_fragment, container, false);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		ButterKnife.bind(this, view);

        // set up the activity title and such
		getHostActivity().setSupportActionBar(this.toolbar);
		actionBar = getHostActivity().getSupportActionBar();
		actionBar.setTitle(getString(R.string.yms_login));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);

        // fill in the E-Mail address
        email = userSession.getEmail();
        // A null or empty email leaves the address view unchanged; the reset can still be
        // submitted and the later login receives that same value as username.
        if (email != null && !email.isEmpty()) {
            tvEmailAddress.setText(userSession.getEmail());
        }

        // without a tab, show the status bar spacer
        if (getTabIndex() == -1) {
            statusBarHeightAdjustement.setVisibility(View.VISIBLE);
        }
    }

	@OnClick(R.id.btnResetPassword)
	void onResetPasswordAndLogin() {
        // Only the first failed check is shown: an empty code, then either password empty, then a
        // mismatch. For example, a code with new password abc and verify abd reaches the no-match
        // message, while equal non-empty passwords submit the reset.
        if (etResetCode.length() > 0) {
            if (etNewPassword.length() <= 0 || etVerifyPassword.length() <= 0) {
                showMessage(R.string.forgot_password_dialog_passwords_empty_title, R.string.forgot_password_dialog_passwords_empty_body);
            } else {
                if (etNewPassword.getText().toString().equals(etVerifyPassword.getText().toString())) {
                    submitPasswordReset();
                } else {
                    showMessage(R.string.forgot_password_dialog_passwords_no_match_title, R.string.forgot_password_dialog_passwords_no_match_body);
                }
            }
        } else {
            showMessage(R.string.forgot_password_dialog_empty_reset_title, R.string.forgot_password_dialog_empty_reset_body);
        }
	}

    /**
     * Trigger the password reset and then log the user in
     */
    private void submitPasswordReset() {
        final UCUserPasswordReset.Request request = new UCUserPasswordReset.Request();
        request.resetCode = etResetCode.getText().toString();
        request.newPassword = etNewPassword.getText().toString();
		progressController.showProgress(R.string.progress_resetting_password, "pwReset");
        // The lambda captures request so the result handler can reuse the new password for login;
        // the last argument runs on failure and only hides the progress.
        resetPasswordUseCase.execute(request).subscribe(data -> onPasswordResetResult(request, data), true, () -> onPasswordResetFailed());
        // The press is tracked as soon as the request is started, whether or not the reset later
        // succeeds.
        tracker.trackButtonPress("reset_password");
    }

    private void onPasswordResetResult(UCUserPasswordReset.Request request, Boolean result) {
		progressController.hideProgress("pwReset");
        // Login runs only on a true result; a false result just hides the progress and leaves the
        // user on this screen.
        if (result) {
            login(email, request.newPassword);
        }
    }

    private void onPasswordResetFailed() {
		progressController.hideProgress("pwReset");
    }

    /**
     * Login the user
     * @param email the user email address
     * @param password the user password
     */
    private void login(final String email, String password) {
        final UCUserLogin.Request loginRequest = new UCUserLogin.Request();
        loginRequest.username = email;
        loginRequest.password = password;
		// Uses its own progress key, login, separate from pwReset, which was already hidden before
		// this call.
		progressController.showProgress(R.string.progress_login, "login");
		loginUseCase.execute(loginRequest).subscribe(this::onLoginResult, true, this::onLoginFailed);
    }

    /**
     * The login result is not inspected here; success and failure both only hide the progress
     * indicator.
     */
    private void onLoginResult(Boolean result) {
		progressController.hideProgress("login");
    }

	private void onLoginFailed() {
		progressController.hideProgress("login");
	}

	@Override
	public boolean onBackPressed() {
        // without a tab, pop the host's fragment back stack instead of the default handling
        if (getTabIndex() == -1) {
            FragmentManager fragmentManager = getHostActivity().getSupportFragmentManager();
            // The pop happens only when the host's stack has entries, so with an empty stack this
            // just returns false.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
            return false;
        }

        // do the default action
        return super.onBackPressed();
    }
}
