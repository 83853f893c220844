/*
 * Shows and edits the signed-in user's profile. initData binds the views, takes the shared user
 * object from ApiUrls.cachedUserInfo and fills the screen from it. All taps go through onClick,
 * which does one of several things: sets gender on the user directly, opens an overlay list of
 * regions, opens a date picker, asks for camera and storage permissions for the avatar, or starts
 * ModifyUserInfoActivity for name and signature. clickedViewId remembers which view started an
 * edit, so onActivityResult can copy the returned text back. Camera or album results are
 * compressed, announced to the media scanner and uploaded, and the save button posts the whole
 * user object to the modify endpoint.
 */
package com.bribeza.aiwalk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.bribeza.aiwalk.AliWalkApplication;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.entity.LocalModel;
import com.bribeza.aiwalk.entity.LoginResponse;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.photopicker.util.CameraFile;
import com.bribeza.aiwalk.photopicker.util.ImageCompressor;
import com.bribeza.aiwalk.common.DatePickerHelper;
import com.bribeza.aiwalk.common.PermissionHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own click listener for every tappable row, the gender choices and the save
 * button, so onClick dispatches on the view id.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_pData_head)
    ImageView iv_pData_head;
    @BindView(R.id.tv_pData_phone)
    TextView tv_pData_phone;
    @BindView(R.id.tv_pData_name)
    TextView tv_pData_name;
    @BindView(R.id.tv_pData_gender)
    TextView tv_pData_gender;
    @BindView(R.id.tv_pData_date)
    TextView tv_pData_date;
    @BindView(R.id.tv_pData_address)
    TextView tv_pData_address;
    @BindView(R.id.tv_pData_text)
    TextView tv_pData_text;
    @BindView(R.id.ibt_select)
    View ib_headportrait;
    @BindView(R.id.ib_1_area)
    View ib_phone;
    @BindView(R.id.ib_3_area)
    View ib_gender;
    @BindView(R.id.ib_4_area)
    View ib_date;
    @BindView(R.id.ib_5_area)
    View ib_address;
    @BindView(R.id.area_sex)
    View areaSex;
    @BindView(R.id.tv_nan)
    TextView tvNan;
    @BindView(R.id.tv_nv)
    TextView tvNu;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.area_float)
    View area_float;


    /**
     * This is the object held in ApiUrls.cachedUserInfo and is not copied here, so the gender
     * choice and edit results change the cached info before any save; initViews assumes it is
     * non-null.
     */
    LoginResponse user;
    /**
     * Set on every click, even save and gender, and read in onActivityResult instead of the
     * request code, because name and signature edits are both started with request code 1.
     */
    private int clickedViewId;
    List<LocalModel> cities, counties;
    /**
     * The three adapters share the item_city layout and take turns as the adapter of the single
     * listView in the overlay.
     */
    com.bribeza.aiwalk.adapter.ViewHolderListAdapter<LocalModel> provinceAdapter, cityAdapter, countyAdapter;
    LocalModel selectedModel = new LocalModel();
    /**
     * Marks which region level the overlay lists; onClick sets it to 1 when it shows the province
     * list.
     */
    int selectedLevel;
    /**
     * Parsed from the asset on the first address tap and kept, so later taps reuse the same list
     * without reading the file again.
     */
    private List<LocalModel> provinces;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, or the bound views would not be
        // found.
        inflateContent(R.layout.activity_personal_data);
        titleView.setText("个人资料");
        ButterKnife.bind(this);
        user = ApiUrls.cachedUserInfo;
        area_float = findViewById(R.id.area_float);
        area_float.setOnTouchListener(new AreaHideTouchListener(this));

        iv_pData_head.setOnClickListener(this);
        tv_pData_phone.setOnClickListener(this);
        tv_pData_name.setOnClickListener(this);
        tv_pData_gender.setOnClickListener(this);
        tv_pData_date.setOnClickListener(this);
        tv_pData_address.setOnClickListener(this);
        tv_pData_text.setOnClickListener(this);
        // The gender chooser stays hidden until the gender row is tapped; tv_nan and tv_nv hide it
        // again.
        areaSex.setVisibility(View.GONE);
        tvNan.setOnClickListener(this);
        tvNu.setOnClickListener(this);
        ib_headportrait.setOnClickListener(this);
        ib_phone.setOnClickListener(this);
        ib_gender.setOnClickListener(this);
        ib_date.setOnClickListener(this);
        ib_address.setOnClickListener(this);
        AliWalkApplication.addActivity(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        // initViews writes into the bound views and reads user, so it must come after binding and
        // after user is assigned.
        initViews();

        // All three adapters start empty; onClick fills the province adapter with setItems when
        // the overlay opens.
        provinceAdapter = new ProvinceAdapter(this, this, new ArrayList<LocalModel>(), R.layout.item_city);
        cityAdapter = new CityAdapter(this, this, new ArrayList<LocalModel>(), R.layout.item_city);
        countyAdapter = new CountryAdapter(this, this, new ArrayList<LocalModel>(), R.layout.item_city);
        // One item click listener serves every level of the region list.
        listView.setOnItemClickListener(new AreaItemClickListener(this));
    }

    private void initViews() {
        // The three parts are joined with two spaces; a null part appears as the text "null".
        tv_pData_address.setText(user.getProvince() + "  " + user.getCity() + "  " + user.getCountry());
        tv_pData_phone.setText(user.getUserId());
        tv_pData_date.setText(user.getBirthday());
        // Sex is stored as "1" for male and "0" for female; any other value is shown as it is.
        if (TextUtils.equals(user.getSex(), "1"))
            tv_pData_gender.setText("男");
        else if (TextUtils.equals(user.getSex(), "0"))
            tv_pData_gender.setText("女");
        else
            tv_pData_gender.setText(user.getSex());
        tv_pData_text.setText(user.getSignature());
        tv_pData_name.setText(user.getUserAlias());
        // The avatar URL is cropped to a circle, and the default head drawable is shown until the
        // image arrives.
        com.bumptech.glide.Glide.with(AliWalkApplication.getContext()).load(user.getLogo())
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(AliWalkApplication.context)})
                .placeholder(R.drawable.ic_default_head).into(iv_pData_head);
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click but only started for name and signature; it carries
        // the clicked view id under ModifyUserInfoActivity's simple name as the key.
        Intent editIntent = new Intent(this, ModifyUserInfoActivity.class);
        editIntent.putExtra(ModifyUserInfoActivity.class.getSimpleName(), v.getId());
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.bt_save:
                saveUserInfo();
                break;
            case R.id.tv_pData_gender:
            case R.id.ib_3_area:
                areaSex.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_nan:
                areaSex.setVisibility(View.GONE);
                tv_pData_gender.setText("男");
                // Only the shared user object changes here; nothing reaches the server until
                // saveUserInfo runs.
                user.setSex("1");
                break;
            case R.id.tv_nv:
                areaSex.setVisibility(View.GONE);
                tv_pData_gender.setText("女");
                user.setSex("0");
                break;
            case R.id.ibt_select:
            case R.id.iv_pData_head:
                // The avatar chooser is not opened directly; the outcome of the storage and camera
                // request with code 101 goes to PermissionResultListener.
                requestPermissions(101, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;

            case R.id.tv_pData_name:
                editIntent.putExtra("value", tv_pData_name.getText().toString());
                startActivityForResult(editIntent, 1);
                break;
            case R.id.tv_pData_address:
            case R.id.ib_5_area:
                if (provinces == null) {
                    provinces = com.alibaba.fastjson.JSON.parseArray(readAssetText(getApplicationContext(), "local/province.txt"), LocalModel.class);
                }
                provinceAdapter.setItems(provinces);
                listView.setAdapter(provinceAdapter);
                area_float.setVisibility(View.VISIBLE);
                // Level 1 means the overlay is showing provinces.
                selectedLevel = 1;
                break;
            case R.id.tv_pData_date:
            case R.id.ib_4_area:
                // saveUserInfo later reads the birthday from this view's text, not from user, so
                // whatever the picker leaves in the view is what gets saved.
                new DatePickerHelper(this, null).show(tv_pData_date);
                break;
            case R.id.tv_pData_text:
                editIntent.putExtra("value", tv_pData_text.getText().toString());
                startActivityForResult(editIntent, 1);
                break;
        }
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available() and decodes it as
     * UTF-8; on an IOException it prints the stack trace and returns null.
     */
    public static String readAssetText(Context context, String fileName) {
        String result = null;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            int length = inputStream.available();
            byte[] buf = new byte[length];
            inputStream.read(buf);
            inputStream.close();
            result = new String(buf, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped here, including camera and album results, so neither
        // switch below runs.
        if (resultCode != Activity.RESULT_OK)
            return;
        // The returned text comes back under PersonalDataActivity's simple name as the key, and it
        // is both shown and written into user.
        switch (clickedViewId) {
            case R.id.tv_pData_name:
            case R.id.ib_2_area:
                tv_pData_name.setText(data.getStringExtra(PersonalDataActivity.class.getSimpleName()));
                user.setUserAlias(tv_pData_name.getText().toString());
                break;
            case R.id.ib_5_area:
            case R.id.tv_pData_address:
                tv_pData_address.setText(data.getStringExtra(PersonalDataActivity.class.getSimpleName()));
                // The whole returned address text goes into the city field of user; province and
                // county keep their old values.
                user.setCity(tv_pData_address.getText().toString());
                break;
            case R.id.tv_pData_text:
            case R.id.ib_6_area:
                tv_pData_text.setText(data.getStringExtra(PersonalDataActivity.class.getSimpleName()));
                user.setSignature(tv_pData_text.getText().toString());
                break;
        }
        // Both switches run for every OK result: the first keys on the last clicked view, the
        // second on the request code.
        switch (requestCode) {
            // The camera photo path is kept in the static CameraFile.currentPhotoFile; if it is
            // missing or the file does not exist, a toast asks the user to try again.
            case 10002:
                if (CameraFile.currentPhotoFile != null && CameraFile.currentPhotoFile.exists()) {
                    ImageCompressor.compress(CameraFile.currentPhotoFile.getPath(), 250, 250, 90);
                    // The media scanner broadcast makes the new photo visible to gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(CameraFile.currentPhotoFile));
                    sendBroadcast(intent);
                    uploadAvatar(CameraFile.currentPhotoFile);

                } else {
                    Toast.makeText(this, "获取照片失败，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
            case 10003:
                // Only the first selected image is used; a null or empty list does nothing and
                // shows no message.
                ArrayList<String> selectedList = data.getStringArrayListExtra("selected_image_list");
                if (selectedList != null && selectedList.size() > 0) {
                    File pic = new File(selectedList.get(0));
                    ImageCompressor.compress(pic.getPath(), 250, 250, 90);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(pic);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    uploadAvatar(pic);

                }
                break;
        }

    }

    /**
     * The local file is shown in the avatar view before the upload starts, so the picture changes
     * even if the upload later fails. The file is posted as multipart data with "code" and "time"
     * fields, and the reply goes to PhotoUploadResponseHandler.
     */
    private void uploadAvatar(File file) {
        com.bumptech.glide.Glide.with(AliWalkApplication.getContext()).load(file)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(AliWalkApplication.context)})
                .placeholder(R.drawable.ic_default_head).into(iv_pData_head);

        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("code", "000");
        params.put("time", String.valueOf(System.currentTimeMillis()));
        try {
            params.put("file", file);
            client.post(ApiUrls.url(ApiUrls.UPLOAD_LOGO), params, new PhotoUploadResponseHandler(this));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from ServerApi's base parameters, adds the user's fields and the birthday text, sends
     * them as a JSON body, and passes the reply to UpdateInfoCallback. The request is tagged with
     * the endpoint name, so OkGo can cancel it by that tag.
     */
    final void saveUserInfo() {
        Map<String, String> params = ServerApi.createBaseParams();
        params.put("userId", user.getPhone());
        params.put("logo", user.getLogo());
        params.put("realName", user.getRealName());
        params.put("userAlias", user.getUserAlias());
        params.put("phone", user.getPhone());
        params.put("birthday", tv_pData_date.getText().toString());
        params.put("sex", user.getSex());
        params.put("country", user.getCountry());
        params.put("province", user.getProvince());
        params.put("city", user.getCity());
        params.put("county", user.getCountry());
        params.put("email", user.getEmail());
        params.put("signature", user.getSignature());

        OkGo.<Object>post(ApiUrls.url(ApiUrls.USER_MODIFY))
                .tag(ApiUrls.USER_MODIFY)
                .upJson(new JSONObject(params))
                .execute(new UpdateInfoCallback(this));
    }

    /**
     * Shows a full-width dialog at the bottom of the screen with camera, album and cancel buttons,
     * and hands the dialog to each button's listener.
     */
    final void showAvatarDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_touxiangxuanze, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle1);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited window attributes only apply once they are passed back through
        // onWindowAttributesChanged.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView paizhaoanniu = view.findViewById(R.id.paizhaoanniu);
        TextView congxiangcexuanzeanniu = view.findViewById(R.id.congxiangcexuanzeanniu);
        TextView quxiaoanniu = view.findViewById(R.id.quxiaoanniu);

        paizhaoanniu.setOnClickListener(new CameraPickClickListener(this, dialog));
        congxiangcexuanzeanniu.setOnClickListener(new AlbumPickClickListener(this, dialog));
        quxiaoanniu.setOnClickListener(new DialogCancelClickListener(this, dialog));
    }

    private void requestPermissions(int requestCode, String... permissions) {
        // Wraps PermissionHelper so every request reports to a PermissionResultListener created
        // for this activity.
        PermissionHelper.request(this, new PermissionResultListener(this), requestCode, permissions);
    }

    @Override
    public void onBackPressed() {
        // When the region overlay is open, back closes it instead of leaving the screen.
        if (area_float.getVisibility() == View.VISIBLE) {
            area_float.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }
}
