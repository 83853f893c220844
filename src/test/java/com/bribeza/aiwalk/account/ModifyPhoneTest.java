/*
 * Changes the signed-in user's phone from AccountActivity through ModifyPhoneActivity. The server
 * is then asked directly whether the account answers to the new number only.
 */
package com.bribeza.aiwalk.account;

import android.app.Activity;

import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.AccountActivity;
import com.bribeza.aiwalk.activity.ModifyPhoneActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.common.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bribeza.aiwalk.account.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void newPhoneWithItsCodeReplacesTheUsersPhone() throws Exception {
        server.signUp("13512345678", "secret1");
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.item_modify_phone).performClick();
        // The account screen's click only queues an intent; AppRunner.launch turns it into the
        // running activity.
        Activity a = AppRunner.launch(shadowOf(account).getNextStartedActivity());
        assertEquals(ModifyPhoneActivity.class, a.getClass());

        type(a, R.id.modify_phone_et, "15012345678");
        a.findViewById(R.id.send_code_tv_mo).performClick();
        // A disabled send button marks the code as requested, so sentCode can find it.
        TestServer.awaitUntil(() -> !a.findViewById(R.id.send_code_tv_mo).isEnabled());
        type(a, R.id.modify_code_et, server.sentCode("15012345678"));
        a.findViewById(R.id.modify_submit_bt).performClick();
        TestServer.awaitUntil(a::isFinishing);

        String answer = server.post(ApiUrls.LOGIN, "phone", "15012345678", "password", Md5Util.md5("secret1"));
        // The userId stays the original phone number, so a login with the new number must reach
        // that same account.
        assertTrue(answer, answer.contains("\"userId\":\"13512345678\""));
        // The old number is no longer registered on the server.
        assertTrue(server.post(ApiUrls.LOGIN, "phone", "13512345678", "password", Md5Util.md5("secret1")).contains("未注册"));
    }
}
