package com.garrevio.whitelabel;

/** Assigns the injected members of NetworkStateReceiver. */
public final class NetworkStateBinder {

    /**
     * Writes the package-private field directly, so this class must stay in the receiver's
     * package.
     */
    public static void bindSubject(NetworkStateReceiver receiver, NetworkStateSubject subject) {
        receiver.networkState = subject;
    }
}
