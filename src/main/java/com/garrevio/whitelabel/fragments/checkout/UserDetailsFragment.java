/*
 * Collects the customer's name, contact details and address for checkout, optionally with a
 * password to register, and sends them through setAddressUseCase. It then moves to
 * OrderTimeFragment when the basket is not for delivery, or to DeliveryAddressFragment when it is.
 * onCreateView picks the layout from three states: a user with credentials sees logout; a guest
 * under forced registration sees the password fields at once; other guests get a checkbox that
 * toggles them. onContinue checks filled fields, password presence and password match, in that
 * order, before submitAddress runs, and each network call's progress tag is hidden by both its
 * callbacks.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.KeyboardFocusHelper;
import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.fragments.BaseFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.session.UserSession;
import com.youmesushi.app.R;

public final class UserDetailsFragment extends BaseFragment {

    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etTelephone)
    EditText etTelephone;
    @BindView(R.id.etPostCode)
    EditText etPostCode;
    @BindView(R.id.etTown)
    EditText etTown;
    @BindView(R.id.etAddress1)
    EditText etAddress1;
    @BindView(R.id.etAddress2)
    EditText etAddress2;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etVerifyPassword)
    EditText etVerifyPassword;
    @BindView(R.id.cbRegister)
    CheckBox registrationCheckBox;
    @BindView(R.id.cbLogout)
    Button logout;
    @BindView(R.id.cbContinue)
    Button btnContinue;
    @BindView(R.id.llRegisterPassword)
    View registerPasswordLayout;
    @BindView(R.id.llCheckBox)
    View registrationCheckBoxLayout;
    AppSettings theme;
    AnalyticsTracker analytics;
    UserSession userProfile;
    BasketState checkoutState;
    UCBasketSetAddress setAddressUseCase;
    UCUserLogout logoutUseCase;
    BusinessProfile checkoutSession;
    ProgressIndicator progress;
    /**
     * Holds the ten fields that validateFields, applyTypeface, applyTextColor and
     * KeyboardFocusHelper all walk, so a new field must be added here to be checked and styled.
     */
    private EditText[] formFields;
    /**
     * The first-name field's original background, captured before any validation tint. It is the
     * template for restoring any field that becomes valid again.
     */
    private Drawable defaultBackground;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_user_details, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before userProfile, checkoutSession, checkoutState and theme are
        // read below.
        AppComponentHolder.getInstance().inject(this);

        formFields = new EditText[]{etFirstName, etLastName, etAddress1, etAddress2, etTown, etPostCode
            , etTelephone, etEmail, etPassword, etVerifyPassword};
        // AllCaps upper-cases postcode letters as they are entered.
        etPostCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        defaultBackground = etFirstName.getBackground();

        applyTypeface(3, formFields);
        applyTextColor(theme.colorBaseLighter.defaultValue, formFields);

        MDTintHelper.setTint(registrationCheckBox, theme.colorBaseLighter.getValue());

        new KeyboardFocusHelper(getActivity()).watchViews(formFields);

        // Logged-in user
        if (userProfile.hasCredentials()) {
            logout.setVisibility(View.VISIBLE);
            registrationCheckBoxLayout.setVisibility(View.GONE);
        } else {
            // Guest user
            logout.setVisibility(View.GONE);
            // With registration forced, a guest sees the password layout at once and no checkbox.
            // Otherwise the checkbox is shown, and onRegistrationCheckedChange reveals the
            // password layout when it is ticked.
            if (checkoutSession.forceMemberRegistration) {
                registerPasswordLayout.setVisibility(View.VISIBLE);
                registrationCheckBoxLayout.setVisibility(View.GONE);
            } else {
                registrationCheckBoxLayout.setVisibility(View.VISIBLE);
            }
        }

        populateFields();
        showMessage(1, getString(R.string.login_fragment_title));

        // When the basket is not for delivery, navigateNext goes to OrderTimeFragment, so the
        // button carries that screen's title.
        if (!checkoutState.delivery.forDelivery) {
            btnContinue.setText(R.string.select_time_fragment_title);
        }

        this.analytics.trackScreen("User Profile");

        return view;
    }

    /**
     * Fills every field except the two password fields from userProfile's billing details and
     * e-mail.
     */
    private void populateFields() {
        UserSession userProfile = this.userProfile;
        etFirstName.setText(userProfile.getBillingFirstName());
        etLastName.setText(userProfile.getBillingLastName());
        etAddress1.setText(userProfile.getBillingAddressLine1());
        etAddress2.setText(userProfile.getBillingAddressLine2());
        etTown.setText(userProfile.getBillingTown());
        etPostCode.setText(userProfile.getBillingPostcode());
        etTelephone.setText(userProfile.getBillingTelephone());
        etEmail.setText(userProfile.getEmail());
    }

    @OnClick(R.id.cbLogout)
    void onLogout() {
        progress.show(R.string.progress_logout, "logout");
        logoutUseCase.execute(null).subscribe(result -> onLogoutResult(result), true, () ->
            onLogoutError());
        analytics.trackButtonPress("checkout_logout");
    }

    /**
     * A false result keeps the form on screen. True replaces this screen with LoginFragment in
     * container 1, without withTarget or withRemoveLast.
     */
    private void onLogoutResult(Boolean result) {
        progress.hide("logout");
        if (result) {
            navigate(new FragmentRequest().withContainerId(1)
                .withFragmentClass(LoginFragment.class));
        }
    }

    private void onLogoutError() {
        progress.hide("logout");
    }

    @OnClick(R.id.tvRegister)
    void onTapOnRegisterText() {
        // Setting the state this way fires the checkbox listener, so the password layout updates
        // just as it would for a direct tap.
        registrationCheckBox.setChecked(!registrationCheckBox.isChecked());
    }

    @OnCheckedChanged(R.id.cbRegister)
    void onRegistrationCheckedChange(boolean isChecked) {
        if (isChecked) {
            registerPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            registerPasswordLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cbContinue)
    void onContinue() {
        // validateFields runs first and tints every empty required field; because of &&,
        // isPasswordFilled is skipped when that fails. Both failures show the same
        // complete-the-form dialog. Only after both pass is the match checked: for example, filled
        // fields with a ticked box and "abc" versus "abd" give the password dialog.
        if (validateFields() && isPasswordFilled()) {
            if (passwordsMatch()) {
                submitAddress();
            } else {
                showErrorDialog(R.string.user_details_fragment_dialog_password_title,
                    R.string.user_details_fragment_dialog_password_body);
            }
        } else {
            showErrorDialog(R.string.user_details_fragment_dialog_complete_title,
                R.string.user_details_fragment_dialog_complete_body);
        }
    }

    private boolean validateFields() {
        boolean fieldsValid = true;
        for (EditText field : formFields) {
            // etAddress2 and etTown are never required. The two password fields are also skipped
            // unless the user is a guest under forced registration, so a member checks six fields
            // and a forced guest checks eight.
            boolean validate = field != etAddress2 && field != etTown;
            // Passwords are only required for a guest when registration is forced
            if (!checkoutSession.forceMemberRegistration || userProfile.hasCredentials()) {
                validate = validate && field != etPassword && field != etVerifyPassword;
            }
            if (validate) {
                // length() counts characters as typed, so input made only of spaces passes.
                if (field.length() == 0) {
                    setFieldValid(field, false);
                    fieldsValid = false;
                } else {
                    setFieldValid(field, true);
                }
            }
        }
        return fieldsValid;
    }

    private void setFieldValid(EditText field, boolean valid) {
        if (valid) {
            // A new drawable is built from the saved constant state, so no two fields share one
            // Drawable instance.
            field.setBackground(defaultBackground.getConstantState().newDrawable());
        } else {
            // An alpha of 120 out of 255 gives a translucent red over the field.
            field.setBackgroundColor(Color.argb(120, 200, 50, 50));
        }
    }

    private boolean isPasswordFilled() {
        // Returns false only when the box is ticked, registration is not forced and either
        // password field is empty; for example, a ticked box with "x" and an empty verify field.
        // Under forced registration it returns true and leaves the empty check to validateFields.
        return !registrationCheckBox.isChecked() || checkoutSession.forceMemberRegistration
            || etPassword.length() != 0 && etVerifyPassword.length() != 0;
    }

    /**
     * The left side of || is true when no password is being set, and the right side when both
     * fields hold identical text. equals is case-sensitive, so with the box ticked "Abc" against
     * "abc" gives false.
     */
    private boolean passwordsMatch() {
        String password = etPassword.getText().toString();
        String verifyPassword = etVerifyPassword.getText().toString();

        // The text comparison decides the result when the box is checked or registration is
        // forced for a guest.
        return !registrationCheckBox.isChecked()
            && !(checkoutSession.forceMemberRegistration && !userProfile.hasCredentials())
            || password.equals(verifyPassword) ? true : false;
    }

    private void submitAddress() {
        UCBasketSetAddress.Request request = new UCBasketSetAddress.Request();
        request.firstName = etFirstName.getText().toString();
        request.lastName = etLastName.getText().toString();
        request.telephone = etTelephone.getText().toString();
        request.email = etEmail.getText().toString();
        request.addressLine1 = etAddress1.getText().toString();
        request.addressLine2 = etAddress2.getText().toString();
        request.town = etTown.getText().toString();
        request.postcode = etPostCode.getText().toString();

        // Register the account with the e-mail as username
        if (registrationCheckBox.isChecked()
            || checkoutSession.forceMemberRegistration && !userProfile.hasCredentials()) {
            // Sent when the box is checked or registration is forced for a guest. The password is read
            // unchanged from the field.
            request.updateUser = 1;
            // The e-mail doubles as the username; validateFields has already required the e-mail
            // field to be non-empty.
            request.username = request.email;
            request.password = etPassword.getText().toString();
        }

        // The message depends only on the checkbox, not on forceMemberRegistration.
        int progressMessage = registrationCheckBox.isChecked() ? R.string.user_details_progress_registration
            : R.string.user_details_progress_address_update;
        progress.show(progressMessage, "updateUser");
        // The "updateUser" tag must match the hide calls in both callbacks, or the indicator stays
        // up.
        setAddressUseCase.execute(request).subscribe(result -> onAddressUpdated(result), true, () ->
            onAddressUpdateError());
    }

    private void onAddressUpdated(Boolean result) {
        progress.hide("updateUser");
        // A false result hides the progress without any message and keeps the form on screen.
        if (result) {
            navigateNext();
        }
    }

    private void onAddressUpdateError() {
        progress.hide("updateUser");
    }

    private void navigateNext() {
        // Without delivery, skip the delivery address
        boolean isNextOrderTime = !this.checkoutState.delivery.forDelivery;
        // For example, forDelivery false picks OrderTimeFragment and the tag
        // "checkout_continue_time_payment"; true picks DeliveryAddressFragment and
        // "checkout_continue_to_delivery".
        Class<? extends BaseFragment> nextFragmentClass = isNextOrderTime ? OrderTimeFragment.class : DeliveryAddressFragment.class;
        String analyticsTag = isNextOrderTime ? "checkout_continue_time_payment" : "checkout_continue_to_delivery";
        analytics.trackButtonPress(analyticsTag);

        // withTarget(this) keeps this fragment as target, as LoginFragment's guest path does.
        navigate(new FragmentRequest().withContainerId(1).withTarget(this)
            .withFragmentClass(nextFragmentClass));
    }

    @Override
    public boolean onBackPressed() {
        // Pop this fragment
        navigate(new FragmentRequest().withPop().withContainerId(1));
        return true;
    }
}
