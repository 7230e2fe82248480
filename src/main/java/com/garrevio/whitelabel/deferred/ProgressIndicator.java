package com.garrevio.whitelabel.deferred;

import com.garrevio.whitelabel.WhitelabelApp;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide progress message stack. Each running task shows its message under its own tag and
 * hides it with the same tag; the message shown is the one added last among those still present.
 * BaseActivity draws it as one progress dialog while resumed.
 */
public final class ProgressIndicator {

    private final WhitelabelApp app;

    /**
     * Tag to message, in the order the tags were first shown.
     */
    private final LinkedHashMap<String, String> messages = new LinkedHashMap<>();

    /**
     * Emits the current message after every change, null once no tag is left. It does not replay,
     * so a new observer reads {@link #getMessage()} first.
     */
    private final Subject<String, String> changes = new SerializedSubject<>(PublishSubject.<String>create());

    public ProgressIndicator(WhitelabelApp app) {
        this.app = app;
    }

    /**
     * Shows the string resource under tag. Showing a tag again replaces its message in place.
     */
    public void show(int messageRes, String tag) {
        final String message = app.getString(messageRes);
        final String current;
        synchronized (messages) {
            messages.put(tag, message);
            current = currentMessage();
        }
        changes.onNext(current);
    }

    /**
     * Removes the message of tag; an unknown tag changes nothing.
     */
    public void hide(String tag) {
        final String current;
        synchronized (messages) {
            if (messages.remove(tag) == null) {
                return;
            }
            current = currentMessage();
        }
        changes.onNext(current);
    }

    /** Same as {@link #show(int, String)}. */
    public void showProgress(int messageRes, String tag) {
        show(messageRes, tag);
    }

    /** Same as {@link #hide(String)}. */
    public void hideProgress(String tag) {
        hide(tag);
    }

    /** Same as {@link #hide(String)}. */
    public void dismiss(String tag) {
        hide(tag);
    }

    /** Same as {@link #hide(String)}. */
    public void remove(String tag) {
        hide(tag);
    }

    public Observable<String> observeMessages() {
        return changes;
    }

    /**
     * The message to show now, or null when no tag is shown.
     */
    public String getMessage() {
        synchronized (messages) {
            return currentMessage();
        }
    }

    private String currentMessage() {
        String last = null;
        for (Map.Entry<String, String> entry : messages.entrySet()) {
            last = entry.getValue();
        }
        return last;
    }
}
