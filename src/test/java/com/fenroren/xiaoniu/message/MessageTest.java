/*
 * Robolectric tests for the message centre, its four tabs, the notices and announcements screens,
 * push handling and the home screen's unread icon, all against the fake server. Before each test
 * logIn calls acceptTap and logs in user 1, keeping the returned home intent. Most tests open
 * MessageActivity and use page, row and titles to locate the fragment page, list row and text
 * views by walking the view tree. Read state is checked both on screen and in server.state(), and
 * screens are started a second time to prove the server keeps it.
 */
package com.fenroren.xiaoniu.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.GonggaoActivity;
import com.fenroren.xiaoniu.activity.activity.GonggaoDetilActivity;
import com.fenroren.xiaoniu.activity.activity.InformActivity;
import com.fenroren.xiaoniu.activity.activity.KeFuActivity;
import com.fenroren.xiaoniu.activity.activity.MessageActivity;
import com.fenroren.xiaoniu.activity.activity.MsgDetail;
import com.fenroren.xiaoniu.activity.activity.MyActivity;
import com.fenroren.xiaoniu.activity.activity.TiXianMsgActivity;
import com.fenroren.xiaoniu.fragment.fragment.AnnouncementFragment;
import com.fenroren.xiaoniu.fragment.fragment.InformFragment;
import com.fenroren.xiaoniu.fragment.fragment.OrderFragment;
import com.fenroren.xiaoniu.fragment.fragment.UserSignFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class MessageTest extends AppTestBase {

    /**
     * Kept from login so the home-icon test can build MyActivity with the same intent the login
     * flow produced.
     */
    private Intent homeIntent;

    @Before
    public void logIn() throws Exception {
        acceptTap();
        homeIntent = login("13800000001", "123456");
        // A null intent means login did not reach the home screen, which fails every test at
        // setup.
        assertNotNull(homeIntent);
    }

    @Test
    public void theFourTabsListTheSeededMessagesAndTheIconOpensCustomerService() {
        MessageActivity screen = start(MessageActivity.class);
        ViewGroup bar = screen.findViewById(R.id.mTab);
        for (int i = 0; i < bar.getChildCount(); i++) { // no icon takes the room of the tab's title
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            // The title is taken to be the tab's last child. Its top equal to the tab's top
            // padding means no view sits above it.
            View title = tab.getChildAt(tab.getChildCount() - 1);
            assertEquals(tab.getPaddingTop(), title.getTop());
        }
        assertEquals(list("春节放假公告", "新版本上线公告"), titles(page(screen, AnnouncementFragment.class), R.id.title));
        // User 2's notice is not listed; an alert over 12 characters is cut.
        assertEquals(list("系统维护通知", "费率调整通知"), titles(page(screen, InformFragment.class), R.id.title_order));
        // Same rows, read through the body view: text longer than twelve characters is cut and
        // ends in "...".
        assertEquals(list("本周六凌晨2点至4点系统...", "自下月起刷卡费率调整为0..."),
                titles(page(screen, InformFragment.class), R.id.msg_order));
        selectTab(screen, 2);
        assertEquals(list("订单已发货"), titles(page(screen, OrderFragment.class), R.id.title_order));
        selectTab(screen, 3);
        assertEquals(list("新盟友注册"), titles(page(screen, UserSignFragment.class), R.id.title_order));

        click(screen, R.id.right_icon);
        assertEquals(KeFuActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void openingAnUnreadNoticeShowsItAndClearsItsDot() {
        MessageActivity screen = start(MessageActivity.class);
        View row = row(page(screen, InformFragment.class), "系统维护通知");
        // The dot is visible only on the unread notice; the read one hides it with GONE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.dot_order).getVisibility());
        assertEquals(View.GONE, row(page(screen, InformFragment.class), "费率调整通知").findViewById(R.id.dot_order).getVisibility());
        // unreadCount reads the server, so these counts show the read flag is stored there, not
        // just drawn.
        assertEquals(2, unreadCount());

        row.findViewById(R.id.tv_read).performClick();
        // waitIdle lets the mark-as-read request finish and the detail intent start before either
        // is checked.
        waitIdle();
        Intent detail = next(screen);
        assertEquals(MsgDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen shows the title and full content carried by the intent, untruncated.
        MsgDetail shown = start(MsgDetail.class, detail);
        assertEquals("系统维护通知", text(shown, R.id.msg_title));
        assertEquals("本周六凌晨2点至4点系统维护，期间暂停交易查询，请提前安排。", text(shown, R.id.msg_content));

        assertEquals(View.GONE, row(page(screen, InformFragment.class), "系统维护通知").findViewById(R.id.dot_order).getVisibility());
        assertEquals(1, unreadCount());
        // Read back from the server: the dot stays off when the list is loaded again.
        MessageActivity again = start(MessageActivity.class);
        assertEquals(View.GONE, row(page(again, InformFragment.class), "系统维护通知").findViewById(R.id.dot_order).getVisibility());
    }

    @Test
    public void readingAnAnnouncementOpensItsPageAndTheServerKeepsItRead() {
        MessageActivity screen = start(MessageActivity.class);
        View row = row(page(screen, AnnouncementFragment.class), "春节放假公告");
        // Announcements use INVISIBLE, not GONE, for a read item, and the assertions check that
        // exact value.
        assertEquals(View.VISIBLE, row.findViewById(R.id.red_point).getVisibility());
        assertEquals(View.INVISIBLE, row(page(screen, AnnouncementFragment.class), "新版本上线公告").findViewById(R.id.red_point).getVisibility());
        assertEquals("春节期间客服安排", ((TextView) row.findViewById(R.id.content)).getText().toString());

        row.performClick();
        waitIdle();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.red_point).getVisibility());
        Intent open = next(screen);
        assertEquals(GonggaoDetilActivity.class.getName(), open.getComponent().getClassName());
        String url = open.getStringExtra("url");
        GonggaoDetilActivity page = start(GonggaoDetilActivity.class, open);
        // The announcement page's WebView must load exactly the url passed in the intent.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.gonggao_web)).getLastLoadedUrl());
        assertTrue(url.endsWith("announcement?id=1"));

        // Reading stores the reader's user id in the announcement's readBy array on the server.
        assertEquals("[1]", server.state().find("announcements", "id", "1").get("readBy").toString());
        // Read back from the server, on the announcements screen.
        GonggaoActivity again = start(GonggaoActivity.class);
        View list = again.findViewById(R.id.gg_recyclerView);
        assertEquals(list("春节放假公告", "新版本上线公告"), titles(list, R.id.title));
        assertEquals(View.INVISIBLE, row(list, "春节放假公告").findViewById(R.id.red_point).getVisibility());
    }

    @Test
    public void noticesScreenOpensMessagesAndWithdrawals() throws Exception {
        InformActivity screen = start(InformActivity.class);
        View list = screen.findViewById(R.id.rv_inform);
        // The user's messages of every kind, newest first (the screen shows three rows).
        assertEquals(list("系统维护通知", "订单已发货", "500.00元"), titles(list, R.id.title_inform));
        assertEquals(list("系统通知", "订单消息", "提现通知"), titles(list, R.id.type_inform));

        // acceptTap is called again before each row tap, as in setup.
        acceptTap();
        row(list, "订单已发货").performClick();
        waitIdle();
        Intent detail = next(screen);
        assertEquals(MsgDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("您购买的智能POS已发货，请注意查收。", detail.getStringExtra("msg"));
        // Opening an order message marks message 3 read on the server.
        assertTrue(message(3).get("read").getAsBoolean());

        acceptTap();
        row(list, "500.00元").performClick();
        waitIdle();
        Intent cash = next(screen);
        assertEquals(TiXianMsgActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("500.00", cash.getStringExtra("money"));
        // The withdrawal screen receives the amount and destination as extras, not by a second
        // request.
        assertEquals("招商银行(尾号6688)", cash.getStringExtra("where"));
    }

    @Test
    public void aPushOpensMessagesOnTheTabItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // Each case pairs a push payload with the page index MessageActivity must open on: order
        // 2, regist 3, notice 1.
        String[][] cases = {{"{\"type\":\"order\"}", "2"}, {"{\"type\":\"regist\"}", "3"}, {"{\"type\":\"notice\"}", "1"}};
        for (String[] c : cases) {
            Intent opened = push(app, c[0]);
            assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
            // The receiver starts the activity from a non-activity context, which Android only
            // allows with FLAG_ACTIVITY_NEW_TASK.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            MessageActivity screen = start(MessageActivity.class, opened);
            assertEquals(Integer.parseInt(c[1]), ((ViewPager) screen.findViewById(R.id.mVp)).getCurrentItem());
        }
        MessageActivity orders = start(MessageActivity.class, push(app, "{\"type\":\"order\"}"));
        assertEquals(list("订单已发货"), titles(page(orders, OrderFragment.class), R.id.title_order));
        // An unrecognised type starts nothing, so the shadow application has no next activity and
        // returns null.
        assertNull(push(app, "{\"type\":\"other\"}"));
    }

    @Test
    public void theHomeMessageDotGoesWhenTheLastUnreadIsRead() {
        // setup() runs create, start and resume before the icon is looked up.
        ActivityController<MyActivity> home = Robolectric.buildActivity(MyActivity.class, homeIntent).setup();
        waitIdle();
        ImageView icon = home.get().findViewById(R.id.a_right_icon);
        // The first answer may come before the home page's view exists: look on the next resume.
        home.pause().resume();
        waitIdle();
        // While unread messages exist the icon is the whitemessage drawable.
        assertEquals(R.mipmap.whitemessage, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The announcement is read: unread messages still keep the dot.
        MessageActivity screen = start(MessageActivity.class);
        row(page(screen, AnnouncementFragment.class), "春节放假公告").performClick();
        waitIdle();
        home.pause().resume();
        waitIdle();
        assertEquals(R.mipmap.whitemessage, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Message 3 is marked read directly on the server, so reading the maintenance notice
        // clears the last unread message.
        message(3).addProperty("read", true);
        row(page(screen, InformFragment.class), "系统维护通知").findViewById(R.id.tv_read).performClick();
        waitIdle();
        home.pause().resume();
        waitIdle();
        // With nothing unread, the icon switches to the message_white drawable on the next resume.
        assertEquals(R.mipmap.message_white, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLostSessionListsNothingAndSaysSo() {
        // Resetting the server state drops the session, so each request is refused.
        server.state().reset();
        MessageActivity screen = start(MessageActivity.class);
        assertEquals("请登录后重试", toast());
        assertEquals(list(), titles(page(screen, InformFragment.class), R.id.title_order));
    }

    // --- helpers ---

    private JsonObject message(int id) {
        return server.state().find("messages", "id", String.valueOf(id));
    }

    private int unreadCount() {
        int n = 0;
        // userId is compared as a string, so the filter matches whether the row stores it as a
        // number or as text.
        for (JsonObject m : server.state().rows("messages", m -> "1".equals(m.get("userId").getAsString()))) {
            if (!m.get("read").getAsBoolean()) n++;
        }
        return n;
    }

    /** Broadcasts a "notification opened" push; returns the screen it opens, or null. */
    private static Intent push(Application app, String extra) {
        // Builds the JPush "notification opened" broadcast with the payload in the JPush extra
        // key, as the app's receiver reads it.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        waitIdle();
        // The shadow application returns the next activity started since the last read, or null if
        // the receiver started none.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void selectTab(MessageActivity screen, int tab) {
        ((ViewGroup) screen.findViewById(R.id.mTab)).getChildAt(tab).performClick();
        waitIdle();
    }

    private static View page(Activity screen, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type and fails the test if none
        // is attached.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static List<String> list(String... items) {
        List<String> l = new ArrayList<>();
        for (String s : items) l.add(s);
        return l;
    }

    /** The texts of the views with this id under root, in order. */
    private static List<String> titles(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // Only views that are themselves VISIBLE count, so truncated or hidden title views drop
        // out; ancestors' visibility is not checked.
        if (v.getId() == id && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The list row (direct child of the RecyclerView) showing this text. */
    private static View row(View root, String text) {
        View found = find(root, text);
        assertNotNull("no row " + text, found);
        while (!(found.getParent() instanceof android.support.v7.widget.RecyclerView)) found = (View) found.getParent();
        return found;
    }

    private static View find(View v, String text) {
        // The match is exact and the first in depth-first order wins, so titles must be unique
        // within the searched tree.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
