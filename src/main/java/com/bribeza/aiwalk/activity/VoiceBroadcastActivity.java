/*
 * initData restores the saved choice by checking the radio button at the stored index and setting
 * the checkbox. onClick writes each change back at once, so nothing needs saving on leaving. The
 * interval is stored as the button's position 0 to 7 in intervalButtons, not as a time value.
 */
package com.bribeza.aiwalk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.common.SpUtil;

/**
 * Voice broadcast settings: one of eight intervals (rb1..rb8) and an on/off checkbox. Both are
 * kept in SpUtil and shown again when the screen opens.
 */
public class VoiceBroadcastActivity extends BaseActivity {
    static final String KEY_INTERVAL = "voiceInterval";
    static final String KEY_ENABLED = "voiceEnabled";

    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    RadioButton rb6;
    RadioButton rb7;
    RadioButton rb8;
    CheckBox checkbox;

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_voice_broadcast);
        setTitleRes(R.string.title_voice_broadcast);
        ButterKnife.bind(this);
        // Index 0 (rb1) is used when nothing is saved. The array order is what a stored value
        // means, so reordering the array changes what saved values select.
        intervalButtons()[SpUtil.getInt(this, KEY_INTERVAL, 0)].setChecked(true);
        // Voice broadcast is on by default.
        checkbox.setChecked(SpUtil.getBoolean(this, KEY_ENABLED, true));
    }

    private RadioButton[] intervalButtons() {
        return new RadioButton[]{rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8};
    }

    /**
     * The radio group checks the tapped button itself; this only stores the choice.
     */
    public void onClick(View view) {
        if (view == checkbox) {
            SpUtil.saveBoolean(this, KEY_ENABLED, checkbox.isChecked());
            return;
        }
        RadioButton[] buttons = intervalButtons();
        // Finds the position by comparing view references; a view that is none of the eight
        // buttons saves nothing.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == view) {
                SpUtil.saveInt(this, KEY_INTERVAL, i);
            }
        }
    }
}
