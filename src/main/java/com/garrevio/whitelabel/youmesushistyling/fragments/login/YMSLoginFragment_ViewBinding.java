/*
 * Connects YMSLoginFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's fields, and attaches click listeners that call the fragment's
 * handlers; unbind undoes both steps. The six clickable views are kept in this object's own fields
 * so unbind can detach their listeners, including the four that have no field on the fragment.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSLoginFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until the first unbind. unbind uses the null value here
     * to detect a second call.
     */
    private YMSLoginFragment target;

    /**
     * These references exist only so unbind can remove the listeners attached in the constructor.
     */
    private View loginButtonView;
    private View basketPanelView;
    private View continueAsNewCustomerView;
    private View forgotPasswordView;
    private View helpView;
    private View aboutUsView;

    public YMSLoginFragment_ViewBinding(final YMSLoginFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted field description when the id is absent from
        // the layout, so the layout and these fields must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
        target.llNewCustomerPanel = Utils.findRequiredViewAsType(source, R.id.llNewCustomerPanel, "field 'llNewCustomerPanel'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // One lookup serves both the btnLogin field and the onLogin listener; castView checks the
        // type before the assignment.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginButtonView = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
        // fast double tap does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        target.statusBarHeightAdjustement = Utils.findRequiredView(source, R.id.statusBarHeightAdjustement, "field 'statusBarHeightAdjustement'");
        // The basket panel is both a field and a click target, like the login button.
        view = Utils.findRequiredView(source, R.id.llBasketPanel, "field 'llBasketPanel' and method 'onBasketPanelClicked'");
        target.llBasketPanel = Utils.castView(view, R.id.llBasketPanel, "field 'llBasketPanel'", LinearLayout.class);
        basketPanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBasketPanelClicked();
            }
        });
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvViewBasket = Utils.findRequiredViewAsType(source, R.id.tvViewBasket, "field 'tvViewBasket'", TextView.class);
        target.tvItemsAddedCount = Utils.findRequiredViewAsType(source, R.id.tvItemsAddedCount, "field 'tvItemsAddedCount'", TextView.class);
        target.llSupportPanel = Utils.findRequiredViewAsType(source, R.id.llSupportPanel, "field 'llSupportPanel'", LinearLayout.class);
        // This view and the next three are bound only for their handlers; no fragment field holds
        // them.
        view = Utils.findRequiredView(source, R.id.btn_continue_as_new_customer, "method 'onContinueAsNewCustomerClicked'");
        continueAsNewCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueAsNewCustomerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPassword'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.llHelp, "method 'onHelpClicked'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onAboutUsClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutUsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        YMSLoginFragment target = this.target;
        // A second unbind throws instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding keeps no reference to the fragment afterward.
        this.target = null;

        // Nulling the view fields keeps the fragment from holding the old view tree once it is
        // unbound.
        target.toolbar = null;
        target.toolbarDivider = null;
        target.llNewCustomerPanel = null;
        target.etEmail = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.statusBarHeightAdjustement = null;
        target.llBasketPanel = null;
        target.tvOrderPrice = null;
        target.tvViewBasket = null;
        target.tvItemsAddedCount = null;
        target.llSupportPanel = null;

        // Removing each listener releases the anonymous class, which captures target.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        basketPanelView.setOnClickListener(null);
        basketPanelView = null;
        continueAsNewCustomerView.setOnClickListener(null);
        continueAsNewCustomerView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
