/*
 * Tests the help and about screens. Feedback must be refused when empty, and the submit button
 * must stay disabled while a send is in progress and be enabled again after both success and
 * failure. The failure comes from pointing the server system property at a path under "down/". The
 * entries then must open pages that load bundled asset HTML files or the email screen.
 */
package com.bribeza.aiwalk.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.AboutActivity;
import com.bribeza.aiwalk.activity.EmailActivity;
import com.bribeza.aiwalk.activity.HelpActivity;
import com.bribeza.aiwalk.api.ApiUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpAndAboutTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void sendsFeedbackAndOpensTheHelpAndAboutPages() throws Exception {
        server.signUp("13800000005", "secret5");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View submit = help.findViewById(R.id.bt_submit);
        // Empty feedback is refused with a toast before any request is made.
        submit.performClick();
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) help.findViewById(R.id.et_value)).setText("计步不准");
        submit.performClick();
        // The button is disabled while the feedback is sending and enabled again once the success
        // toast shows.
        assertFalse(submit.isEnabled());
        TestServer.awaitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(submit.isEnabled());
        // Pointing the server URL at "down/" makes the next send fail; the property stays set for
        // the rest of this test.
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.server.getBaseUrl() + "down/");
        submit.performClick();
        TestServer.awaitUntil(() -> "反馈失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(submit.isEnabled());

        help.findViewById(R.id.rl_problem).performClick();
        // The problem entry must open a page whose web view loads problem.html from the app
        // assets.
        assertEquals("file:///android_asset/problem.html", loadedUrl(open(help), R.id.web_problem_web));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.ib_about_email).performClick();
        assertEquals(EmailActivity.class, open(about).getClass());
        about.findViewById(R.id.ib_about_service).performClick();
        assertEquals("file:///android_asset/clause.html", loadedUrl(open(about), R.id.web_service));
    }

    /**
     * Launches the intent the given activity last started and returns the new activity.
     */
    private static Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return AppRunner.launch(next);
    }

    /**
     * Reads the URL last loaded into the page's web view with the given id.
     */
    private static String loadedUrl(Activity page, int webViewId) {
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
    }
}
