/*
 * Tests the photo picker against an in-memory images table registered under the MediaStore
 * authority. Before each test three 8x8 PNGs are written under DCIM and inserted with date_added
 * 100, 300 and 200, so newest first they are Walks/b, Camera/c, Camera/a. The helpers open the
 * picker and wait for its grid to draw, read the adapter's paths, tap cells and drain the main
 * looper, and read which badge image a cell shows. The tests cover the selection limit and
 * numbering, the folder popup, the camera cell and cancelling.
 */
package com.bribeza.aiwalk.photopicker;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.photopicker.util.CameraFile;
import com.bribeza.aiwalk.photopicker.util.PathConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.bribeza.aiwalk.TestServer.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {

    /** MediaStore's images table, as the media provider keeps it: queried and watched through "media". */
    public static class MediaProvider extends ContentProvider {
        /**
         * In-memory database, new for each provider instance, so every test starts from an empty
         * images table.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path makes SQLiteDatabase.create open a database that lives only in memory.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images (_id integer primary key, _data text, _display_name text, date_added integer)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            Cursor cursor = db.query("images", columns, where, args, null, null, order);
            // Ties the cursor to the queried URI, so a notifyChange on that URI reaches whoever
            // holds this cursor.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert("images", null, values);
            // Announces the new row on the insert URI, which lets cursors returned by query see
            // that their data changed.
            getContext().getContentResolver().notifyChange(uri, null);
            // Returns the content URI with the new row id appended, so the first insert answers
            // with the table URI plus "/1".
            return ContentUris.withAppendedId(uri, id);
        }
        /**
         * The tests only insert and query, so these three return fixed values.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * Application of the Robolectric sandbox; its content resolver reaches the provider registered
     * in setup.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * File paths of the three images, filled in before each test and used as the expected grid
     * entries.
     */
    String walks, camera, older;

    @Before
    public void putImagesIntoMediaStore() throws Exception {
        // Registers the provider before any insert, since the inserts below go through the
        // resolver to this authority.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Insertion order (100, 300, 200) differs from date order, so a newest-first grid can only
        // come from date_added.
        older = image(new File(dcim, "Camera/a.png"), 100);
        walks = image(new File(dcim, "Walks/b.png"), 300);
        camera = image(new File(dcim, "Camera/c.png"), 200);
    }

    /**
     * Creates the parent folders and then writes a real 8x8 PNG, so the file exists and decodes as
     * an image.
     */
    static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Writes the file, inserts a row with its path, name and date_added, and returns the path for
     * comparisons.
     */
    String image(File file, long added) throws Exception {
        write(file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.DATE_ADDED, added);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    PhotoPickerActivity open(boolean showCamera, int count) throws Exception {
        // The selection limit is always 2 here; count is only the number of grid cells to wait
        // for, 3 without the camera cell and 4 with it.
        Intent intent = new Intent(app, PhotoPickerActivity.class)
                .putExtra("maxCount", 2).putExtra("isShowCamera", showCamera);
        PhotoPickerActivity picker = (PhotoPickerActivity) AppRunner.launch(intent);
        // Waits for the grid to draw all cells instead of asserting straight after launch.
        awaitUntil(() -> picker.photoPickerGv.getChildCount() == count);
        return picker;
    }

    List<String> gridPaths(PhotoPickerActivity picker) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < picker.imageAdapter.getCount(); i++) {
            // A null adapter item is the camera cell, recorded as "camera" so it can be compared
            // with the paths.
            paths.add(picker.imageAdapter.getItemAt(i) == null ? "camera" : picker.imageAdapter.getItemAt(i).getPath());
        }
        return paths;
    }

    void tap(PhotoPickerActivity picker, int cell) {
        picker.photoPickerGv.getChildAt(cell).performClick();
        // Drains the main looper so work posted by the click has run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the resource the number badge's background was created from, which tells which number
     * image it shows.
     */
    int badge(PhotoPickerActivity picker, int cell) {
        return shadowOf(picker.photoPickerGv.getChildAt(cell).findViewById(R.id.photo_picker_index_tv).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsNewestFirstSelectsUpToMaxWithNumbersAndReturnsThePaths() throws Exception {
        PhotoPickerActivity picker = open(false, 3);
        assertEquals(Arrays.asList(walks, camera, older), gridPaths(picker));
        tap(picker, 0);
        tap(picker, 1);
        // A third tap with the limit at 2 must be refused: the counter stays at 2 and the third
        // cell shows its mask.
        tap(picker, 2);
        TextView finish = picker.findViewById(R.id.photo_picker_finish_tv);
        assertEquals("确定(2)", finish.getText().toString());
        assertEquals(R.mipmap.bbs_tribune_photo_one, badge(picker, 0));
        assertEquals(R.mipmap.bbs_tribune_photo_two, badge(picker, 1));
        assertTrue(picker.photoPickerGv.getChildAt(2).findViewById(R.id.photo_picker_mask_view).isShown());

        // Deselecting the first pick renumbers the rest: Camera/c moves from badge two to badge
        // one.
        tap(picker, 0);
        assertEquals(R.mipmap.bbs_tribune_photo_one, badge(picker, 1));
        assertEquals("确定(1)", finish.getText().toString());
        finish.performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Only Camera/c remains selected, so the result carries just its path under
        // "selected_image_list".
        assertEquals(Arrays.asList(camera), shadow.getResultIntent().getStringArrayListExtra("selected_image_list"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void titleOpensFoldersWithCountsAndEachShowsItsPhotos() throws Exception {
        PhotoPickerActivity picker = open(false, 3);
        picker.findViewById(R.id.tv_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView folders = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lsv_folder);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < folders.getChildCount(); i++) {
            rows.add(String.join(" ", AppRunner.visibleTexts(folders.getChildAt(i))));
        }
        // The first row counts all three images; the expected folder rows put Walks (1) before
        // Camera (2).
        assertEquals(Arrays.asList("全部图片 (3)", "Walks (1)", "Camera (2)"), rows);

        // Row 2 is Camera, so the grid should hold only its two images, still newest first, and
        // the title becomes its name.
        shadowOf(folders).performItemClick(2);
        AppRunner.follow(picker, Duration.ofMillis(100));
        assertEquals(Arrays.asList(camera, older), gridPaths(picker));
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());

        picker.findViewById(R.id.tv_title).performClick();
        // Row 0 returns to all images; the expected list now also has the camera entry first,
        // giving four items.
        shadowOf(folders).performItemClick(0);
        AppRunner.follow(picker, Duration.ofMillis(100));
        awaitUntil(() -> picker.imageAdapter.getCount() == 4);
        assertEquals(Arrays.asList("camera", walks, camera, older), gridPaths(picker));
    }

    @Test
    public void cameraCellOpensTheCameraAndTheShotIsScanned() throws Exception {
        // PathConfig keeps the storage folder of the sandbox's first test; a device's stays put.
        ShadowEnvironment.setExternalStorageDirectory(new File(PathConfig.cameraPath).getParentFile().getParentFile().toPath());
        // showCamera is true, so four cells are drawn: the camera cell plus three images.
        PhotoPickerActivity picker = open(true, 4);
        assertEquals("camera", gridPaths(picker).get(0));
        tap(picker, 0);
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture is started for result with request code 10002, and its output URI names the
        // file CameraFile holds.
        assertEquals(10002, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(CameraFile.currentPhotoFile.getName(), output.getLastPathSegment());

        // Writes the file the camera would have produced before delivering RESULT_OK for the
        // capture intent.
        write(CameraFile.currentPhotoFile);
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The expected answer is a media scanner broadcast for exactly that file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(CameraFile.currentPhotoFile), scan.getData());
    }

    @Test
    public void cancelClosesWithNoResult() throws Exception {
        PhotoPickerActivity picker = open(false, 3);
        // Cancel must finish with RESULT_CANCELED and no result intent at all.
        picker.findViewById(R.id.photo_picker_cancel_tv).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());
    }
}
