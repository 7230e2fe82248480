/*
 * Holds the signed-in user's member, billing, delivery and token data in memory, guarded by the
 * instance lock in most accessors. Only email, password, type and last searched postcode are
 * persisted to SharedPreferences. They are read back in the constructor and rewritten together by
 * saveToPreferences. Login state is published through loggedInRelay: a save with both credentials
 * emits true, and reset emits false.
 */
package com.garrevio.whitelabel.session;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.logic.usecases.JMember;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.PublishSubject;

public final class UserSession {
    private final SharedPreferences preferences;

    /**
     * Serialized so emissions from different threads are delivered one at a time. A
     * PublishSubject, so subscribers receive only emissions made after they subscribe.
     */
    private final Subject<Boolean, Boolean> loggedInRelay = new SerializedSubject<>(PublishSubject.create());

    private String memberId;
    private String loyaltyOrders;
    private String type;
    private String phoneOrders;

    private String billingFirstName = "";
    private String billingLastName = "";
    private String billingAddressLine1 = "";
    private String billingAddressLine2 = "";
    private String billingTown = "";
    private String billingPostcode = "";
    private String billingTelephone = "";
    private String email = "";

    private String lastSearchedPostCode = "";


    private String password = "";

    private String deliveryAddressLine1 = "";
    private String deliveryAddressLine2 = "";
    private String deliveryTown = "";
    private String deliveryPostcode = "";

    /**
     * Only the four persisted values are restored. loggedIn starts false, so hasCredentials can be
     * true while isLoggedIn is false.
     */
    public UserSession(SharedPreferences preferences) {
        this.preferences = preferences;
        this.password = preferences.getString("pw", "");
        this.email = preferences.getString("email", "");
        this.type = preferences.getString("type", "");
        this.lastSearchedPostCode = preferences.getString("lastSearchedPostCode", "");
    }

    private PublishSubject<Boolean> loggedInSubject = PublishSubject.create();

    private String accessToken;

    private int basketCount;
    private boolean loggedIn;
    private String voucherCode;

    public volatile String orderType;
    public volatile double latitude, longitude;

    public synchronized String getBillingFirstName() {
        return billingFirstName;
    }

    public synchronized String getBillingLastName() {
        return billingLastName;
    }

    public synchronized String getBillingAddressLine1() {
        return billingAddressLine1;
    }

    public synchronized String getBillingAddressLine2() {
        return billingAddressLine2;
    }

    public synchronized String getBillingTown() {
        return billingTown;
    }

    public synchronized String getBillingPostcode() {
        return billingPostcode;
    }

    public synchronized String getBillingTelephone() {
        return billingTelephone;
    }

    public synchronized String getEmail() {
        return email;
    }

    /**
     * Nothing is persisted until a password is also present. For example, setEmail with an empty
     * password writes nothing and emits nothing, and a later setPassword writes all four keys and
     * emits true.
     */
    public synchronized void setEmail(String email) {
        this.email = email;
        saveToPreferences(false);
    }

    public synchronized String getLastSearchedPostCode() {
        return lastSearchedPostCode;
    }

    public synchronized void setLastSearchedPostCode(String lastSearchedPostCode) {
        this.lastSearchedPostCode = lastSearchedPostCode;
        saveToPreferences(false);
    }

    public synchronized int getBasketCount() {
        return basketCount;
    }

    public synchronized void setBasketCount(int count) {
        this.basketCount = count;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public synchronized void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * The order method last chosen: the flag isLoggedIn reads is set by a postcode search
     * (delivery) and cleared when a collection store is restored.
     */
    public synchronized boolean isDelivery() {
        // Reads the same loggedIn field as isLoggedIn, so setLoggedIn changes both results.
        return loggedIn;
    }

    /**
     * The postcode the user last searched for delivery.
     */
    public synchronized String getPostcode() {
        return lastSearchedPostCode;
    }


    public synchronized String getPassword() {
        return password;
    }

    public synchronized void setPassword(String password) {
        this.password = password;
        saveToPreferences(false);
    }

    // Writes credentials when both are present; a logout always writes (the cleared values).
    private void saveToPreferences(boolean loggedOut) {
        String email = getEmail();
        String pw = getPassword();
        String type = getType();
        String lastSearched = getLastSearchedPostCode();
        // Callers already hold the lock; the getters re-enter it, which Java monitors allow.
        // apply() queues the write to disk asynchronously.
        if (loggedOut || (email != null && email.length() > 0 && pw != null && pw.length() > 0)) {
            preferences.edit().putString("email", email)
                    .putString("pw", pw)
                    .putString("type", type)
                    .putString("lastSearchedPostCode", lastSearched)
                    .apply();

            if (!loggedOut) {
                loggedInRelay.onNext(true);
            }
        }

    }

    public synchronized String getDeliveryAddressLine1() {
        return deliveryAddressLine1;
    }

    public synchronized String getDeliveryAddressLine2() {
        return deliveryAddressLine2;
    }

    public synchronized String getDeliveryTown() {
        return deliveryTown;
    }

    /**
     * An empty postcode is returned as null, unlike the other getters, which return "". This
     * includes after clearDelivery.
     */
    public synchronized String getDeliveryPostcode() {
        if (deliveryPostcode == null || deliveryPostcode.length() <= 0) {
            return null;
        }
        return deliveryPostcode;
    }

    public synchronized String getType() {
        return type;
    }

    public synchronized String getLoyaltyOrders() {
        return loyaltyOrders;
    }

    /**
     * type changes in memory only here; the stored value changes at the next credential save.
     */
    public synchronized void updateFromMember(JMember member) {

        this.memberId = member.id;
        this.loyaltyOrders = member.loyaltyOrders;
        this.type = member.type;
        this.phoneOrders = member.phoneOrders;

    }

    public synchronized void setBillingDetails(JBasket.JBillingDetails billingDetails) {

        this.billingFirstName = billingDetails.firstName;
        this.billingLastName = billingDetails.lastName;
        this.billingAddressLine1 = billingDetails.addressLine1;
        this.billingAddressLine2 = billingDetails.addressLine2;
        this.billingTown = billingDetails.town;
        this.billingPostcode = billingDetails.postcode;
        this.billingTelephone = billingDetails.telephone;

        // A null email keeps the current one. A non-null email triggers a save and, when a
        // password exists, a true emission.
        if (billingDetails.email != null) {
            setEmail(billingDetails.email);
        }

    }

    public synchronized void setDeliveryDetails(JBasket.JDeliveryDetails deliveryDetails) {


        this.deliveryAddressLine1 = deliveryDetails.addressLine1;
        this.deliveryAddressLine2 = deliveryDetails.addressLine2;
        this.deliveryTown = deliveryDetails.town;
        this.deliveryPostcode = deliveryDetails.postcode;

    }

    public synchronized void setBasketAddress(UCBasketSetAddress.Request request) {

        this.billingFirstName = request.firstName;
        this.billingLastName = request.lastName;
        this.billingAddressLine1 = request.addressLine1;
        this.billingAddressLine2 = request.addressLine2;
        this.billingTown = request.town;
        this.billingPostcode = request.postcode;
        this.billingTelephone = request.telephone;
        // Runs even when request.email is null. The field then becomes null and the save writes
        // nothing.
        setEmail(request.email);

        this.deliveryAddressLine1 = request.deliveryAddressLine1;
        this.deliveryAddressLine2 = request.deliveryAddressLine2;
        this.deliveryTown = request.deliveryTown;
        this.deliveryPostcode = request.deliveryPostcode;
    }

    /**
     * Billing details are left untouched.
     */
    public synchronized void clearDelivery() {
        this.deliveryAddressLine1 = "";
        this.deliveryAddressLine2 = "";
        this.deliveryTown = "";
        this.deliveryPostcode = "";
    }

    public boolean hasCredentials() {
        return (email != null && !email.isEmpty()) && (password != null && !password.isEmpty());
    }

    /**
     * Every save of the credentials emits true again (a basket fetch saves the billing email), so
     * each subscriber gets changes only; a repeated true would refetch the basket that emits it.
     */
    public Observable<Boolean> observeLoggedIn() {
        return loggedInRelay.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread());
    }

    public synchronized String getAccessToken() {
        return accessToken;
    }

    public synchronized void setAccessToken(String accessToken) {

        this.accessToken = accessToken;
    }

    /**
     * Leaves accessToken, basketCount, loggedIn, voucherCode and lastSearchedPostCode as they are.
     * The postcode is written back alongside the emptied credentials.
     */
    public synchronized void reset() {
        this.memberId = "";
        this.loyaltyOrders = "";
        this.type = "";
        this.phoneOrders = "";
        this.billingFirstName = "";
        this.billingLastName = "";
        this.billingAddressLine1 = "";
        this.billingAddressLine2 = "";
        this.billingTown = "";
        this.billingPostcode = "";
        this.billingTelephone = "";
        this.email = "";
        this.password = "";

        this.deliveryAddressLine1 = "";
        this.deliveryAddressLine2 = "";
        this.deliveryTown = "";
        this.deliveryPostcode = "";

        // The loggedOut flag forces the write of empty credentials and suppresses the true
        // emission, so the only signal sent is the false below.
        saveToPreferences(true);
        loggedInRelay.onNext(false);
    }
}
