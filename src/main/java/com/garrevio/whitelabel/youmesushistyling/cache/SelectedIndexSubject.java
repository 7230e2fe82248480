package com.garrevio.whitelabel.youmesushistyling.cache;

import rx.Observable;

public class SelectedIndexSubject extends rx.h.b_2<Integer, Integer> {

    /**
     * -1 means that nothing is selected.
     */
    private volatile int selectedIndex = -1;

    public SelectedIndexSubject() {
        super(rx.h.a_2.a());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        onNext(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Resets to -1 without emitting, so observers keep the last index they received.
     */
    public void clearSelectedIndex() {
        selectedIndex = -1;
    }

    public Observable<Integer> observeSelectedIndex() {
        return a(rx.a.b.a_2.a());
    }

}
