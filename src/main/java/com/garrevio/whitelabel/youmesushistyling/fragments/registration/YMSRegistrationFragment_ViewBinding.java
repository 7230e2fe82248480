package com.garrevio.whitelabel.youmesushistyling.fragments.registration;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.youmesushi.app.R;

/**
 * Wires the fragment's view fields and click handlers, and a() undoes all of it.
 */
public class YMSRegistrationFragment_ViewBinding implements Unbinder {
    private YMSRegistrationFragment target;

    private View viewSearchAddress;
    private View viewAlreadyRegistered;
    private View viewRegister;

    public YMSRegistrationFragment_ViewBinding(final YMSRegistrationFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar              = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPrivacyPolicyText  = b_2.a(source, R.id.tvPrivacyPolicyText, "field 'tvPrivacyPolicyText'", TextView.class);
        target.etFirstName          = b_2.a(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName           = b_2.a(source, R.id.etLastName, "field 'etLastName'", EditText.class);
        target.etPhone              = b_2.a(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etEmail              = b_2.a(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword           = b_2.a(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.etConfirmPassword    = b_2.a(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.etPostcode           = b_2.a(source, R.id.etPostcode, "field 'etPostcode'", EditText.class);
        target.etDeliveryAddressTitle = b_2.a(source, R.id.tvDeliveryAddressTitle, "field 'etDeliveryAddressTitle'", TextView.class);
        target.llDeliveryAddressHolder = b_2.a(source, R.id.llDeliveryAddressHolder, "field 'llDeliveryAddressHolder'", LinearLayout.class);
        target.tvAddressSummary     = b_2.a(source, R.id.tvAddressSummary, "field 'tvAddressSummary'", TextView.class);
        // No type is passed, so deliveryDivider stays a plain View.
        target.deliveryDivider      = b_2.a(source, R.id.vDivider, "field 'deliveryDivider'");
        view = b_2.a(source, R.id.tvSearchAddress, "method 'onSearchAddressClicked'");
        // The clickable views are kept in fields so a() can detach their listeners later.
        viewSearchAddress = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onSearchAddressClicked();
            }
        });
        view = b_2.a(source, R.id.tvAlreadyRegistered, "method 'onAlreadyRegisteredClicked'");
        viewAlreadyRegistered = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onAlreadyRegisteredClicked();
            }
        });
        view = b_2.a(source, R.id.btnRegister, "method 'onRegisterClicked'");
        viewRegister = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onRegisterClicked();
            }
        });
    }

    /**
     * Can run only once: a second call finds target null and throws IllegalStateException.
     */
    public void a() {
        YMSRegistrationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before anything else so that a repeat call is caught by the check
        // above.
        this.target = null;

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

        // Removing the listeners stops the views from holding onto the fragment.
        viewSearchAddress.setOnClickListener(null);
        viewSearchAddress = null;
        viewAlreadyRegistered.setOnClickListener(null);
        viewAlreadyRegistered = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
