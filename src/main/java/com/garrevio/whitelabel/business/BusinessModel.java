/*
 * Maps server key strings to business models. fromKey ignores case and throws
 * EnumConstantNotPresentException for an unknown key, which stops BusinessProfile.apply.
 */
package com.garrevio.whitelabel.business;

public enum BusinessModel
{
    TAKEAWAY("takeaway"),
    STORE("store"),
    RESTAURANT("restaurant"),
    DROP_POINT("drop_point"),
    COLLECTION_POINT("collection_point"),
    BRANCH("branch"),
    TAKEOUT("take-out");

    public final String key;

    BusinessModel(String key)
    {
        this.key = key;
    }

    public static BusinessModel fromKey(final String key)
    {
        for (BusinessModel m : values())
        {
            if (m.key.equalsIgnoreCase(key)) return m;
        }

        // Also reached for a null key, because equalsIgnoreCase(null) is false for every constant.
        throw new EnumConstantNotPresentException(BusinessModel.class, key);
    }
}
