/*
 * Links YMSCategoryViewHolder's two view fields to views found by ID in source, and unbind clears
 * them again.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youmesushi.app.R;

public class YMSCategoryViewHolder_ViewBinding implements Unbinder {
    private YMSCategoryViewHolder target;

    public YMSCategoryViewHolder_ViewBinding(YMSCategoryViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_menu_item_pic, "field 'imageView'", RoundedImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_menu_item_name, "field 'nameView'", TextView.class);
    }

    @Override
    public void unbind() {
        YMSCategoryViewHolder target = this.target;
        // Only one unbind is allowed; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameView = null;
    }
}
