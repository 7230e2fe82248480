/*
 * Collects a card and its billing country, street and postcode, creates a Stripe card source from
 * them, then registers that source through UCUpdateStripeSource. saveCardClicked validates the
 * form, disables the inputs, builds the Card from CardInputWidget and the address fields, and
 * calls Stripe.createSource. On success, the source id goes to the use case, and a successful
 * result leads to onCardSaved, which navigates away. The country field opens a picker dialog whose
 * callbacks write selectedCountry, and a non-empty selectedCountry is required before saving.
 * createArguments picks add mode or replace mode; replace mode pre-fills the address and carries
 * the old source id.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.views.CustomNumberPicker;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSource;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.basket.YMSBasketFragment;
import com.garrevio.whitelabel.youmesushistyling.fragments.registration.RegistrationFormState;
import com.squareup.picasso.Picasso;
import com.stripe.android.SourceCallback;
import com.stripe.android.Stripe;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.view.CardInputWidget;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YMSAddPaymentCardFragment extends TabFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.cardInputWidget)
    CardInputWidget cardInputWidget;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_address_line)
    TextView etAddressLine;

    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @Inject
    RegistrationFormState registrationHolder;
    @Inject
    UCUpdateStripeSource updateStripeSource;
    @Inject
    StoreSelection storeSelection;
    @Inject
    AppConfig appConfig;
    @Inject
    UseCaseDependencies useCaseDependencies;
    @Inject
    Picasso picasso;

    private ActionBar actionBar;
    /**
     * True for a brand-new card. When false, the use case gets sourceOnly false plus the previous
     * source id as fallbackDetachIdentifier. createArguments always writes this key, so the
     * default is overwritten in practice.
     */
    private boolean isAddingNewCard = false;
    /**
     * Set in onSuccess before the use case runs, so onCardSaved can store the id of the source
     * Stripe returned.
     */
    private String savedSourceId;
    /**
     * Holds a country display name in the default locale. An empty value means no country is
     * chosen, and saveCardClicked refuses to submit until one is.
     */
    String selectedCountry = "";
    /**
     * Rebuilt every time the picker opens. Picker indices map straight into this array, so the
     * value-changed and confirm callbacks must read the array built for the current dialog.
     */
    String[] countryNames;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated or the click handlers touch the
        // injected stores and use cases.
        AppComponentHolder.getInstance().inject(this);
        // Without this, the toolbar's home/up item would not be routed to onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so this fragment consumes all menu events, not only home.
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_22, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The binding must run first, because every line below reads the bound views.
        ButterKnife.bind(this, view);
        getHostActivity().setSupportActionBar(toolbar);
        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(getString(R.string.yms_add_card));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        final Bundle args = getArguments();
        // Pre-fills only when all three keys are present, which createArguments guarantees
        // whenever it is given a PaymentSource. The stored ISO code becomes a display name, for
        // example "GB" gives "United Kingdom" in an English default locale. An empty code yields
        // an empty name, which leaves saving blocked until a country is picked.
        if (args != null && args.containsKey("cardCountry") && args.containsKey("cardStreet") && args.containsKey("cardPostCode")) {
            selectedCountry = new Locale("", args.getString("cardCountry")).getDisplayCountry();
            etCompanyName.setText(selectedCountry);
            etAddressLine.setText(args.getString("cardStreet"));
            etPostcode.setText(args.getString("cardPostCode"));
        }
        if (args != null && args.containsKey(FRAGMENT_PAYMENT_ISADD)) {
            isAddingNewCard = args.getBoolean(FRAGMENT_PAYMENT_ISADD);
        }
    }


    @OnClick(R.id.btn_save)
    public void saveCardClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Only street and postcode are checked here; the card and country are checked after the
        // inputs are disabled. Both views are cast to EditText to read their text and set an
        // error.
        View[] editTexts = {etAddressLine, etPostcode};
        boolean showError = false;
        for (View layoutView : editTexts) {
            EditText editText = (EditText) layoutView;
            // No early break, so every empty field shakes and shows its error at once.
            if (editText.getText().length() == 0) {
                Animation shake = AnimationUtils.loadAnimation(layoutView.getContext(), R.anim.view_anim);
                shake.setRepeatCount(0);
                layoutView.startAnimation(shake);
                editText.setError("Required field");
                showError = true;
            }
        }


        // Returns before anything is disabled, so the form stays editable.
        if (showError) {
            return;
        }

        // Inputs stay disabled while the request runs. They are re-enabled on each exit: the
        // validation failure below, onError, and the use-case result handler.
        etCompanyName.setEnabled(false);
        etAddressLine.setEnabled(false);
        etPostcode.setEnabled(false);
        // The publishable key comes from the currently selected store, so the source is created
        // with that store's key.
        String stripePublishableKey = storeSelection.getSelectedStore().stripeKeyPublic;
        Stripe stripe = new Stripe(getContext(), stripePublishableKey);
        final Card card = cardInputWidget.getCard();
        // getCard returns null while the widget's input is incomplete. An unconfirmed country also
        // blocks saving here, even though the card itself may be valid.
        if (card == null || !card.validateCard() || selectedCountry.equals("")) {
            showMessage(R.string.yms_add_card_empty_filed_title, R.string.yms_add_card_empty_filed_message);
            etCompanyName.setEnabled(true);
            etAddressLine.setEnabled(true);
            etPostcode.setEnabled(true);
            return;
        }

        card.setAddressLine1(etAddressLine.getText().toString());
        card.setCurrency(storeSelection.getSelectedStore().currencyCode);
        card.setAddressZip(etPostcode.getText().toString());
        // Turns the display name back into an ISO code, for example "United Kingdom" becomes "GB".
        // It relies on getLocaleForCountry finding a match.
        card.setAddressCountry(getLocaleForCountry(etCompanyName.getText().toString()).getCountry());
        final SourceParams params = SourceParams.createCardParams(card);
        params.setCurrency(storeSelection.getSelectedStore().currencyCode);
        // The callbacks run later, so the progress bar and hidden button set at the end of this
        // method take effect first. Each callback path restores them.
        stripe.createSource(params, new SourceCallback() {
            @Override
            public void onError(Exception error) {
                etCompanyName.setEnabled(true);
                etAddressLine.setEnabled(true);
                etPostcode.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                // Map the Stripe error code to a user-facing message
                String message;
                // Only CardException carries a code. A null code is turned into "" because
                // switching on a null String throws a NullPointerException, so other errors land
                // on the default message.
                String code = error instanceof CardException ? ((CardException) error).getCode() : null;
                switch (code == null ? "" : code) {
                    case "invalid_number":
                    case "incorrect_number":
                        message = "The card number is invalid.";
                        break;
                    case "invalid_expiry_month":
                    case "invalid_expiry_year":
                        message = "The expiry date is invalid.";
                        break;
                    case "invalid_cvc":
                        message = "The security code is invalid.";
                        break;
                    case "card_declined":
                        message = "The card was declined.";
                        break;
                    case "incorrect_zip":
                        message = "The billing address is not compatible with this card. Please review address.";
                        break;
                    default:
                        message = "An issue was detected whilst trying to associate your card details.";
                        break;
                }
                showMessage(getString(R.string.yms_add_card_declined_title), message, null);
            }

            @Override
            public void onSuccess(Source source) {
                UCUpdateStripeSource.SourceUpdateParams updateParams = new UCUpdateStripeSource.SourceUpdateParams();
                // In add mode the use case only attaches the new source. In replace mode it also
                // gets the old id to detach.
                updateParams.sourceOnly = isAddingNewCard;
                updateParams.sourceIdentifier = source.getId();
                savedSourceId = source.getId();
                if (!isAddingNewCard) {
                    // The old id comes from the argument createArguments stored from
                    // PaymentSource.id.
                    updateParams.fallbackDetachIdentifier = getArguments().getString(FRAGMENT_PAYMENT_SELECTED_CARD_SOURCE);
                }
                // The UI is restored after any result, whether or not the status is true.
                // onCardSaved has already started navigation by that point on success.
                updateStripeSource.execute(updateParams).subscribe((response) -> {
                    if (response.result.status) {
                        onCardSaved(card);
                    } else {
                        // A failed status keeps the user on the form with the inputs re-enabled
                        // below, so they can correct and resubmit.
                        showMessage(getString(R.string.yms_add_card_declined_title), getErrorMessage(response.result), null);
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                    btnSave.setVisibility(View.VISIBLE);
                    etCompanyName.setEnabled(true);
                    etAddressLine.setEnabled(true);
                    etPostcode.setEnabled(true);
                }, true, () -> {
                });
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.INVISIBLE);

    }

    /**
     * Maps the error code of a failed server result to the same texts as the Stripe onError
     * mapping. Unknown codes fall back to the server's own message instead of a generic one.
     * result.error and its code must be non-null, because the switch dereferences them.
     */
    String getErrorMessage(final UCUpdateStripeSource.AddressesList result) {
        switch (result.error.code) {
            case "invalid_number":
            case "incorrect_number":
                return "The card number is invalid.";
            case "invalid_expiry_month":
            case "invalid_expiry_year":
                return "The expiry date is invalid.";
            case "invalid_cvc":
                return "The security code is invalid.";
            case "card_declined":
                return "The card was declined";
            case "incorrect_zip":
                return "The billing address is not compatible with this card. Please review address.";
            default:
                return result.message;
        }
    }

    /**
     * Returns the first available locale whose display name in the default locale equals
     * countryName, otherwise a locale for the matching ISO country, or null when none matches.
     * Several locales can share one country; any of them
     * gives the same getCountry() code.
     */
    Locale getLocaleForCountry(String countryName) {
        // The first pass compares against full locales. The second pass covers countries that have
        // an ISO code but no available locale. Both compare exact, case-sensitive display names in
        // the default locale.
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale loc : locales) {
            if (loc.getDisplayCountry().equals(countryName))
                return loc;
        }
        for (String code : Locale.getISOCountries()) {
            Locale loc = new Locale("", code);
            if (loc.getDisplayCountry().equals(countryName))
                return loc;
        }
        return null;
    }

    @OnClick(R.id.et_company_name)
    public void choseAddressClicked() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.picker_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setCancelable(true);
        String[] stringArray = Locale.getISOCountries();
        List<String> nameArr = new ArrayList<>();
        // The literal is always at index 0, ahead of the ISO list, so it is the fallback used when
        // the dialog closes with nothing chosen.
        nameArr.add("United Kingdom");
        for (String country : stringArray) {
            Locale locale = new Locale("", country);
            String countryName = locale.getDisplayCountry();
            nameArr.add(countryName);
        }
        countryNames = new String[nameArr.size()];
        countryNames = nameArr.toArray(countryNames);
        CustomNumberPicker picker = (CustomNumberPicker) view.findViewById(R.id.numberPicker);
        picker.setDisplayedValues(countryNames);
        picker.setWrapSelectorWheel(false);
        picker.setMinValue(0);
        // With N names the picker spans indices 0 to N-1, one per entry of countryNames.
        picker.setMaxValue(countryNames.length - 1);
        // Pre-selects the first case-insensitive match. A previously chosen "United Kingdom"
        // therefore lands on index 0, not on its later ISO entry.
        if (selectedCountry != "") {
            for (int i = 0; i < countryNames.length; i++) {
                if (selectedCountry.toLowerCase().equals(countryNames[i].toLowerCase())) {
                    picker.setValue(i);
                    break;
                }
            }
        }
        // Each scroll step writes selectedCountry and the field immediately, so the choice holds
        // even if the dialog is cancelled.
        picker.setOnValueChangedListener((changedPicker, oldIndex, newIndex) -> onPickerValueChanged(changedPicker, oldIndex, newIndex));
        builder.setPositiveButton("Done", (dialogInterface, i) -> onCountryConfirmed(dialogInterface, i));
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogUpDownAnim;
        // Tapping the picker closes the dialog the same way Done does, including the index-0
        // default.
        picker.setOnClickListener(v -> onCountryPickerDismissed(alertDialog, v));
        alertDialog.show();
    }

    private void onPickerValueChanged(final NumberPicker changedPicker, final int oldIndex, final int newIndex) {
        selectedCountry = countryNames[newIndex];
        etCompanyName.setText(selectedCountry);
    }

    private void onCountryConfirmed(final DialogInterface dialogInterface, final int i) {
        if (selectedCountry.equals("")) {
            selectedCountry = countryNames[0];
        }
        etCompanyName.setText(selectedCountry);
    }

    private void onCountryPickerDismissed(final AlertDialog alertDialog, final View v) {
        if (selectedCountry.equals("")) {
            selectedCountry = countryNames[0];
        }
        etCompanyName.setText(selectedCountry);
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * When opened from the basket, the new card becomes the chosen payment method and the basket
     * is shown. Its brand, expiry month and year, source id, last4 and type are stored as
     * YMSManagePaymentMethodsFragment.onPaymentMethodSelected stores them.
     */
    private void onCardSaved(Card card) {
        // Basket mode stores the saved card as the chosen payment method before returning.
        // getArguments must be non-null here.
        if (getArguments().containsKey(FRAGMENT_PAYMENT_CALLED_BASKET) && getArguments().getBoolean(FRAGMENT_PAYMENT_CALLED_BASKET)) {
            RegistrationFormState.StoreDetails details = new RegistrationFormState.StoreDetails();
            details.brand = card.getBrand();
            details.expMonth = card.getExpMonth();
            details.expYear = card.getExpYear();
            details.sourceId = savedSourceId;
            details.last4 = card.getLast4();
            details.type = card.getType();
            registrationHolder.setPaymentMethod(details);
            super.replaceWith(YMSBasketFragment.class);
        } else {
            super.replaceWith(YMSManagePaymentMethodsFragment.class);
        }
    }

    /**
     * These keys are shared between createArguments and the reads in onViewCreated, onSuccess and
     * onCardSaved. The value "cardCountry" matches the literal key read in onViewCreated.
     */
    private static final String FRAGMENT_PAYMENT_SELECTED_CARD_SOURCE = "selectedCardSourceIdentifier";
    private static final String FRAGMENT_PAYMENT_ISADD = "isAddingNewCard";
    private static final String FRAGMENT_PAYMENT_MANAGE_CARD = "cardCountry";
    private static final String FRAGMENT_PAYMENT_CALLED_BASKET = "isCalledFromBasket";

    /**
     * Passing a PaymentSource selects replace mode: its country, street and postcode are copied,
     * with null becoming "", and its id is kept for detaching. Passing null selects add mode and
     * stores no address keys, so onViewCreated skips pre-filling.
     */
    public static Bundle createArguments(int tabIndex, final boolean isCalledFromBasket, PaymentSource cards) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_INDEX", tabIndex);
        bundle.putBoolean(FRAGMENT_PAYMENT_CALLED_BASKET, isCalledFromBasket);
        if (cards != null) {
            bundle.putString(FRAGMENT_PAYMENT_MANAGE_CARD, cards.country == null ? "" : cards.country);
            bundle.putString("cardStreet", cards.addressLine1 == null ? "" : cards.addressLine1);
            bundle.putString("cardPostCode", cards.postalCode == null ? "" : cards.postalCode);
            bundle.putBoolean(FRAGMENT_PAYMENT_ISADD, false);
            bundle.putString(FRAGMENT_PAYMENT_SELECTED_CARD_SOURCE, cards.id);
        } else {
            bundle.putBoolean(FRAGMENT_PAYMENT_ISADD, true);
        }
        return bundle;
    }
}
