/*
 * Looks up the label and checkbox of a GridCheckboxHolder from its row view, failing on a missing
 * id, and nulls both on unbind.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youmesushi.app.R;

public final class GridCheckboxHolder_ViewBinding implements Unbinder {
    private GridCheckboxHolder target;

    public GridCheckboxHolder_ViewBinding(GridCheckboxHolder target, View source) {
        this.target = target;

        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.cbValue = Utils.findRequiredViewAsType(source, R.id.cbValue, "field 'cbValue'", CheckBox.class);
    }

    @Override
    public void unbind() {
        GridCheckboxHolder target = this.target;
        // Calling unbind a second time throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvValue = null;
        target.cbValue = null;
    }
}
