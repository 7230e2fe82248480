/*
 * Supplies slides for the home banner slider. getView inflates the slider library's default slide
 * layout, finds its image view, and passes both to the library's bindEventAndShow to display the
 * slide.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.youmesushi.app.R;

public class HomeSliderView extends BaseSliderView {
    public HomeSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_default,null);
        ImageView target = (ImageView)v.findViewById(R.id.daimajia_slider_image);

        bindEventAndShow(v, target);

        return v;
    }
}
