/*
 * Row holder for the logout entry of the past-orders list; a tap on its button calls the
 * listener's onLogout.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.youmesushi.app.R;

final class LogoutViewHolder extends RecyclerView.ViewHolder {
    public LogoutViewHolder(View itemView, final PastOrdersListener listener) {
        super(itemView);
        ((Button) itemView.findViewById(R.id.btnLogout)).setOnClickListener(
                v -> onLogoutClicked(listener, v));
    }

    /**
     * The clicked view is ignored; only the listener captured in the constructor is used.
     */
    private static void onLogoutClicked(final PastOrdersListener listener, View v) {
        listener.onLogout();
    }
}
