package com.garrevio.whitelabel.data.theme;

import android.text.Html;

/**
 * One text of the app style, e.g. the "about us" page, given by the server as HTML.
 */
public final class ContentItem {
    /**
     * The HTML as the server sent it; this is what the style database keeps.
     */
    final String html;

    /**
     * The text to display, with the HTML formatting applied.
     */
    public final CharSequence text;

    ContentItem(String html) {
        this.html = html;
        this.text = html == null ? null : Html.fromHtml(html);
    }
}
