package com.stripe.android.model;

import java.util.Calendar;

/**
 * Stand-in for Stripe's Card: the card details entered on the device, with the checks made
 * before anything is sent (number by length and Luhn sum, expiry not past, CVC length).
 */
public final class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private String addressLine1;
    private String addressZip;
    private String addressCountry;
    private String currency;

    /** A two-digit year means 20YY. */
    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear != null && expYear < 100 ? expYear + 2000 : expYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    public boolean validateCard() {
        return validateNumber() && validateExpiryDate() && validateCVC();
    }

    /** Digits only, 12 to 19 of them, with a Luhn sum that ends in 0. */
    public boolean validateNumber() {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public boolean validateExpMonth() {
        return expMonth != null && expMonth >= 1 && expMonth <= 12;
    }

    /** Valid through the last day of its month. */
    public boolean validateExpiryDate() {
        if (!validateExpMonth() || expYear == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return expYear > year || (expYear == year && expMonth >= now.get(Calendar.MONTH) + 1);
    }

    /** Three digits, four for American Express. */
    public boolean validateCVC() {
        int length = "American Express".equals(getBrand()) ? 4 : 3;
        return cvc != null && cvc.matches("\\d{" + length + "}");
    }

    /** Brand from the number's first digits. */
    public String getBrand() {
        if (number == null || number.isEmpty()) {
            return "Unknown";
        }
        if (number.startsWith("34") || number.startsWith("37")) {
            return "American Express";
        }
        if (number.startsWith("4")) {
            return "Visa";
        }
        if (number.matches("(5[1-5]|2[2-7]).*")) {
            return "MasterCard";
        }
        if (number.matches("(6011|65|64[4-9]).*")) {
            return "Discover";
        }
        return "Unknown";
    }

    /** The older name of getBrand. */
    public String getType() {
        return getBrand();
    }

    public String getLast4() {
        return number == null || number.length() < 4 ? null : number.substring(number.length() - 4);
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    /** Only a card stored by Stripe's server has an id; one entered on the device has none. */
    public String getId() {
        return null;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressZip(String addressZip) {
        this.addressZip = addressZip;
    }

    public void setAddressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
