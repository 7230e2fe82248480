/*
 * Gson data classes mirroring the basket that the basket endpoints return. They cover billing and
 * delivery details, delivery terms, surcharges, coupon, loyalty points, payment gateway
 * surcharges, and the item lines with their totals. Each line's chosen options sit in
 * JOptionValues, an Integer-keyed map of int arrays. Its nested TypeAdapter converts that map to
 * and from a JSON object whose keys are option ids written as strings. The use cases in this
 * package pass a parsed JBasket to BasketState.updateFromBasket.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON DTO to store/deserialize a basket object
 */
@Keep
public final class JBasket {

    @Keep public static final class JDeliveryDetails {
        public String addressLine1;
        public String addressLine2;
        public String town;
        public String postcode;
    }

    @Keep public static final class JBillingDetails {
        public String firstName;
        public String lastName;
        public String email;
        public String telephone;
        public String addressLine1;
        public String addressLine2;
        public String town;
        public String postcode;
    }

    @Keep public static final class JLine {
        public int id;
        public int itemId;
        public String shortDescription;
        public String customerInstructions;
        public String size;
        public int sizeId;
        public int quantity;
        public double unitPrice;
        public double pricePaid;
        public String[] arrayDescription;
        public JOptionValues optionValues;
        public String compatibleMethods;
        public boolean timeSaleRestriction;
        public boolean allowSubstitution;
    }

    @Keep public static final class JSurchargeLine {
        public int type_id;
        public double cost;
        public boolean can_remove;
        public boolean removed;
        public String name;
    }

    @Keep public static final class JSurcharge {
        public double cost;
        public JSurchargeLine[] lines;
    }

    @Keep
    public static final class JDeliveryInformation {
        public int for_delivery;
        public int delivery_available;
        public String delivery_name;
        public double delivery_min_spend;
        public double delivery_cost;
        public int deliveryDistanceMetres;
        public int delivery_time;
        public int build_time;
    }

    @Keep public static final class JLoyaltyPoints {
        public int loyaltyPoints;
        public String loyaltySystem;
        public int accumulatedPoints;
        public double pointsToCurrencyRatio;
        public double currencyToPointsRatio;
        public double deductCost;
        public double minimumBasketValue;
        public int minimumPointsSpend;
        public int maximumPointsSpend;
    }

    @Keep public static final class JCoupon {
        public String code;
        public String name;
        public double deductCost;
    }

    @Keep public static final class JPaymentGatewaySurcharge {
        public String code;
        public String name;
        public double cost;
    }

    public int store_id;
    public String orderMessage;
    public JBillingDetails billingDetails;
    public JDeliveryDetails deliveryDetails;
    public JDeliveryInformation delivery;
    public JSurcharge surcharges;
    public JCoupon coupon;
    public JLoyaltyPoints loyaltyPoints;
    public JPaymentGatewaySurcharge[] paymentGatewaySurcharges;
    public int menuGroupId;
    public boolean basket_item_removed;
    public JLine[] lines;
    public double cost_subtotal;
    public double cost_total;

    @Keep
    public static final class JOptionValues extends HashMap<Integer, int[]> {
        /**
         * Handles the JSON shape {"12":[3,4],"15":[]}, which becomes the map 12→[3,4], 15→[] and
         * is written back out the same way.
         */
        public static final class JOptionValuesAdapter extends TypeAdapter<JOptionValues> {

            @Override
            public void write(JsonWriter writer, JOptionValues values) throws IOException {
                writeValues(writer, values);
            }

            @Override
            public JOptionValues read(JsonReader reader) throws IOException {
                return readValues(reader);
            }

            public JOptionValues readValues(JsonReader reader) throws IOException {
                // A JSON null yields a null map rather than an empty one. The null token must
                // still be consumed so the reader is left on the next value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }

                // One scratch list is reused for every key, pre-sized for 20 values before it has
                // to grow.
                final ArrayList<Integer> optionValues = new ArrayList<>(20);
                final JOptionValues values = new JOptionValues();
                reader.beginObject();

                // Each pass consumes one "id": [values] pair. If an id repeats, put keeps only the
                // last array seen.
                while (reader.peek() != JsonToken.END_OBJECT) {

                    // Clearing per key stops values of earlier options from leaking into later
                    // arrays. The key that follows must be a decimal integer, or Integer.parseInt
                    // throws NumberFormatException.
                    optionValues.clear();

                    // set id
                    final int id = Integer.parseInt(reader.nextName());

                    // read option values
                    reader.beginArray();
                    // Collects numbers until the first non-number token. In a well-formed array
                    // that token is the closing bracket, which endArray then consumes.
                    while (reader.peek() == JsonToken.NUMBER) {
                        optionValues.add(reader.nextInt());
                    }
                    reader.endArray();

                    // option values to int array
                    final int[] valuesArray = new int[optionValues.size()];
                    // Unboxes into a fresh array, so each map entry owns its values independently
                    // of the scratch list that the next key clears.
                    for (int i = 0; i < valuesArray.length; i++) {
                        valuesArray[i] = optionValues.get(i);
                    }

                    // set values
                    values.put(id, valuesArray);

                }

                reader.endObject();

                return values;
            }

            public void writeValues(JsonWriter writer, JOptionValues values) throws IOException {
                writer.beginObject();

                // A null map is written as an empty object {}, not as JSON null, so it reads back
                // as an empty map rather than null.
                if (values != null) {
                    for(Map.Entry<Integer, int[]> valuesAdapter : values.entrySet()) {
                        // Keys become strings because JSON object names must be strings;
                        // readValues turns them back into ints with Integer.parseInt.
                        writer.name(String.valueOf(valuesAdapter.getKey()));
                        writer.beginArray();
                        for (int value : valuesAdapter.getValue()) {
                            writer.value(value);
                        }
                        writer.endArray();
                    }
                }

                writer.endObject();
            }
        }
    }
}
