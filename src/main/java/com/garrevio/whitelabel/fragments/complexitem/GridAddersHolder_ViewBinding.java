/*
 * Assigns the four views of a GridAddersHolder from its row view and clears them again on unbind.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class GridAddersHolder_ViewBinding implements Unbinder {
    private GridAddersHolder target;

    public GridAddersHolder_ViewBinding(GridAddersHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, so a row layout missing one of these
        // views fails when it is bound.
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.btMinus = Utils.findRequiredView(source, R.id.btMinus, "field 'btMinus'");
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.btPlus = Utils.findRequiredView(source, R.id.btPlus, "field 'btPlus'");
    }

    @Override
    public void unbind() {
        GridAddersHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvValue = null;
        target.btMinus = null;
        target.tvCount = null;
        target.btPlus = null;
    }
}
