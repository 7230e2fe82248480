package com.garrevio.whitelabel;

import android.content.res.Resources;
import android.provider.Settings;

import com.youmesushi.app.R;

/**
 * Handy application-level settings read from the app's resources and the device.
 */
public final class AppConfig {
    /**
     * The API server URL for the server we should send requests to.
     */
    public final String serverUrl;

    /**
     * The device's density.
     */
    public final double densityScale;

    /**
     * The unique Android ID for this device.
     */
    public final String androidId;

    /**
     * The current business's id (number)
     */
    public final int businessId;

    private String tokenPrefix;
    private String tokenSuffix;

    public AppConfig(WhitelabelApp app) {
        Resources res = app.getResources();

        serverUrl = res.getString(R.string.url_server);
        businessId = res.getInteger(R.integer.appBusinessId);

        // Rounds the raw density up to a supported bucket. For example, 1.3 becomes 1.5, 2.625
        // becomes 3.0, and anything at or below 1.0 becomes 1.0.
        float rawDensityScale = res.getDisplayMetrics().density;
        double densityScale;
        if (rawDensityScale <= 1.0f)
            densityScale = 1.0;
        else if (rawDensityScale > 1.0f && rawDensityScale <= 1.5f)
            densityScale = 1.5;
        else if (rawDensityScale > 1.5f && rawDensityScale <= 2.0f)
            densityScale = 2.0;
        else
            densityScale = 3.0;
        this.densityScale = densityScale;

        androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The token is held as two parts. getToken() returns their concatenation only once both parts
     * are non-null, and null otherwise.
     */
    public void setTokenParts(String tokenPrefix, String tokenSuffix) {
        this.tokenPrefix = tokenPrefix;
        this.tokenSuffix = tokenSuffix;
    }

    public String getTokenPrefix() {
        return tokenPrefix;
    }

    public String getToken() {
        return tokenPrefix != null && tokenSuffix != null ? tokenPrefix + tokenSuffix : null;
    }
}
