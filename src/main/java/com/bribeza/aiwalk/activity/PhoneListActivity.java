/*
 * Shows friends from the ranking endpoint and reads the device's phone contacts. initData checks
 * READ_CONTACTS: if it is granted, or the system is older than Android M, it posts LoadPhonesTask
 * on the title view; otherwise it asks for the permission. onRequestPermissionsResult then posts
 * the same task, or shows a dialog offering to cancel or open the settings. Separately,
 * loadFriends asks for the first ranking page, and PhoneRankingCallback passes the result to
 * appendFriends. readPhoneContacts turns the contacts provider rows into PhoneModel objects with
 * cleaned-up numbers.
 */
package com.bribeza.aiwalk.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.adapter.FriendPhoneAdapter;
import com.bribeza.aiwalk.base.BaseActivity;
import com.bribeza.aiwalk.entity.PhoneModel;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.api.ServerApi;
import com.bribeza.aiwalk.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class PhoneListActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * onRequestPermissionsResult uses this code to recognise its own contacts request.
     */
    private static final int REQUEST_CODE_READ_CONTACTS = 12345;
    private RecyclerView recyclerView;
    FriendPhoneAdapter friendAdapter;
    protected String[] permissions = {Manifest.permission.READ_CONTACTS};
    /**
     * Reset to 1 by loadFriends and raised by one on every appendFriends call, even when the page
     * is empty.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    List contacts;
    Handler handler = new PhoneListHandler(this);

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflateContent(R.layout.activity_phone_list);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Below Android M, permissions are granted at install time, so the contacts are loaded
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                // Posting to the view queues the contact load on the UI thread, so it runs after
                // initData has finished.
                titleView.post(new LoadPhonesTask(this));
            } else {
                requestContactsPermission(permissions);
            }
        } else {
            titleView.post(new LoadPhonesTask(this));
        }
        titleView.setText("通讯录好友");
        initViews();
        loadFriends();
    }

    private void initViews() {
        friendAdapter = new FriendPhoneAdapter();
        recyclerView.setAdapter(friendAdapter);
        recyclerView.addOnItemTouchListener(new PhoneItemClickListener(this));
    }

    private void loadFriends() {
        pageNumber = 1;
        ServerApi.getInstance().requestRanking(pageNumber, new PhoneRankingCallback(this));
    }

    /**
     * An empty or null page leaves the adapter unchanged but still advances pageNumber.
     */
    void appendFriends(List<RankingResponse.DataBean> friends) {
        pageNumber++;
        int len = friends == null ? 0 : friends.size();
        if (len > 0) {
            friendAdapter.setFriends(friends);
            friendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param permissions：需要申请的权限
     */
    private void requestContactsPermission(String... permissions) {
        //筛选出需要申请危险权限
        List<String> ungrantedPermissions = filterUngrantedPermissions(permissions);
        // When every permission is already granted, no request is made and no result callback
        // arrives.
        if (ungrantedPermissions != null && ungrantedPermissions.size() > 0) {
            //进行需要的危险权限申请
            ActivityCompat.requestPermissions(this, ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]), REQUEST_CODE_READ_CONTACTS);
        }
    }

    private List<String> filterUngrantedPermissions(String[] reqPermissions) {
        List<String> ungrantedPermission = new ArrayList<>();
        for (String permission : reqPermissions) {
            // A permission is listed as ungranted if it is denied, or if the system says a
            // rationale should be shown for it.
            if ((android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ungrantedPermission.add(permission);
            }
        }
        return ungrantedPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debugUnfiltered("1");
        if (requestCode == REQUEST_CODE_READ_CONTACTS) {
            Logger.debugUnfiltered("2");
            // An empty result array, which happens when the request is interrupted, counts as a
            // denial; only the first entry is checked because only READ_CONTACTS is asked for.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Logger.debugUnfiltered("3");
                showPermissionDeniedDialog();
            } else {
                Logger.debugUnfiltered("4");
                titleView.post(new LoadPhonesTask(this));
            }
        }
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n 请点击   \"设置\", \"权限\"，打开所需权限");
        builder.setNegativeButton("取消", new FinishActivityClickListener(this));
        builder.setPositiveButton("设置", new OpenSettingsClickListener(this));
        // The dialog cannot be dismissed without a choice, so the user must either cancel or open
        // the settings.
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Runs one query over all contacts, then one phone query per contact id, and strips "+86",
     * dashes and spaces from each number. For example, "+86 10-1234 5678" becomes "1012345678".
     * Contacts with no numbers are left out.
     */
    public ArrayList<PhoneModel> readPhoneContacts(Context context) {
        ArrayList<PhoneModel> phones = new ArrayList<>();        //用于存储取出的联系人中的所有信息

        String phoneName;                       //联系人的姓名
        String person_ID;                       //联系人的ID
        String phoneNum;                        //联系人的电话

        ContentResolver contentResolver = context.getContentResolver();//得到内容提供者
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);//得到Cursor

        Logger.debugUnfiltered("执行了");
        // When the provider returns no cursor, the method returns an empty list.
        if (cursor == null) {
            Logger.debugUnfiltered("没有数据");
        } else {
            while (cursor.moveToNext()) {
                PhoneModel phoneModel = new PhoneModel();
                //Contacts.DISPLAY_NAME : 姓名
                phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                phoneModel.setName(phoneName);
                person_ID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Logger.debugUnfiltered("_ID:" + person_ID);
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{person_ID}, null);
                while (phoneCursor.moveToNext()) {
                    phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phoneNum = phoneNum.replace("+86", "").replace("-", "").replaceAll(" ", "");
                    phoneModel.addNumber(phoneNum);
                    Logger.debugUnfiltered("电话_:" + phoneNum);
                }
                // Each per-contact phone cursor is closed before the next contact is read.
                phoneCursor.close();
                if (phoneModel.getPhone().size() > 0) {
                    phones.add(phoneModel);
                }
            }
            cursor.close();
        }
        return phones;
    }
}
