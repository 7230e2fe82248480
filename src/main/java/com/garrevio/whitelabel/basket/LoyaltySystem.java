/*
 * Maps server key strings to loyalty system kinds; fromKey matches case-sensitively and returns
 * NONE for a null or unmatched key.
 */
package com.garrevio.whitelabel.basket;

public enum LoyaltySystem
{
    NONE("none"),
    POINTS("points"),
    ORDERS("orders");

    public final String key;

    LoyaltySystem(String key_)
    {
        this.key = key_;
    }

    public static LoyaltySystem fromKey(String key_)
    {
        for (LoyaltySystem system : LoyaltySystem.values())
        {
            if (system.key.equals(key_)) return system;
        }

        return LoyaltySystem.NONE;
    }
}
