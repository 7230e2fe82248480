/*
 * Connects the views of the unable-to-deliver layout to the fields of a
 * DriverUnableToDeliverFragment and later clears them. The constructor looks up each id under the
 * given root view and assigns the result to the matching field. unbind sets every one of those
 * fields back to null, so the fragment no longer holds the views. A binding serves one target, and
 * unbind works only once because it drops the target reference before clearing.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class DriverUnableToDeliverFragment_ViewBinding implements Unbinder {
    private DriverUnableToDeliverFragment target;

    public DriverUnableToDeliverFragment_ViewBinding(DriverUnableToDeliverFragment target, View source) {
        this.target = target;

        // The required lookups throw with a message naming the field when an id is missing or the
        // view has the wrong type. A layout mismatch therefore fails here rather than as a later
        // null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The divider is only shown or hidden, so it is kept as a plain View without a cast.
        target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
        target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.ivDriverIcon, "field 'ivDriverIcon'", ImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.ivDriverLocation = Utils.findRequiredViewAsType(source, R.id.ivDriverLocation, "field 'ivDriverLocation'", ImageView.class);
        target.llDriverToolbar = Utils.findRequiredViewAsType(source, R.id.llDriverToolbar, "field 'llDriverToolbar'", LinearLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
        target.etUnableToDeliverExplanation = Utils.findRequiredViewAsType(source, R.id.etUnableToDeliverExplanation, "field 'etUnableToDeliverExplanation'", EditText.class);
        target.btnUnableToDeliver = Utils.findRequiredViewAsType(source, R.id.btnUnableToDeliver, "field 'btnUnableToDeliver'", Button.class);
    }

    @Override
    public void unbind() {
        DriverUnableToDeliverFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarDivider = null;
        target.ivDriverIcon = null;
        target.tvDriverName = null;
        target.ivDriverLocation = null;
        target.llDriverToolbar = null;
        target.spinner = null;
        target.etUnableToDeliverExplanation = null;
        target.btnUnableToDeliver = null;
    }
}
