/*
 * Looks up the four required views of TimeStrategy in the given layout and assigns them to its
 * fields, then clears them on unbind.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public class TimeStrategy_ViewBinding implements Unbinder {
    private TimeStrategy target;

    public TimeStrategy_ViewBinding(TimeStrategy target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of another type, so the layout passed to
        // TimeStrategy must hold all four ids.
        target.llTimePickerHolder = Utils.findRequiredViewAsType(source, R.id.llTimePickerHolder, "field 'llTimePickerHolder'", LinearLayout.class);
        target.tvDeliverOrCollection = Utils.findRequiredViewAsType(source, R.id.tv_deliver_or_collection, "field 'tvDeliverOrCollection'", TextView.class);
        target.tvRequiredTime = Utils.findRequiredViewAsType(source, R.id.tv_required_time, "field 'tvRequiredTime'", TextView.class);
        target.tvCollectionDeliveryChange = Utils.findRequiredViewAsType(source, R.id.tvCollectionDeliveryChange, "field 'tvCollectionDeliveryChange'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeStrategy target = this.target;
        // The target reference is cleared before the fields, so a second unbind finds null and
        // does nothing.
        this.target = null;
        if (target != null) {
            target.llTimePickerHolder = null;
            target.tvDeliverOrCollection = null;
            target.tvRequiredTime = null;
            target.tvCollectionDeliveryChange = null;
        }
    }
}
