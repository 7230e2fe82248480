/*
 * Looks up each view the card form needs in the given root, assigns it to the fragment's fields,
 * and routes clicks on the country field and the save button to choseAddressClicked and
 * saveCardClicked. unbind removes those two listeners and drops the references.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.payments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.stripe.android.view.CardInputWidget;
import com.youmesushi.app.R;

public class YMSAddPaymentCardFragment_ViewBinding implements Unbinder {
    private YMSAddPaymentCardFragment target;

    private View etCompanyNameView;
    private View btnSaveView;

    /**
     * Each required lookup throws if its view id is absent or has the wrong type, so a layout
     * mismatch fails at bind time instead of on first use.
     */
    public YMSAddPaymentCardFragment_ViewBinding(final YMSAddPaymentCardFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View companyNameView = Utils.findRequiredView(source, R.id.et_company_name,
                "field 'etCompanyName' and method 'choseAddressClicked'");
        target.etCompanyName = Utils.castView(companyNameView, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        // The view is kept only so unbind can remove its listener.
        etCompanyNameView = companyNameView;
        // DebouncingOnClickListener drops rapid repeat taps, which stops the picker dialog or the
        // save request from firing twice.
        etCompanyNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseAddressClicked();
            }
        });
        target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
        target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        View saveView = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveCardClicked'");
        target.btnSave = Utils.castView(saveView, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = saveView;
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because saveCardClicked uses its window token
                // to hide the keyboard.
                target.saveCardClicked(p0);
            }
        });
        // Typed as TextView to match the fragment's field.
        target.etAddressLine = Utils.findRequiredViewAsType(source, R.id.et_address_line, "field 'etAddressLine'", TextView.class);
    }

    @Override
    public void unbind() {
        // Listeners are cleared before the references are nulled. Without this, the views would
        // keep calling into a fragment that is no longer bound.
        etCompanyNameView.setOnClickListener(null);
        etCompanyNameView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        target = null;
    }
}
