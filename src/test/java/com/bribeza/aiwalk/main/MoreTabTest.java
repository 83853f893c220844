/*
 * Opens the more tab and taps each of its six entries in turn, checking that each tap launches the
 * matching activity. entries and screens are parallel arrays paired by index.
 */
package com.bribeza.aiwalk.main;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.FriendListActivity;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.activity.PersonalDataActivity;
import com.bribeza.aiwalk.activity.SettingActivity;
import com.bribeza.aiwalk.activity.SuddenlyTimeActivity;
import com.bribeza.aiwalk.activity.UserBodyDataActivity;
import com.bribeza.aiwalk.activity.VoiceBroadcastActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        server.signUp("13800000041", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth tab holds the more page.
        main.findViewById(R.id.tab_layout4).performClick();
        int[] entries = {R.id.item_personal_data, R.id.item_friends, R.id.item_my_data, R.id.item_voice_broadcast,
                R.id.item_quiet_time, R.id.item_setting};
        Class<?>[] screens = {PersonalDataActivity.class, FriendListActivity.class, UserBodyDataActivity.class,
                VoiceBroadcastActivity.class, SuddenlyTimeActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes each intent it returns, so every check sees only the
            // launch from the tap just made.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
