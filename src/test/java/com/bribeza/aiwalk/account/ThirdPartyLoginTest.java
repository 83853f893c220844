/*
 * A QQ sign-in with an openid the server does not know routes to RegisterActivity. Registering
 * there needs only a phone and its code. The same QQ click then signs in and opens MainActivity.
 */
package com.bribeza.aiwalk.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.CacheUtils;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.LoginActivity;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.activity.RegisterActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static com.bribeza.aiwalk.account.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void unknownOpenIdRegistersWithoutPasswordThenLogsIn() throws Exception {
        // Empties the kept user so LoginActivity starts signed out.
        CacheUtils.getInstance().put("userInfo", "");
        // Sets the QQ account data to a map holding the openid qq-open-1.
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-open-1"));
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_qq_bt).performClick();
            // peekNextStartedActivity only looks, so the intent is still queued for the get below.
            TestServer.awaitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

            // Built with the started intent, so RegisterActivity receives the extras the login put
            // on it.
            ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, next).setup();
            Activity r = register.get();
            // On this path area_register is hidden, and no password is typed below.
            assertEquals(View.GONE, r.findViewById(R.id.area_register).getVisibility());
            type(r, R.id.register_phone_et, "13612345678");
            r.findViewById(R.id.send_code_tv).performClick();
            // Waits on the log rather than the button, so the code is read once the server has
            // printed it.
            TestServer.awaitUntil(() -> server.sentCode("13612345678") != null);
            type(r, R.id.register_code_et, server.sentCode("13612345678"));
            r.findViewById(R.id.register_protocol_rv).performClick();
            r.findViewById(R.id.register_bt).performClick();
            TestServer.awaitUntil(r::isFinishing);
            // Ends the register screen's lifecycle before the login screen is used again.
            register.destroy();

            login.findViewById(R.id.login_qq_bt).performClick();
            // The openid is known now, so this click ends with LoginActivity finishing.
            TestServer.awaitUntil(login::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Clears the account in finally so later tests do not inherit it, even after a failed
            // assertion.
            UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
        }
    }
}
