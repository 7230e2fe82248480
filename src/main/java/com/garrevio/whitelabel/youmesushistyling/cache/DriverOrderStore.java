/*
 * In-memory store of the driver's orders and cash-owed records, published through an Rx subject.
 * Writers replace or merge the volatile arrays and then emit a code: 0 after an order change and 1
 * after a cash-owed change. Main-thread observers react by calling the query methods, which
 * filter, group or total the current arrays. Orders are keyed by orderId throughout.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

/**
 * Backed by a BehaviorSubject, so a new subscriber at once receives the last emitted code.
 */
public class DriverOrderStore extends SerializedSubject<Integer, Integer>
{
    public volatile DriverOrder[]  orders;
    public volatile CashOwedItem[] cashOwed;

    public DriverOrderStore()
    {
        super(BehaviorSubject.create());
    }

    /**
     * A null or empty input clears cashOwed to null; 1 is emitted either way.
     */
    public void setCashOwed( UCGetDriverOrders.JCashOwedItem[] items )
    {
        if (items != null && items.length > 0)
        {
            final int len = items.length;

            final CashOwedItem[] entries = new CashOwedItem[len];
            for (int i = 0; i < len; ++i)
            {
                entries[i] = new CashOwedItem(items[i]);
            }
            this.cashOwed = entries;
        }
        else this.cashOwed = null;

        onNext(1);
    }

    /**
     * Replaces the stored order that has the same id, in place within the current array, and emits
     * 0. An unknown id, a null order or no stored orders leaves everything unchanged and emits
     * nothing.
     */
    public void updateOrder( UCGetDriverOrders.JDriverOrder order )
    {
        if (order == null)
            return;

        if (this.orders != null && this.orders.length > 0)
        {
            for (int i = 0; i < this.orders.length; ++i)
            {
                final DriverOrder element = this.orders[i];
                if (element != null && element.orderId == order.id)
                {
                    // The array itself is written, so any caller already holding this array also
                    // sees the new order.
                    this.orders[i] = new DriverOrder(order);
                    onNext(0);
                    return;
                }
            }
        }
    }

    /**
     * merge in the new orders with the current set of {@link #orders}
     *
     * @param dataOrders list of server data objects to merge
     * @param removable  orders which should be removed
     */
    public void mergeOrders( final UCGetDriverOrders.JDriverOrder[] dataOrders, final Integer[] removable )
    {
        // backing map for the orders
        final Map<Integer, DriverOrder> oldOrdersBackingMap = new HashMap<>();

        // First keep the old orders whose ids are not in removable. Removable is applied only to
        // old orders, so an id listed there that also arrives in dataOrders is still added.
        if (this.orders != null && this.orders.length > 0)
        {
            if (removable != null && removable.length > 0)
            {
                final Set<Integer> filtered = new HashSet<>(Arrays.asList(removable));

                for (DriverOrder element : this.orders)
                {
                    if (!filtered.contains(element.orderId))
                    {
                        oldOrdersBackingMap.put(element.orderId, element);
                    }
                }
            }
            else
            {
                for (DriverOrder o : this.orders)
                {
                    oldOrdersBackingMap.put(o.orderId, o);
                }
            }
        }

        // New orders then overwrite old ones with the same id. For example, old 1, 2 and 3,
        // removable 2, and new 3' and 4 give 1, 3' and 4.
        if (dataOrders != null && dataOrders.length > 0)
        {
            // convert parameter to a map
            final Map<Integer, DriverOrder> map = new HashMap<>();
            for (UCGetDriverOrders.JDriverOrder jOrder : dataOrders)
            {
                // If dataOrders holds an id more than once, the last one is kept.
                map.put(jOrder.id, new DriverOrder(jOrder));
            }

            // now merge this map with the old orders map
            for (Map.Entry<Integer, DriverOrder> o : map.entrySet())
            {
                oldOrdersBackingMap.put(o.getKey(), o.getValue());
            }
        }

        // The new array follows HashMap iteration order, not server order, and is empty, not null,
        // when nothing is left.
        final List<DriverOrder> tempList = new ArrayList<>(oldOrdersBackingMap.values());
        this.orders = tempList.toArray(new DriverOrder[tempList.size()]);

        onNext(0);
    }

    public Observable<Integer> observe()
    {
        return observeOn(AndroidSchedulers.mainThread());
    }

    public DriverOrder getOrder( int orderId )
    {
        if (this.orders != null && this.orders.length > 0)
        {
            for (int i = 0, len = this.orders.length; i < len; ++i)
            {
                final DriverOrder element = this.orders[i];
                if (element.orderId == orderId)
                {
                    return element;
                }
            }
        }
        return null;
    }

    /**
     * Sums every cash value over one snapshot of the array; no records gives 0.
     */
    public float getCashOwedTotal()
    {
        CashOwedItem[] cashOwed = this.cashOwed;
        if (cashOwed != null && cashOwed.length > 0)
        {
            float total = 0.0f;
            for (int i = 0; i < cashOwed.length; ++i)
            {
                total += cashOwed[i].cash;
            }
            return total;
        }
        return 0.0f;
    }

    public Map<String, String> getLastUpdatedTimes()
    {
        // Returns null, not an empty map, when orders were never set. Keys are order ids as
        // decimal strings, so 42 becomes "42".
        if (this.orders == null) return null;

        Map<String, String> results = new HashMap<>();
        for (DriverOrder order : this.orders)
        {
            results.put(String.valueOf(order.orderId), order.lastUpdatedTime);
        }

        return results;
    }

    /**
     * Groups by store name the orders whose status contains orderType as a substring. Stores are
     * collected from all orders, so a store with no matching order still maps to an empty list.
     * With A at store X pending and B at store Y processed, "pending" gives X with A and Y with
     * nothing.
     */
    public Map<String, List<DriverOrder>> getOrdersByStoreMatching( String orderType )
    {
        List<String>           stores       = new ArrayList<>();
        List<DriverOrder> filteredOrders = new ArrayList<>();

        if (this.orders != null)
        {
            for (DriverOrder order : this.orders)
            {
                if (order.status != null)
                {
                    // filter orders using the supplied order type
                    if (order.status.contains(orderType))
                        filteredOrders.add(order);
                }

                boolean found = false;
                for (String name : stores)
                {
                    if (name.equals(order.storeName))
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                    stores.add(order.storeName);
            }
        }

        Map<String, List<DriverOrder>> result = new HashMap<>();
        for (String name : stores)
        {
            List<DriverOrder> list = new ArrayList<>();
            for (DriverOrder order : filteredOrders)
            {
                if (name.equals(order.storeName))
                {
                    // An order missing any of these five fields is left out of its store's list.
                    if (order.lastUpdatedTime != null &&
                        order.requestedDeliveryTime != null &&
                        order.estimatedDeliveryTime != null &&
                        order.firstname != null &&
                        order.lastname != null)
                    {
                        list.add(order);
                    }
                }
            }
            result.put(name, list);
        }

        return result;
    }

    /**
     * Completed means a status exactly equal to processed or unableToDeliver; returns null when
     * orders were never set.
     */
    public List<DriverOrder> getCompletedOrders()
    {
        if (orders == null) return null;

        List<DriverOrder> completed = new ArrayList<>();
        for (DriverOrder order : orders)
        {
            if ("processed".equals(order.status) || "unableToDeliver".equals(order.status))
            {
                completed.add(order);
            }
        }
        return completed;
    }

    public boolean hasCompletedOrders()
    {
        if (orders == null) return false;

        for (DriverOrder order : orders)
        {
            if ("processed".equals(order.status) || "unableToDeliver".equals(order.status))
            {
                return true;
            }
        }
        return false;
    }


    /**
     * True only if some record has a positive cash value; zero or negative amounts do not count.
     */
    public boolean hasCashOwed()
    {
        if (cashOwed == null || cashOwed.length <= 0) return false;

        for (CashOwedItem item : cashOwed)
        {
            if (item.cash > 0) return true;
        }
        return false;
    }
}
