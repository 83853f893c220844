/*
 * Tests the settings screen against the test server. A 2 MiB file in the cache folder must show as
 * "2.0MB", and clearing must leave only the cacheUtils folder, keep the cached userInfo and show
 * "0.0MB". The invite panel's four buttons must each start a share to their platform in button
 * order, and each item row must start and launch its screen.
 */
package com.bribeza.aiwalk.profile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.AboutActivity;
import com.bribeza.aiwalk.activity.AccountActivity;
import com.bribeza.aiwalk.activity.HelpActivity;
import com.bribeza.aiwalk.activity.NotificationSettingsActivity;
import com.bribeza.aiwalk.activity.PrivacyActivity;
import com.bribeza.aiwalk.activity.SettingActivity;
import com.bribeza.aiwalk.view.ItemView;
import com.blankj.utilcode.util.CacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void showsAndClearsTheCacheSharesInvitesAndOpensTheItems() throws Exception {
        server.signUp("13800000004", "secret4");
        // 2 * 1024 * 1024 bytes is exactly 2.0 in 1024-based megabytes, which is why "2.0MB" is
        // expected.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "blob").toPath(), new byte[2 * 1024 * 1024]);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ItemView cache = screen.findViewById(R.id.item_cache);
        TestServer.awaitUntil(() -> "2.0MB".equals(cache.getValue()));

        cache.performClick();
        // Confirms the clear in the dialog the cache row opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_clear_cache_dialog).performClick();
        TestServer.awaitUntil(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.0MB", cache.getValue());
        // Everything but the cacheUtils folder is removed, so the cached userInfo can still be
        // read.
        assertArrayEquals(new String[]{"cacheUtils"}, screen.getCacheDir().list());
        assertNotNull(CacheUtils.getInstance().getSerializable("userInfo"));
        // A row made in code has its layout as well.
        ItemView inCode = new ItemView(screen);
        // ItemView built in code must read back the value it was given.
        inCode.setValue("1.0MB");
        assertEquals("1.0MB", inCode.getValue());

        screen.findViewById(R.id.item_invite).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_invite).getVisibility());
        // Counts earlier shares so the four new ones are found by index even if shares were
        // recorded before.
        int before = ShareAction.getSharedActions().size();
        for (int id : new int[]{R.id.iv_invite_wechat, R.id.iv_invite_friend, R.id.iv_invite_qq, R.id.iv_invite_space}) {
            screen.findViewById(id).performClick();
        }
        // Drains the main looper so all four shares and their toast have happened before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShareAction> shares = ShareAction.getSharedActions().subList(before, before + 4);
        // Expected platforms in the same order as the buttons tapped above.
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < 4; i++) {
            assertEquals(platforms[i], shares.get(i).getPlatform());
        }
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // items and screens are parallel arrays: each row must start the screen at the same index.
        int[] items = {R.id.item_account, R.id.item_secret, R.id.item_message, R.id.item_about_us, R.id.item_feedback};
        Class<?>[] screens = {AccountActivity.class, PrivacyActivity.class, NotificationSettingsActivity.class,
                AboutActivity.class, HelpActivity.class};
        for (int i = 0; i < items.length; i++) {
            screen.findViewById(items[i]).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each started screen must also launch without error.
            assertNotNull(AppRunner.launch(next));
        }
    }
}
