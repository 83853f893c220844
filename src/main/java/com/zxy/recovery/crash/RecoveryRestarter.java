/*
 * When run, it stores the activity in the RecoveryStore singleton and saves a clone of the
 * activity's intent there.
 */
package com.zxy.recovery.crash;

import android.app.Activity;
import android.content.Intent;

import com.zxy.recovery.core.RecoveryStore;

class RecoveryRestarter implements Runnable {

    final CrashRecoveryHandler owner;
    final Activity activity;

    RecoveryRestarter(CrashRecoveryHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        RecoveryStore.getInstance().putActivity(activity);
        // Storing a clone keeps the saved intent apart from later changes to the activity's own
        // intent.
        Intent intent = (Intent) activity.getIntent().clone();
        RecoveryStore.getInstance().setIntent(intent);
    }
}
