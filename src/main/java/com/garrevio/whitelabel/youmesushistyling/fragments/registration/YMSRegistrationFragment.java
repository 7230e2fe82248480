/*
 * Registration screen that collects personal details, keeps them across trips to the address
 * search and login screens, and signs the user up. onCreate injects dependencies and reads whether
 * the address block shows; onViewCreated binds views, sets up the toolbar, pre-fills the session
 * postcode and builds the privacy link; onResume then copies anything saved in formState back into
 * the views. Leaving for address search or login calls saveFormState first, while back and the
 * home arrow clear formState. Register builds a request, runs its checks in a fixed order, calls
 * the registration use case and, on success, logs in with the same email and password.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.registration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.PatternsCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.deferred.ProgressIndicator;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.user.UCCompulsoryRegistration;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.addresses.YMSAddAddressFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.login.YMSLoginFragment;
import com.youmesushi.app.R;

import timber.log.Timber;

public class YMSRegistrationFragment extends TabFragment {

    /**
     * Argument key shared by newInstance, which writes it, and onCreate, which reads it with false
     * as the default.
     */
    private static final String EXTRA_DELIVERY_ADDRESS_FIELD = "DELIVERY_ADDRESS_FIELD";

    // Dependency Injection...
    AnalyticsTracker appNavigator;
    /**
     * These are package-private so RegistrationInjector, in the same package, can assign them;
     * each stays null until that happens.
     */
    ProgressIndicator progressDialog;
    AppSettings sessionManager;
    UserSession deliveryManager;
    UCUserLogin userLogin;
    UCCompulsoryRegistration compulsoryRegistration;
    BusinessProfile appConfig;
    RegistrationFormState formState;


    // Views
    @BindView(R.id.toolbar)                 Toolbar toolbar;
    @BindView(R.id.tvPrivacyPolicyText)     TextView tvPrivacyPolicyText;

    @BindView(R.id.etFirstName)             EditText etFirstName;
    @BindView(R.id.etLastName)              EditText etLastName;
    @BindView(R.id.etPhone)                 EditText etPhone;
    @BindView(R.id.etEmail)                 EditText etEmail;
    @BindView(R.id.etPassword)              EditText etPassword;
    @BindView(R.id.etConfirmPassword)       EditText etConfirmPassword;
    @BindView(R.id.etPostcode)              EditText etPostcode;
    @BindView(R.id.tvDeliveryAddressTitle)  TextView etDeliveryAddressTitle;
    @BindView(R.id.llDeliveryAddressHolder) LinearLayout llDeliveryAddressHolder;
    @BindView(R.id.tvAddressSummary)        TextView tvAddressSummary;
    @BindView(R.id.vDivider)                View deliveryDivider;

    // Actionbar
    private ActionBar actionBar;

    // Is a delivery address required for this flow?
    private boolean deliveryAddressRequired;



    /**
     * Returns an argument bundle, not a fragment: createArguments supplies the base bundle for the
     * tab index, and the address flag is added on top for onCreate to read.
     */
    public static Bundle newInstance(int mainMenuIndex, boolean showAddressFields) {
        Bundle arguments = createArguments(mainMenuIndex);
        arguments.putBoolean(EXTRA_DELIVERY_ADDRESS_FIELD, showAddressFields);
        return arguments;
    }

    /********* BASE METHODS *********/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_7, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, since every later line in this method uses a bound view.
        ButterKnife.bind(this, view);

        // The toolbar has to be installed as the support action bar before getSupportActionBar on
        // the next line can return it.
        getHostActivity().setSupportActionBar(toolbar);

        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(getString(R.string.yms_return_to_basket));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Pre-fill the postcode already known to the session
        if(deliveryManager.isDelivery() && deliveryManager.getPostcode() != null && deliveryManager.getPostcode().length() > 0)
            etPostcode.setText(deliveryManager.getPostcode());

        // Auto-caps the zipcode field
        etPostcode.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        // Adds a link to the privacy policy if one is provided in the app configuration
        setupPrivacyPolicyText();

        // Shows the delivery address input boxes if a delivery address is required
        setDeliveryAddressVisible(deliveryAddressRequired);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated, so deliveryManager and appConfig are set by
        // the time the view setup uses them.
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
        // getArguments() is dereferenced, so the fragment must be created with arguments such as
        // those from newInstance; a bundle without the key gives false and hides the address
        // block.
        deliveryAddressRequired = getArguments().getBoolean(EXTRA_DELIVERY_ADDRESS_FIELD, false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // True is returned for every item, handled or not, so no other handler sees the menu
        // event; the home arrow goes through onBackPressed and therefore also clears formState.
        return true;
    }



    private void setupPrivacyPolicyText(){

        // With no link the text view is hidden; otherwise the highlighted phrase inside the full
        // sentence becomes a coloured, tappable span.
        if(appConfig.privacyPolicyLink != null) {

            tvPrivacyPolicyText.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what routes taps on the text view to the ClickableSpan;
            // without it the span would show but not respond.
            tvPrivacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

            String highlightedText      = getString(R.string.yms_privacy_policy);
            String fullText             = getString(R.string.yms_clicking_register_info, highlightedText);

            Spannable wordToSpan = new SpannableString(fullText);

            // The phrase is formatted into the sentence, so its range is found afterwards with
            // indexOf, which takes the first match; for example, a 14-character phrase found at
            // index 30 gives a span from 30 to 44, end exclusive.
            int spanStart   = fullText.indexOf(highlightedText);
            int spanEnd     = spanStart + highlightedText.length();
            int textColour  = ContextCompat.getColor(getContext(), R.color.yms_pink);

            wordToSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse(appConfig.privacyPolicyLink));
                    // Any exception raised while handing the intent on is caught and passed to
                    // Timber.e, so a tap never crashes the screen.
                    try { startActivity(policy); } catch (Exception ex) { Timber.e(ex); }
                }
            }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            wordToSpan.setSpan(new ForegroundColorSpan(textColour), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPrivacyPolicyText.setText(wordToSpan);
        }
        else {
            tvPrivacyPolicyText.setVisibility(View.GONE);
        }
    }



    /********* ON CLICK LISTENERS *********/

    @OnClick(R.id.tvSearchAddress)
    void onSearchAddressClicked(){

        //save the state before navigating to the address layer to enter the postcode
        saveFormState();

        // Form state was saved before either branch, so it is kept even when only the
        // empty-postcode dialog is shown; only a non-empty postcode leads to the address screen.
        String postcode = etPostcode.getText().toString();
        if(postcode != null && !postcode.isEmpty())
            navigateTo(YMSAddAddressFragment.class, YMSAddAddressFragment.newInstance(getTabIndex(), postcode, false));
        else
            showMessage(R.string.yms_dialog_postcode_empty_title, R.string.yms_dialog_postcode_empty_content);
    }


    @OnClick(R.id.tvAlreadyRegistered)
    void onAlreadyRegisteredClicked(){

        // Saved before leaving so onResume can refill the fields if the user comes back from the
        // login screen.
        saveFormState();
        navigateTo(YMSLoginFragment.class, YMSLoginFragment.createLoginArguments(getTabIndex(), true, false, false));
    }



    @OnClick(R.id.btnRegister)
    void onRegisterClicked(){
        // Build an object request with any address fields from the previous layer, plus form fields from this one
        UCCompulsoryRegistration.Request request = new UCCompulsoryRegistration.Request();

        // Personal fields are read directly from the views, not from formState, so what is on
        // screen at the tap is what gets sent.
        request.firstName   = etFirstName.getText().toString();
        request.lastName    = etLastName.getText().toString();
        request.telephone   = etPhone.getText().toString();
        request.email       = etEmail.getText().toString();
        request.password    = etPassword.getText().toString();

        // Address values come only from formState.deliveryAddress; the etPostcode text is not
        // copied into the request and only feeds the address search.
        RegistrationFormState.DeliveryAddress address = formState.deliveryAddress;
        // A null address, or any null field in it, leaves the matching request field at whatever
        // value the Request starts with.
        if (address != null) {
            if (address.companyName != null) {
                request.companyName = address.companyName;
            }
            if (address.addressLine != null) {
                request.addressLine = address.addressLine;
            }
            if (address.city != null) {
                request.city = address.city;
            }
            if (address.postcode != null) {
                request.postcode = address.postcode;
            }
            if (address.deliveryInstructions != null) {
                request.deliveryInstructions = address.deliveryInstructions;
            }
        }


        // Perform a series of validation checks, if any fail, a dialog is shown to user and method returns
        if(!isValidPhone(request.telephone)) {
            // Checks run in order (phone, email, passwords, address, compulsory fields), and the
            // first failure shows its dialog and returns, so only one error appears per tap; a
            // 5-character phone stops here even if the email is also invalid.
            showMessage(R.string.yms_dialog_contact_number_error_title, R.string.yms_dialog_contact_number_error_content);
            return;
        }

        if(!isValidEmail(request.email)) {
            showMessage(R.string.yms_dialog_email_error_title, R.string.yms_dialog_email_error_content);
            return;
        }

        // The confirmation is read straight from its view and is never put in the request.
        if(!passwordsMatch(request.password, etConfirmPassword.getText().toString())) {
            showMessage(R.string.yms_dialog_password_error_title, R.string.yms_dialog_password_error_content);
            return;
        }

        // The address is only checked when the session is a delivery; otherwise an empty address
        // passes on to the compulsory-field check.
        if(deliveryManager.isDelivery() && !isAddressComplete(request.city, request.postcode, request.addressLine)) {
            showMessage(R.string.yms_dialog_address_required_error_title, R.string.yms_dialog_address_required_error_body);
            return;
        }

        // If all validations were successful, we can now check whether all compulsory info exists for this business type
        if(!UCCompulsoryRegistration.hasCompulsoryFields(request, deliveryManager.isDelivery())) {
            showMessage(R.string.yms_dialog_form_incomplete_title, R.string.yms_dialog_form_incomplete_content);
            return;
        }

        // Everything has validated successfully at this point, we can perform the registration
        progressDialog.show(R.string.user_details_progress_registration, "registration");
        // The 'registration' tag pairs the indicator just shown with the hides in
        // onRegistrationResult and hideRegistrationProgress. The request is captured in the result
        // lambda so a successful sign-up can log in with the same email and password.
        compulsoryRegistration
                .execute(request)
                .subscribe((value) -> onRegistrationResult(request, value), true, this::hideRegistrationProgress);
    }



    /********* SIGN UP CALLBACK *********/

    private void onRegistrationResult(UCCompulsoryRegistration.Request request, Boolean result) {
        // The indicator is hidden before branching so it goes away on both success and failure.
        progressDialog.hide("registration");

        if(result) {

            /**
             * successful registration assume automatic login
             */
            loginWithCredentials(request.email, request.password);
        }
        else
            showMessage(R.string.yms_dialog_registration_error_title, R.string.yms_dialog_registration_error_content);
    }


    /**
     * Passed as the last subscribe argument, it hides the same 'registration' tag as the result
     * handler.
     */
    private void hideRegistrationProgress() {
        progressDialog.hide("registration");
    }


    /**
     * Attempt to log in the user with the supplied username and password
     * @param usernameOrEmail username or email address of the user
     * @param password user password
     */

    public void loginWithCredentials(String usernameOrEmail, String password) {


        // Returns without doing anything, and without showing a message, when either argument is
        // null or empty.
        if (usernameOrEmail != null && !usernameOrEmail.isEmpty() && password != null && !password.isEmpty()) {

            // Build an object request
            UCUserLogin.Request request = new UCUserLogin.Request();
            request.username = usernameOrEmail;
            request.password = password;

            // Show the user that something is happening
            progressDialog.show(R.string.progress_login, "login");

            // Perform the login
            userLogin.execute(request)
                    .subscribe(value -> onLoginResult(value), true, this::hideLoginProgress);
        }
    }


    /********* LOGIN CALLBACKS *********/
    private void onLoginResult(Boolean success) {
        // Both this handler and hideLoginProgress hide the 'login' tag, which is shown and hidden
        // separately from the 'registration' one.
        progressDialog.hide("login");
    }

    private void hideLoginProgress() {
        progressDialog.hide("login");
    }

    /********* VALIDATION *********/
    public boolean isAddressComplete(String suburb, String postcode, String street) {
        // Only null and zero length fail, so a value made of spaces passes; the caller passes
        // city, postcode and addressLine into suburb, postcode and street.
        return suburb != null && suburb.length() > 0 && postcode != null  && postcode.length() > 0 && street != null && street.length() > 0;
    }

    /**
     * Every character counts, spaces and symbols included: '555 123' has 7 and passes, while
     * '12345' has 5 and fails.
     */
    public boolean isValidPhone(String phoneNumber) { return phoneNumber != null && phoneNumber.length() >= 7; }

    public boolean isValidEmail(String emailAddress) {
        // Null and empty values are rejected before the pattern PatternsCompat.EMAIL_ADDRESS is applied.
        return emailAddress != null && !emailAddress.isEmpty() && PatternsCompat.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    public boolean passwordsMatch(String first, String second) {
        // The comparison is exact and case-sensitive, and two empty strings count as matching.
        return first != null && second != null && first.equals(second);
    }



    /********* FORM PERSISTENCE *********/
    /**
     * Saves all the non-addressable fields on this registration form
     */
    public void saveFormState(){
        // Only the six text fields are saved; etPostcode is not, so onResume can restore the
        // postcode only from formState.deliveryAddress.
        formState.firstName         = etFirstName.getText().toString();
        formState.lastName          = etLastName.getText().toString();
        formState.phone             = etPhone.getText().toString();
        formState.email             = etEmail.getText().toString();
        formState.password          = etPassword.getText().toString();
        formState.confirmPassword   = etConfirmPassword.getText().toString();
    }


    @Override
    public void onResume(){
        // Runs after onViewCreated on the way in, and again on return from the address or login
        // screens, so a saved address postcode overwrites the session postcode pre-filled earlier.
        // Null fields are skipped, leaving whatever the view already shows.
        super.onResume();

        if(formState.firstName != null)
            etFirstName.setText(formState.firstName);

        if(formState.lastName != null)
            etLastName.setText(formState.lastName);

        if(formState.phone != null)
            etPhone.setText(formState.phone);

        if(formState.email != null)
            etEmail.setText(formState.email);

        if(formState.password != null)
            etPassword.setText(formState.password);

        if(formState.confirmPassword != null)
            etConfirmPassword.setText(formState.confirmPassword);

        if(formState.deliveryAddress != null) {

            if(formState.deliveryAddress.postcode != null)
                etPostcode.setText(formState.deliveryAddress.postcode);

            String companyName  = formState.deliveryAddress.companyName;
            String street       = formState.deliveryAddress.addressLine;
            String suburb       = formState.deliveryAddress.city;
            String deliveryNote = formState.deliveryAddress.deliveryInstructions;

            // The summary is rebuilt from empty each time; for example, with no company name it
            // shows the street, a line break, then the suburb, and a missing street or suburb is
            // simply left out.
            tvAddressSummary.setText("");
            tvAddressSummary.append((companyName != null) ? companyName + "\n" : "");
            tvAddressSummary.append((street != null) ? street + "\n" : "");
            tvAddressSummary.append((suburb != null) ? suburb : "");
        }
    }


    public void setDeliveryAddressVisible(boolean visible){
        // GONE rather than INVISIBLE, so the hidden address block takes no space in the layout.
        int visibility = visible ? View.VISIBLE : View.GONE;
        etDeliveryAddressTitle.setVisibility(visibility);
        llDeliveryAddressHolder.setVisibility(visibility);
        deliveryDivider.setVisibility(visibility);
        tvAddressSummary.setVisibility(visibility);
    }

    @Override
    public boolean onBackPressed() {
        // Clearing first means that leaving this screen by back or by the home arrow discards the
        // typed details and address.
        formState.clear();
        return super.onBackPressed();
    }
}
