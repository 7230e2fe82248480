/*
 * Connects a YMSRegistrationFragment to its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's matching field, and attaches debounced click
 * listeners that call the three @OnClick handlers. unbind reverses this in one pass and may run
 * only once per instance, because it uses the cleared target as its marker.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.registration;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

/**
 * Wires the fragment's view fields and click handlers, and unbind() undoes all of it.
 */
public class YMSRegistrationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and treats a null value as already unbound.
     */
    private YMSRegistrationFragment target;

    private View viewSearchAddress;
    private View viewAlreadyRegistered;
    private View viewRegister;

    public YMSRegistrationFragment_ViewBinding(final YMSRegistrationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout, with the quoted
        // description in the message, so a layout change that drops a view fails here rather than
        // later.
        target.toolbar              = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPrivacyPolicyText  = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicyText, "field 'tvPrivacyPolicyText'", TextView.class);
        target.etFirstName          = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName           = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
        target.etPhone              = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etEmail              = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword           = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.etConfirmPassword    = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.etPostcode           = Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'etPostcode'", EditText.class);
        target.etDeliveryAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddressTitle, "field 'etDeliveryAddressTitle'", TextView.class);
        target.llDeliveryAddressHolder = Utils.findRequiredViewAsType(source, R.id.llDeliveryAddressHolder, "field 'llDeliveryAddressHolder'", LinearLayout.class);
        target.tvAddressSummary     = Utils.findRequiredViewAsType(source, R.id.tvAddressSummary, "field 'tvAddressSummary'", TextView.class);
        // deliveryDivider is a plain View, so the untyped lookup is enough.
        target.deliveryDivider      = Utils.findRequiredView(source, R.id.vDivider, "field 'deliveryDivider'");
        view = Utils.findRequiredView(source, R.id.tvSearchAddress, "method 'onSearchAddressClicked'");
        // The clickable views are kept in fields so unbind() can detach their listeners later.
        viewSearchAddress = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted after
        // the first click, has run, so a quick double tap on Register does not start two
        // registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the constructor parameter, not this.target, so the listener keeps
                // calling the fragment even after unbind nulls the field; removing the listener in
                // unbind is what stops it.
                target.onSearchAddressClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAlreadyRegistered, "method 'onAlreadyRegisteredClicked'");
        viewAlreadyRegistered = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAlreadyRegisteredClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onRegisterClicked'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRegisterClicked();
            }
        });
    }

    public void unbind() {
        YMSRegistrationFragment target = this.target;
        // A second call throws IllegalStateException, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the view fields keeps the fragment from holding on to the old view tree once it
        // is gone.
        target.toolbar                  = null;
        target.tvPrivacyPolicyText      = null;
        target.etFirstName              = null;
        target.etLastName               = null;
        target.etPhone                  = null;
        target.etEmail                  = null;
        target.etPassword               = null;
        target.etConfirmPassword        = null;
        target.etPostcode               = null;
        target.etDeliveryAddressTitle   = null;
        target.llDeliveryAddressHolder  = null;
        target.tvAddressSummary         = null;
        target.deliveryDivider          = null;

        // Each listener also holds the fragment, so it is detached before the stored view is
        // dropped.
        viewSearchAddress.setOnClickListener(null);
        viewSearchAddress = null;
        viewAlreadyRegistered.setOnClickListener(null);
        viewAlreadyRegistered = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
