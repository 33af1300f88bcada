/*
 * Tests HomeActivity and its five tabs on one activity held in home. openTab creates the activity
 * on first use, clicks the tab's container and returns the added fragment of the requested type.
 * The helpers reach each fragment's RecyclerView and refresh layout by id. The tests cover tab
 * highlighting and fragment reuse, the permission request at start, paging against the copied
 * data, refreshes that fail once the proxy port is closed, replies that arrive after the activity
 * is destroyed, and the results the Mine tab handles.
 */
package com.m.ybetsportsexpression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.m.ybetsportsexpression.activity.CurrentNickNameActivity;
import com.m.ybetsportsexpression.activity.FeedBackActivity;
import com.m.ybetsportsexpression.activity.HomeActivity;
import com.m.ybetsportsexpression.activity.MakeDetailActivity;
import com.m.ybetsportsexpression.activity.MyReleaseActivity;
import com.m.ybetsportsexpression.activity.MyWorksActivity;
import com.m.ybetsportsexpression.activity.PrivacyProtocolActivity;
import com.m.ybetsportsexpression.fragment.MakeFragment;
import com.m.ybetsportsexpression.fragment.MessageFragment;
import com.m.ybetsportsexpression.fragment.OwnFragment;
import com.m.ybetsportsexpression.fragment.PopularFragment;
import com.m.ybetsportsexpression.fragment.QuanZIFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telveno.mylibrary.utils.MySPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The home screen and its five tabs. */
public class HomeTest extends AppTest {
    /**
     * Index i in both arrays is the same tab, in the order of the fragment types used in the
     * tests: Popular, Make, QuanZI, Message, Own.
     */
    private static final int[] TABS = {R.id.home_linear, R.id.jieshao_linear, R.id.quanzi_linear, R.id.message_linear, R.id.mmy_linear};
    private static final int[] TAB_TEXTS = {R.id.home_text, R.id.jiaoyi_text, R.id.quanzi_text, R.id.message_text, R.id.mmy_text};
    /**
     * JUnit makes a new test instance for each test, so this starts null every time.
     */
    private HomeActivity home;

    private <T extends Fragment> T openTab(int index, Class<T> type) {
        if (home == null) {
            home = Robolectric.setupActivity(HomeActivity.class);
            // Runs one frame so the new activity is laid out before any tab is clicked.
            idle();
        }
        click(home.findViewById(TABS[index]));
        // Searches all added fragments, not just the visible one; a type that was never added
        // fails with an AssertionError.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not added");
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static int rows(Fragment fragment) {
        return list(fragment).getAdapter().getItemCount();
    }

    private static TextView row(Fragment fragment, int position, int id) {
        // Scrolling first makes the RecyclerView bind a holder for the position; without it
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list(fragment).scrollToPosition(position);
        idle();
        return list(fragment).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static RefreshLayout refreshLayout(Fragment fragment) {
        return fragment.getView().findViewById(R.id.refreshLayout);
    }

    private static void loadMore(Fragment fragment) {
        // Triggers the list's load-more callback; callers then idle or wait for the new count.
        refreshLayout(fragment).autoLoadMore();
    }

    private String nextStarted() {
        // getNextStartedActivity consumes the intent, so each call returns the next start or null.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabsHighlightOneAndKeepFragments() {
        PopularFragment popular = openTab(0, PopularFragment.class);
        // The four permissions asked for at start, in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.SYSTEM_ALERT_WINDOW},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        Class<?>[] types = {PopularFragment.class, MakeFragment.class, QuanZIFragment.class, MessageFragment.class, OwnFragment.class};
        // After tab 0 has been opened, the tabs are walked from 4 down to 0. After each switch
        // only the chosen label has colorPrimary, and only the chosen fragment is visible.
        for (int tab = 4; tab >= 0; tab--) {
            Fragment shown = openTab(tab, types[tab].asSubclass(Fragment.class));
            for (int other = 0; other < 5; other++) {
                int color = ((TextView) home.findViewById(TAB_TEXTS[other])).getCurrentTextColor();
                assertEquals(other == tab, color == home.getResources().getColor(R.color.colorPrimary));
            }
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                assertEquals(fragment == shown, fragment.isVisible());
            }
        }
        // Returning to tab 0 gives the same instance, so fragments are kept, not recreated.
        assertSame(popular, openTab(0, PopularFragment.class));
    }

    /** Denies every permission asked for at start, for good or not, on a new home screen. */
    private void denyPermissions(boolean forGood) {
        home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        for (String permission : asked.requestedPermissions) {
            // With forGood the rationale flag is false for every permission, the state Android
            // reports after "don't ask again"; otherwise it stays true.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, !forGood);
        }
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Clears earlier starts so the checks see only what the permission result starts.
        shadowOf(home).clearNextStartedActivities();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        idle();
    }

    @Test
    public void deniedPermissionsToastOrOpenSettingsOnce() {
        // A plain denial only toasts and starts nothing, while a denial for good opens the app's
        // settings screen; the second null shows that it is opened exactly once.
        denyPermissions(false);
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        denyPermissions(true);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void failedRefreshLeavesNoStaleRows() throws Exception {
        Class<?>[] types = {PopularFragment.class, MakeFragment.class, QuanZIFragment.class, MessageFragment.class};
        for (int tab = 0; tab < types.length; tab++) {
            Fragment fragment = openTab(tab, types[tab].asSubclass(Fragment.class));
            // More than one row means data has arrived; tab 0's list has one extra header row.
            waitFor(() -> rows(fragment) > 1);
        }
        // Points the proxy at a closed port, so every refresh below fails.
        cutNetwork();
        for (int tab = 0; tab < types.length; tab++) {
            Fragment fragment = openTab(tab, types[tab].asSubclass(Fragment.class));
            int header = tab == 0 ? 1 : 0;
            // getChildCount counts laid-out views, not adapter items. After the failed refresh
            // only the header (tab 0) or nothing may stay on screen. Example: for tab 0, header is
            // 1, so the wait ends when just the header is left.
            assertTrue(list(fragment).getChildCount() > header);
            refreshLayout(fragment).autoRefresh();
            waitFor(() -> list(fragment).getChildCount() == header);
        }
    }

    @Test
    public void leavingHomeBeforeRepliesDoesNotCrash() throws Exception {
        // Every request now waits on the held socket. The four tab loads are started, the activity
        // is destroyed, and only then are the four requests answered; replyHeld fails if any reply
        // crashed a thread.
        holdRequests();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        for (int tab = 0; tab < 4; tab++) {
            click(home.findViewById(TABS[tab]));
        }
        controller.pause().stop().destroy();
        replyHeld(4);
    }

    @Test
    public void popularPagesAndSavesGif() throws Exception {
        PopularFragment popular = openTab(0, PopularFragment.class);
        // One header row plus 21 items; the load-more below adds nothing, so the count stays 22.
        waitFor(() -> rows(popular) == 1 + 21);
        loadMore(popular);
        idle();
        assertEquals(1 + 21, rows(popular));

        click(row(popular, 1, R.id.collect_btn));
        assertEquals("您是否想将表情保存到相册？", dialogMessage());
        confirmDialog();
        assertEquals("图片保存成功，请到相册中查看使用！", dialogMessage());
        // The saved GIF must be byte-for-byte the raw resource shu_0.
        File gif = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "expression_0.gif");
        try (InputStream in = app.getResources().openRawResource(R.mipmap.shu_0)) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(gif.toPath()));
        }
    }

    @Test
    public void makeTabPagesAndOpensTemplate() throws Exception {
        MakeFragment make = openTab(1, MakeFragment.class);
        // The first page has 20 rows and the second brings the count to 33. A third load adds
        // none, so 33 is the end.
        waitFor(() -> rows(make) == 20);
        loadMore(make);
        waitFor(() -> rows(make) == 33);
        loadMore(make);
        idle();
        assertEquals(33, rows(make));

        click(row(make, 4, R.id.collect_btn));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The position extra is the clicked row's index, 4.
        assertEquals(4, intent.getIntExtra("position", -1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circlePagesShowsOwnRowAndSavesImage() throws Exception {
        // Sets the nickname before the tab opens. After paging to 15 rows, row 2 carries this name
        // and row 0 carries the name from the data.
        MySPUtils.put(app, "name_url", "球迷小李");
        QuanZIFragment circle = openTab(2, QuanZIFragment.class);
        waitFor(() -> rows(circle) == 10);
        loadMore(circle);
        waitFor(() -> rows(circle) == 15);
        assertEquals("球迷小李", row(circle, 2, R.id.quanzi_title).getText().toString());
        assertEquals("眼眸里那一缕悲伤", row(circle, 0, R.id.quanzi_title).getText().toString());

        File folder = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // A plain file named Boohee stands where the save folder goes, so the first save reports
        // failure. Deleting that file lets the second save create the folder and write one
        // non-empty image.
        assertTrue(folder.createNewFile());
        for (String result : new String[]{"表情保存失败！", "表情已经保存到了相册！"}) {
            list(circle).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quanzi_image).performLongClick();
            idle();
            assertEquals("是否将表情保存到相册?", dialogMessage());
            confirmDialog();
            assertEquals(result, dialogMessage());
            folder.delete(); // the file in the folder's place goes; the saved image stays
        }
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void messagesOpenTheMaker() throws Exception {
        MessageFragment messages = openTab(3, MessageFragment.class);
        waitFor(() -> rows(messages) == 2);
        // With no sessionId saved, the data gives two messages, the first dated 2019年12月18日.
        assertEquals("2019年12月18日", row(messages, 0, R.id.message_time).getText().toString());
        click(list(messages).findViewHolderForAdapterPosition(1).itemView);
        assertEquals(MakeDetailActivity.class.getName(), nextStarted());
    }

    @Test
    public void registeredUserGetsOneMessageOfToday() throws Exception {
        // Session "2" is the account registered in AccountTest; it gets a single message dated
        // today in the yyyy年MM月dd日 format.
        MySPUtils.put(app, "sessionId", "2");
        MessageFragment messages = openTab(3, MessageFragment.class);
        waitFor(() -> rows(messages) == 1);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()),
                row(messages, 0, R.id.message_time).getText().toString());
    }

    @Test
    public void mineSetsAvatarAndNicknameAndOpensEntries() {
        openTab(4, OwnFragment.class);
        click(home.findViewById(R.id.own_head));
        // The avatar pick is a startActivityForResult with ACTION_PICK, and the returned URI is
        // stored as image_url.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri avatar = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(avatar));
        assertEquals(avatar.toString(), MySPUtils.get(app, "image_url"));

        click(home.findViewById(R.id.own_name));
        Intent nick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CurrentNickNameActivity.class.getName(), nick.getComponent().getClassName());
        // Result code 8 with a nickName extra is what CurrentNickNameActivity returns. The name is
        // stored under name_url and shown on the tab.
        shadowOf(home).receiveResult(nick, 8, new Intent().putExtra("nickName", "绿茵诗人"));
        assertEquals("绿茵诗人", MySPUtils.get(app, "name_url"));
        assertEquals("绿茵诗人", ((TextView) home.findViewById(R.id.own_name)).getText().toString());

        // Entries and screens are paired by index.
        int[] entries = {R.id.my_works, R.id.my_release, R.id.my_feedback, R.id.my_privacy};
        Class<?>[] screens = {MyWorksActivity.class, MyReleaseActivity.class, FeedBackActivity.class, PrivacyProtocolActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            assertEquals(screens[i].getName(), nextStarted());
        }
    }
}
