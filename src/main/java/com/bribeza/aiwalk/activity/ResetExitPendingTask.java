/*
 * A TimerTask holding a MainActivity, whose exitPending flag it clears when the Timer runs it,
 * after whatever delay it was scheduled with.
 */
package com.bribeza.aiwalk.activity;

import java.util.TimerTask;

class ResetExitPendingTask extends TimerTask {
    final MainActivity activity;

    ResetExitPendingTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the Timer's own thread, not the UI thread, and clears exitPending once the delay
     * expires.
     */
    @Override
    public void run() {
        activity.exitPending = false;
    }
}
