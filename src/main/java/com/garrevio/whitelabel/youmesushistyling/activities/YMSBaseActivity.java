/*
 * Base for these activities; it adds a showFragment hook that does nothing unless a subclass
 * overrides it.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import com.garrevio.whitelabel.activities.BaseActivity;
import com.garrevio.whitelabel.youmesushistyling.navigation.FragmentRequest;

public class YMSBaseActivity extends BaseActivity {

    public void showFragment(FragmentRequest request) {

    }

}
