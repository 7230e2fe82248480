/*
 * Looks up the nine views of a plain store row by resource id, checks each against its declared
 * type and stores it in the matching StoreHolderSimple field; unbind later nulls every one of
 * them. findRequiredViewAsType throws when the layout passed as source lacks an id or holds a view
 * of another type, and the quoted field text goes into that error. So the row layout must contain
 * all nine ids before the holder can be built. After unbind the holder's view fields are null, and
 * bind on that holder would fail on them.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class StoreAdapter$StoreHolderSimple_ViewBinding implements Unbinder {
    private StoreAdapter.StoreHolderSimple target;

    public StoreAdapter$StoreHolderSimple_ViewBinding(StoreAdapter.StoreHolderSimple target, View source) {
        this.target = target;
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.tvStoreDeliveryAgentLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryAgentLabel, "field 'tvStoreDeliveryAgentLabel'", TextView.class);
        target.tvStoreDeliveryAgent = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryAgent, "field 'tvStoreDeliveryAgent'", TextView.class);
        target.tvStoreEarliestOrderLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreEarliestOrderLabel, "field 'tvStoreEarliestOrderLabel'", TextView.class);
        target.tvStoreEarliestOrder = Utils.findRequiredViewAsType(source, R.id.tvStoreEarliestOrder, "field 'tvStoreEarliestOrder'", TextView.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radioPicked, "field 'radio'", RadioButton.class);
        // The alert icon is bound to the generic imageView id, so renaming that id in the layout
        // means changing it here and in the holder's @BindView too.
        target.basketWipeAlertView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'basketWipeAlertView'", ImageView.class);
        target.tvStoreDeliveryCostLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryCostLabel, "field 'tvStoreDeliveryCostLabel'", TextView.class);
        target.tvStoreDeliveryCost = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryCost, "field 'tvStoreDeliveryCost'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreAdapter.StoreHolderSimple target = this.target;
        // Clearing target before the fields makes any later unbind call fail at the check above
        // instead of touching the released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.tvStoreDeliveryAgentLabel = null;
        target.tvStoreDeliveryAgent = null;
        target.tvStoreEarliestOrderLabel = null;
        target.tvStoreEarliestOrder = null;
        target.radio = null;
        target.basketWipeAlertView = null;
        target.tvStoreDeliveryCostLabel = null;
        target.tvStoreDeliveryCost = null;
    }
}
