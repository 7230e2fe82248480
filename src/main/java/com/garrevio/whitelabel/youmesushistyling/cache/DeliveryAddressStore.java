/*
 * Holds the member's delivery addresses and signals changes through an Rx subject. setAddresses
 * converts and publishes a new array and emits 0, then observers on the main thread read addresses
 * or call getAddress.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

/**
 * Backed by a BehaviorSubject, so new subscribers get the last emitted value.
 */
public class DeliveryAddressStore extends SerializedSubject<Integer, Integer>
{
    public volatile AddressDetails[] addresses;

    public DeliveryAddressStore()
    {
        super(BehaviorSubject.create());
    }

    /**
     * The array must not be null. Each element becomes an AddressDetails before the field is
     * swapped, so readers see either the old or the new complete array.
     */
    public void setAddresses( UCGetMemberDeliveryAddresses.JMemberDeliveryAddress[] addresses )
    {
        final int len = addresses.length;

        final AddressDetails[] entries = new AddressDetails[len];
        for (int i = 0; i < len; ++i)
        {
            entries[i] = new AddressDetails(addresses[i]);
        }

        this.addresses = null;
        this.addresses = entries;
        onNext(0);
    }

    public Observable<Integer> observe()
    {
        return observeOn(AndroidSchedulers.mainThread());
    }

    public AddressDetails getAddress( int addressId )
    {
        // Reads the volatile field once, so the search runs over one array even if it is replaced
        // meanwhile.
        final AddressDetails[] addresses = this.addresses;
        if (addresses != null && addresses.length > 0)
        {
            for (int i = 0, len = addresses.length; i < len; ++i)
            {
                final AddressDetails element = addresses[i];
                if (element.addressId == addressId)
                {
                    return element;
                }
            }
        }
        return null;
    }
}
