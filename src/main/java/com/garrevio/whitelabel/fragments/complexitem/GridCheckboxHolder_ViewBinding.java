package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.youmesushi.app.R;

/**
 * Binds the label and checkbox of GridCheckboxHolder; its change listener is set in the holder.
 */
public final class GridCheckboxHolder_ViewBinding implements Unbinder {
    private GridCheckboxHolder target;

    public GridCheckboxHolder_ViewBinding(GridCheckboxHolder target, View source) {
        this.target = target;

        target.tvValue = b_2.a(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.cbValue = b_2.a(source, R.id.cbValue, "field 'cbValue'", CheckBox.class);
    }
}
