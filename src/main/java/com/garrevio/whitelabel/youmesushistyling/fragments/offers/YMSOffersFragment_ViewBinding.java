/*
 * Looks up the fragment's toolbar and offer list by id, failing if either is missing or of the
 * wrong type. unbind nulls both and throws if called again.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.youmesushi.app.R;

public class YMSOffersFragment_ViewBinding
        implements Unbinder
{
    private YMSOffersFragment target;

    public YMSOffersFragment_ViewBinding(YMSOffersFragment target,
            View source) {
        this.target = target;
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.rvOffers = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvOffers, "field 'rvOffers'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        YMSOffersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvOffers = null;
    }
}
