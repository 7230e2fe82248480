/*
 * Connects the help fragment's annotated view fields and its enquiry click handler to a view tree,
 * and undoes this on unbind. The constructor looks up each view by id and assigns it to the
 * fragment. unbind clears the same fields and the click listener, and it can succeed only once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.help;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class YMSHelpFragment_ViewBinding implements Unbinder
{
    private YMSHelpFragment target;
    private View enquireOrderButton;

    public YMSHelpFragment_ViewBinding(YMSHelpFragment target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the tree or the view is not of the given
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rvTopics, "field 'rvTopics'", RecyclerView.class);
        target.clLastOrderRoot = Utils.findRequiredViewAsType(source, R.id.clLastOrderRoot, "field 'clLastOrderRoot'", ConstraintLayout.class);
        target.flLastOrderImageHolder = Utils.findRequiredViewAsType(source, R.id.flLastOrderImageHolder, "field 'flLastOrderImageHolder'", FrameLayout.class);
        target.ivLastOrderIcon = Utils.findRequiredViewAsType(source, R.id.ivLastOrderIcon, "field 'ivLastOrderIcon'", ImageView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
        target.tvPostCode = Utils.findRequiredViewAsType(source, R.id.tvPostCode, "field 'tvPostCode'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);

        enquireOrderButton = Utils.findRequiredView(source, R.id.btnEnquireOrder, "method 'onEnquireOrder'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a single tap
        // calls onEnquireOrder once.
        enquireOrderButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onEnquireOrder(); }
        });
    }

    @Override
    public void unbind()
    {
        YMSHelpFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvTopics = null;
        target.clLastOrderRoot = null;
        target.flLastOrderImageHolder = null;
        target.ivLastOrderIcon = null;
        target.tvOrderDate = null;
        target.tvPostCode = null;
        target.tvOrderPrice = null;

        // After the listener is removed, a later click on the button no longer reaches the
        // fragment.
        enquireOrderButton.setOnClickListener(null);
        enquireOrderButton = null;
    }
}
