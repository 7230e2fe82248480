/*
 * Turns one PastOrder into values ready for display: date parts, a formatted time, delivery and
 * collection addresses, totals and payment details. The constructor reads rawOrder.orderTime and
 * rawOrder.delivery without null checks, so both must be present. The date text comes from
 * parseDate and monthAbbreviation, and the 12- or 24-hour choice is fixed at construction.
 */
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
 * Display model for one past order, filled once in the constructor. address comes from the
 * PastOrder's checkOutStatus.
 */
public class OrderItem {

    public String currencySymbol;
    public String weekday;
    public String day;
    public String year;
    public String month;
    public String time;
    public String status;
    public String paymentMethod;
    public String deliveryPostcode;
    public Double total;
    public Double deliveryPrice;
    public String storeName;
    public int businessOrderId;
    /**
     * businessOrderId as text, so 1234 gives "1234".
     */
    public String referenceNumber;
    public OrderLine[] items;

    public Boolean isCollection;
    public String deliveryCity;
    public String addressLine2;
    public String addressLine1;
    public String instructions;
    public String address;
    public String rejectionReason;
    public String cardLastDigits;

    public PastOrder rawOrder;
    /**
     * Taken from rawOrder.coupon; MyOrdersAdapter draws it as the summary row.
     */
    public PaymentDetails totals;
    public String collectionAddress1;
    public String collectionAddress2;
    public String collectionAddress3;
    public String collectionCity;
    public String collectionPostcode;

    public OrderItem(PastOrder rawOrder, boolean timeFormat24Hour) {
        this.rawOrder = rawOrder;
        // Throws if the text of orderTime does not match the pattern in parseDate.
        Calendar c = parseDate(rawOrder.orderTime.toString());
        this.currencySymbol = rawOrder.currencySymbol;
        this.weekday = new SimpleDateFormat("EEE", Locale.UK).format(c.getTime());
        // Pads the day to two digits: 7 becomes "07", while 12 stays "12".
        this.day =
                c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH)
                        : String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, which is what monthAbbreviation expects.
        this.month = monthAbbreviation(c.get(Calendar.MONTH));
        this.year = String.valueOf(c.get(Calendar.YEAR));
        // For 21:30, 24-hour mode gives "21:30", and "hh:mm aa" gives "09:30 PM" in an English
        // locale.
        final String pattern = timeFormat24Hour ? "HH:mm" : "hh:mm aa";
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            // Rebuilds a zero-padded "HH:mm" string from the calendar and parses it back, so hour
            // 9 minute 5 becomes "09:05".
            date =
                    sdf.parse((c.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + c.get(Calendar.HOUR_OF_DAY)
                            : c.get(Calendar.HOUR_OF_DAY)) + ":" + (c.get(Calendar.MINUTE) < 10 ? "0" + c.get(
                                    Calendar.MINUTE) : c.get(Calendar.MINUTE)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reuses the same formatter for output, so this must come after the parse that needs the
        // "HH:mm" pattern.
        sdf.applyPattern(pattern);
        this.time = sdf.format(date);
        this.status = rawOrder.status;
        this.deliveryPostcode = rawOrder.delivery.postcode;
        this.total = rawOrder.totalCost;
        this.deliveryPrice = rawOrder.delivery.cost;
        this.storeName = rawOrder.storeName;
        this.businessOrderId = rawOrder.businessOrderId;
        this.referenceNumber =
                String.valueOf(
                        rawOrder.businessOrderId);
        this.items = rawOrder.lines;
        this.addressLine1 = rawOrder.delivery.address1;
        // A missing second line or city becomes "", so readers need no null check.
        this.addressLine2 =
                rawOrder.delivery.address2 == null ? "" : rawOrder.delivery.address2;
        this.deliveryCity =
                rawOrder.delivery.city == null ? "" : rawOrder.delivery.city;
        this.paymentMethod = "todo:";
        if (rawOrder.paymentGateway != null) {
            this.paymentMethod = rawOrder.paymentGateway.description;
        }
        this.isCollection = rawOrder.delivery.isCollection;
        this.totals = rawOrder.coupon;
        // The collection fields stay null unless the delivery has a collection address.
        this.collectionAddress1 = null;
        this.collectionAddress2 = null;
        this.collectionAddress3 = null;
        this.collectionCity = null;
        this.collectionPostcode = null;
        if (rawOrder.delivery.collectionAddress != null) {
            this.collectionAddress1 = rawOrder.delivery.collectionAddress.address1;
            this.collectionAddress2 = rawOrder.delivery.collectionAddress.address2;
            this.collectionAddress3 = rawOrder.delivery.collectionAddress.address3;
            this.collectionCity = rawOrder.delivery.collectionAddress.city;
            this.collectionPostcode = rawOrder.delivery.collectionAddress.postcode;
        }
        this.address = rawOrder.checkOutStatus;
        this.cardLastDigits = rawOrder.lastFourDigits;
        this.instructions = rawOrder.orderMessage;
        this.rejectionReason = rawOrder.rejectionReason;
    }

    public String getDeliveryPostcode() {
        return deliveryPostcode;
    }

    public OrderLine[] getItems() {
        return items;
    }

    public String getDeliveryCity() {
        return this.deliveryCity;
    }

    /**
     * With day "07" and month "Mar", the result is "07 Mar " followed by the year.
     */
    public String getDisplayDate() {
        return day + " " + month + " " + year;
    }

    public PastOrder getRawOrder() {
        return rawOrder;
    }

    /**
     * Expects ISO-style text with milliseconds and a colon offset, such as a value ending in
     * ".123+01:00". Joda converts the parsed instant into the default time zone, so the fields the
     * constructor reads are local time. A string that does not match makes parseDateTime throw
     * IllegalArgumentException.
     */
    public Calendar parseDate(String date) {
        Calendar cal = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                .parseDateTime(date).toCalendar(Locale.UK);
        return cal;
    }

    /**
     * Maps a zero-based month index to its English three-letter name, 0 to "Jan" and 11 to "Dec";
     * any other value gives "".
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
