/*
 * Throttles selections with one timestamp shared by every caller and guarded by the class lock.
 */
package com.bribeza.aiwalk.photopicker.util;

import android.os.SystemClock;

/**
 * Guards against a second tap arriving right after the first.
 */
public class SelectionGuard {

    private static final long MIN_INTERVAL = 500;

    private static long lastTime;

    /**
     * True unless the previous accepted call was less than MIN_INTERVAL ms ago.
     */
    public static synchronized boolean canSelect() {
        long now = SystemClock.elapsedRealtime();
        // Refused calls leave lastTime unchanged. With an accept at 1000 ms, a call at 1300 is
        // refused and one at 1600 passes. Zero means no call has been accepted yet.
        if (lastTime != 0 && now - lastTime < MIN_INTERVAL) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
