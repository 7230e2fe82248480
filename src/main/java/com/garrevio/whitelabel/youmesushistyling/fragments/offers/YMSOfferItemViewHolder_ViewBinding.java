/*
 * Fills the holder's title and image fields by id from the row view, throwing if either is missing
 * or of another type. unbind nulls both and refuses a second call.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.youmesushi.app.R;

public class YMSOfferItemViewHolder_ViewBinding
        implements Unbinder
{
    private YMSOfferItemViewHolder target;

    public YMSOfferItemViewHolder_ViewBinding(YMSOfferItemViewHolder target,
            View source) {
        this.target = target;
        target.tv_title_item = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title_item,
                "field 'tv_title_item'", TextView.class);
        target.iv_image_item = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image_item,
                "field 'iv_image_item'", ImageView.class);
    }

    @Override
    public void unbind() {
        YMSOfferItemViewHolder target = this.target;
        // target is cleared on the first call, so repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_item = null;
        target.iv_image_item = null;
    }
}
