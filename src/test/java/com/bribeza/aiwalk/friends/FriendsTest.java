/*
 * Exercises the friend screens against a running IwalkServer. Each test signs up ME and builds
 * friendships with befriend, which registers phones and sends or answers requests over
 * ApiUrls.FRIEND. It then opens a screen, waits for the network answer with awaitUntil, lets
 * frames pass with settle and reads rows with AppRunner.visibleTexts. touch feeds raw motion
 * events for taps and pulls, and events collects EventCenter codes. The nested Contacts provider,
 * filled by contact, supplies the address book for the phone-list screen.
 */
package com.bribeza.aiwalk.friends;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribeza.aiwalk.AppRunner;
import com.bribeza.aiwalk.R;
import com.bribeza.aiwalk.TestServer;
import com.bribeza.aiwalk.activity.AddFriendActivity;
import com.bribeza.aiwalk.activity.FriendListActivity;
import com.bribeza.aiwalk.activity.PhoneListActivity;
import com.bribeza.aiwalk.activity.SearchFriendActivity;
import com.bribeza.aiwalk.activity.UserinfoActivity;
import com.bribeza.aiwalk.api.ApiUrls;
import com.bribeza.aiwalk.common.EventCenter;
import com.bribeza.aiwalk.entity.LoginResponse;
import com.bribeza.aiwalk.entity.RankingResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.bribeza.aiwalk.TestServer.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * The signed-in user's phone, which also serves as that user's ID in requests.
     */
    private static final String ME = "13800000000";

    @Rule
    public TestServer server = new TestServer();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void friendListPagesRefreshesShowsRequestsAndOpensScreens() throws Exception {
        // A pull asks for a refresh as the spinner's animation ends, which needs frames drawn.
        ShadowView.setUseRealDrawTraversals(true);
        // The flag is static Robolectric state, so it is reset in finally or it would reach other
        // tests.
        try {
            showFriendList();
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    private void showFriendList() throws Exception {
        server.signUp(ME, "secret1");
        // A pending request from 13900000100 that is never accepted, followed by twenty accepted
        // friends, 13900000010 to 13900000029.
        befriend("13900000100", false);
        for (int i = 10; i < 30; i++) {
            befriend("139000000" + i, true);
        }
        FriendListActivity list = launch(FriendListActivity.class);
        RecyclerView rows = list.recyclerView;
        View dot = list.findViewById(R.id.iv_msg);
        // The first page holds twenty rows, and the message dot is hidden at that point.
        awaitUntil(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, dot.getVisibility());
        // Scrolling to the last row loads the next page, which adds the 21st row and shows the
        // dot.
        scrollTo(rows, 19);
        awaitUntil(() -> rows.getAdapter().getItemCount() == 21);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // A friend added after the list was loaded, for the refresh to pick up.
        befriend("13900000200", true);
        scrollTo(rows, 0);
        // Drags 790 pixels down the refresh layout, from y 10 to y 800, which is the pull that
        // starts a refresh.
        touch(list.refreshLayout, 10, 800);
        // A refresh reloads only the first page, so the count drops back from 21 to 20.
        awaitUntil(() -> rows.getAdapter().getItemCount() == 20);
        settle();
        // The newest friend comes first after refreshing.
        assertTrue(AppRunner.visibleTexts(rows.getChildAt(0)).contains("13900000200"));

        list.findViewById(R.id.tv_share).performClick();
        assertEquals(SearchFriendActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        list.findViewById(R.id.area_add_ever).performClick();
        assertEquals(AddFriendActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        // A tap on the first row opens UserinfoActivity, with the row's DataBean as extra under
        // the activity's simple class name.
        touch(rows.getChildAt(0), 5, 5);
        RankingResponse.DataBean shown = (RankingResponse.DataBean) nextStarted(list)
                .getSerializableExtra(UserinfoActivity.class.getSimpleName());
        assertEquals("13900000200", shown.getUserId());
    }

    @Test
    public void newFriendsShowHistoryLabelsPagedAndOpenContacts() throws Exception {
        // Nineteen accepted friends, then one accepted friend whom ME then sends opType 2, then a
        // pending request from 13900000101.
        server.signUp(ME, "secret1");
        for (int i = 10; i < 29; i++) {
            befriend("139000000" + i, true);
        }
        befriend("13900000100", true);
        server.post(ApiUrls.FRIEND, "userId", ME, "friendUserId", "13900000100", "opType", "2");
        befriend("13900000101", false);
        AddFriendActivity screen = launch(AddFriendActivity.class);
        RecyclerView rows = screen.recyclerView;
        awaitUntil(() -> rows.getAdapter().getItemCount() == 20);
        settle();
        // Odd indexes 1, 3 and 5 are taken as the labels of the first three rows.
        List<String> texts = AppRunner.visibleTexts(rows);
        assertEquals("添加", texts.get(1));
        assertEquals("删除", texts.get(3));
        assertEquals("通过", texts.get(5));
        // A pull whose refresh fails keeps the page count: load-more then asks for page 2, not page 1.
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.server.getBaseUrl() + "down/");
        // With the base URL pointing under down/ so requests fail, the spinner is shown first, as
        // a pull would show it, giving the wait below a state to see end.
        screen.refreshLayout.setRefreshing(true);
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection so
        // onRefresh can be called without a pull gesture.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(screen.refreshLayout)).onRefresh();
        awaitUntil(() -> !screen.refreshLayout.isRefreshing());
        // Restores the base URL, since the load-more below must succeed.
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.server.getBaseUrl());
        scrollTo(rows, 19);
        // Twenty-one rows mean page 2 came back.
        awaitUntil(() -> rows.getAdapter().getItemCount() == 21);

        // The phone entry opens the contacts screen.
        screen.findViewById(R.id.area_phone).performClick();
        assertEquals(PhoneListActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void contactsAskPermissionMarkFriendsAndInviteOthers() throws Exception {
        server.signUp(ME, "secret1");
        // The only friend; a contact below holds this number in another format.
        befriend("13900000001", true);
        // Registers Contacts under the contacts authority, so ContactsContract URIs the app
        // resolves reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Li's number is the friend's number written with +86, spaces and dashes; Wang's belongs
        // to no user here; Zhao has no number at all.
        contact("Li", "+86 139-0000-0001");
        contact("Wang", "138 0000 9999");
        contact("Zhao");
        PhoneListActivity screen = launchWithoutContactsPermission();
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The screen asks for READ_CONTACTS on start, since the permission is not granted.
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // The grant is recorded before the result is delivered, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        // settle runs inside the condition, so rows get laid out between checks.
        awaitUntil(() -> {
            settle();
            return AppRunner.visibleTexts(rows).contains("已添加");
        });
        // Zhao, with no number, gets no row, and Li's formatted number still matches the friend.
        assertEquals(List.of("Li", "已添加", "Wang", "添加"), AppRunner.visibleTexts(rows));

        touch(rows.getChildAt(0), 5, 5);
        RankingResponse.DataBean friend = (RankingResponse.DataBean) nextStarted(screen)
                .getSerializableExtra(UserinfoActivity.class.getSimpleName());
        assertEquals("13900000001", friend.getUserId());
        touch(rows.getChildAt(1), 5, 5);
        Intent invite = nextStarted(screen);
        // Tapping a non-friend opens an SMS invitation to Wang's number with its spaces removed.
        assertEquals(Intent.ACTION_SENDTO, invite.getAction());
        assertEquals("smsto:13800009999", invite.getDataString());
    }

    @Test
    public void contactsWithoutPermissionOfferSettingsOrClose() throws Exception {
        server.signUp(ME, "secret1");
        PhoneListActivity screen = launchWithoutContactsPermission();
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // A denial shows a dialog with two choices.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button opens this app's details page in system settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent settings = nextStarted(screen);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        // The negative button closes the contacts screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchRefusesEmptyIdFindsUserAndAddsHim() throws Exception {
        server.signUp(ME, "secret1");
        server.register("13900000001", "secret2");
        SearchFriendActivity search = launch(SearchFriendActivity.class);
        RecyclerView rows = search.findViewById(R.id.rv_list);
        search.findViewById(R.id.tv_search).performClick();
        // Searching with the field empty only shows a toast.
        assertEquals("请输入您要搜索的ID", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et)).setText("13900000001");
        search.findViewById(R.id.tv_search).performClick();
        awaitUntil(() -> rows.getAdapter().getItemCount() == 1);
        settle();
        // The single row shows the found user's ID.
        assertEquals(List.of("13900000001"), AppRunner.visibleTexts(rows));
        touch(rows.getChildAt(0), 5, 5);
        // Opening the profile finishes the search screen.
        UserinfoActivity info = (UserinfoActivity) AppRunner.launch(nextStarted(search));
        assertTrue(search.isFinishing());
        // The listener is registered after the screens open, so only events from the add click are
        // counted.
        List<Integer> events = events();
        TextView add = info.findViewById(R.id.bt_gaunzhu);
        assertEquals("添加好友", add.getText().toString());
        add.performClick();
        awaitUntil(info::isFinishing);
        // Exactly one event, with code 1, arrived by the time the profile finished.
        assertEquals(List.of(1), events);
        // The server now reports that ME follows the searched user.
        assertTrue(server.post(ApiUrls.USER_INFO, "searchUserId", ME, "userId", "13900000001")
                .contains("\"isFollow\":\"1\""));
    }

    @Test
    public void friendProfileLoadsDetailsAndDeletesAfterAsking() throws Exception {
        server.signUp(ME, "secret1");
        befriend("13900000001", true);
        // Gives the friend a province, city and signature for the profile to show.
        server.post(ApiUrls.USER_MODIFY, "userId", "13900000001", "province", "广东", "city", "深圳",
                "signature", "走起");
        FriendListActivity list = launch(FriendListActivity.class);
        awaitUntil(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        settle();
        touch(list.recyclerView.getChildAt(0), 5, 5);
        UserinfoActivity info = (UserinfoActivity) AppRunner.launch(nextStarted(list));
        TextView address = info.findViewById(R.id.tv_address);
        // The address fills in only when the user info answer arrives.
        awaitUntil(() -> address.getText().length() > 0);
        // subList(1, 6) skips the window's first visible text and takes the four profile lines and
        // the delete button.
        assertEquals(List.of("昵称：13900000001", "ID号：13900000001", "地区：广东 深圳", "签名：走起", "删除好友"),
                AppRunner.visibleTexts(info.findViewById(R.id.name_tv).getRootView()).subList(1, 6));

        List<Integer> events = events();
        info.findViewById(R.id.bt_gaunzhu).performClick();
        // The delete button asks first; the dialog's button with the id congxiangcexuanzeanniu
        // confirms.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.congxiangcexuanzeanniu).performClick();
        awaitUntil(info::isFinishing);
        assertEquals(List.of(1), events);
        // isFriend reads 0 on the server after deletion.
        assertTrue(server.post(ApiUrls.USER_INFO, "searchUserId", ME, "userId", "13900000001")
                .contains("\"isFriend\":\"0\""));
    }

    /** A test double of the contacts provider: contacts and their phone rows in an SQLite database. */
    public static class Contacts extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database, created anew each time the provider is set up.
            db = SQLiteDatabase.create(null);
            // The column names are the values of the ContactsContract constants contact uses:
            // display_name for DISPLAY_NAME, contact_id for CONTACT_ID and data1 for NUMBER.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The first path segment names the table, so contacts URIs hit contacts and phone
            // URIs, whose path begins with data, hit data; selection and order pass through
            // unchanged.
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI with the new row ID, which contact parses to link phone rows.
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Robolectric's package manager counts every permission of the app's manifest as granted; on a
     * device READ_CONTACTS waits for the user, as it does here once the manifest entry is hidden.
     */
    private static PhoneListActivity launchWithoutContactsPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Removing READ_CONTACTS from the package's requested permissions makes it report as not
        // granted until grantPermissions is called.
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        own.requestedPermissions = Arrays.stream(own.requestedPermissions)
                .filter(p -> !p.equals(Manifest.permission.READ_CONTACTS)).toArray(String[]::new);
        return launch(PhoneListActivity.class);
    }

    private static void contact(String name, String... numbers) {
        ContentValues person = new ContentValues();
        person.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.Contacts.CONTENT_URI, person);
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            // Each phone row points at its contact by the ID taken from the insert URI.
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContentUris.parseId(uri));
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
    }

    /** Registers the phone, which asks the signed-in user to be friends; accepted, if asked. */
    private void befriend(String phone, boolean accepted) throws Exception {
        server.register(phone, "secret2");
        // opType 1 from the new phone to ME is the request; the same opType from ME answers it.
        server.post(ApiUrls.FRIEND, "userId", phone, "friendUserId", ME, "opType", "1");
        if (accepted) {
            server.post(ApiUrls.FRIEND, "userId", ME, "friendUserId", phone, "opType", "1");
        }
    }

    private static List<Integer> events() {
        List<Integer> events = new ArrayList<>();
        // The list fills as events arrive after this call, so callers read it after the action.
        EventCenter.register((code, params) -> events.add(code));
        return events;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Class<T> type) throws Exception {
        // An explicit intent for the class, launched through AppRunner's full create, start and
        // resume sequence.
        return (T) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static Intent nextStarted(Activity activity) {
        // Reading removes the intent from the shadow's queue, so each call returns the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the frames pass, so the lists lay out their rows. */
    private static void settle() {
        // Advances the main looper by 500 ms, running frame callbacks and delayed work due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void scrollTo(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        settle();
    }

    /** A finger put down on the view, moved down from y0 to y1 and lifted: a tap or a pull. */
    private static void touch(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        // Rows are touched through their RecyclerView, so its touch handling sees the whole
        // gesture.
        View target = view.getParent() instanceof RecyclerView ? (View) view.getParent() : view;
        float x = view.getLeft() + 5;
        // Inside a RecyclerView, y is offset by the row's top; a view touched directly uses its
        // own coordinates from zero.
        float top = target == view ? 0 : view.getTop();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, top + y0, 0));
        // Ten moves 10 ms apart, each a tenth of the way. touch(row, 5, 5) is a tap that never
        // moves, while y0 10 and y1 800 step down 79 pixels at a time.
        for (int i = 1; i <= 10; i++) {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    top + y0 + (y1 - y0) * i / 10, 0));
        }
        // Lifting at 110 ms ends the gesture.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, top + y1, 0));
        settle();
    }
}
