/*
 * Turns one server basket line into a fixed view object. The short description is decoded from
 * HTML to plain text. The description array, except its first entry, becomes styled detail text.
 * The option map is copied into a SparseArray keyed by option id. isCompatibleWith checks the line
 * against a DeliveryInfo, and equals compares lines by id, prices, item, size, quantity and
 * options.
 */
package com.garrevio.whitelabel.basket;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

import java.util.Arrays;
import java.util.Map;

public final class BasketLine
{
    /**
     * Static, so every construction reuses it; setLength(0) runs before each use so text from an
     * earlier line never carries over.
     */
    private static final StringBuilder descriptionBuffer = new StringBuilder();

    public final int id;
    public final String description;
    public final Spanned descriptionDetails;
    public final String size;
    public final String compatibleMethods;
    public final String customerInstructions;
    public final double unitPrice;
    public final double pricePaid;
    public final SparseArray<int[]> optionValues;

    public final boolean allowSubstitution;
    public final boolean timeSaleRestriction;
    public final int itemId;
    public final int sizeId;
    public final int quantity;

    /**
     * Whether this line has an assigned size or any selected options.
     * @return A true value if the line has a size selected or any options selected.
     */
    public boolean hasSizeOrOptions()
    {
        // optionValues is non-null only when the source map had at least one entry, so an empty
        // option map does not count here.
        return !size.isEmpty() || optionValues != null;
    }

    public BasketLine(JBasket.JLine line)
    {
        this.id = line.id;
        // toString drops the styling that Html.fromHtml produced, keeping only the text.
        this.description = Html.fromHtml(line.shortDescription,null, com.garrevio.whitelabel.util.html.HtmlTagHandlers.DEFAULT).toString();

        if (line.arrayDescription != null && line.arrayDescription.length > 0)
        {
            descriptionBuffer.setLength(0);
            final int dataSize = line.arrayDescription.length;
            // Starts at index 1, so the first array entry never appears in the details; with three
            // entries, entries 1 and 2 are joined by the break tag string.
            for (int i = 1; i < dataSize; i++)
            {
                descriptionBuffer.append(line.arrayDescription[i]);
                // The separator goes only between entries, never after the last one.
                if (dataSize != i + 1)
                {
                    descriptionBuffer.append("<br\\/>");
                }
            }

            // The buffer is empty when the array has a single entry or only empty strings after
            // the first, and the details are then null.
            if (descriptionBuffer.length() > 0)
                this.descriptionDetails = Html.fromHtml(descriptionBuffer.toString(),null, com.garrevio.whitelabel.util.html.HtmlTagHandlers.DEFAULT);
            else
                this.descriptionDetails = null;
        }
        else
        {
            this.descriptionDetails = null;
        }

        this.unitPrice = line.unitPrice;
        this.pricePaid = line.pricePaid;
        this.itemId = line.itemId;
        this.sizeId = line.sizeId;
        this.size = line.size;
        this.quantity = line.quantity;
        this.allowSubstitution = line.allowSubstitution;
        this.timeSaleRestriction = line.timeSaleRestriction;

        if (line.optionValues != null && line.optionValues.size() > 0)
        {
            // Each int array is stored by reference, not copied, so the line shares it with the
            // source map.
            this.optionValues = new SparseArray<>(line.optionValues.size());
            for (Map.Entry<Integer, int[]> values : line.optionValues.entrySet())
            {
                this.optionValues.put(values.getKey(), values.getValue());
            }
        }
        else
        {
            this.optionValues = null;
        }

        this.compatibleMethods = line.compatibleMethods;
        this.customerInstructions = line.customerInstructions;
    }

    /**
     * A null or "all" value matches any order. Otherwise the result is whether the value being
     * "delivery" agrees with forDelivery: "delivery" matches only delivery orders, and any other
     * value matches only non-delivery orders. deliveryInfo must be non-null in that branch.
     */
    public boolean isCompatibleWith(DeliveryInfo deliveryInfo)
    {
        if(this.compatibleMethods == null || this.compatibleMethods.equals("all"))
        {
            return true;
        }
        else
        {
            if(this.compatibleMethods.equals("delivery") == deliveryInfo.forDelivery)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o != null && o instanceof BasketLine)
        {
            BasketLine line = (BasketLine) o;
            // The description, size text, price paid and instructions are not compared, and when
            // this line has no options the other line's options are not checked.
            return id == line.id &&
                    unitPrice == line.unitPrice &&
                    itemId == line.itemId &&
                    quantity == line.quantity &&
                    sizeId == line.sizeId &&
                    (optionValues == null || sameOptions(optionValues, line.optionValues));
        }

        return false;
    }

    /**
     * Compares by index because SparseArray keeps keys in ascending order, so equal key sets line
     * up; values are compared by content with Arrays.equals.
     */
    private static boolean sameOptions(SparseArray<int[]> a, SparseArray<int[]> b)
    {
        if (b == null || a.size() != b.size())
            return false;
        for (int i = 0; i < a.size(); i++)
        {
            if (a.keyAt(i) != b.keyAt(i) || !Arrays.equals(a.valueAt(i), b.valueAt(i)))
                return false;
        }
        return true;
    }
}
