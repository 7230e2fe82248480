/*
 * Holds one address as immutable fields, built either from the server's member delivery address
 * object or from values given directly. Writing it to a Parcel and reading it back through CREATOR
 * restores an equal object, because the private Parcel constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;

/**
 * One of the member's delivery addresses, or a draft of one. An addressId of -1 marks an address
 * the server does not know yet. companyName also carries the house name or number when there is
 * no company. Parcelable, so a screen can receive it in its arguments.
 */
public final class AddressDetails implements Parcelable {
    public final int addressId;
    public final String firstName;
    public final String lastName;
    public final String address1;
    public final String address2;
    public final String city;
    public final String state;
    public final String postcode;
    public final String companyName;
    public final String driverInstructions;
    public final String country;

    /**
     * Copies the server object's fields across one to one, in the order the full constructor takes
     * them.
     */
    public AddressDetails(UCGetMemberDeliveryAddresses.JMemberDeliveryAddress address) {
        this(address.id, address.firstname, address.lastname, address.address1, address.address2,
                address.city, address.state, address.postcode, address.company_name,
                address.driver_instructions, address.country);
    }

    public AddressDetails(int addressId, String firstName, String lastName, String address1, String address2,
                          String city, String state, String postcode, String companyName,
                          String driverInstructions, String country) {
        this.addressId = addressId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.postcode = postcode;
        this.companyName = companyName;
        this.driverInstructions = driverInstructions;
        this.country = country;
    }

    /**
     * Reads the int first and then the ten strings in writeToParcel's order; changing the order in
     * either place alone would shift every field after it.
     */
    private AddressDetails(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
    }

    /**
     * Parcel.writeString accepts null, so fields left empty by the server come back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(addressId);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(address1);
        out.writeString(address2);
        out.writeString(city);
        out.writeString(state);
        out.writeString(postcode);
        out.writeString(companyName);
        out.writeString(driverInstructions);
        out.writeString(country);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when it recreates the object
     * from a Parcel.
     */
    public static final Creator<AddressDetails> CREATOR = new Creator<AddressDetails>() {
        @Override
        public AddressDetails createFromParcel(Parcel in) {
            return new AddressDetails(in);
        }

        @Override
        public AddressDetails[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new AddressDetails[size];
        }
    };
}
