package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

/**
 * Stand-in for Stripe's CardInputWidget: a row of three fields, card number, expiry (MM/YY) and
 * CVC. Each field takes the id the app's resources give its name (et_card_number, et_expiry_date,
 * et_cvc_number), if any, so it can be found and typed into.
 */
public class CardInputWidget extends LinearLayout {

    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        number = addField("et_card_number", "Card number", InputType.TYPE_CLASS_NUMBER, 2f);
        expiry = addField("et_expiry_date", "MM/YY", InputType.TYPE_CLASS_DATETIME, 1f);
        cvc = addField("et_cvc_number", "CVC", InputType.TYPE_CLASS_NUMBER, 1f);
    }

    private EditText addField(String idName, String hint, int inputType, float weight) {
        EditText field = new EditText(getContext());
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        field.setId(id != 0 ? id : View.generateViewId());
        field.setHint(hint);
        field.setInputType(inputType);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    /**
     * The card typed in, or null while a field is empty or the expiry is not MM/YY. The card's
     * own checks are left to Card.validateCard.
     */
    public Card getCard() {
        String numberText = number.getText().toString().trim();
        String cvcText = cvc.getText().toString().trim();
        String[] monthYear = expiry.getText().toString().trim().split("/");
        if (numberText.isEmpty() || cvcText.isEmpty() || monthYear.length != 2
                || !monthYear[0].matches("\\d{1,2}") || !monthYear[1].matches("\\d{2}|\\d{4}")) {
            return null;
        }
        return new Card(numberText, Integer.valueOf(monthYear[0]), Integer.valueOf(monthYear[1]), cvcText);
    }
}
