package com.garrevio.whitelabel.youmesushistyling;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.youmesushi.app.R;

public class BasketPanel_ViewBinding implements Unbinder
{
    private BasketPanel target;

    public BasketPanel_ViewBinding(BasketPanel target, View source )
    {
        this.target = target;

        target.tvItemsAddedCount = b_2.a(source, R.id.tvItemsAddedCount, "field 'tvItemsAddedCount'", TextView.class);
        target.tvOrderPrice      = b_2.a(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvViewBasket      = b_2.a(source, R.id.tvViewBasket, "field 'tvViewBasket'", TextView.class);
    }
}
