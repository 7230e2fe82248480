/*
 * Converts one past order line into display fields and turns its array of description strings into
 * styled HTML text. The first entry becomes the main description, and the remaining entries become
 * a details block.
 */
package com.garrevio.whitelabel.orders;

import android.text.Html;
import android.text.Spanned;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.util.html.HtmlTagHandlers;

public final class OrderLine {

    public final String description;

    public final Spanned descriptionHtml;

    public final Spanned detailsHtml;

    public final double unitPrice;

    public final double pricePaid;

    public final int quantity;

    public final String size;

    public final int sizeId;

    public final String customerInstructions;

    /**
     * One builder is shared by every OrderLine construction and reused, not allocated per line.
     */
    private static final StringBuilder htmlBuilder = new StringBuilder();

    OrderLine(UCMyOrdersGet.JPastOrderLine jline) {

        this.description = jline.description;
        this.unitPrice = jline.unitPrice;
        this.pricePaid = jline.pricePaid;
        this.quantity = jline.quantity;
        this.size = jline.size;
        this.sizeId = jline.sizeId;
        this.customerInstructions = jline.customerInstructions;

        String[] lines = jline.arrayDescription;

        if (lines != null && lines.length > 0) {
            // The HTML is parsed with no image getter and with the default tag handler for tags
            // the platform parser does not handle itself.
            descriptionHtml = Html.fromHtml(lines[0], null, HtmlTagHandlers.DEFAULT);

            // Clearing is required because the builder is shared; without it, text from a line
            // built earlier would prefix these details.
            htmlBuilder.setLength(0);

            // Joins entries 1 onward with a break tag between them but not after the last. For
            // example, ["Pizza", "Large", "Extra cheese"] gives the description "Pizza" and the
            // details "Large", a break, "Extra cheese".
            for (int i = 1; i < lines.length; ) {

                htmlBuilder.append(lines[i]);
                i++;

                if (i != lines.length) {
                    htmlBuilder.append("<br\\/>");
                }
            }

            // Details stay null when the remaining entries join to an empty string, which includes
            // the case of a single entry.
            if (htmlBuilder.length() > 0) {
                detailsHtml = Html.fromHtml(htmlBuilder.toString(), null, HtmlTagHandlers.DEFAULT);
            } else {
                detailsHtml = null;
            }
        } else {
            descriptionHtml = null;
            detailsHtml = null;
        }
    }
}
