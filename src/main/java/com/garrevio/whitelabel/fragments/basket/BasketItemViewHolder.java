/*
 * Shows one basket line with its name, quantity, line total and optional options text, and
 * forwards plus, minus and whole-row taps to the callbacks supplied at bind time. The read-only
 * flag fixed at construction hides the quantity buttons and drops the row background, and bind
 * then leaves that background alone. In editable rows, bind fills a line that is not compatible
 * with the current delivery info with a highlight colour.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.basket.DeliveryInfo;
import com.garrevio.whitelabel.views.StyleResources;
import com.youmesushi.app.R;

import java.util.Locale;

final class BasketItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvOptionsDescription)
    TextView tvOptionsDescription;
    @BindView(R.id.vStretcher)
    View stretchView;
    /**
     * Fixed per holder, so a holder built read-only cannot later be bound as editable.
     */
    private final boolean readOnly;
    private final int highlightColor;
    private final int backgroundResId;
    /**
     * Null until the first bind; the click handlers check it, so taps before binding do nothing.
     */
    private BasketItemCallbacks listener;

    private BasketLine item;

    BasketItemViewHolder(View view, boolean readOnly) {
        super(view);

        ButterKnife.bind(this, view);
        this.readOnly = readOnly;

        // The row click is wired even in read-only mode, and it reaches onEditLine whenever a
        // listener has been bound.
        view.setOnClickListener(this::onRowClick);

        View minusButton = view.findViewById(R.id.btMinus);
        if (readOnly) {
            // INVISIBLE keeps the button's space in the layout, and no listener is attached, so it
            // cannot fire.
            minusButton.setVisibility(View.INVISIBLE);
        } else {
            minusButton.setOnClickListener(this::onMinusClick);
        }

        View plusButton = view.findViewById(R.id.btPlus);
        if (readOnly) {
            plusButton.setVisibility(View.INVISIBLE);
        } else {
            plusButton.setOnClickListener(this::onPlusClick);
        }

        if (readOnly)
            view.setBackground(null);

        // The theme's selectable background is resolved once here. bind restores it when a
        // previously highlighted row becomes compatible again.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = view.getContext().getTheme();
        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        backgroundResId = typedValue.resourceId;

        // The highlight colour is read once per holder from StyleResources with arguments 38 and
        // -1.
        highlightColor = StyleResources.getColour(38, -1);
    }

    private void onRowClick(View view) {
        if (listener != null)
            listener.onEditLine(item);
    }

    private void onMinusClick(View view) {
        if (listener != null)
            listener.onDecrement(item);
    }

    private void onPlusClick(View view) {
        if (listener != null)
            listener.onIncrement(item);
    }

    public void bind(BasketLine item, DeliveryInfo deliveryInfo, BasketItemCallbacks listener) {
        this.item = item;
        this.listener = listener;

        tvName.setText(item.description);
        tvCount.setText(String.valueOf(item.quantity));
        Resources resources = tvCost.getResources();
        // The total is quantity times unit price in double arithmetic, for example 3 × 2.5 = 7.5,
        // formatted with the default locale through the price string resource.
        tvCost.setText(String.format(Locale.getDefault(), resources.getString(R.string.price_pounds_2decimal_places), (double) item.quantity * item.unitPrice));

        // The options text is shown only when both fields are non-null; otherwise the stretcher
        // view takes its place.
        if (item.optionValues != null && item.descriptionDetails != null) {
            tvOptionsDescription.setText(item.descriptionDetails);

            tvOptionsDescription.setVisibility(View.VISIBLE);
            stretchView.setVisibility(View.GONE);
        } else {
            tvOptionsDescription.setVisibility(View.GONE);
            stretchView.setVisibility(View.VISIBLE);
        }

        // Read-only rows skip this step, so they keep the null background set in the constructor.
        if (!readOnly) {
            if (item.isCompatibleWith(deliveryInfo))
                itemView.setBackgroundResource(backgroundResId);
            else
                itemView.setBackgroundColor(highlightColor);
        }
    }
}
