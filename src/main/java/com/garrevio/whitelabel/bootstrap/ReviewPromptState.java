package com.garrevio.whitelabel.bootstrap;

/**
 * Whether the one-time notice after installation is still to be shown.
 */
public interface ReviewPromptState {
    boolean isPending();

    void setPending(boolean pending);
}
