package com.garrevio.whitelabel.logic;

import android.support.annotation.Keep;

/**
 * Fields every endpoint response carries next to its own result.
 */
@Keep
public class BaseResponse {
    /**
     * A new session token, or null when the session is unchanged.
     */
    public String sessionToken;

    /**
     * The lowest app version code the server still accepts; 0 when the server sets none.
     */
    public int minAndroidAppVersion;
}
