/*
 * Looks up the category header's one title view in the inflated row and stores it in
 * DeliveryCategoryHolder; ButterKnife.bind in the holder's constructor reaches this class, and
 * unbind clears the field again.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class StoreAdapter$DeliveryCategoryHolder_ViewBinding implements Unbinder {
    private StoreAdapter.DeliveryCategoryHolder target;

    public StoreAdapter$DeliveryCategoryHolder_ViewBinding(StoreAdapter.DeliveryCategoryHolder target, View source) {
        this.target = target;
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreAdapter.DeliveryCategoryHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCategoryName = null;
    }
}
