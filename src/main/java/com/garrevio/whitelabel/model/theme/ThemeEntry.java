package com.garrevio.whitelabel.model.theme;

/**
 * One colour of the app style, as an ARGB colour int.
 */
public final class ThemeEntry {
    public final int value;

    public ThemeEntry(int value) {
        this.value = value;
    }
}
