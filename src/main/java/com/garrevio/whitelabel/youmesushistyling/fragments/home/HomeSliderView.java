package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.b.a_2;
import com.youmesushi.app.R;

/**
 * Banner slide that inflates render_type_default and binds its image view.
 */
public class HomeSliderView extends a_2 {
    public HomeSliderView(Context context) {
        super(context);
    }

    @Override
    public View e() {
        // Inflated with no parent; the slider places the view itself.
        View v = LayoutInflater.from(d()).inflate(R.layout.render_type_default,null);
        ImageView target = (ImageView)v.findViewById(R.id.daimajia_slider_image);

        a(v, target);

        return v;
    }
}
