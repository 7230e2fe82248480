/*
 * Explains why an order failed or stalled and offers a button to dial the store. onCreate() reads
 * the stored session, looks up the store by name for its phone number and opening state, and reads
 * the status and rejection reason from the arguments. onViewCreated() then calls updateMessage(),
 * which turns those values into one message text and decides whether the sad-face sticker and the
 * call-branch row show. The click handler dials the stored number.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.orderprogress;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.AnalyticsTracker;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.orders.PastOrder;
import com.garrevio.whitelabel.util.AppUtils;
import com.garrevio.whitelabel.youmesushistyling.FontCache;
import com.garrevio.whitelabel.youmesushistyling.cache.OrderStatusSubject;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;
import com.youmesushi.app.R;

import javax.inject.Inject;

import timber.log.Timber;

public class YMSOrderProblemFragment extends TabFragment {

    @Inject
    FontCache fontProvider;

    @Inject
    OrderStatusSubject orderRepository;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    AnalyticsTracker analytics;

    /**
     * Read from the "orderstatus" and "rejectionreason" argument keys; either may be null.
     */
    private String orderStatus;
    private String rejectionReason;

    private int orderId;
    /**
     * The trimmed store number; null when the store is not found or has no number.
     */
    private String storePhoneNumber;

    /**
     * Becomes false only when the store is found with a phone number and is not available now.
     */
    private boolean isStoreOpen;

    @BindView(R.id.tvOrderProblemDescription)
    TextView tvOrderProblemDescription;

    @BindView(R.id.flSadfaceSticker)
    View flSadfaceSticker;
    @BindView(R.id.llCallBranch)
    View llCallBranch;
    @BindView(R.id.divCallBranch)
    View divCallBranch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponentHolder.getInstance().inject(this);

        if (orderRepository == null) {
            showLoadError();
        }

        // Defaulting to open keeps the closed-store message from appearing when the store can't be
        // checked.
        isStoreOpen = true;
        PastOrder session = orderRepository.getSession();
        if (session == null || session.businessOrderId == -1) {
            showLoadError();
        } else {
            this.orderId = session.businessOrderId;
            // The store is matched by the name saved in the session.
            StoreProfile store = businessProfile.findStoreByName(session.storeName);
            if (store != null && store.contactPhoneNumber != null) {
                this.storePhoneNumber = store.contactPhoneNumber.trim();
                isStoreOpen = store.isAvailableAt(false, AppUtils.now());
            }

            // The arguments are read only when the session is valid; otherwise both values stay
            // null.
            Bundle bundle = getArguments();
            if (bundle != null) {
                orderStatus = bundle.getString("orderstatus");
                rejectionReason = bundle.getString("rejectionreason");
            }
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    public void showLoadError() {
        Toast.makeText(getContext(), "Problem with loading order", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public static YMSOrderProblemFragment newInstance(int tabIndex, String orderStatus, String rejectionReason) {
        YMSOrderProblemFragment fragment = new YMSOrderProblemFragment();
        Bundle args = createArguments(tabIndex, orderStatus, rejectionReason);
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArguments(int tabIndex, String orderStatus, String rejectionReason) {
        // The inherited single-argument version builds the bundle with the tab index; the two keys
        // added here are the ones onCreate() reads.
        Bundle bundle = createArguments(tabIndex);
        bundle.putString("orderstatus", orderStatus);
        bundle.putString("rejectionreason", rejectionReason);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_11, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Views must be bound before the typeface is applied to the description text.
        tvOrderProblemDescription.setTypeface(fontProvider.getTypeface("Roboto-Medium.ttf"));

        updateMessage();
    }

    public void updateMessage() {
        // Every branch below replaces 0 with a real string resource.
        int message = 0;
        boolean hideSad = false;
        boolean hideMessages = false;
        // A closed store takes priority over any status. With the store open, a null or empty
        // status falls to the time-out message.
        if (!isStoreOpen || orderStatus == null || orderStatus.isEmpty()) {
            if (!isStoreOpen) {
                message = R.string.yms_order_delivery_problem_store_not_open;
                hideSad = true;
                hideMessages = true;
            } else {
                message = R.string.yms_order_delivery_problem_awaiting_accepted_state_time_out;
            }
        } else {
            switch (orderStatus) {
                case "cancelled":
                    message = R.string.yms_order_delivery_problem_cancelled;
                    hideSad = true;
                    break;
                case "refunded":
                    message = R.string.yms_order_delivery_problem_refunded;
                    hideSad = true;
                    break;
                case "contactStore":
                    message = R.string.yms_order_delivery_problem_contact_store;
                    break;
                case "deliveryIssue":
                    message = R.string.yms_order_delivery_problem_delivery_issue;
                    break;
                case "cardOrderDeclined":
                    message = R.string.yms_order_delivery_problem_card_order_decline;
                    break;
                case "cashOrderDeclined":
                    message = R.string.yms_order_delivery_problem_cash_order_decline;
                    break;
                case "fetchStateIssue":
                    message = R.string.yms_order_delivery_problem_fetch_state_issue;
                    break;
                // Unlisted statuses get the time-out message.
                default:
                    message = R.string.yms_order_delivery_problem_awaiting_accepted_state_time_out;
                    break;
            }
            // Declines hide the divider and the call row but keep the sticker.
            if (message == R.string.yms_order_delivery_problem_cash_order_decline || message == R.string.yms_order_delivery_problem_card_order_decline) {
                hideMessages = true;
            }
        }
        String messageText;
        // These strings take the word "branch" as their format argument; only the two decline
        // strings take the rejection reason. Example: cardOrderDeclined with no reason formats the
        // card-decline string with "rejection reason not available".
        if (message == R.string.yms_order_delivery_problem_refunded ||
                message == R.string.yms_order_delivery_problem_delivery_issue ||
                message == R.string.yms_order_delivery_problem_store_not_open ||
                message == R.string.yms_order_delivery_problem_awaiting_accepted_state_time_out ||
                message == R.string.yms_order_delivery_problem_fetch_state_issue ||
                message == R.string.yms_order_delivery_problem_contact_store ||
                message == R.string.yms_order_delivery_problem_cancelled) {
            messageText = getString(message, "branch");
        } else {
            messageText = getString(message, rejectionReason != null ? rejectionReason : "rejection reason not available");
        }
        tvOrderProblemDescription.setText(messageText);
        // INVISIBLE keeps the space these views take in the layout.
        flSadfaceSticker.setVisibility(hideSad ? View.INVISIBLE : View.VISIBLE);
        divCallBranch.setVisibility(hideMessages ? View.INVISIBLE : View.VISIBLE);
        llCallBranch.setVisibility(hideMessages ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.llCallBranch)
    void onCallBranchClicked() {
        try {
            String phone = storePhoneNumber;
            if (phone == null) {
                Toast.makeText(getContext(), "No phone number found", Toast.LENGTH_SHORT).show();
                return;
            }
            // The tracked event name embeds the phone number.
            analytics.trackButtonPress("store_telephone_" + phone);
            String uri = "tel:" + phone;
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Intent startCallIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            // Checking for a handler first avoids the ActivityNotFoundException that
            // startActivity() would throw.
            if (getContext().getPackageManager().queryIntentActivities(startCallIntent, 0).size() > 0) {
                startActivity(startCallIntent);
            } else {
                Toast.makeText(getContext(), "No phone number found", Toast.LENGTH_SHORT).show();
                Timber.w("no activities on the user's device can handle the intent: %s", startCallIntent.getAction());
            }
        } catch (Exception ex) {
            // Any failure in this method shows the same toast as a missing number.
            Toast.makeText(getContext(), "No phone number found", Toast.LENGTH_SHORT).show();
            Timber.e(ex, "phone call failed: %s", ex.getMessage());
        }
    }


}
