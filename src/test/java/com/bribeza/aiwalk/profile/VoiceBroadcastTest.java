/*
 * Checks that voice broadcast choices outlast the screen. The first instance picks rb_6, taps the
 * checkbox and is destroyed; a new instance must show rb_6 checked, rb_1 unchecked and the
 * checkbox unchecked.
 */
package com.bribeza.aiwalk.profile;

import android.os.Looper;
import android.widget.CompoundButton;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.VoiceBroadcastActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceBroadcastTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void theChosenIntervalAndTheSwitchShowAgainOnTheNextOpen() throws Exception {
        server.signUp("13800000006", "secret6");
        ActivityController<VoiceBroadcastActivity> first = Robolectric.buildActivity(VoiceBroadcastActivity.class).setup();
        // Drains the looper after choosing the interval so its handling has run before the
        // checkbox tap.
        first.get().findViewById(R.id.rb_6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first.get().findViewById(R.id.checkbox).performClick();
        // Takes the first instance through pause, stop and destroy before a new one is built.
        first.pause().stop().destroy();

        VoiceBroadcastActivity again = Robolectric.buildActivity(VoiceBroadcastActivity.class).setup().get();
        // Only the state kept from the first instance can explain these checks on a newly built
        // screen.
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_6)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.rb_1)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.checkbox)).isChecked());
    }
}
