package com.garrevio.whitelabel.deferred;

import android.app.Activity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Knows the activity in the foreground: BaseActivity attaches itself in onResume and detaches in
 * onPause. Work that needs an activity (mostly dialogs) is handed over here and runs on the main
 * thread once one is resumed, at once if one is resumed already.
 *
 * @param <T> the activity type
 */
public final class ActivityProvider<T extends Activity> {

    private volatile T current;

    /**
     * Replays the resumed activity, or null while none is.
     */
    private final Subject<T, T> resumed = new SerializedSubject<>(BehaviorSubject.<T>create((T) null));

    public void attach(T activity) {
        current = activity;
        resumed.onNext(activity);
    }

    /**
     * Only the activity attached now is detached, so a late detach of an older activity does not
     * clear the newer one.
     */
    public void detach(T activity) {
        if (current == activity) {
            current = null;
            resumed.onNext(null);
        }
    }

    /**
     * The resumed activity, or null while none is.
     */
    public T current() {
        return current;
    }

    /**
     * Emits one activity on the main thread, the resumed one or else the next to resume, and
     * completes. A subscriber that should not wait can unsubscribe.
     */
    public Observable<T> observe() {
        return resumed.filter(activity -> activity != null).first().observeOn(AndroidSchedulers.mainThread());
    }

    /** Same as {@link #observe()}. */
    public Observable<T> getActivity() {
        return observe();
    }

    /** Same as {@link #observe()}. */
    public Observable<T> whenActive() {
        return observe();
    }

    /** Same as {@link #observe()}. */
    public Observable<T> whenResumed() {
        return observe();
    }

    /**
     * A handle to run one action on the next available activity.
     */
    public Deferred<T> get() {
        return new Deferred<>(this);
    }

    /**
     * Runs an action on the activity that {@link ActivityProvider#observe()} emits. The method
     * names are synonyms used by different callers.
     */
    public static final class Deferred<T extends Activity> {
        private final ActivityProvider<T> provider;

        Deferred(ActivityProvider<T> provider) {
            this.provider = provider;
        }

        public Subscription onAvailable(Action1<? super T> action) {
            return provider.observe().subscribe(action);
        }

        public Subscription withActivity(Action1<? super T> action) {
            return onAvailable(action);
        }

        public Subscription runOnActivity(Action1<? super T> action) {
            return onAvailable(action);
        }

        public Subscription runWithActivity(Action1<? super T> action) {
            return onAvailable(action);
        }

        public Subscription ifAvailable(Action1<? super T> action) {
            return onAvailable(action);
        }
    }
}
