/*
 * Looks up the three basket views in a source view, assigns them to a BasketPanel, and clears them
 * again on unbind.
 */
package com.garrevio.whitelabel.youmesushistyling;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class BasketPanel_ViewBinding implements Unbinder
{
    private BasketPanel target;

    public BasketPanel_ViewBinding(BasketPanel target, View source )
    {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted field
        // name appears in that error.
        target.tvItemsAddedCount = Utils.findRequiredViewAsType(source, R.id.tvItemsAddedCount, "field 'tvItemsAddedCount'", TextView.class);
        target.tvOrderPrice      = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvViewBasket      = Utils.findRequiredViewAsType(source, R.id.tvViewBasket, "field 'tvViewBasket'", TextView.class);
    }

    @Override
    public void unbind()
    {
        BasketPanel target = this.target;
        // A second unbind throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemsAddedCount = null;
        target.tvOrderPrice = null;
        target.tvViewBasket = null;
    }
}
