package com.garrevio.whitelabel.fragments.pastorders;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.youmesushi.app.R;

/**
 * Links the login layout's fields and attaches click handlers to tvForgotPassword and cbLogin.
 */
public final class LoginForPastOrdersFragment_ViewBinding implements Unbinder {

    private LoginForPastOrdersFragment target;

    private View forgotPasswordView;
    private View loginButtonView;

    public LoginForPastOrdersFragment_ViewBinding(final LoginForPastOrdersFragment target, final View source) {
        this.target = target;

        target.etEmail = b_2.a(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPassword = b_2.a(source, R.id.etPassword, "field 'etPassword'", EditText.class);

        // tvForgotPassword is both a field and a click target. The view is kept here so its
        // listener can be removed in unbind.
        this.forgotPasswordView = b_2.a(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgotPassword'");
        target.tvForgotPassword = b_2.b(this.forgotPasswordView, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
        this.forgotPasswordView.setOnClickListener(new a_2() {
            @Override
            public void a(final View p0) {
                target.onForgotPassword();
            }
        });

        // cbLogin is looked up only to attach onLogin. It has no field on the fragment.
        this.loginButtonView = b_2.a(source, R.id.cbLogin, "method 'onLogin'");
        this.loginButtonView.setOnClickListener(new a_2() {
            @Override
            public void a(final View p0) {
                target.onLogin();
            }
        });
    }

    /**
     * May be called only once. A second call throws. Both click listeners are removed, and the
     * fragment's fields are left as they are.
     */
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
