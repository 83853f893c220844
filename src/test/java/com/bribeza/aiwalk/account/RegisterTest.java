/*
 * Covers RegisterActivity: its agreement link, the input checks in their order and a wrong code
 * refused by the server. It also covers the 60-second resend countdown and a registration with the
 * printed code that the server then accepts for login. toastOn and type are shared with the other
 * account tests.
 */
package com.bribeza.aiwalk.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.RegisterActivity;
import com.bribeza.aiwalk.activity.WebActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.common.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public TestServer server = new TestServer();

    /** Clicks the button and returns the toast it shows. */
    static String toastOn(Activity activity, int button) {
        // If the click shows no toast, the latest toast is an older one, so a missing toast reads
        // as a stale text.
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets the field's text directly, without key events.
     */
    static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    @Test
    public void registerChecksInputCountsDownAndRegistersWithTheSentCode() throws Exception {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link opens WebActivity.
        a.findViewById(R.id.register_protocol_tv).performClick();
        assertEquals(WebActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // One more field is filled per step, so each toast names the next check in order: phone,
        // phone format, code, password, agreement.
        assertEquals("手机号为空", toastOn(a, R.id.register_bt));
        type(a, R.id.register_phone_et, "1381234");
        assertEquals("手机号格式错误", toastOn(a, R.id.register_bt));
        type(a, R.id.register_phone_et, "13812345678");
        assertEquals("验证码为空", toastOn(a, R.id.register_bt));
        type(a, R.id.register_code_et, "000000");
        assertEquals("密码为空", toastOn(a, R.id.register_bt));
        type(a, R.id.register_password_et, "secret1");
        assertEquals("请认真阅读注册协议并勾选同意", toastOn(a, R.id.register_bt));
        // Ticks the agreement, after which the click reaches the server.
        a.findViewById(R.id.register_protocol_rv).performClick();
        a.findViewById(R.id.register_bt).performClick();
        // The code 000000 passes the local checks, but the server refuses it.
        TestServer.awaitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        TextView send = a.findViewById(R.id.send_code_tv);
        send.performClick();
        TestServer.awaitUntil(() -> !send.isEnabled());
        // The label counts seconds down from 60.
        assertEquals("60s", send.getText().toString());
        // Sixty seconds of looper time end the countdown, re-enabling the button with its original
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        // The code from the send above; the other fields still hold their earlier values.
        type(a, R.id.register_code_et, server.sentCode("13812345678"));
        a.findViewById(R.id.register_bt).performClick();
        TestServer.awaitUntil(a::isFinishing);
        assertEquals("注册成功,请登录", ShadowToast.getTextOfLatestToast());
        // A login answer carrying a userId shows the account exists with the hashed password.
        assertTrue(server.post(ApiUrls.LOGIN, "phone", "13812345678", "password", Md5Util.md5("secret1")).contains("\"userId\""));
    }
}
