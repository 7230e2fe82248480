/*
 * Stores a selected index and broadcasts each new value through a BehaviorSubject, so late
 * subscribers also get the latest value on the main thread; -1 means no selection.
 */
package com.garrevio.whitelabel.youmesushistyling.cache;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public class SelectedIndexSubject extends SerializedSubject<Integer, Integer> {

    private volatile int selectedIndex = -1;

    public SelectedIndexSubject() {
        super(BehaviorSubject.create());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        onNext(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Resets to -1 without emitting, so observers keep the last index they saw while
     * getSelectedIndex returns -1.
     */
    public void clearSelectedIndex() {
        selectedIndex = -1;
    }

    public Observable<Integer> observeSelectedIndex() {
        return observeOn(AndroidSchedulers.mainThread());
    }

}
