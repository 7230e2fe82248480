package com.garrevio.whitelabel.logic;

/**
 * Signals that a request was not sent because the device had no active network.
 */
public class NoNetworkException extends RuntimeException {
    public NoNetworkException() {
        super("no active network");
    }
}
