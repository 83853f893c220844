/*
 * Shows a reset question as a dialog as soon as the activity is created, with no layout of its
 * own. The two buttons go to listener classes that get this activity, so confirm reaches reset and
 * cancel finishes the screen.
 */
package com.bribeza.aiwalk.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bribeza.aiwalk.R;

/**
 * A screen that is only a dialog: confirming resets (DialogConfirmClickListener), the other button
 * finishes the screen (DialogFinishClickListener).
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_reset)
                .setPositiveButton(R.string.dialog_confirm, new DialogConfirmClickListener(this))
                .setNegativeButton(R.string.dialog_cancel, new DialogFinishClickListener(this))
                .setCancelable(false)
                .show();
    }

    /**
     * Called on confirm; the activity stays open.
     */
    void reset() {
    }
}
