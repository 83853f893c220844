/*
 * Exercises the control tab through the step service and the share and map buttons. A shadow
 * accelerometer is added, then StepsDetectService is created and started, and its binder is handed
 * to Robolectric so MainActivity binds to that same instance. Accelerometer events sent to the
 * service's listeners must then show up both as the tab's step text and as the stored stepCount.
 * Tapping the start button must launch SportMapActivity. Sharing to a WeChat friend through the
 * popup must record a share whose text carries the step count and show a success toast.
 */
package com.bribeza.aiwalk.main;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.MainActivity;
import com.bribeza.aiwalk.activity.SportMapActivity;
import com.bribeza.aiwalk.common.SpUtil;
import com.bribeza.aiwalk.fragment.ControlFragment;
import com.bribeza.aiwalk.pedometer.StepsDetectService;
import com.bribeza.aiwalk.view.JViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ControlTabTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void countsAccelerometerStepsOpensTheMapAndShares() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A user exists on the server before any screen is built.
        server.signUp("13800000011", "secret1");
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // The service is created and given a start command with flags 0 and start id 1.
        StepsDetectService service = Robolectric.buildService(StepsDetectService.class).create().startCommand(0, 1).get();
        // Every bindService call for this component now receives this instance's binder, so the
        // screen and the test share one counter.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepsDetectService.class),
                service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Via the last page, settled there, which takes the control page's unloaded view away.
        ((JViewPager) main.findViewById(R.id.main_content_jp)).setCurrentItem(3, false);
        // Tapping the second tab moves to the control page, and idling the main looper runs the
        // posted work so the fragment's view exists.
        main.findViewById(R.id.tab_layout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View control = controlFragment(main).getView();
        TextView steps = control.findViewById(R.id.tv_current_steps);
        assertEquals("0", steps.getText().toString());

        // Each swing of the three axes between 5 and 15 m/s² after the first one and a half counts a step.
        for (int i = 0; i < 10; i++) {
            // The three axes get the same value, alternating 5, 15, 5 and so on. Ten readings end
            // at 4 counted steps.
            float a = i % 2 == 0 ? 5 : 15;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{a, a, a}).setTimestamp(i).build());
        }
        assertEquals("4", steps.getText().toString());
        // The default of -1 makes a missing key fail differently from a stored 0.
        assertEquals(4, SpUtil.getInt(app, "stepCount", -1));

        control.findViewById(R.id.tv_start).performClick();
        // getNextStartedActivity removes the intent it returns, so it must be the map screen
        // launched by this tap.
        assertEquals(SportMapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        control.findViewById(R.id.tv_share).performClick();
        // The share button opens a popup, and the test taps the WeChat friend entry in the most
        // recent popup window.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lay_chat_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShareAction> shared = ShareAction.getSharedActions();
        // The last recorded ShareAction is the one just made.
        ShareAction last = shared.get(shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, last.getPlatform());
        // The shared text embeds the 4 steps counted above.
        assertEquals("爱走 我今天走了4步", last.getText());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches only the activity's top-level fragments and fails the test with an AssertionError
     * if no ControlFragment is among them.
     */
    private static ControlFragment controlFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ControlFragment) {
                return (ControlFragment) f;
            }
        }
        throw new AssertionError("no control tab");
    }
}
