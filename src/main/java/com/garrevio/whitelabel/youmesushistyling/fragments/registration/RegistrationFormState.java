/*
 * Keeps registration form input in one object that outlives the fragment's views. The registration
 * fragment's saveFormState writes the text fields, setAddressFrom builds the delivery address,
 * onResume copies non-null values back into the views, and onBackPressed calls clear. Every
 * top-level field is volatile, so each reference write is visible to other threads without
 * locking.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.registration;

import com.garrevio.whitelabel.youmesushistyling.fragments.basket.TimeRange;
import com.garrevio.whitelabel.youmesushistyling.cache.AddressDetails;
import com.garrevio.whitelabel.youmesushistyling.cache.PaymentSource;

public class RegistrationFormState {


    public volatile String firstName;
    public volatile String lastName;
    public volatile String phone;

    public volatile String email;

    public volatile String password;
    public volatile String confirmPassword;

    public volatile DeliveryAddress deliveryAddress;
    public volatile StoreDetails paymentMethod;
    public volatile TimeRange selectedTime;

    /** PUBLIC METHODS **/
    public void setAddressFrom(AddressDetails addressDetails){

        // A new DeliveryAddress replaces the old one instead of being edited, so a reference taken
        // earlier keeps its old values. A null addressDetails throws NullPointerException on the
        // next line.
        deliveryAddress = new DeliveryAddress();
        deliveryAddress.addressLine         = addressDetails.address1;
        deliveryAddress.city                = addressDetails.city;
        deliveryAddress.postcode            = addressDetails.postcode;
        deliveryAddress.companyName         = addressDetails.companyName;
        deliveryAddress.deliveryInstructions= addressDetails.driverInstructions;
    }

    public void setPaymentMethod(StoreDetails paymentMethod){
        this.paymentMethod = paymentMethod;
    }


    /**
     * paymentMethod and selectedTime are left untouched.
     */
    public void clear() {
        firstName           = null;
        lastName            = null;
        phone               = null;
        email               = null;
        password            = null;
        confirmPassword     = null;
        deliveryAddress     = null;
    }


    public static class DeliveryAddress {

        public String companyName;
        public String addressLine;
        public String city;
        public String postcode;
        public String deliveryInstructions;
    }


    /**
     * This is the type of paymentMethod, which clear leaves in place. expMonth and expYear stay 0
     * until something sets them.
     */
    public static class StoreDetails {

        public String sourceId;
        public String last4;
        public String type;
        public String brand;
        public int expMonth;
        public int expYear;
        public PaymentSource source;

    }
}
