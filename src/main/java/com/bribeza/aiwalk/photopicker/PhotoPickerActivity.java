/*
 * Lets the user pick up to maxCount images from the media store, browse them by folder and return
 * their paths. start() packs the options into the intent. onCreate binds views, initViews reads
 * those extras and builds the photo and folder adapters, initButtons wires the bar, and the
 * all-images loader is started. CursorLoaderCallbacks, FolderItemClickListener, FolderSwitchTask
 * and SelectionCountListener work directly on the package-visible fields here: adapters, folders,
 * selectedImages, selectedFolderIndex, dataLoaded and the popup. finishSelection returns the
 * chosen paths under "selected_image_list".
 */
package com.bribeza.aiwalk.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.common.Logger;
import com.bribeza.aiwalk.common.StatusBarUtils;
import com.bribeza.aiwalk.common.ToastUtil;
import com.bribeza.aiwalk.photopicker.util.CameraFile;
import com.bribeza.aiwalk.photopicker.util.FileUtils;
import com.bribeza.aiwalk.photopicker.util.PathConfig;
import com.bribeza.aiwalk.photopicker.adapter.FolderAdapter;
import com.bribeza.aiwalk.photopicker.adapter.PhotoAdapter;
import com.bribeza.aiwalk.photopicker.model.FolderItem;
import com.bribeza.aiwalk.photopicker.model.PhotoItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.photo_picker_gv)
    protected GridView photoPickerGv;
    private TextView finishButton;
    private int maxCount = 9;//表示最多选择数量
    private boolean showCamera = true;//是否显示拍相册
    /**
     * Loader ids that CursorLoaderCallbacks maps to the all-images and single-folder queries.
     */
    static final int ALL_LOADER_ID = 0;
    static final int FOLDER_LOADER_ID = 1;
    //所有照片图片数据
    PhotoAdapter imageAdapter;
    /**
     * Images picked so far; starts as the caller's list when one is passed and is refilled from
     * the adapter on finish.
     */
    List<PhotoItem> selectedImages;

    TextView titleView;

    PopupWindow folderPopup;

    //实际就是判断数据是否已经加载完成
    boolean dataLoaded;

    FolderAdapter folderAdapter;

    private int fromType;

    /**
     * The context must be an Activity, and selectedList must be Serializable at runtime or the
     * cast fails; the result comes back to the caller's onActivityResult with request code 10003.
     */
    public static void start(Context context ,int maxCount, boolean isShowCamera,
                             List<PhotoItem> selectedList){
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("maxCount",maxCount);
        intent.putExtra("isShowCamera",isShowCamera);
        intent.putExtra("selectedList",(Serializable) selectedList);
        ((Activity)context).startActivityForResult(intent, 10003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary);
        // Views must be bound before initData, since initViews hands photoPickerGv its adapter.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 逻辑
     */
    public void initData() {
        // initViews must run first: it finds finishButton, which initButtons then uses.
        initViews();
        initButtons();
        //加载全部照片
        getSupportLoaderManager().restartLoader(ALL_LOADER_ID, null, loaderCallbacks);
    }

    private void initButtons() {
        // Runs after initViews, so this overrides the state updateFinishButton set there from a
        // preselected list.
        finishButton.setEnabled(false);
        finishButton.setAlpha(0.5f);

        titleView = findViewById(R.id.tv_title);
        titleView.setOnClickListener(this);
        findViewById(R.id.photo_picker_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_picker_finish_tv:
                finishSelection();
                break;
            case R.id.photo_picker_cancel_tv:
                finish();
                break;
            case R.id.tv_title:
                showFolderPopup(view);
                break;
            default:
                break;
        }
    }

    private void finishSelection() {
        // Replaces the list's contents in place with the adapter's current selection, then only
        // the paths are returned.
        selectedImages.clear();
        selectedImages.addAll(imageAdapter.getSelectedItems());
        Intent intent = new Intent();
        ArrayList<String> selectImgs = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            selectImgs.add(selectedImages.get(i).getPath());
        }
        intent.putStringArrayListExtra("selected_image_list", selectImgs);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void updateFinishButton(int selected) {
        // Zero or less disables the button at half opacity; 3 selected shows 确定(3) at full
        // opacity.
        if (selected > 0) {
            finishButton.setAlpha(1f);
            finishButton.setEnabled(true);
            finishButton.setText("确定(" + selected + ")");
        } else {
            finishButton.setEnabled(false);
            finishButton.setText("确定");
            finishButton.setAlpha(0.5f);
        }
    }

    private void initViews() {
        //确保文件夹已经创建完成
        FileUtils.ensureDirectory(new File(PathConfig.cameraPath));

        finishButton = findViewById(R.id.photo_picker_finish_tv);
        finishButton.setOnClickListener(this);

        // Missing extras fall back to 9 images, camera shown, no preselection and type 0.
        maxCount = getIntent().getIntExtra("maxCount", 9);
        showCamera = getIntent().getBooleanExtra("isShowCamera", true);
        if (getIntent().hasExtra("selectedList")) {
            selectedImages = (List<PhotoItem>) getIntent().getSerializableExtra("selectedList");
            updateFinishButton(selectedImages.size());
        } else {
            selectedImages = new ArrayList<>();
        }
        if (getIntent().hasExtra("type_photo")) {
            typePhoto = getIntent().getIntExtra("type_photo", 0);
        }
        if (getIntent().hasExtra("type_other_web")) {
            typeOtherWeb = getIntent().getIntExtra("type_other_web", 0);
        }
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                fromType = bundle.getInt("from_type", 0);
            }
        }
        // typePhoto and fromType have to be read before this, as the adapter takes them at
        // creation and right after.
        imageAdapter = new PhotoAdapter(this,
                showCamera, maxCount, typePhoto);
        imageAdapter.setSelectMode(fromType);
        photoPickerGv.setAdapter(imageAdapter);
        //监听选择图片数量
        imageAdapter.setSelectListener(new SelectionCountListener(this));
        folderAdapter = new FolderAdapter(this);
    }

    /**
     * Folder groups built by CursorLoaderCallbacks on the first load and shared with
     * folderAdapter.
     */
    ArrayList<FolderItem> folders = new ArrayList<>();//文件夹数据

    /**
     * 处理拍照返回的结果。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera return is handled; other results and request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // Request 10002 is the camera, and CameraFile.currentPhotoFile must already point at the
                    // shot.
                    if (CameraFile.currentPhotoFile != null && CameraFile.currentPhotoFile.exists()) {
                        //拍照回来
                        Logger.info("Tag", "" + CameraFile.currentPhotoFile.getParentFile());
                        // Asks the media scanner to index the new file so the media store can list
                        // it.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(CameraFile.currentPhotoFile));
                        sendBroadcast(scanIntent);
                    } else {
                        ToastUtil.showToast(this, "获取照片失败，请重试");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Index into folderAdapter; 0 stands for all photos.
     */
    int selectedFolderIndex = 0;
    private int typePhoto = 0;
    private int typeOtherWeb = 0;

    private void showFolderPopup(final View anchorView) {
        // The popup is built once on first use and reused afterwards.
        if (folderPopup != null) {
            folderPopup.showAsDropDown(anchorView);
        } else {
            View contentView = getLayoutInflater().inflate(R.layout.camerasdk_popup_folder, null);
            ListView folderList = contentView.findViewById(R.id.lsv_folder);
            folderList.setAdapter(folderAdapter);

            folderPopup = new FolderPopupWindow(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            folderPopup.setAnimationStyle(R.style.Animation_AppCompat_Dialog);
            // Focusable and outside-touchable, so it takes input and a tap outside can close it.
            folderPopup.setFocusable(true);
            folderPopup.setOutsideTouchable(true);
            folderList.setOnItemClickListener(new FolderItemClickListener(this));

            folderPopup.setContentView(contentView);
            folderPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            folderPopup.showAsDropDown(anchorView);
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreate starts the loader.
     */
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new CursorLoaderCallbacks(this);
}
