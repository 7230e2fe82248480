package com.garrevio.whitelabel.logic;

/**
 * An error the app itself detected in a reply. {@link ErrorHandler} shows the two string resources
 * as the dialog title and body, and shows nothing when either is null.
 */
public class LogicException extends RuntimeException {
    public final Integer titleRes;
    public final Integer bodyRes;

    public LogicException(Integer titleRes, Integer bodyRes) {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
    }
}
