/*
 * Binds the login layout's two text fields and the forgot-password text into the fragment. Taps on
 * the forgot-password text and the login button are routed to their handlers through debouncing
 * listeners. Every lookup is required, so a missing id throws from the constructor. unbind clears
 * both listeners once and throws if it is called again.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class LoginForPastOrdersFragment_ViewBinding implements Unbinder {

    private LoginForPastOrdersFragment target;

    private View forgotPasswordView;
    private View loginButtonView;

    public LoginForPastOrdersFragment_ViewBinding(final LoginForPastOrdersFragment target, final View source) {
        this.target = target;

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);

        // The forgot-password view serves as both a field and a click source, so it is looked up
        // once and then cast, rather than fetched twice.
        this.forgotPasswordView = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgotPassword'");
        target.tvForgotPassword = Utils.castView(this.forgotPasswordView, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
        this.forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onForgotPassword();
            }
        });

        this.loginButtonView = Utils.findRequiredView(source, R.id.cbLogin, "method 'onLogin'");
        this.loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        this.forgotPasswordView.setOnClickListener(null);
        this.forgotPasswordView = null;

        this.loginButtonView.setOnClickListener(null);
        this.loginButtonView = null;
    }
}
