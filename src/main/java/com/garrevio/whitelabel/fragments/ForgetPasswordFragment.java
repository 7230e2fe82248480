/*
 * Screen where the user enters an emailed reset code and a new password twice. onCreateView binds
 * the views, injects dependencies and reads the tab index and the target fragment class from the
 * arguments that PasswordResetCodeSender supplies. The reset button checks the fields in order and
 * only then calls the reset use case, showing a progress indicator under the tag "pwReset" that
 * every result path hides. A successful reset navigates the tab to the target fragment, and back
 * pops this screen.
 */
package com.garrevio.whitelabel.fragments;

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
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.youmesushi.app.R;

public final class ForgetPasswordFragment extends BaseFragment {

    @BindView(R.id.tvEmailAddress)
    TextView tvEmailAddress;

    @BindView(R.id.etResetCode)
    EditText etResetCode;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etVerifyPassword)
    EditText etVerifyPassword;

    ProgressIndicator progressManager;

    UCUserPasswordReset resetUseCase;

    UserSession userSession;

    AnalyticsTracker tracker;

    /**
     * Container this fragment lives in, taken from the "TAB_IDX" argument. Every navigation
     * request here targets it.
     */
    private int tabIndex;

    /**
     * Fragment opened after a successful reset, loaded by name from the "TARGET_CLASS" argument.
     */
    private Class<? extends BaseFragment> targetClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_password_fragment, container, false);
        ButterKnife.bind(this, view);

        AppComponentHolder.getInstance().inject(this);

        // getArguments() must be non-null and carry both keys, as set by
        // PasswordResetCodeSender.handleCodeSent.
        tabIndex = getArguments().getInt("TAB_IDX");

        try {
            String targetClassName = getArguments().getString("TARGET_CLASS");
            //noinspection unchecked
            targetClass = (Class<? extends BaseFragment>) Class.forName(targetClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();

            // On an unknown class name the fragment asks to be popped and returns early, so the
            // title, keyboard helper, typeface, email text and screen tracking are all skipped.
            onBackPressed();
            return view;
        }

        showMessage(tabIndex, getString(R.string.forgot_password_title));

        new KeyboardFocusHelper(getContext())
                .watchViews(etResetCode, etNewPassword, etVerifyPassword);

        applyTypeface(3, etResetCode, etNewPassword, etVerifyPassword);
        // Shows the email address held by the user session.
        tvEmailAddress.setText(userSession.getEmail());
        tracker.trackScreen("Forgotten Password Reset");

        return view;
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own dialog: empty code,
     * then either password empty, then mismatch. Example: code "1234" with passwords "abc" and
     * "abd" passes the first two checks and shows the no-match dialog.
     */
    @OnClick(R.id.btnResetPassword)
    void onResetPasswordAndLogin() {
        if (etResetCode.length() <= 0) {
            showErrorDialog(R.string.forgot_password_dialog_empty_reset_title, R.string.forgot_password_dialog_empty_reset_body);
        } else if (etNewPassword.length() <= 0 || etVerifyPassword.length() <= 0) {
            showErrorDialog(R.string.forgot_password_dialog_passwords_empty_title, R.string.forgot_password_dialog_passwords_empty_body);
        } else if (!etNewPassword.getText().toString().equals(etVerifyPassword.getText().toString())) {
            showErrorDialog(R.string.forgot_password_dialog_passwords_no_match_title, R.string.forgot_password_dialog_passwords_no_match_body);
        } else {
            submitReset();
        }
    }

    private void submitReset() {
        UCUserPasswordReset.Request request = new UCUserPasswordReset.Request();
        // Only the new password is sent; the verify field exists just for the match check.
        request.resetCode = etResetCode.getText().toString();
        request.newPassword = etNewPassword.getText().toString();

        // The tag passed to show() must equal the one passed to hide() in both callbacks below.
        progressManager.show(R.string.progress_resetting_password, "pwReset");
        resetUseCase
                .execute(request)
                .subscribe(this::handleResetResult, true, this::dismissProgress);

        tracker.trackButtonPress("reset_password");
    }

    private void handleResetResult(Boolean success) {
        progressManager.hide("pwReset");

        // A false result hides the indicator and leaves the user on this screen with the fields
        // intact.
        if (success) {
            openTargetScreen();
        }
    }

    private void dismissProgress() {
        progressManager.hide("pwReset");
    }

    /**
     * Uses the same tabIndex as onBackPressed, so both act on the container this screen was opened
     * in.
     */
    private void openTargetScreen() {
        navigate(
                new FragmentRequest()
                        .withContainerId(tabIndex)
                        .withRemoveLast()
                        .withFragmentClass(targetClass));
    }

    /**
     * Always returns true, reporting the back press as handled after asking for this tab's stack
     * to be popped.
     */
    @Override
    public boolean onBackPressed() {
        navigate(new FragmentRequest()
                .withContainerId(tabIndex)
                .withPop());

        return true;
    }
}
