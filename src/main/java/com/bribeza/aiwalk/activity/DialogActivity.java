package com.bribeza.aiwalk.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.pedometer.StepsDetectService;

/**
 * A screen that is only a dialog asking whether to reset today's step count.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_reset_steps)
                .setPositiveButton(R.string.dialog_confirm, new DialogConfirmClickListener(this))
                .setNegativeButton(R.string.dialog_cancel, new DialogFinishClickListener(this))
                .setCancelable(false)
                .show();
    }

    /**
     * Zeroes the running count and the saved one, then closes the screen.
     */
    void reset() {
        StepsDetectService.stepCount = 0;
        AppState.saveStepCount(this, 0);
        finish();
    }
}
