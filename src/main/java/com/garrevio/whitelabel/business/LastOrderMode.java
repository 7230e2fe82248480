package com.garrevio.whitelabel.business;

/**
 * Indicates how the last order time is determined.
 */
public enum LastOrderMode
{
    /**
     * Also the fallback for null and unknown keys.
     */
    CALCULATED,

    /**
     * The last order is equal to the closing time.
     */
    CLOSING_TIME;

    public static LastOrderMode fromKey(final String key)
    {
        // Case-sensitive: "Closing_Time" gives CALCULATED.
        if (key == null) return CALCULATED;
        switch (key)
        {
            case "calculated":
                return CALCULATED;

            case "closing_time":
                return CLOSING_TIME;
        }

        return CALCULATED;
    }
}
