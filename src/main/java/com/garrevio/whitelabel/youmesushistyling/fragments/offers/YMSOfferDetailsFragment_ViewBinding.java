/*
 * Connects YMSOfferDetailsFragment to its inflated layout: each annotated field is looked up by id
 * in the source view and checked for its type. Clicks on the apply button are routed to
 * onButtonApplyToOrder. A missing id or a wrong view type makes the lookup throw, with the field
 * named in the message. unbind undoes all of this and may be called only once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.youmesushi.app.R;

public class YMSOfferDetailsFragment_ViewBinding
        implements Unbinder
{
    private YMSOfferDetailsFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View viewApplyToOrder;

    public YMSOfferDetailsFragment_ViewBinding(final YMSOfferDetailsFragment target,
            View source) {
        this.target = target;
        View view;
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.tvTitleOffer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitleOffer, "field 'tvTitleOffer'",
                TextView.class);
        target.ivImageItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivImageItem, "field 'ivImageItem'",
                ImageView.class);
        target.tvOfferCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvOfferCode, "field 'tvOfferCode'",
                TextView.class);
        target.tvTermsAndConditions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions,
                "field 'tvTermsAndConditions'", TextView.class);
        // Looked up as a plain View first, because it serves both as the field and as the click
        // source.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnApplyToOrder, "field 'btnApplyToOrder' and method 'onButtonApplyToOrder'");
        target.btnApplyToOrder = butterknife.internal.Utils.castView(view, R.id.btnApplyToOrder, "field 'btnApplyToOrder'",
                Button.class);
        viewApplyToOrder = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // onButtonApplyToOrder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonApplyToOrder();
            }
        });
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
                ProgressBar.class);
    }

    @Override
    public void unbind() {
        YMSOfferDetailsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views.
        target.toolbar = null;
        target.tvTitleOffer = null;
        target.ivImageItem = null;
        target.tvOfferCode = null;
        target.tvTermsAndConditions = null;
        target.btnApplyToOrder = null;
        target.progressBar = null;

        // Removes the listener so the view no longer holds the fragment through it.
        viewApplyToOrder.setOnClickListener(null);
        viewApplyToOrder = null;
    }
}
