/*
 * Times ad-hoc spans: start() stores System.nanoTime() in the next of 30 slots and returns that
 * slot's index, and logElapsed logs the milliseconds since that slot's start. A slot is reused
 * after 30 further starts, which replaces its earlier start time.
 */
package com.garrevio.whitelabel.util;

import java.util.concurrent.atomic.AtomicInteger;
import timber.log.Timber;

public final class PerfTimer {

    // Ring of 30 start timestamps, indexed by the id returned from start()
    private static final long[] startTimes = new long[30];
    private static final AtomicInteger nextSlot = new AtomicInteger(0);

    public static int start() {
        synchronized (startTimes) {
            int slot = nextSlot.getAndIncrement();
            // Wraps back to 0 once slot 29 has been handed out. Holding the lock keeps this step
            // paired with the increment.
            nextSlot.compareAndSet(30, 0);
            startTimes[slot] = System.nanoTime();
            return slot;
        }
    }

    public static void logElapsed(final int id, final String label) {
        final long nanoTime = System.nanoTime();
        long startTime;
        synchronized (PerfTimer.startTimes) {
            startTime = PerfTimer.startTimes[id];
        }
        Timber.d("%s: %s ms", new Object[]{label, 1.0E-6 * (nanoTime - startTime)});
    }
}
