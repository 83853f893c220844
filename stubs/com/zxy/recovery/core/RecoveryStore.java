// Stand-in for Recovery (com.zxy.recovery.core.RecoveryStore): remembers the running activities and the
// intent to restart with after a crash.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RecoveryStore {
    private static final RecoveryStore instance = new RecoveryStore();
    private final List<WeakReference<Activity>> runningActivities = new ArrayList<>();
    private Intent intent;

    private RecoveryStore() {
    }

    public static RecoveryStore getInstance() {
        return instance;
    }

    /**
     * Held weakly, so a finished activity can still be collected.
     */
    public synchronized void putActivity(Activity activity) {
        runningActivities.add(new WeakReference<>(activity));
    }

    public synchronized void setIntent(Intent intent) {
        this.intent = intent;
    }
}
