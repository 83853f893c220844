/*
 * Tests the body data screen against the test server. The test signs up, seeds five body values on
 * the server, and waits until the screen shows the last of them. It then edits weight through
 * ModifyBodyInfoActivity, which refuses blank input and takes 65, and checks that after saving the
 * server holds all five values with only weight changed.
 */
package com.bribeza.aiwalk.profile;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.ModifyBodyInfoActivity;
import com.bribeza.aiwalk.activity.UserBodyDataActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.view.ItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BodyDataTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void loadsEditsOneItemAndSavesAllFive() throws Exception {
        server.signUp("13800000003", "secret3");
        // Seeds the server with the five values the screen is expected to load.
        server.post(ApiUrls.BODY_MODIFY, "userId", "13800000003", "height", "170", "weight", "60", "waist", "70",
                "shoulder", "40", "bust", "90");
        ActivityController<UserBodyDataActivity> controller = Robolectric.buildActivity(UserBodyDataActivity.class).setup();
        UserBodyDataActivity screen = controller.get();
        ItemView weight = screen.findViewById(R.id.item_weight);
        // Bust is awaited because the values only appear once loading finishes; weight is checked
        // after that.
        TestServer.awaitUntil(() -> "90".equals(((ItemView) screen.findViewById(R.id.item_bust_line)).getValue()));
        assertEquals("60", weight.getValue());

        weight.performClick();
        // The editor is built from the intent the screen started, so it gets the same extras the
        // screen passed.
        Activity editor = Robolectric.buildActivity(ModifyBodyInfoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText input = editor.findViewById(R.id.et_view);
        assertEquals("60", input.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        // A single space counts as empty: a toast appears and the editor stays open.
        input.setText(" ");
        editor.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入正确的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        input.setText("65");
        editor.findViewById(R.id.bt_sure).performClick();
        assertTrue(editor.isFinishing());
        // Cycles the screen through pause and resume before reading back the edited weight and the
        // untouched height.
        controller.pause().resume();
        assertEquals("65", weight.getValue());
        assertEquals("170", ((ItemView) screen.findViewById(R.id.item_height)).getValue());

        // Drains pending main-thread work before the save tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_sure).performClick();
        TestServer.awaitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server answers with all five fields, weight now 65 and the rest as seeded.
        assertEquals("{\"height\":\"170\",\"weight\":\"65\",\"waist\":\"70\",\"shoulder\":\"40\",\"bust\":\"90\"}",
                server.post(ApiUrls.BODY_INFO, "userId", "13800000003"));
    }
}
