/*
 * Checks first-start routing within one test application. The first launch ends on GuideActivity.
 * A second launch, two seconds later, ends on LaunchActivity showing the expected text.
 */
package com.bribeza.aiwalk;

import android.app.Activity;

import com.bribeza.aiwalk.activity.GuideActivity;
import com.bribeza.aiwalk.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsGuideAndLaterRunsTheLaunchScreen() throws Exception {
        Activity first = AppRunner.follow(AppRunner.launch(AppRunner.launcherActivity()), Duration.ofSeconds(2));
        assertEquals(GuideActivity.class, first.getClass());

        // Same application as the first launch, so anything the first one stored is still present
        // for this one.
        Activity later = AppRunner.follow(AppRunner.launch(AppRunner.launcherActivity()), Duration.ofSeconds(2));
        assertEquals(LaunchActivity.class, later.getClass());
        assertTrue(AppRunner.visibleTexts(later.getWindow().getDecorView()).contains("登录"));
    }
}
