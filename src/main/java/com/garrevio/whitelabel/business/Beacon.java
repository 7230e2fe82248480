/*
 * Holds one beacon entry from the business profile response as fixed values, copied field for
 * field.
 */
package com.garrevio.whitelabel.business;

import com.garrevio.whitelabel.logic.usecases.UCGetBusinessProfile;

public final class Beacon
{
    public final String udid;
    public final int major;
    public final int minor;
    public final String identifier;

    public Beacon(UCGetBusinessProfile.JBeacon beacon)
    {
        udid = beacon.udid;
        major = beacon.major;
        minor = beacon.minor;
        identifier = beacon.identifier;
    }
}
