/*
 * Resets a registered account's password through ForgetPasswordActivity using the code the server
 * printed. LoginActivity then refuses the old password and accepts the new one.
 */
package com.bribeza.aiwalk.account;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheUtils;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.ForgetPasswordActivity;
import com.bribeza.aiwalk.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bribeza.aiwalk.account.RegisterTest.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void resetPasswordLogsInWithTheNewOneOnly() throws Exception {
        server.register("13712345678", "oldpwd1");
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.forgot_phone_et, "13712345678");
        TextView send = a.findViewById(R.id.send_code_tv);
        send.performClick();
        // The send button turns disabled once the countdown starts, so by then the code is in the
        // log.
        TestServer.awaitUntil(() -> !send.isEnabled());
        type(a, R.id.forgot_code_et, server.sentCode("13712345678"));
        type(a, R.id.forgot_password_et, "newpwd1");
        a.findViewById(R.id.forgot_bt).performClick();
        // The screen finishes itself on success, which is the signal awaited before reading the
        // toast.
        TestServer.awaitUntil(a::isFinishing);
        assertEquals("找回密码成功,请登录", ShadowToast.getTextOfLatestToast());

        // Empties the kept user so the login screen starts without one.
        CacheUtils.getInstance().put("userInfo", "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_et, "13712345678");
        type(login, R.id.login_pwd_et, "oldpwd1");
        login.findViewById(R.id.login_bt).performClick();
        // A refusal leaves the screen open, so the wait is on the toast rather than on finishing.
        TestServer.awaitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_pwd_et, "newpwd1");
        login.findViewById(R.id.login_bt).performClick();
        TestServer.awaitUntil(login::isFinishing);
    }
}
