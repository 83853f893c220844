/*
 * Covers MainActivity's own behaviour in three tests. The first checks that tab clicks and pager
 * moves change the current page, the title, which tab text is enabled and which toolbar buttons
 * show. It also checks that a simulated GPS reading is stored in SPUtils and uploaded with
 * ApiUrls.stepCount, as seen in another user's near ranking, and that back must be pressed twice
 * within a short window to exit. The second checks that without location permission a toast asks
 * for it. The third checks that every target in the toolbar share popup shares to its own
 * platform.
 */
package com.bribeza.aiwalk.main;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.location.LocationHelper;
import com.bribeza.aiwalk.view.JViewPager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void tabsFollowPagerAndTitleBackTwiceExitsAndFixIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted here; the permission test leaves them out to get
        // its toast.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server.signUp("13800000001", "secret1");
        // The second user is only registered, and its near ranking is queried later.
        server.register("13800000002", "secret2");
        LocationHelper.getInstance().stopLocation();
        // The static stepCount is set before the activity starts; its value of 321 is what the
        // ranking check later looks for.
        ApiUrls.stepCount = 321;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JViewPager pager = main.findViewById(R.id.main_content_jp);

        // The third tab maps to pager index 2, since pages count from zero.
        main.findViewById(R.id.tab_layout3).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(main.getString(R.string.str_menu3), main.titleView.getText().toString());
        // Moving the pager directly must update the tabs too: page 3 enables the fourth tab's
        // text, disables the third's and hides the share button.
        pager.setCurrentItem(3);
        assertTrue(main.findViewById(R.id.tab_tv4).isEnabled());
        assertFalse(main.findViewById(R.id.tab_tv3).isEnabled());
        assertEquals(main.getString(R.string.str_menu4), main.titleView.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_share).getVisibility());
        // Page 0 shows both the map and share buttons.
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_map).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_share).getVisibility());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The shadow LocationManager delivers the reading to the registered listeners, and idling
        // runs their main-thread callbacks before the preferences are read.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // Coordinates are stored as strings.
        assertEquals("31.23", SPUtils.getInstance().getString("latitude"));
        assertEquals("121.47", SPUtils.getInstance().getString("longitude"));
        // The other user has no location, so its near ranking holds everyone whose location arrived.
        TestServer.awaitUntil(() -> rankingFor("13800000002").contains("\"step\":321"));

        main.onBackPressed();
        // The first press only shows this toast.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1900);
        // A press 1.9 s after the first does not finish the activity, which shows the exit window
        // is shorter than that. The press right after it does finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fixWithoutLocationPermissionAsksForIt() throws Exception {
        // No permissions are granted in this test, so starting location shows the permission
        // toast.
        server.signUp("13800000003", "secret3");
        LocationHelper.getInstance().stopLocation();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarShareSharesToEachTargetAndShowsTheResult() throws Exception {
        server.signUp("13800000004", "secret4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // targets and platforms are parallel arrays: entry i must share to platform i.
        int[] targets = {R.id.lay_qq, R.id.lay_qq_zone, R.id.lay_sina, R.id.lay_chat_friend, R.id.lay_chat_circle};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE};
        for (int i = 0; i < targets.length; i++) {
            // Toasts are reset on every round so the checked toast comes from this round's share.
            ShadowToast.reset();
            main.findViewById(R.id.tv_share).performClick();
            shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(targets[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<ShareAction> shared = ShareAction.getSharedActions();
            assertEquals(platforms[i], shared.get(shared.size() - 1).getPlatform());
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Wraps the checked exception so the call can be used inside the lambda passed to awaitUntil.
     */
    private String rankingFor(String userId) {
        try {
            return server.post(ApiUrls.RANKING_NEAR, "userId", userId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
