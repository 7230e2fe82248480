/*
 * Fills and clears the four text view fields of a YMSBasketItemVHNoButtons. Construction throws if
 * an id is missing or a view is not a TextView, and unbind throws when the bindings have already
 * been cleared.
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
public final class YMSBasketItemVHNoButtons_ViewBinding implements Unbinder {
    private YMSBasketItemVHNoButtons target;

    public YMSBasketItemVHNoButtons_ViewBinding(YMSBasketItemVHNoButtons target, View source) {
        this.target = target;

        // findRequiredViewAsType checks that the view exists and casts it, using the quoted
        // description in any error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
        target.tvOptionsDescription = Utils.findRequiredViewAsType(source, R.id.tvOptionsDescription,
                "field 'tvOptionsDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        YMSBasketItemVHNoButtons target = this.target;
        // A repeated unbind throws here; target is cleared immediately after so the guard works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view references held by the holder; the holder's own click listener on the
        // row is not touched.
        target.tvName = null;
        target.tvCount = null;
        target.tvCost = null;
        target.tvOptionsDescription = null;
    }
}
