package com.garrevio.whitelabel.model.theme;

/**
 * One font of the app style: a file name in the assets' fonts folder, e.g. "Roboto-Bold.ttf".
 */
public final class FontSetting {
    public final String fontFile;

    public FontSetting(String fontFile) {
        this.fontFile = fontFile;
    }
}
