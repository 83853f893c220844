/*
 * Walks LoginActivity through its input checks, a wrong password and a right one. LaunchActivity
 * is then started to see that the cached user sends the app straight to MainActivity after three
 * seconds.
 */
package com.bribeza.aiwalk.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.CacheUtils;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.LaunchActivity;
import com.bribeza.aiwalk.activity.LoginActivity;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.entity.LoginResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.bribeza.aiwalk.account.RegisterTest.toastOn;
import static com.bribeza.aiwalk.account.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void loginCachesTheUserAndTheNextLaunchGoesToMain() throws Exception {
        CacheUtils.getInstance().put("userInfo", "");
        server.register("13912345678", "secret1");
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each assert shows the first check that fails as one more field is filled: empty phone, a
        // malformed number, then an empty password.
        assertEquals("手机号为空", toastOn(a, R.id.login_bt));
        type(a, R.id.login_phone_et, "23912345678");
        assertEquals("手机号格式错误", toastOn(a, R.id.login_bt));
        type(a, R.id.login_phone_et, "13912345678");
        assertEquals("密码为空", toastOn(a, R.id.login_bt));
        type(a, R.id.login_pwd_et, "wrong1");
        a.findViewById(R.id.login_bt).performClick();
        TestServer.awaitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The empty string stored above reads back as null, and a refused login must not replace
        // it.
        assertNull(CacheUtils.getInstance().getSerializable("userInfo"));

        type(a, R.id.login_pwd_et, "secret1");
        a.findViewById(R.id.login_bt).performClick();
        TestServer.awaitUntil(a::isFinishing);
        // Success both finishes the screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The cached user is the LoginResponse for the phone just used.
        assertEquals("13912345678", ((LoginResponse) CacheUtils.getInstance().getSerializable("userInfo")).getPhone());

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Nothing has started at 2900 ms and MainActivity has after the next 100 ms, which pins
        // the launch delay between 2.9 and 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
