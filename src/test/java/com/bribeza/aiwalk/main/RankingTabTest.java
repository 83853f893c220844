/*
 * Tests the near and friend rankings on a server seeded with one signed-up user at 1550 steps and
 * 21 registered users at 100 to 2100 steps, all at the same coordinates. The near list must load
 * 20 rows and then all 22 after a scroll to its end. It must re-sort by calories on request, and a
 * tap on its top row must open UserinfoActivity carrying that row. The friend list must hold the
 * two mutual friends, and event 1 must reload both lists. Destroying the activity must remove both
 * fragments from EventCenter's static listener list.
 */
package com.bribeza.aiwalk.main;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.activity.UserinfoActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.common.EventCenter;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.fragment.ranking.FriendRankingFragment;
import com.bribeza.aiwalk.fragment.ranking.NearRankingFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingTabTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void nearAndFriendRankingsPageSortOpenARowAndReloadOnEventOne() throws Exception {
        String me = server.signUp("13800000031", "secret1").getUserId();
        walk(me, 1550);
        // Users 13900000011 to 13900000031 get i × 100 steps, from 100 to 2100, and their phone
        // numbers serve as their user ids.
        for (int i = 1; i <= 21; i++) {
            server.register("139000000" + (10 + i), "secret");
            walk("139000000" + (10 + i), 100 * i);
        }
        // The friendship is added in both directions, with opType 1 on each.
        server.post(ApiUrls.FRIEND, "userId", "13900000011", "friendUserId", me, "opType", "1");
        server.post(ApiUrls.FRIEND, "userId", me, "friendUserId", "13900000011", "opType", "1");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.tab_layout3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NearRankingFragment near = (NearRankingFragment) fragment(main, NearRankingFragment.TAG);
        RecyclerView nearList = near.mRecyclerView;
        // The first page holds 20 rows. Scrolling to the last row loads the rest: 21 other users
        // plus this user makes 22.
        TestServer.awaitUntil(() -> nearList.getAdapter().getItemCount() == 20);
        nearList.scrollToPosition(19);
        TestServer.awaitUntil(() -> nearList.getAdapter().getItemCount() == 22);
        List<RankingResponse.DataBean> rows = rows(nearList);
        // The top row is user 21 with 2100 steps. Six users have more than 1550 steps (2100 down
        // to 1600), so this user sits at index 6.
        assertEquals(2100, rows.get(0).getStep());
        assertEquals(me, rows.get(6).getUserId());

        // Rows are checked pairwise for calories that never rise.
        main.findViewById(R.id.tv_caluli).performClick();
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getCalorie() >= rows.get(i).getCalorie());
        }
        nearList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After scrolling to the top and letting layout run, child 0 is the first row.
        tap(nearList, nearList.getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UserinfoActivity.class.getName(), open.getComponent().getClassName());
        // The row is passed as a serializable extra keyed by UserinfoActivity's simple class name.
        assertEquals(rows.get(0), open.getSerializableExtra(UserinfoActivity.class.getSimpleName()));

        ((TabLayout) near.getParentFragment().getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        FriendRankingFragment friend = (FriendRankingFragment) fragment(main, FriendRankingFragment.TAG);
        RecyclerView friendList = friend.mRecyclerView;
        // Only the mutual friend (100 steps) and this user (1550 steps) appear, so this user comes
        // first.
        TestServer.awaitUntil(() -> friendList.getAdapter().getItemCount() == 2);
        assertEquals(me, rows(friendList).get(0).getUserId());

        // After the friend walks 5000 steps, event 1 must reload both lists until the friend leads
        // each of them.
        walk("13900000011", 5000);
        EventCenter.post(1);
        TestServer.awaitUntil(() -> rows(friendList).get(0).getStep() == 5000 && rows(nearList).get(0).getStep() == 5000);

        // Once the screen is gone, events no longer reach its lists.
        screen.destroy();
        // Reads EventCenter's private static listener list by reflection.
        List<?> listeners = ReflectionHelpers.getStaticField(EventCenter.class, "listeners");
        assertFalse(listeners.contains(near) || listeners.contains(friend));
    }

    private void walk(String userId, int steps) throws Exception {
        server.post(ApiUrls.UPLOAD_LOCATION, "userId", userId, "latitude", "31.23", "longitude", "121.47",
                "step", String.valueOf(steps));
    }

    @SuppressWarnings("unchecked")
    private static List<RankingResponse.DataBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /**
     * Looks through the child fragments of every top-level fragment and matches on simple class
     * name. The TAG passed in must therefore equal that class name, or the test fails with an
     * AssertionError.
     */
    private static Fragment fragment(MainActivity main, String tag) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child.getClass().getSimpleName().equals(tag)) {
                    return child;
                }
            }
        }
        throw new AssertionError("no " + tag);
    }

    /** A tap on the row's middle, given to its list. */
    private static void tap(RecyclerView list, View row) {
        // getX and getY are relative to the list, so this is the row's centre in the list's own
        // coordinates.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, are read by the list as a tap on that
        // row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
