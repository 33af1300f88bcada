/*
 * Covers the nickname, feedback, my-releases and privacy screens against the servers AppTest
 * starts. releases() opens MyReleaseActivity and waits until either the no_data view is visible or
 * the list has rows, so callers can assert either outcome. Dialog text, result codes and view
 * visibility are the checks throughout.
 */
package com.m.ybetsportsexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.m.ybetsportsexpression.activity.CurrentNickNameActivity;
import com.m.ybetsportsexpression.activity.FeedBackActivity;
import com.m.ybetsportsexpression.activity.MyReleaseActivity;
import com.m.ybetsportsexpression.activity.PrivacyProtocolActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telveno.mylibrary.utils.MySPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Nickname, feedback, my releases, privacy protocol. */
public class MineTest extends AppTest {

    @Test
    public void nicknameIsReturnedWithResultEight() throws Exception {
        CurrentNickNameActivity nick = Robolectric.setupActivity(CurrentNickNameActivity.class);
        // An empty nickname is refused with a dialog. A valid one finishes the screen with result
        // 8 and a nickName extra, which is what HomeTest feeds back to the home screen.
        click(nick.findViewById(R.id.Confirm_Button));
        assertEquals("请输入要修改的昵称", dialogMessage());

        type(nick.findViewById(R.id.nickname_editText), "绿茵诗人");
        click(nick.findViewById(R.id.Confirm_Button));
        waitFor(nick::isFinishing);
        assertEquals(8, shadowOf(nick).getResultCode());
        assertEquals("绿茵诗人", shadowOf(nick).getResultIntent().getStringExtra("nickName"));
    }

    @Test
    public void feedbackThanksThreeSecondsAfterReply() throws Exception {
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        click(feedback.findViewById(R.id.Confirm_Button));
        assertEquals("请输入您的意见和建议", dialogMessage());

        type(feedback.findViewById(R.id.ContentEditText), "多出些足球表情");
        click(feedback.findViewById(R.id.Confirm_Button));
        long clicked = SystemClock.uptimeMillis();
        waitFor(() -> {
            // Each poll also moves the main looper's clock 100 ms, so a thanks posted with a delay
            // can come due. The check after the loop needs at least 3000 ms of uptime between the
            // click and the message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "感谢您提交的意见，我们将努力改进！".equals(dialogMessage());
        });
        assertTrue(SystemClock.uptimeMillis() - clicked >= 3000);
    }

    @Test
    public void leavingBeforeTheReplyDoesNotCrashOrThank() throws Exception {
        // All requests are held. The three screens each send one, are destroyed, and only then are
        // the three requests answered. Three more seconds let any delayed thanks come due, and the
        // latest dialog must still be the progress dialog.
        holdRequests();
        ActivityController<MyReleaseActivity> releases = Robolectric.buildActivity(MyReleaseActivity.class).setup();
        ActivityController<CurrentNickNameActivity> nick = Robolectric.buildActivity(CurrentNickNameActivity.class).setup();
        type(nick.get().findViewById(R.id.nickname_editText), "绿茵诗人");
        click(nick.get().findViewById(R.id.Confirm_Button));
        ActivityController<FeedBackActivity> feedback = Robolectric.buildActivity(FeedBackActivity.class).setup();
        type(feedback.get().findViewById(R.id.ContentEditText), "多出些足球表情");
        click(feedback.get().findViewById(R.id.Confirm_Button));
        Dialog progress = ShadowDialog.getLatestDialog();
        for (ActivityController<?> screen : Arrays.asList(releases, nick, feedback)) {
            screen.pause().stop().destroy();
        }
        replyHeld(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    private MyReleaseActivity releases() throws Exception {
        MyReleaseActivity releases = Robolectric.setupActivity(MyReleaseActivity.class);
        waitFor(() -> releases.findViewById(R.id.no_data).getVisibility() == View.VISIBLE
                || ((RecyclerView) releases.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return releases;
    }

    @Test
    public void releaseIsDeletedAfterConfirming() throws Exception {
        MyReleaseActivity releases = releases();
        RecyclerView list = releases.findViewById(R.id.recyclerView);
        // The default session has one release. After confirming, the list is empty, and a new
        // screen shows no_data, so the deletion stayed on the server's data.
        assertEquals(1, list.getAdapter().getItemCount());

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_btn));
        assertEquals("是否删除该条数据", dialogMessage());
        confirmDialog();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, releases().findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void failedRefreshLeavesNoStaleRelease() throws Exception {
        MyReleaseActivity releases = releases();
        RecyclerView list = releases.findViewById(R.id.recyclerView);
        idle();
        // Child count after a frame counts laid-out rows. With the network cut, the refresh fails
        // and must leave no row on screen.
        assertEquals(1, list.getChildCount());
        cutNetwork();
        ((RefreshLayout) releases.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void registeredUserHasNoReleases() throws Exception {
        // Session "2" has no releases, so the list is hidden with GONE.
        MySPUtils.put(app, "sessionId", "2");
        assertEquals(View.GONE, releases().findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void privacyPolicyShowsAndBackCloses() {
        PrivacyProtocolActivity privacy = Robolectric.setupActivity(PrivacyProtocolActivity.class);
        WebView content = privacy.findViewById(R.id.op_content);
        // The page body is the privacy_policy string, loaded with loadDataWithBaseURL; the back
        // button finishes the screen.
        assertEquals(app.getString(R.string.privacy_policy), shadowOf(content).getLastLoadDataWithBaseURL().data);
        click(privacy.findViewById(R.id.back_btn_bg));
        assertTrue(privacy.isFinishing());
    }
}
