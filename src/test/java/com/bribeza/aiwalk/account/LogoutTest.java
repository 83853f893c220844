/*
 * For SettingActivity and PrivacyActivity alike, signs a user up and clicks the logout entry. The
 * cached user must be gone and LoginActivity started.
 */
package com.bribeza.aiwalk.account;

import android.app.Activity;

import com.blankj.utilcode.util.CacheUtils;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.LoginActivity;
import com.bribeza.aiwalk.activity.PrivacyActivity;
import com.bribeza.aiwalk.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void logoutFromSettingsAndFromPrivacyClearsTheUserAndOpensLogin() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{SettingActivity.class, PrivacyActivity.class}) {
            // A distinct phone per screen, so the second pass registers a new account rather than
            // one that already exists.
            server.signUp(screen == SettingActivity.class ? "13312345678" : "13412345678", "secret1");
            assertNotNull(CacheUtils.getInstance().getSerializable("userInfo"));
            Activity a = Robolectric.buildActivity(screen).setup().get();
            a.findViewById(R.id.login_out_tv).performClick();
            // The screen's name is the failure message, showing which of the two kept the user.
            assertNull(screen.getSimpleName(), CacheUtils.getInstance().getSerializable("userInfo"));
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
