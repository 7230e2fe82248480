/*
 * Dialog asking whether to order through the delivery agent or to collect. newInstance stores the
 * headline text and the collection flag in the arguments and the listener in a field. onCreate
 * reads the arguments back, and onCreateDialog binds the layout, injects the business profile,
 * fills the headline and button texts and hides the collection option when it is unavailable. Each
 * choice button notifies the listener, if there is one, and then dismisses; cancel only dismisses.
 */
package com.garrevio.whitelabel.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.youmesushi.app.R;
import android.support.v7.app.AlertDialog;

public class OrderMethodPickerDialog extends DialogFragment {

    @BindView(R.id.btnOrderMethodDeliveryAgent)
    Button btnOrderMethodDeliveryAgent;

    @BindView(R.id.btnOrderMethodCollection)
    Button btnOrderMethodCollection;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.tvOrderMethodHeadline)
    TextView tvOrderMethodHeadline;

    /**
     * Injected in onCreateDialog; its businessNameModel picks the headline wording.
     */
    BusinessProfile orderSession;

    /**
     * Receives the user's choice. Cancelling with the button or with back calls neither method.
     */
    public interface OrderMethodChoiceListener {
        void onDeliveryAgentChosen();
        void onCollectionChosen();
    }

    /**
     * Text formatted into both the headline and the delivery agent button label.
     */
    private String headlineArg;

    private OrderMethodChoiceListener listener;

    private boolean collectionAvailable;

    private static final String ARG_HEADLINE = "headlineArg";
    private static final String ARG_COLLECTION_AVAILABLE = "collectionAvailable";

    /**
     * The headline and collection flag are kept in the arguments bundle so they survive
     * recreation. The listener is kept in a field, so after recreation it is null and a choice
     * only closes the dialog.
     */
    public static OrderMethodPickerDialog newInstance(String headlineArg, boolean collectionAvailable, OrderMethodChoiceListener listener) {
        OrderMethodPickerDialog dialog = new OrderMethodPickerDialog();
        dialog.headlineArg = headlineArg;
        dialog.listener = listener;
        dialog.collectionAvailable = collectionAvailable;

        Bundle args = new Bundle();
        args.putString(ARG_HEADLINE, headlineArg);
        args.putBoolean(ARG_COLLECTION_AVAILABLE, collectionAvailable);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Values from the arguments replace the fields, so the dialog shows the same content after
        // recreation as on first creation.
        Bundle args = getArguments();
        if (args != null) {
            headlineArg = args.getString(ARG_HEADLINE);
            collectionAvailable = args.getBoolean(ARG_COLLECTION_AVAILABLE);
        }

        // Lets back dismiss the dialog without notifying the listener.
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.order_method_picker_dialog_layout, null);

        ButterKnife.bind(this, contentView);
        // Injection must run before the switch below reads orderSession.
        AppComponentHolder.getInstance().inject(this);

        // set the appropriate headline
        int headlineResourceId;
        // Only TAKEOUT gets the takeout headline; every other model falls through to the takeaway
        // wording.
        switch (orderSession.businessNameModel) {
            case TAKEOUT:
                headlineResourceId = R.string.order_method_picker_headline_takeout;
                break;
            default:
                headlineResourceId = R.string.order_method_picker_headline_takeaway;
                break;
        }
        tvOrderMethodHeadline.setText(getResources().getString(headlineResourceId, headlineArg));

        // fill the delivery agent name into the button text through string formatting
        btnOrderMethodDeliveryAgent.setText(
                getResources().getString(R.string.order_method_picker_delivery_agent, headlineArg));

        // hide the collection button if collections are not enabled
        btnOrderMethodCollection.setVisibility(
                collectionAvailable ? View.VISIBLE : View.GONE);

        // The message comes from resources, while the headline and buttons live in the custom
        // view.
        builder
                .setMessage(getResources().getString(R.string.order_method_picker_message))
                .setView(contentView);

        return builder.create();
    }

    @OnClick(R.id.btnOrderMethodDeliveryAgent)
    public void chooseDeliveryAgent() {
        // The listener is called before dismiss(), so it runs while the dialog is still showing.
        if (listener != null) {
            listener.onDeliveryAgentChosen();
        }
        dismiss();
    }

    @OnClick(R.id.btnOrderMethodCollection)
    public void chooseCollection() {
        if (listener != null) {
            listener.onCollectionChosen();
        }
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void cancelDialog() {
        dismiss();
    }
}
