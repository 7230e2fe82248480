/*
 * Contract for components that can scroll to a given position index.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

public interface Scrollable {
    void scrollTo(int pos);
}
