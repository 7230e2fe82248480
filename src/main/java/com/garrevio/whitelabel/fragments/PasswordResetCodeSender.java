/*
 * Helper a fragment uses to request a password reset code by email. sendResetCode checks the email
 * field, runs the send-code use case and shows a progress indicator tagged "sendingCode". On a
 * true result it opens ForgetPasswordFragment in the same tab, passing the tab index and the class
 * to open after the reset. Dependencies are injected in the constructor, so an instance is ready
 * once built.
 */
package com.garrevio.whitelabel.fragments;

import android.os.Bundle;
import android.widget.EditText;

import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.util.AppUtils;
import com.youmesushi.app.R;

public final class PasswordResetCodeSender {

    UCUserSendPasswordResetCode sendCodeUseCase;

    ProgressIndicator progressManager;

    /**
     * Host fragment, used for error dialogs and for navigation.
     */
    private final BaseFragment fragment;

    private final int tabIndex;

    /**
     * Passed on by name to ForgetPasswordFragment, which opens it after a successful reset.
     */
    private final Class<? extends BaseFragment> targetClass;

    public PasswordResetCodeSender(BaseFragment fragment, int tabIndex, Class<? extends BaseFragment> targetClass) {

        this.fragment = fragment;
        this.tabIndex = tabIndex;
        this.targetClass = targetClass;

        AppComponentHolder.getInstance().inject(this);
    }

    public void sendResetCode(EditText etEmailAddress) {

        // An empty field gets the empty-email dialog and a non-empty invalid one gets the invalid
        // dialog; only a valid address reaches the use case.
        if (etEmailAddress.length() == 0) {
            fragment.showErrorDialog(R.string.forgot_password_empty_email_title, R.string.forgot_password_empty_email_body);
        } else if (!AppUtils.isValidEmail(etEmailAddress.getText())) {
            fragment.showErrorDialog(R.string.forgot_password_email_invalid_title, R.string.forgot_password_email_invalid_body);
        } else {

            sendCodeUseCase
                    .execute(etEmailAddress.getText().toString())
                    .subscribe(this::handleCodeSent, true, this::dismissProgress);

            // The indicator is shown after subscribing; both callbacks hide it by the same tag.
            progressManager.show(R.string.progress_sending_reset_code, "sendingCode");
        }
    }

    private void handleCodeSent(Boolean sent) {
        progressManager.hide("sendingCode");

        // A false result only hides the indicator, and the user stays on the host screen.
        if (sent) {

            Bundle bundle = new Bundle();
            bundle.putInt("TAB_IDX", tabIndex);
            // Stored as a class name so ForgetPasswordFragment can load it with Class.forName.
            // These keys must match the ones it reads.
            bundle.putString("TARGET_CLASS", targetClass.getName());

            // withTarget passes the host fragment along with the request.
            fragment.navigate(new FragmentRequest()
                            .withContainerId(tabIndex)
                            .withTarget(fragment)
                            .withArguments(bundle)
                            .withFragmentClass(ForgetPasswordFragment.class));
        }
    }

    private void dismissProgress() {
        progressManager.hide("sendingCode");
    }
}
