package com.garrevio.whitelabel.logic;

import android.support.annotation.Keep;

/**
 * Outcome fields every endpoint result carries: whether the call succeeded and, mostly on
 * failure, the server's reason code.
 */
@Keep
public class BaseResult {
    public boolean status;
    public String message;
}
