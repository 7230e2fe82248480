/*
 * Holds the current basket as a subject that emits itself. updateFromBasket copies a server
 * JBasket into lines, two lookup indexes, costs, delivery, coupon, surcharges and loyalty, and
 * pushes billing and delivery details into the UserSession. It then calls onNext(this), and reset
 * clears lines and costs and emits the same way. Through the BehaviorSubject, a new subscriber
 * gets the latest emitted state at once, and observe delivers on the Android main thread. The two
 * index maps are locked on themselves, always linesById first and linesByItemId second.
 */
package com.garrevio.whitelabel.basket;

import android.util.Log;
import android.util.SparseArray;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.model.BasketCharge;
import com.garrevio.whitelabel.business.StoreProfile;
import com.garrevio.whitelabel.session.StoreSelection;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.util.AppUtils;

import java.util.HashMap;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.BehaviorSubject;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Wrapping in SerializedSubject lets onNext be called from different threads without overlapping
 * emissions.
 */
public final class BasketState extends SerializedSubject<BasketState, BasketState>
{
    /** Contains every line in the basket. */
    public volatile BasketLine[] lines;

    /**
     * Both come from the server basket; subtotalCost is what meetsDeliveryMinimum compares against
     * minSpend.
     */
    private volatile double totalCost, subtotalCost;

    public volatile DeliveryInfo delivery;
    public volatile int menuGroupId;
    public volatile String orderMessage;
    public volatile BasketCharge[] paymentSurcharges;
    public volatile Surcharge[] surcharges;
    public volatile LoyaltyPoints loyalty;
    /**
     * Copied from the server flag on each update; a true value also sets dirty.
     */
    private volatile boolean itemRemoved;

    private volatile Coupon coupon;

    /**
     * Contains lines keyed on their {@link BasketLine#id}.
     */
    private final SparseArray<BasketLine> linesById = new SparseArray<>();

    /**
     * Contains arrays of lines keyed on their {@link BasketLine#itemId}.
     */
    private final HashMap<Integer, BasketLine[]> linesByItemId = new HashMap<>();

    /**
     * Starts false, is set true only by updateFromBasket when the server reports a removed item,
     * and is cleared only through setDirty.
     */
    private boolean dirty;
    public boolean isDirty()
    {
        return dirty;
    }

    public void setDirty(boolean value)
    {
        dirty = value;
    }

    private final UserSession session;
    private final StoreSelection storeSelection;

    public BasketState(UserSession session, StoreSelection storeSelection)
    {
        // Created with no initial value, so subscribers receive nothing until the first reset or
        // updateFromBasket.
        super(BehaviorSubject.create());
        this.session = session;
        this.storeSelection = storeSelection;
        dirty = false;
    }

    public Observable<BasketState> observe()
    {
        // Observers run on the main thread whatever thread called onNext.
        return observeOn(AndroidSchedulers.mainThread());
    }

    public BasketLine getLine(int lineId)
    {
        // Locks the same map that updateFromBasket rebuilds, so a lookup never sees a half-cleared
        // index.
        synchronized (linesById)
        {
            return linesById.get(lineId);
        }
    }

    public BasketLine[] getLinesByItemId(int itemId)
    {
        synchronized (linesByItemId)
        {
            // Returns the array held in the index itself, or null when the item has no lines.
            return linesByItemId.get(itemId);
        }
    }

    /**
     * Units of one menu item across all its lines; 0 when the basket holds none.
     */
    public int getQuantity(int itemId)
    {
        // Example: two lines of item 5 with quantities 2 and 1 give 3.
        final BasketLine[] itemLines = getLinesByItemId(itemId);
        int quantity = 0;
        if (itemLines != null)
        {
            for (BasketLine line : itemLines)
            {
                quantity += line.quantity;
            }
        }
        return quantity;
    }

    public boolean hasLines()
    {
        return lines != null && lines.length > 0;
    }

    public boolean meetsDeliveryMinimum()
    {
        // Collection orders, a missing delivery block, or a minimum of zero or less always pass.
        if (delivery == null || !delivery.forDelivery) return true;

        if (delivery.minSpend <= 0) return true;
        // Example: minSpend 10.00 with subtotal 9.50 gives false; 10.00 gives true.
        return this.subtotalCost >= delivery.minSpend;
    }

    public boolean isAvailableForStore(StoreProfile store)
    {
        if(hasTimeRestrictedLines())
        {
            // Without a sale time on the store, restricted lines are not limited.
            if(store.restrictedItemsSaleTime != null)
            {
                // Rejected only when the basket has a restricted line and the store's sale window
                // does not contain the current time from AppUtils.now().
                if(!store.restrictedItemsSaleTime.contains(AppUtils.now()))
                {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean hasTimeRestrictedLines()
    {
        if(lines != null)
        {
            for(BasketLine line : lines)
            {
                if(line.timeSaleRestriction)
                {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean hasSubstitutableLines()
    {
        if(lines != null)
        {
            for(BasketLine line : lines)
            {
                if(line.allowSubstitution)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Retrieves an applied coupon code.
     *
     * @return Coupon info or a null reference if no coupon is applied.
     */
    public Coupon getCoupon()
    {
        return coupon;
    }

    /**
     * Retrieves a payment method surcharge.
     * @param paymentMethodKey The key of the payment method.
     * @return The surcharge info or a null reference if no payment surcharge by that name exists.
     */
    public BasketCharge getPaymentSurcharge(final String paymentMethodKey)
    {
        if (paymentSurcharges != null)
        {
            for (BasketCharge charge : paymentSurcharges)
            {
                // Case-insensitive; the first matching charge wins.
                if (charge.name.equalsIgnoreCase(paymentMethodKey)) return charge;
            }
        }

        return null;
    }

    /**
     * Retrieves the total basket cost.
     *
     * @return The total cost as returned with the basket.
     */
    public double getTotalCost()
    {
        return totalCost;
    }

    /**
     * Counts units rather than lines: lines of quantity 3 and 1 give 4.
     */
    public int getItemCount()
    {
        if (lines != null)
        {
            int i = 0;
            for (BasketLine line : lines)
            {
                i += line.quantity;
            }
            return i;
        }

        return 0;
    }

    public void reset()
    {
        // Delivery, coupon, loyalty and payment surcharges are not cleared here.
        lines = null;

        synchronized (linesById)
        {
            // Same lock order as updateFromBasket; reversing it in either place could deadlock two
            // threads.
            synchronized (linesByItemId)
            {
                linesByItemId.clear();
                linesById.clear();
            }
        }

        surcharges = null;

        totalCost = 0;
        subtotalCost = 0;

        // Emits so observers see the empty basket.
        this.onNext(this);
    }

    public void updateFromBasket(final JBasket basket)
    {
        // Costs are copied before the line check; for an empty basket, reset below sets them back
        // to 0.
        this.totalCost = basket.cost_total;
        this.subtotalCost = basket.cost_subtotal;
        this.orderMessage = basket.orderMessage;

        if (basket.lines != null && basket.lines.length > 0)
        {
            int linesAmount = basket.lines.length;
            // The new array is filled completely and published at the end, so readers of lines
            // never see a half-built array.
            BasketLine[] newLines = new BasketLine[linesAmount];
            synchronized (linesById)
            {
                synchronized (linesByItemId)
                {
                    linesById.clear();
                    linesByItemId.clear();
                    for (int i = 0; i < linesAmount; i++)
                    {
                        BasketLine line = new BasketLine(basket.lines[i]);
                        newLines[i] = line;
                        linesById.put(line.id, line);

                        boolean isArrayLine = line.hasSizeOrOptions();
                        // Lines with a size or options for the same item accumulate; a line with
                        // neither always puts a fresh single-entry array. Example: item 7 as
                        // sized, sized, then plain ends as just the plain line.
                        if (isArrayLine && linesByItemId.containsKey(line.itemId))
                        {
                            BasketLine[] oldLines = linesByItemId.get(line.itemId);
                            BasketLine[] array = new BasketLine[oldLines.length + 1];
                            System.arraycopy(oldLines, 0, array, 0, oldLines.length);
                            array[array.length - 1] = line;
                            linesByItemId.put(line.itemId, array);
                        }
                        else
                        {
                            linesByItemId.put(line.itemId, new BasketLine[]{line});
                        }
                    }
                }
            }

            lines = newLines;
        }
        else
        {
            // reset emits once here, and the method emits again at the end, so an empty basket
            // produces two emissions.
            reset();
        }

        if (basket.delivery != null)
        {
            // With no delivery block, the previous DeliveryInfo is kept, unlike the coupon, which
            // is cleared.
            delivery = new DeliveryInfo(basket.delivery);
        }

        if (basket.coupon != null) coupon = new Coupon(basket.coupon);
        else coupon = null;

        if (basket.billingDetails != null)
        {
            session.setBillingDetails(basket.billingDetails);
        }

        if (basket.deliveryDetails != null)
        {
            session.setDeliveryDetails(basket.deliveryDetails);
        }

        if (basket.surcharges != null)
        {
            // basket.surcharges.lines must be non-null once the surcharges block is present; zero
            // entries leave surcharges null.
            int surchargeAmount = basket.surcharges.lines.length;
            if (surchargeAmount > 0)
            {
                Surcharge[] surcharges = new Surcharge[surchargeAmount];
                for (int i = 0; i < surchargeAmount; i++)
                {
                    Surcharge surcharge = new Surcharge(basket.surcharges.lines[i]);
                    surcharges[i] = surcharge;
                }
                this.surcharges = surcharges;
            }
            else
            {
                this.surcharges = null;
            }
        }
        else
        {
            this.surcharges = null;
        }

        if (basket.paymentGatewaySurcharges != null)
        {
            int length = basket.paymentGatewaySurcharges.length;
            // A zero-length server array gives an empty array here, not null.
            BasketCharge[] surcharges = new BasketCharge[length];
            for (int i = 0; i < length; i++)
            {
                surcharges[i] = new BasketCharge(basket.paymentGatewaySurcharges[i]);
            }

            this.paymentSurcharges = surcharges;
        }
        else
            this.paymentSurcharges = null;

        Log.d("FEO4", "Loyalty points before");
        if(basket.loyaltyPoints != null)
        {
            Log.d("FEO4", "Loyalty points not null");
            this.loyalty = new LoyaltyPoints(basket.loyaltyPoints);
        }
        else
        {
            Log.d("FEO4", "Loyalty points null");
            this.loyalty = null;
        }

        this.menuGroupId = basket.menuGroupId;
        this.itemRemoved = basket.basket_item_removed;
        if(itemRemoved)
        {
            // Only sets the flag; an update without removals leaves an earlier true in place.
            dirty = true;
        }

        // Emitted last, after every field is set, so observers see a complete update.
        this.onNext(this);
    }
}
