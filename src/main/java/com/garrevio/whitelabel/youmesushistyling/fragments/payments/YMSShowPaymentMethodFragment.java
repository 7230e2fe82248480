/*
 * Shows one saved card's last four digits and expiry date and lets the user edit or delete it.
 * onCreate injects the collaborators. onViewCreated binds the views, makes the toolbar the action
 * bar with an up arrow, reads the card id from the arguments built by createArguments, and looks
 * that card up in the shared PaymentSourcesSubject. Edit opens the add-card screen with the found
 * source. Delete asks for confirmation, sends a detach request through UCUpdateStripeSource and
 * goes back on success. Both buttons stay disabled while the dialog or the request is pending.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.payment_cards.UCUpdateStripeSource;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSource;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSourcesSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.squareup.picasso.Picasso;
import com.youmesushi.app.R;

public class YMSShowPaymentMethodFragment extends TabFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCardNumberLabel)
    TextView tvCardNumberLabel;
    @BindView(R.id.tvCardNumberFirstSeg)
    TextView tvCardNumberFirstSeg;
    @BindView(R.id.tvCardNumberSecondSeg)
    TextView tvCardNumberSecondSeg;
    @BindView(R.id.tvCardNumberThirdSeg)
    TextView tvCardNumberThirdSeg;
    @BindView(R.id.tvLastFour)
    TextView tvLastFour;
    @BindView(R.id.tvExpiresLabel)
    TextView tvExpiresLabel;
    @BindView(R.id.tvCardExpireDate)
    TextView tvCardExpireDate;
    @BindView(R.id.btnEditCard)
    Button btnEditCard;
    @BindView(R.id.btnDeleteCard)
    Button btnDeleteCard;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.root)
    ConstraintLayout root;

    Picasso picasso;
    private ActionBar actionBar;
    PaymentSourcesSubject paymentMethodStore;

    UCUpdateStripeSource updateStripeSource;

    AppConfig sessionStore;

    /**
     * cardId stays null when the "id" argument is absent; paymentMethod stays null until
     * showCardDetails finds the card in the store.
     */
    private String cardId;
    private PaymentSource paymentMethod;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so the store and use-case are set by the time
        // onViewCreated and the click handlers use them.
        AppComponentHolder.getInstance().inject(this);
        setHasOptionsMenu(true);
    }

    /**
     * Puts the card id under key "id" on top of the tab arguments; onViewCreated reads back the
     * same key.
     */
    public static Bundle createArguments(int tabIndex, String cardId) {
        Bundle result = createArguments(tabIndex);
        result.putString( "id", cardId );
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, not just home, so none is passed on to other
        // handlers.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.yms_fragment_23, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // The toolbar must become the support action bar first; only then does getSupportActionBar
        // return the bar that gets the title and up arrow.
        getHostActivity().setSupportActionBar(toolbar);
        actionBar = getHostActivity().getSupportActionBar();
        actionBar.setTitle(getString(R.string.yms_manage_payments));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // getArguments() is dereferenced without a check, so the fragment needs an arguments
        // bundle such as the one createArguments builds.
        if (getArguments().containsKey( "id" ))
            cardId = getArguments().getString("id");
        showCardDetails();
    }

    @OnClick(R.id.btnEditCard)
    public void editCardClicked(){
        // paymentMethod is passed on as it stands, which is null when showCardDetails found no
        // matching card.
        navigateTo(YMSAddPaymentCardFragment.class, YMSAddPaymentCardFragment.createArguments(getTabIndex(), false, paymentMethod));
    }

    @OnClick(R.id.btnDeleteCard)
    public void deleteCardClicked(){
        // Both buttons are disabled before the dialog opens so a second tap cannot start another
        // request; the confirm, cancel and response paths below re-enable them.
        btnDeleteCard.setEnabled(false);
        btnEditCard.setEnabled(false);
        showDialog(R.string.yms_card_payment_delete_dialog_title, R.string.yms_card_payment_delete_dialog_message, "Delete" , "Cancel", new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // With no card found there is nothing to detach, so the buttons are restored and
                // no request is sent.
                if (paymentMethod == null) {
                    btnDeleteCard.setEnabled(true);
                    btnEditCard.setEnabled(true);
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                // The params ask only to detach the source whose id is paymentMethod.id, with
                // sourceOnly cleared.
                UCUpdateStripeSource.SourceUpdateParams params = new UCUpdateStripeSource.SourceUpdateParams();
                params.sourceOnly = false;
                params.detachOnly = true;
                params.detachSourceIdentifier = paymentMethod.id;
                //make delete request
                updateStripeSource.execute(params).subscribe(theResponse -> {
                    handleDeleteResponse(theResponse);
                }, true, () -> {});
            }

            private void handleDeleteResponse(UCUpdateStripeSource.Response theResponse) {
                // On success the progress bar hides and the fragment goes back to the previous
                // screen. On failure a toast asks the user to retry and the screen stays open. In
                // both cases the buttons are re-enabled.
                if (theResponse.result.status){
                    progressBar.setVisibility(View.GONE);
                    onBackPressed();
                }else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Error occurred while trying to delete, please try again.", Toast.LENGTH_LONG).show();
                }
                btnDeleteCard.setEnabled(true);
                btnEditCard.setEnabled(true);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                btnDeleteCard.setEnabled(true);
                btnEditCard.setEnabled(true);
            }
        });
    }

    public void showCardDetails(){
        // If the store has no source for cardId, the views keep their layout text and
        // paymentMethod stays null, which the delete path checks. For example, expMonth 12 and
        // expYear 30 display as "Expires 12/30".
        paymentMethod = paymentMethodStore.findSource(cardId);
        if (paymentMethod != null) {
            tvLastFour.setText(paymentMethod.last4);
            tvCardExpireDate.setText("Expires " + paymentMethod.expMonth + "/" + paymentMethod.expYear);
        }
    }
}
