/*
 * One point sent by pushLocations: rounded latitude lt, longitude lg and formatted timestamp ts;
 * @Keep shields it from shrinking.
 */
package com.garrevio.whitelabel.youmesushistyling.location;

import android.support.annotation.Keep;

@Keep
public class LocationData {

    public float lt;
    public float lg;
    public String ts;

    public LocationData(float lt, float lg, String ts) {
        this.lt = lt;
        this.lg = lg;
        this.ts = ts;
    }
}
