package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.youmesushi.app.R;

/**
 * Binds the four views GridAddersHolder uses; their click listeners are set in the holder itself.
 */
public final class GridAddersHolder_ViewBinding implements Unbinder {
    private GridAddersHolder target;

    public GridAddersHolder_ViewBinding(GridAddersHolder target, View source) {
        this.target = target;

        target.tvValue = b_2.a(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.btMinus = b_2.a(source, R.id.btMinus, "field 'btMinus'");
        target.tvCount = b_2.a(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.btPlus = b_2.a(source, R.id.btPlus, "field 'btPlus'");
    }
}
