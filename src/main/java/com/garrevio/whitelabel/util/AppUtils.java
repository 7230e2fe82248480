/*
 * Static helpers used across the app: rounding and formatting order times, summarising a basket
 * line, choosing a currency symbol and price text for a store, checking emails and opening the
 * phone dialer. Day labels depend on now(), which prefers TrueTime and falls back to the device
 * clock. formatPrice reads its context from the AppComponentHolder instance.
 */
package com.garrevio.whitelabel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Toast;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.basket.BasketLine;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.business.OrderTimeModel;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.menu.ItemModel;
import com.garrevio.whitelabel.menu.OptionModel;
import com.garrevio.whitelabel.session.StoreDeliveryOption;
import com.garrevio.whitelabel.views.DialogFactory;
import com.youmesushi.app.R;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import timber.log.Timber;
import com.instacart.library.truetime.TrueTimeRx;

public final class AppUtils {

    public static final DateTimeFormatter DEFAULT_FORMATTER = DateTimeFormat.shortDateTime();
    /**
     * describeLine reuses this one builder. It is cleared at the start of each call, and toString
     * copies its contents out.
     */
    private static final StringBuilder summaryBuilder = new StringBuilder();

    private static Context getContext() {
        return AppComponentHolder.getInstance().getApp();
    }

    /**
     * Rounds up to the next multiple of minutes counted from the top of the hour, measured in
     * milliseconds so seconds also push the result up. With 15: 10:07 gives 7/15 ≈ 0.47, ceiling
     * 1, so 10:15; 10:15:00 stays at 10:15; 10:53 gives ceiling 4, or 60 minutes, which rolls over
     * to 11:00.
     */
    public static DateTime roundUpToMinutes(DateTime dateTime, final int minutes) {
        // Zero and negative values are rejected here, which also keeps the division below from
        // dividing by zero.
        if (minutes < 1 || 60 % minutes != 0) {
            throw new IllegalArgumentException("minutes must be a factor of 60");
        }
        DateTime start = dateTime.hourOfDay().roundFloorCopy();
        double ceil = Math.ceil(new Duration(start, dateTime).getMillis() / 60000.0 / minutes);
        return start.plusMinutes((int) ceil * minutes);
    }

    /**
     * Today's and tomorrow's times get a day word plus HH:mm, and dayOnly drops the time. Later
     * dates get a medium date, with the time added for the next-working-days models. For any other
     * model the result without dayOnly is just HH:mm, with no date.
     */
    public static String formatOrderTime(DateTime dateTime, final OrderTimeModel orderTimeModel, boolean dayOnly) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        DateTime now = now();
        // Today and Tomorrow apply only when both compared fields match now or now.plusDays(1).
        if (now.getYear() == dateTime.getYear() && now.getDayOfYear() == dateTime.getDayOfYear()) {
            if (dayOnly) {
                return "Today";
            }
            return "Today " + formatter.print(dateTime);
        } else if (now.plusDays(1).getYear() == dateTime.getYear() && now.plusDays(1).getDayOfYear() == dateTime.getDayOfYear()) {
            if (dayOnly) {
                return "Tomorrow";
            }
            return "Tomorrow " + formatter.print(dateTime);
        } else {
            // Models not listed here fall out of the switch to the shared code below.
            switch (orderTimeModel) {
                case NEXT_WORKING_DAYS:
                case NEXT_WORKING_DAYS_WITHOUT_SELECT:
                    if (dayOnly) {
                        return DateTimeFormat.mediumDate().print(dateTime);
                    }
                    return DateTimeFormat.mediumDateTime().print(dateTime);
            }
        }
        if (dayOnly) {
            return DateTimeFormat.mediumDate().print(dateTime);
        }
        return formatter.print(dateTime);
    }

    /**
     * Prints a time of day as "HH:mm", as formatOrderTime does for today's times.
     */
    public static final class TextFormatter {
        private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormat.forPattern("HH:mm");

        public static String format(DateTime dateTime) {
            return TIME_FORMATTER.print(dateTime);
        }

        public static String formatTime(DateTime dateTime) {
            return format(dateTime);
        }
    }

    /**
     * matches() needs the whole sequence to fit the platform email pattern, not just part of it.
     */
    public static boolean isValidEmail(final CharSequence charSequence) {
        return Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }

    /**
     * Builds a comma-separated summary in this order: "Qty n" only when quantity is above 1, then
     * a non-empty size, then the name of each selected option value. For example, quantity 2 and
     * size Large with no options give "Qty 2, Large", and quantity 1 with nothing else gives an
     * empty string.
     */
    public static String describeLine(ItemModel itemModel, BasketLine item) {
        summaryBuilder.setLength(0);
        boolean hasText = false;
        if (item.quantity > 1) {
            summaryBuilder.append("Qty ").append(item.quantity);
            hasText = true;
        }
        if (item.size != null && item.size.length() > 0) {
            if (hasText) {
                summaryBuilder.append(", ");
            }
            summaryBuilder.append(item.size);
            hasText = true;
        }
        if (item.optionValues != null) {
            for (int size = item.optionValues.size(), i = 0; i < size; ++i) {
                // Option ids that the item model does not resolve are skipped.
                OptionModel option = itemModel.findOption(item.optionValues.keyAt(i));
                if (option != null) {
                    for (int j : item.optionValues.valueAt(i)) {
                        // A value id of 0 adds nothing to the summary.
                        if (j != 0) {
                            if (hasText) {
                                summaryBuilder.append(", ");
                            }
                            summaryBuilder.append(option.valuesById.get(j).name);
                            hasText = true;
                        }
                    }
                }
            }
        }
        return summaryBuilder.toString();
    }

    /**
     * The cast on null selects the StoreProfile overload instead of calling this method again.
     */
    public static String getCurrencySymbol(final StoreDeliveryOption storeDeliveryOption, final BusinessProfile businessProfile) {
        if (storeDeliveryOption != null) {
            return getCurrencySymbol(storeDeliveryOption.store, businessProfile);
        }
        return getCurrencySymbol((StoreProfile) null, businessProfile);
    }

    /**
     * Uses the given store's symbol, then the first store of the business, then null.
     * businessProfile must be non-null whenever storeProfile is null.
     */
    public static String getCurrencySymbol(final StoreProfile storeProfile, final BusinessProfile businessProfile) {
        if (storeProfile != null) {
            return storeProfile.currencyCharSymbol;
        }
        if (businessProfile.stores.size() > 0) {
            return businessProfile.stores.valueAt(0).currencyCharSymbol;
        }
        Timber.d("asking for preferred currency symbol, yet businessProfile has no stores!");
        return null;
    }

    public static String formatPrice(final StoreProfile storeProfile, final double n) {
        // The format resource receives the symbol and the raw double, so storeProfile must not be
        // null.
        return getContext().getString(R.string.price_currency_two_decimals, new Object[]{storeProfile.currencyCharSymbol, n});
    }

    /**
     * Reports whether any installed activity resolves a dial intent for the trimmed number. Any
     * exception, such as one from a null number, gives false.
     */
    public static boolean canDial(final Context context, final String str) {
        try {
            String string = "tel:" + str.trim();
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(string));
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                return true;
            }
            return false;
        }
        catch (Exception ex) {
            return false;
        }
    }

    public static void dial(Context context, String s) {
        try {
            // s now holds the full tel: URI, which is also the text passed to
            // DialogFactory.buildAlert below.
            s = "tel:" + s.trim();
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(s));
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
                return;
            }
            Timber.w("no activities on the user's device can handle the intent: %s", intent.getAction());
            DialogFactory.buildAlert(context, "Call", s, null, null);
            return;

        } catch (Exception ex) {
            Timber.e(ex, "phone call failed: %s", ex.getMessage());
            Toast.makeText(context, "Error occurred when trying to call", 0).show();
        }
    }

    /**
     * Falls back to DateTime.now() when the TrueTime call throws.
     */
    public static DateTime now(){
        try {
            // formatOrderTime compares dates against this value, so the clock source decides what
            // counts as today.
            return new DateTime(TrueTimeRx.now());
        } catch (Exception e) {
            return DateTime.now();
        }
    }

    public static void safe(final Void void1) {
    }
}
