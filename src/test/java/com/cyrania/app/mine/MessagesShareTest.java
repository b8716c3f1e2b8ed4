/*
 * Exercises messaging, sharing, the update download and network listening under Robolectric with
 * native graphics. Conversations are opened by talk with the bundle the conversation screen reads.
 * The update test publishes a newer version on the server, then follows the dialog, the download
 * service and the installer intent. It restores version 1.0 in finally so later tests are not
 * offered an update. The receiver test counts InternetBroadcast registrations across pause and
 * resume.
 */
package com.cyrania.app.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.service.DownUpdateApk;
import com.cyrania.app.broadcast.InternetBroadcast;
import com.cyrania.app.easemob.view.activity.*;
import com.cyrania.app.home.home_card.view.activity.ShareCardActivity;
import com.cyrania.app.main.activity.MainActivity;
import com.cyrania.app.view.CommonToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;

import apistub.ApiStandIn;
import apistub.MineActions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Messages and conversations; sharing through the share stand-in; the app update download; the network receiver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w400dp-h1600dp")
public class MessagesShareTest {

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Puts the peer id and an avatar url on the server's base url in the conversationEntity
     * bundle.
     */
    private static ConversationActivity talk(String peer) {
        Bundle data = new Bundle();
        data.putSerializable("conversationId", peer);
        data.putSerializable("conversationImg", AppHarness.api().baseUrl() + "/img/8.png");
        return Mine.open(ConversationActivity.class, Mine.intent(ConversationActivity.class, "conversationEntity", data));
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void messageListLeadsToNoticesAndSystemMessages() {
        Mine.signIn();
        MessageActivity messages = Mine.open(MessageActivity.class, null);
        // A fresh user has no notices. The list row reading 暂无消息 opens a screen that shows its
        // no-data layout.
        Mine.row(Mine.list(messages, R.id.recycler, 1), "暂无消息").performClick();
        assertEquals(View.VISIBLE, shown(Mine.openNext(messages), R.id.no_data_relative));
        // rows counts only laid-out children, so the exact count of 6 relies on all rows fitting
        // the tall window set by @Config.
        assertEquals(6, Mine.rows(Mine.list(Mine.open(SystemMessageActivity.class, null), R.id.recycler, 6)).size());
    }

    @Test
    public void conversationShowsItsPeerAndItsLock() {
        String sid = Mine.signIn().getSessionid();
        ConversationActivity first = talk("9001");
        // The toolbar avatar shows once the peer's data loads.
        Mine.waitFor(() -> ((CommonToolBar) first.findViewById(R.id.toolbar)).getRightCircleImg().isShown(), "the peer's avatar arrives");
        // The first chat with a peer shows the tag, and a second chat with the same peer hides it.
        Mine.waitFor(() -> shown(first, R.id.show_tag_linear) == View.VISIBLE, "a first chat shows the tag");
        assertEquals(View.VISIBLE, shown(first, R.id.conversation_linear));
        ConversationActivity again = talk("9001");
        Mine.waitFor(() -> shown(again, R.id.show_tag_linear) == View.GONE, "a second chat shows no tag");

        // After the lock is posted directly, a new conversation shows the lock panel in place of
        // the message area.
        Mine.ok(Mine.post("im/lock", "sessionid", sid, "to_user", "9001"));
        ConversationActivity locked = talk("9001");
        Mine.waitFor(() -> shown(locked, R.id.conversation_lock_linear) == View.VISIBLE, "the lock shows");
        assertEquals(View.GONE, shown(locked, R.id.conversation_linear));
    }

    @Test
    public void cardIsSharedThroughTheShareService() {
        Mine.signIn();
        ShareCardActivity card = Mine.open(ShareCardActivity.class, null);
        Mine.waitFor(() -> ((TextView) card.findViewById(R.id.tv_card_name)).length() > 0, "the card arrives");
        card.findViewById(R.id.btn_share).performClick();
        // The share button shows a PopupWindow, and the shadow application records the latest one.
        PopupWindow popup = app().getLatestPopupWindow();
        // isShare is static. Clearing it first proves that this click is what sets it.
        BaseApplication.isShare = false;
        popup.getContentView().findViewById(R.id.btn_share_wx).performClick();
        assertTrue("the snapshot went to the share service", BaseApplication.isShare);
        assertFalse(popup.isShowing());
        // The share service replies asynchronously with a failure toast.
        Mine.waitFor(() -> "分享失败啦".equals(ShadowToast.getTextOfLatestToast()), "the share service answers");
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() {
        ApiStandIn api = AppHarness.api();
        String url = api.baseUrl() + "/download/app.apk";
        // Version 9.0 is newer than the app's, so the main screen offers an update.
        MineActions.publishVersion(api, "android", "9.0", url);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String title = main.getString(R.string.new_version_found);
            // The title is compared with the new_version_found string so that only the update
            // dialog, and no other, satisfies the wait.
            Mine.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()), "the update is offered");
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Mine.waitFor(() -> app().peekNextStartedService() != null, "the download service starts");
            // Consumes the intent peeked above. Its url extra must be the one just published.
            Intent service = app().getNextStartedService();
            assertEquals(url, service.getStringExtra(DownUpdateApk.EXTRA_URL));
            // Robolectric does not run started services, so the service is built from the intent
            // and given flags 0 and start id 1.
            Robolectric.buildService(DownUpdateApk.class, service).create().startCommand(0, 1);
            Intent[] install = new Intent[1];
            Mine.waitFor(() -> {
                // Drains started activities until an ACTION_VIEW intent, the installer request,
                // appears. Any other intent is dropped.
                for (Intent i; install[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                    install[0] = Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
                }
                return install[0] != null;
            }, "the download ends and the installer opens");
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The data uri points to a non-empty downloaded file.
            assertTrue(new File(install[0].getData().getPath()).length() > 0);
            // The download service stops itself once the file is handed over.
            assertEquals(DownUpdateApk.class.getName(), app().getNextStoppedService().getComponent().getClassName());
        } finally {
            MineActions.publishVersion(api, "android", "1.0", url);
        }
    }

    @Test
    public void mainScreenListensToTheNetworkWhileShown() {
        // api() runs first so the server is up before MainActivity's start-up calls.
        AppHarness.api();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The counts of 1, then 0, then 1 show that the receiver is registered while resumed,
        // removed on pause and not duplicated on resume.
        assertEquals(1, receivers());
        main.pause();
        assertEquals(0, receivers());
        main.resume();
        assertEquals(1, receivers());
    }

    private static int receivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : app().getRegisteredReceivers()) {
            // Only InternetBroadcast receivers whose filter carries CONNECTIVITY_ACTION are
            // counted, and any other receivers are ignored.
            n += w.getBroadcastReceiver() instanceof InternetBroadcast && w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION) ? 1 : 0;
        }
        return n;
    }
}
