/*
 * Checks screens that only show content. Each screen is launched in turn and must display its
 * title among its visible texts. DialogActivity must ask "确定要重置吗？" on open; the positive button
 * leaves it open and the negative button finishes it.
 */
package com.bribeza.aiwalk.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.DialogActivity;
import com.bribeza.aiwalk.activity.ModifyPWDActivity;
import com.bribeza.aiwalk.activity.NotificationSettingsActivity;
import com.bribeza.aiwalk.activity.SubmitWebActivity;
import com.bribeza.aiwalk.activity.SuddenlyTimeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowOnlyScreensTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void theScreensShowTheirTitlesAndTheDialogResetsOrFinishes() throws Exception {
        server.signUp("13800000007", "secret7");
        // screens and titles are parallel arrays; the title at each index must appear on the
        // screen at that index.
        Class<?>[] screens = {SuddenlyTimeActivity.class, NotificationSettingsActivity.class, SubmitWebActivity.class,
                ModifyPWDActivity.class};
        String[] titles = {"忽扰时段", "隐私", "提交问题", "修改登录密码"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), screens[i]));
            List<String> texts = AppRunner.visibleTexts(screen.getWindow().getDecorView());
            // On failure, the message lists every visible text found on the screen.
            assertTrue(texts.toString(), texts.contains(titles[i]));
        }

        // The positive button must leave the activity open, while the negative one must finish it.
        assertFalse(clickDialogButton(DialogInterface.BUTTON_POSITIVE).isFinishing());
        assertTrue(clickDialogButton(DialogInterface.BUTTON_NEGATIVE).isFinishing());
    }

    /**
     * Builds a fresh DialogActivity for each call, checks the dialog's message, taps the given
     * button and drains the looper before returning the activity.
     */
    private static Activity clickDialogButton(int which) {
        Activity screen = Robolectric.buildActivity(DialogActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要重置吗？", shadowOf(dialog).getMessage());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
