package com.garrevio.whitelabel.youmesushistyling.fragments.myorders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.garrevio.whitelabel.orders.OrderLine;
import com.garrevio.whitelabel.orders.PaymentDetails;
import com.garrevio.whitelabel.orders.PastOrder;

/**
 * Display model for one past order, filled once in the constructor. Several fields come from
 * PastOrder fields with other names: orderNumber from currencySymbol, quantity from
 * businessOrderId, address from checkOutStatus.
 */
public class OrderItem {

    public String orderNumber;
    public String day;
    public String year;
    public String month;
    public String time;
    public String statusLabel;
    public String statusDetail;
    public String itemName;
    public Double total;
    public Double unitPrice;
    public String notes;
    public int quantity;
    public String quantityText;
    public OrderLine[] items;

    public Boolean available;
    public String itemNotes;
    public String itemSubtitle;
    public String sku;
    public String locationCode;
    public String address;
    public String outletName;
    public String deliveryNote;

    public PastOrder rawOrder;
    public PaymentDetails totals;
    public String modifierName;
    public String modifierValue;
    public String modifierCode;
    public String modifierNote;
    public String modifierTag;

    public OrderItem(PastOrder rawOrder, boolean timeFormat24Hour) {
        this.rawOrder = rawOrder;
        // orderTime must match yyyy-MM-dd'T'HH:mm:ss.SSSZZ. Otherwise parsing throws and no
        // OrderItem is built.
        Calendar c = parseDate(rawOrder.orderTime.toString());
        this.orderNumber = rawOrder.currencySymbol;
        // The day is zero-padded to two digits: 7 becomes "07", and 15 stays "15".
        this.day =
                c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH)
                        : String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so 0 maps to "Jan".
        this.month = monthAbbreviation(c.get(Calendar.MONTH));
        this.year = String.valueOf(c.get(Calendar.YEAR));
        final String pattern = timeFormat24Hour ? "HH:mm" : "hh:mm aa";
        // Hour and minute are parsed back with a fixed 24-hour pattern, then formatted with the
        // chosen one. For example, 14:05 shows as "14:05" or "02:05 PM"; the marker text follows
        // the default locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date =
                    sdf.parse((c.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + c.get(Calendar.HOUR_OF_DAY)
                            : c.get(Calendar.HOUR_OF_DAY)) + ":" + (c.get(Calendar.MINUTE) < 10 ? "0" + c.get(
                                    Calendar.MINUTE) : c.get(Calendar.MINUTE)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.applyPattern(pattern);
        this.time = sdf.format(date);
        this.statusLabel = rawOrder.status;
        this.itemName = rawOrder.delivery.itemName;
        this.total = rawOrder.totalCost;
        this.unitPrice = rawOrder.delivery.unitPrice;
        this.notes = rawOrder.storeName;
        this.quantity = rawOrder.businessOrderId;
        this.quantityText =
                String.valueOf(
                        rawOrder.businessOrderId);
        this.items = rawOrder.lines;
        this.sku = rawOrder.delivery.sku;
        // A missing subtitle or note becomes "", so readers need no null check.
        this.itemSubtitle =
                rawOrder.delivery.itemSubtitle == null ? "" : rawOrder.delivery.itemSubtitle;
        this.itemNotes =
                rawOrder.delivery.itemNotes == null ? "" : rawOrder.delivery.itemNotes;
        this.statusDetail = "todo:";
        if (rawOrder.paymentGateway != null) {
            this.statusDetail = rawOrder.paymentGateway.description;
        }
        this.available = rawOrder.delivery.available;
        this.totals = rawOrder.coupon;
        // The modifier fields stay null unless the delivery has a modifier.
        this.modifierName = null;
        this.modifierValue = null;
        this.modifierCode = null;
        this.modifierNote = null;
        this.modifierTag = null;
        if (rawOrder.delivery.modifier != null) {
            this.modifierName = rawOrder.delivery.modifier.getName();
            this.modifierValue = rawOrder.delivery.modifier.getValue();
            this.modifierCode = rawOrder.delivery.modifier.getCode();
            this.modifierNote = rawOrder.delivery.modifier.getNote();
            this.modifierTag = rawOrder.delivery.modifier.getTag();
        }
        this.address = rawOrder.checkOutStatus;
        this.deliveryNote = rawOrder.lastFourDigits;
        this.locationCode = rawOrder.orderMessage;
        this.outletName = rawOrder.rejectionReason;
    }

    public String getItemName() {
        return itemName;
    }

    public OrderLine[] getItems() {
        return items;
    }

    public String getItemNotes() {
        return this.itemNotes;
    }

    /**
     * Day, month abbreviation and year joined by spaces, e.g. "07 Mar" followed by the year.
     */
    public String getDisplayDate() {
        return day + " " + month + " " + year;
    }

    public PastOrder getRawOrder() {
        return rawOrder;
    }

    /**
     * Joda converts the parsed instant to the default time zone, so day and time reflect the
     * device's zone, not the offset in the string.
     */
    public Calendar parseDate(String date) {
        Calendar cal = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                .parseDateTime(date).toCalendar(Locale.UK);
        return cal;
    }

    /**
     * Any value outside 0–11 returns "".
     */
    public String monthAbbreviation(int choice) {
        switch (choice) {
            case 0:
                return "Jan";
            case 1:
                return "Feb";
            case 2:
                return "Mar";
            case 3:
                return "Apr";
            case 4:
                return "May";
            case 5:
                return "Jun";
            case 6:
                return "Jul";
            case 7:
                return "Aug";
            case 8:
                return "Sep";
            case 9:
                return "Oct";
            case 10:
                return "Nov";
            case 11:
                return "Dec";
            default:
                return "";
        }
    }
}
