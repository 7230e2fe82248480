/*
 * Fills the four text view fields of a YMSBasketItemVHButtons from its row view, and unbind clears
 * them. A missing id or a wrong view type makes construction throw, and a second unbind throws
 * IllegalStateException.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

/**
 * @noinspection ConstantConditions
 */
public final class YMSBasketItemVHButtons_ViewBinding implements Unbinder {
    private YMSBasketItemVHButtons target;

    public YMSBasketItemVHButtons_ViewBinding(YMSBasketItemVHButtons target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent, naming the field from the quoted description.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
        target.tvOptionsDescription = Utils.findRequiredViewAsType(source, R.id.tvOptionsDescription,
                "field 'tvOptionsDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        YMSBasketItemVHButtons target = this.target;
        // Guards against a repeated unbind; clearing target right after makes any later call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls only the fields set above. Click listeners belong to the holder itself and are
        // left as they are.
        target.tvName = null;
        target.tvCount = null;
        target.tvCost = null;
        target.tvOptionsDescription = null;
    }
}
