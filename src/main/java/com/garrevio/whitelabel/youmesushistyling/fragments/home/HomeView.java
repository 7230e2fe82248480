/*
 * Callbacks the home presenter uses to update login state and banners.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.home;

public interface HomeView {
    void setLoggedIn(boolean isLoggedIn);

    void showBanners(String[] url);
}
