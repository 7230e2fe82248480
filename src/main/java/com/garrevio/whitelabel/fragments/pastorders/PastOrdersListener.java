/*
 * Callbacks from past-order rows: an order picked with its array index, or logout.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.orders.PastOrder;

interface PastOrdersListener {

    void onOrderSelected(PastOrder itemAt, int orderPos);

    void onLogout();

}
