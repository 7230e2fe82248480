/*
 * Lets the user send an enquiry about a past order: they pick a topic from a fixed list, type a
 * message and submit it through UCSendOrderEnquiry. newInstance stores the OrderItem, and onCreate
 * runs injection. onCreateDialog binds the layout, fills the spinner and shows the order's date
 * and store. onSendEnquiry checks the input, builds a request from the selected topic key, the
 * message and the order id, and shows a DialogFactory alert for each outcome.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.logic.usecases.orders.UCSendOrderEnquiry;
import com.garrevio.whitelabel.views.DialogFactory;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class EnquiryForOrderDialog extends DialogFragment {


    /**
     * This supplies businessOrderId to the request and the date and store text to the labels, so
     * it must be set before onCreateDialog runs.
     */
    private OrderItem orderSummary;
    private ArrayAdapter<EnquiryTopic> topicAdapter;
    private List<EnquiryTopic> topics;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCookerName)
    TextView tvCookerName;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.btnSendEnquiry)
    Button btnSendEnquiry;
    UCSendOrderEnquiry enquirySender;

    public static EnquiryForOrderDialog newInstance(OrderItem orderSummary) {
        EnquiryForOrderDialog f = new EnquiryForOrderDialog();
        f.setOrderSummary(orderSummary);

        return f;
    }

    private void setOrderSummary(OrderItem orderSummary) {
        this.orderSummary = orderSummary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, which comes before onCreateDialog and before any click
        // reaches onSendEnquiry.
        AppComponentHolder.getInstance().inject(this);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View content = LayoutInflater.from(getContext()).inflate(R.layout.yms_enquiry_for_order_dialog, null);
        // The binding must come before the spinner and labels are used below.
        ButterKnife.bind(this, content);

        //Dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(content);
        builder.setCancelable(true);

        //Options for the spinner
        topics = new ArrayList<>();
        // key is what goes out as request.topic, and label is what the user sees. The spinner
        // shows the topics in the order they are added here, so "missingItems" is selected at
        // first.
        topics.add(new EnquiryTopic("missingItems", "Missing item(s)"));
        topics.add(new EnquiryTopic("incorrectItems", "Incorrect item(s)"));
        topics.add(new EnquiryTopic("foodQuality", "Quality of food"));
        topics.add(new EnquiryTopic("damaged", "Spilled or damaged order"));
        topics.add(new EnquiryTopic("orderTookTooLong", "Order took too long"));
        topics.add(new EnquiryTopic("wrongOrder", "Received wrong order"));
        topics.add(new EnquiryTopic("neverArrived", "My order never arrived"));
        topics.add(new EnquiryTopic("deliveryDriver", "Delivery driver"));
        topics.add(new EnquiryTopic("somethingElse", "Something else"));
        // ArrayAdapter shows each item through toString(), which returns the label.
        topicAdapter = new ArrayAdapter<>(getActivity(), R.layout.yms_spinner_item, topics);
        topicAdapter.setDropDownViewResource(R.layout.yms_spinner_dropdown_item);
        spinner.setAdapter(topicAdapter);

        //Set order details
        tvDate.setText(orderSummary.day + " " + orderSummary.month + " " + orderSummary.year + " at " + orderSummary.time);
        tvCookerName.setText(orderSummary.storeName);

        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        // Setting the style on the window attributes makes the dialog enter and leave with the
        // up-down animation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AlertDialogUpDownAnim;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.ivClose)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.btnSendEnquiry)
    public void onSendEnquiry() {

        // The spinner holds only EnquiryTopic items and the list is never empty, so the cast works
        // and a topic is always selected.
        String topicKey = ((EnquiryTopic)spinner.getSelectedItem()).key;
        // getText().toString() gives "" for an empty field, so the isEmpty check is what rejects
        // it. A message of only spaces is not trimmed and passes.
        String message = etMessage.getText().toString();

        // For example, topic "damaged" with an empty message skips the request and shows the
        // not-complete alert, leaving the dialog open.
        if (topicKey != null && message != null && !topicKey.isEmpty() && !message.isEmpty()) {
            UCSendOrderEnquiry.Request request = new UCSendOrderEnquiry.Request();
            request.businessOrderId = orderSummary.businessOrderId;
            request.topic = topicKey;
            request.message = message;

            // Only a true result reaches dismiss(). A false result shows the error alert without
            // calling dismiss(), so the user can resend. A null result would throw when unboxed in
            // handleEnquiryResult.
            enquirySender.execute(request).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    //Notify and close
                    handleEnquiryResult((Boolean) o);
                }

                public void handleEnquiryResult(Boolean result) {
                    if (result) {
                        DialogFactory.buildAlert(getContext(), getString(R.string.yms_enquiry_for_order_sent_header),
                                getString(R.string.yms_enquiry_for_order_sent_content), null, null);
                        dismiss();
                    } else {
                        DialogFactory.buildAlert(getContext(), getString(R.string.yms_enquiry_for_order_error_header),
                                getString(R.string.yms_enquiry_for_order_error_content), null, null);
                    }
                }
            }, true, new Action0() {
                // This Action0 shows the same error alert as a false result and does not call
                // dismiss(), so the typed message stays in place.
                @Override
                public void call() {
                    //Show error
                    DialogFactory.buildAlert(getContext(), getString(R.string.yms_enquiry_for_order_error_header),
                            getString(R.string.yms_enquiry_for_order_error_content), null, null);
                }
            });


        } else {
            //show error
            DialogFactory.buildAlert(getContext(), getString(R.string.yms_enquiry_for_order_not_complete_header),
                    getString(R.string.yms_enquiry_for_order_not_complete_content), null, null);
        }

    }

    /**
     * EnquiryTopic is an inner class, so it can only be created with an enclosing dialog instance,
     * as it is in onCreateDialog.
     */
    class EnquiryTopic {
        public String key;
        public String label;

        public EnquiryTopic(String key, String label) {
            this.key = key;
            this.label = label;
        }

        @Override
        public String toString() {
            // Returning label is what makes the spinner show readable text instead of the object's
            // default string.
            return label;
        }
    }
}
