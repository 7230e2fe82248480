package com.garrevio.whitelabel.util.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Holds the one {@link Html.TagHandler} the app parses server HTML with. Html.fromHtml passes it
 * the tags it does not know itself (lists, before Android 7); list items become bullet lines.
 */
public final class HtmlTagHandlers {

    public static final Html.TagHandler DEFAULT = HtmlTagHandlers::handleTag;

    /** Same handler as {@link #DEFAULT}. */
    public static final Html.TagHandler TAG_HANDLER = DEFAULT;

    /** Same handler as {@link #DEFAULT}. */
    public static final Html.TagHandler tagHandler = DEFAULT;

    private HtmlTagHandlers() {
    }

    /**
     * Keeps no state, so the handler may parse on several threads at once. Other tags are
     * ignored, leaving their text unstyled.
     */
    private static void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        switch (tag.toLowerCase()) {
            case "ul":
            case "ol":
                // A list starts and ends on a line of its own.
                startNewLine(output);
                break;
            case "li":
                if (opening) {
                    startNewLine(output);
                    output.append("\u2022 ");
                } else {
                    startNewLine(output);
                }
                break;
            default:
                break;
        }
    }

    private static void startNewLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
