package com.garrevio.whitelabel.navigation;

/**
 * The title bar wanted by the fragment shown in one tab: a title of its own, or the tab's default.
 * The pager keeps the last event of each tab and replays it when the tab is shown again.
 */
public final class DialogEvent {
    private int position;
    private String title;
    private boolean isDefault;

    /**
     * The tab (pager position) the event belongs to.
     */
    public DialogEvent withPosition(int position) {
        this.position = position;
        return this;
    }

    public DialogEvent withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * With true the tab's default title is shown and {@link #getTitle()} is ignored.
     */
    public DialogEvent withDefault(boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
