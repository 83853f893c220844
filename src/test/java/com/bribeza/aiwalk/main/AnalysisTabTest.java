/*
 * Checks the analysis tab against a live TestServer by having one user upload 1000 steps and then
 * switching the data and period tabs of MainActivity. After each switch, expect checks that the
 * max and min panels show the server's figures for that data and period. The test then reads the
 * chart's private xLabels and values fields by reflection, so renaming those fields breaks it. The
 * main field is set before the first expect call and is shared by every later one.
 */
package com.bribeza.aiwalk.main;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.view.ValuePanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTabTest {
    @Rule
    public TestServer server = new TestServer();

    private MainActivity main;

    @Test
    public void eachDataAndTimeTabShowsWhatTheServerComputedFromTheUploadedSteps() throws Exception {
        String userId = server.signUp("13800000021", "secret1").getUserId();
        // The upload carries only a step count, with no coordinates.
        server.post(ApiUrls.UPLOAD_LOCATION, "userId", userId, "step", "1000");
        // The activity is built after the upload, so its first load already includes the 1000
        // steps.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Today's 1000 steps against six days without any: 0.04 kcal, 0.7 m and 0.6 s a step.
        expect("日最高步数", "1000", "日最低步数", "0");
        // The data tabs are not in title order: tv_3 brings calories, tv_2 distance, tv_4 moving
        // time and tv_1 steps.
        main.findViewById(R.id.tv_3).performClick();
        // 1000 steps × 0.04 kcal = 40.
        expect("日最高卡路里", "40", "日最低卡路里", "0");
        main.findViewById(R.id.tv_2).performClick();
        // 1000 × 0.7 m = 700 m, shown as 0.7 km.
        expect("日最高移动距离", "0.7公里", "日最低移动距离", "0.0公里");
        main.findViewById(R.id.tv_4).performClick();
        // 1000 × 0.6 s = 600 s, shown as 10.0 minutes.
        expect("日最高移动时间", "10.0分钟", "日最低移动时间", "0.0分钟");
        TabLayout time = main.findViewById(R.id.tabLayoutTime);
        // Time tab 1 is the week and tab 2 is the month, and moving time stays the selected data.
        // Since only today has steps, the maximum is the same for every period.
        time.getTabAt(1).select();
        expect("周最高移动时间", "10.0分钟", "周最低移动时间", "0.0分钟");
        time.getTabAt(2).select();
        expect("月最高移动时间", "10.0分钟", "月最低移动时间", "0.0分钟");
        // Switching the data back to steps keeps the month period selected.
        main.findViewById(R.id.tv_1).performClick();
        expect("月最高步数", "1000", "月最低步数", "0");

        Object chart = ((ViewGroup) main.findViewById(R.id.root)).getChildAt(0);
        String[] months = ReflectionHelpers.getField(chart, "xLabels");
        // The seventh x label must be the current month, and the first value row must hold five
        // zeros followed by 1000.
        assertEquals(LocalDate.now().getMonthValue() + "月", months[6]);
        assertArrayEquals(new String[]{"0", "0", "0", "0", "0", "1000"}, ((String[][]) ReflectionHelpers.getField(chart, "values"))[0]);
        // A panel made in code has its layout as well.
        ValuePanel inCode = new ValuePanel(main);
        inCode.setValue("1000");
        assertEquals("1000", inCode.getValue());
    }

    private void expect(String maxTitle, String max, String minTitle, String min) throws InterruptedException {
        ValuePanel maxPanel = main.findViewById(R.id.max_panel);
        ValuePanel minPanel = main.findViewById(R.id.min_panel);
        // The title is polled together with the value, so a value left over from the previous tab
        // cannot pass.
        TestServer.awaitUntil(() -> maxTitle.equals(title(maxPanel)) && max.equals(maxPanel.getValue()));
        // The min panel is asserted only once the max panel has updated.
        assertEquals(minTitle, title(minPanel));
        assertEquals(min, minPanel.getValue());
    }

    private static String title(ValuePanel panel) {
        return ((TextView) panel.findViewById(R.id.tv_panel_title)).getText().toString();
    }
}
