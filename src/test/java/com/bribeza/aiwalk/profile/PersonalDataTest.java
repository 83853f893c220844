/*
 * Tests the personal data screen against the test server. The first test edits the name through
 * ModifyUserInfoActivity, handing its result back by hand, then sets gender, birth date and a
 * three-level address. After saving it checks the toast, the cached user info, an event with code
 * 1 and the record on the server. The second test takes an avatar photo with the camera, expects
 * the file to be shrunk in place, uploaded and saved as the user's logo, and then shown in the
 * head image.
 */
package com.bribeza.aiwalk.profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.ModifyUserInfoActivity;
import com.bribeza.aiwalk.activity.PersonalDataActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.common.EventCenter;
import com.bribeza.aiwalk.entity.LoginResponse;
import com.bribeza.aiwalk.photopicker.util.CameraFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void editsTheProfileAndSavesIt() throws Exception {
        server.signUp("13800000001", "secret1");
        List<Integer> events = new ArrayList<>();
        // Records the code of every event posted through EventCenter, so the save can be checked
        // for event 1.
        EventCenter.register((code, params) -> events.add(code));
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // The phone number used at sign-up is shown on the screen.
        assertEquals("13800000001", text(screen, R.id.tv_pData_phone));

        // name: blank refused, then accepted and handed back
        screen.findViewById(R.id.tv_pData_name).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(ModifyUserInfoActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_view)).setText("  ");
        editor.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入正确的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        ((EditText) editor.findViewById(R.id.et_view)).setText("小明");
        editor.findViewById(R.id.bt_sure).performClick();
        // The editor's result code and intent are delivered back to the screen by hand, because
        // the two activities were built separately.
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("小明", text(screen, R.id.tv_pData_name));

        screen.findViewById(R.id.tv_pData_gender).performClick();
        // Tapping the gender field and then tv_nv must show 女.
        screen.findViewById(R.id.tv_nv).performClick();
        assertEquals("女", text(screen, R.id.tv_pData_gender));

        screen.findViewById(R.id.tv_pData_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so month 0 is January and the field reads 1990-01-02.
        picker.updateDate(1990, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-01-02", text(screen, R.id.tv_pData_date));

        screen.findViewById(R.id.tv_pData_address).performClick();
        ListView areas = screen.findViewById(R.id.listview);
        // Picks province, city and district in turn (positions 2, 1, 1) from the same list view.
        for (int position : new int[]{2, 1, 1}) {
            areas.performItemClick(null, position, position);
        }
        // The expected text has two spaces after the province and one after the city.
        assertEquals("浙江省  宁波市 鄞州区", text(screen, R.id.tv_pData_address));

        screen.findViewById(R.id.bt_save).performClick();
        TestServer.awaitUntil(() -> "信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved birthday must also reach the cached userInfo object.
        assertEquals("1990-01-02", ((LoginResponse) CacheUtils.getInstance().getSerializable("userInfo")).getBirthday());
        assertTrue(events.contains(1));
        LoginResponse saved = JSON.parseObject(server.post(ApiUrls.USER_INFO, "userId", "13800000001"), LoginResponse.class);
        assertEquals("小明", saved.getUserAlias());
        // The server stores the chosen 女 as sex "0", and country holds the district.
        assertEquals("0", saved.getSex());
        assertEquals("鄞州区", saved.getCountry());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheCameraIsCompressedUploadedAndSaved() throws Exception {
        server.signUp("13800000002", "secret2");
        // as on a device, the public folders (DCIM) lie in external storage, where the FileProvider looks
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // Grants storage and camera permissions in advance so the photo flow goes on without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        PersonalDataActivity screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        screen.findViewById(R.id.iv_pData_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The head image opens a dialog, and its paizhaoanniu button starts the image capture
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.paizhaoanniu).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a 1000x800 JPEG to the file the capture targets, as a camera would.
        try (FileOutputStream out = new FileOutputStream(CameraFile.currentPhotoFile)) {
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Waits for the upload to set a logo in the cached user info and for the success toast.
        TestServer.awaitUntil(() -> ApiUrls.cachedUserInfo.getLogo() != null
                && "信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The photo is rewritten in the same file at width 250, a quarter of the 1000 pixels it
        // was taken with.
        assertEquals(250, BitmapFactory.decodeFile(CameraFile.currentPhotoFile.getPath()).getWidth());
        LoginResponse saved = JSON.parseObject(server.post(ApiUrls.USER_INFO, "userId", "13800000002"), LoginResponse.class);
        // The server record must carry the same logo as the cached user info.
        assertEquals(ApiUrls.cachedUserInfo.getLogo(), saved.getLogo());
        ImageView head = screen.findViewById(R.id.iv_pData_head);
        // The head image ends up as a TransitionDrawable whose second layer is the Glide-loaded
        // picture.
        TestServer.awaitUntil(() -> head.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) head.getDrawable()).getDrawable(1) instanceof GlideDrawable);
    }

    /**
     * Reads the text of the TextView with the given id as a plain string.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
