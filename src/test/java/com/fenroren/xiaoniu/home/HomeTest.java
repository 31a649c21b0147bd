/*
 * Drives the main screen MyActivity: its home tab figures, badges and dots, the first-login
 * pop-ups and guide, every shortcut, tab switching, the message icon and the double back press.
 * Each test edits rows in server.state(), then main() logs in and builds MyActivity with the
 * Intent login returns, keeping the controller. comeBack() then takes the screen through pause,
 * stop, restart and resume, so code that reloads on resume runs again against data changed in
 * between. Pop-ups are read through ShadowDialog and started screens through next() or the
 * shadow's started-for-result Intent.
 */
package com.fenroren.xiaoniu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.*;
import com.fenroren.xiaoniu.base.BaseApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import npay.npay.yinmengyuan.fragment.fragment.AFragment;

public class HomeTest extends AppTestBase {
    /**
     * Set by main() and used by comeBack(), so comeBack() only works after main() in the same
     * test.
     */
    private ActivityController<MyActivity> controller;

    /** Logs in and opens the main screen with the Intent the login screen starts. */
    private MyActivity main(String phone, String password) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the login button's double-tap guard
        // setup() runs create, start and resume; waitIdle then lets the server answers reach the
        // views before the screen is read.
        controller = Robolectric.buildActivity(MyActivity.class, login(phone, password)).setup();
        waitIdle();
        return controller.get();
    }

    /** Leaves the screen and comes back to it (what a child screen's close does). */
    private void comeBack() {
        // The full leave-and-return sequence re-runs onRestart, onStart and onResume in the order
        // a real return from a child screen would.
        controller.pause().stop().restart().start().resume();
        waitIdle();
    }

    private static void tab(MyActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(position).performClick();
        waitIdle();
    }

    private JsonObject user(String id) {
        return server.state().find("users", "id", id);
    }

    private static int image(Activity activity, int id) {
        // Gives the drawable's source resource id, so the icon can be compared with R.mipmap
        // constants.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean guideShown(Activity activity) {
        // The guide is found by a decor view child whose class name contains "Guide", not by id.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getClass().getName().contains("Guide")) return true;
        }
        return false;
    }

    @Test
    public void homeTabShowsTheUsersFiguresNoticesAndActivities() {
        // All trades are removed so the figures come from the two inserted below: one today and
        // one 400 days back.
        server.state().rows("trades").forEach(t -> server.state().remove("trades", t));
        server.state().insert("trades", trade(0, 12000.5));
        server.state().insert("trades", trade(400, 99999));
        server.state().find("messages", "id", "1").addProperty("title", "本周六凌晨系统升级维护期间暂停交易查询请提前安排");
        user("1").addProperty("infoSmartLevel", "v1");
        MyActivity main = main("13800000001", "123456");

        assertFalse(shown(main, R.id.toolbar));
        // The volume shows 12000.50 only, so the 400-day-old trade is not in this figure.
        assertEquals("12000.50", text(main, R.id.jiaoyi_zongliang));
        assertEquals("70.00", text(main, R.id.tuiguang_yj));
        assertEquals("20.00", text(main, R.id.reality_money2));
        assertEquals("1", text(main, R.id.register_user2));
        // newest first, three of the four
        assertEquals("智能POS限时返现", text(main, R.id.huodong_title1));
        assertEquals("盟友邀请月", text(main, R.id.huodong_title2));
        assertEquals("推荐办卡有奖", text(main, R.id.huodong_title3));
        // A long title is cut to its first 20 characters followed by "...".
        assertEquals("本周六凌晨系统升级维护期间暂停交易查询请...", text(main, R.id.inform));
        assertEquals("订单已发货", text(main, R.id.inform2));
        // The fragment's own adapter and its pager's adapter each hold 2 pages.
        assertEquals(2, afragment(main).adapter.getCount());
        assertEquals(2, ((ViewPager) afragment(main).getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        // notice at location 5 marks 兑换券 only; one device without a merchant
        assertTrue(shown(main, R.id.red4));
        assertEquals("新", text(main, R.id.red4));
        assertFalse(shown(main, R.id.red0) || shown(main, R.id.red1) || shown(main, R.id.red5));
        assertTrue(shown(main, R.id.rlNum));
        // The badge count is worked out from the same server rows the app reads: user 1's devices
        // with no merchantId or a JSON null one.
        int unbound = server.state().rows("devices", d -> "1".equals(d.get("userId").getAsString()) && (!d.has("merchantId") || d.get("merchantId").isJsonNull())).size();
        assertEquals(String.valueOf(unbound), text(main, R.id.tvNums));
        // smart level v1 is past the smart-POS steps
        assertFalse(shown(main, R.id.ll_smart));
        assertTrue(shown(main, R.id.ll_zjyl));

        // Each eye button hides or shows its own figure as "***"; showing the volume again leaves
        // the commission hidden.
        click(main, R.id.xinghao_btn2);
        assertEquals("***", text(main, R.id.jiaoyi_zongliang));
        click(main, R.id.xinghao_btn5);
        assertEquals("***", text(main, R.id.tuiguang_yj));
        click(main, R.id.xinghao_btn2);
        assertEquals("12000.50", text(main, R.id.jiaoyi_zongliang));
        assertEquals("***", text(main, R.id.tuiguang_yj));
    }

    /**
     * A trade of user 1 on merchant 1 and device TP0001 with income 1; only the age and the amount
     * vary.
     */
    private static JsonObject trade(int daysAgo, double amount) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", 1);
        t.addProperty("merchantId", 1);
        t.addProperty("sn", "TP0001");
        t.addProperty("typeApp", "TPOS");
        t.addProperty("typeBankCard", "贷记卡");
        t.addProperty("amount", amount);
        t.addProperty("income", 1);
        t.addProperty("daysAgo", daysAgo);
        return t;
    }

    private static AFragment afragment(MyActivity main) {
        // Returns the first AFragment among the attached fragments, or null when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AFragment) return (AFragment) f;
        }
        return null;
    }

    @Test
    public void smartStepShowsHowManySmartDevicesAreActivated() {
        // Smart level m1 puts the smart-POS steps on the home tab instead of the ll_zjyl block.
        user("1").addProperty("infoSmartLevel", "m1");
        // User 1's smart devices are replaced by three bound ones, two of them activated.
        server.state().rows("devices", this::smartOfUser1).forEach(d -> server.state().remove("devices", d));
        for (boolean activated : new boolean[] {true, true, false}) {
            JsonObject d = new JsonObject();
            d.addProperty("userId", 1);
            d.addProperty("typePos", "Smart");
            d.addProperty("merchantId", 1);
            d.addProperty("activated", activated);
            server.state().insert("devices", d);
        }
        MyActivity main = main("13800000001", "123456");

        assertTrue(shown(main, R.id.ll_smart));
        assertFalse(shown(main, R.id.ll_zjyl));
        // Among the markers checked, only water2 is shown, not water0 or water4.
        assertTrue(shown(main, R.id.water2));
        assertFalse(shown(main, R.id.water0) || shown(main, R.id.water4));
        // Tapping the next step explains, in a toast, what it needs.
        click(main, R.id.water3);
        assertEquals("需激活3台机具可享万5", toast());
    }

    private boolean smartOfUser1(JsonObject d) {
        return "1".equals(d.get("userId").getAsString()) && "Smart".equals(d.get("typePos").getAsString());
    }

    @Test
    public void redDotOnTheMerchantButtonHidesTheUnboundDeviceBadge() {
        // Moving notice 1 to location 0 gives the red0 dot; while it shows, the red4 dot and the
        // unbound-device badge stay hidden.
        server.state().find("homeNotices", "id", "1").addProperty("location", "0");
        MyActivity main = main("13800000001", "123456");
        assertTrue(shown(main, R.id.red0));
        assertFalse(shown(main, R.id.red4) || shown(main, R.id.rlNum));

        // no notice: no dot, and the badge counts again
        server.state().remove("homeNotices", server.state().find("homeNotices", "id", "1"));
        // comeBack reloads the notices, so after the notice is removed the dot goes and the badge
        // returns.
        comeBack();
        assertFalse(shown(main, R.id.red0));
        assertTrue(shown(main, R.id.rlNum));

        // every device has its merchant: no badge
        for (JsonObject d : server.state().rows("devices")) d.addProperty("merchantId", 1);
        comeBack();
        assertFalse(shown(main, R.id.rlNum));
    }

    @Test
    public void firstLoginAdThenActivityPopUpThenGuideAreShownOnce() {
        // User 2 gets the first-login ad, and the server marks that user's login reward as shown
        // as soon as it appears.
        MyActivity main = main("13800000002", "654321");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad.findViewById(R.id.iv_first));
        assertTrue(server.state().find("loginRewards", "userId", "2").get("shown").getAsBoolean());
        assertFalse(guideShown(main));

        // Closing the ad leads to the activity pop-up, and closing that leads to the guide; the
        // guide also saves "yes" as the first-guide value.
        ad.findViewById(R.id.iv_close).performClick();
        waitIdle();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertFalse(ad.isShowing());
        Banner banner = pop.findViewById(R.id.iv);
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        pop.findViewById(R.id.close).performClick();
        waitIdle();
        assertFalse(pop.isShowing());
        assertTrue(guideShown(main));
        assertEquals("yes", BaseApplication.Companion.getFirstGuide(main));

        // the next log in shows none of them
        MyActivity again = main("13800000002", "654321");
        for (Fragment f : again.getSupportFragmentManager().getFragments()) assertFalse(f instanceof DialogFragment);
        assertFalse(guideShown(again));
    }

    @Test
    public void popUpActivityOpensItsPageAndTheGuideFollowsOnReturn() {
        // With no seen-marks left, user 1 gets the activity pop-up again at login.
        server.state().rows("huoDongPopSeen").forEach(s -> server.state().remove("huoDongPopSeen", s));
        MyActivity main = main("13800000001", "123456");
        Dialog pop = ShadowDialog.getLatestDialog();
        Banner banner = pop.findViewById(R.id.iv);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        waitIdle();

        assertFalse(pop.isShowing());
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("智能POS限时返现", detail.intent.getStringExtra("title"));
        assertEquals("http://h5.example/huodong/4.html", detail.intent.getStringExtra("url"));
        assertEquals("本月激活返现翻倍", detail.intent.getStringExtra("title2"));
        assertFalse(guideShown(main));

        // The guide waits for the detail's result; any result, here code 3, brings it up.
        shadowOf(main).receiveResult(detail.intent, 3, null);
        waitIdle();
        assertTrue(guideShown(main));
    }

    @Test
    public void everyShortcutOpensItsScreen() {
        // Makes Robolectric fail a start whose target activity is not declared in the manifest, so
        // every shortcut must lead to a registered screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MyActivity main = main("13800000001", "123456");
        // LinkedHashMap keeps the buttons in insertion order, and the failure message names the
        // resource of the button that failed.
        Map<Integer, Class<?>> home = new LinkedHashMap<>();
        home.put(R.id.a_right_icon, MessageActivity.class);
        home.put(R.id.shanghu_kuozhan, ShanghuKuozhanActivity.class);
        home.put(R.id.yaoqing_mengyou, YaoqingMengyouActivity.class);
        home.put(R.id.tuijian_banka, CreditCardActivity.class);
        home.put(R.id.rl_inform, InformActivity.class);
        home.put(R.id.jiju_guanli, HuaBo2Activity.class);
        home.put(R.id.youhuiquan, YouhuiquanActivity.class);
        home.put(R.id.jiju_shangcheng, JijuShangchengActivity.class);
        home.put(R.id.lianmeng_jiangtang, LianmengJiangtangActivity.class);
        home.put(R.id.reality_money2, TuiGuangListActivity.class);
        home.put(R.id.register_user, TuiGuangUserActivity.class);
        home.put(R.id.noob, NoobActivity.class);
        home.put(R.id.ll_more_huodong, HotactivityActivity.class);
        home.put(R.id.huodong3, ActivityDetailActivity.class);
        for (Map.Entry<Integer, Class<?>> e : home.entrySet()) {
            click(main, e.getKey());
            Intent intent = next(main);
            assertEquals(main.getResources().getResourceEntryName(e.getKey()), e.getValue().getName(), intent.getComponent().getClassName());
        }
        // the third tile carries the third newest activity
        click(main, R.id.huodong3);
        Intent tile = next(main);
        assertEquals("推荐办卡有奖", tile.getStringExtra("title"));
        assertEquals("http://h5.example/huodong/2.html", tile.getStringExtra("url"));

        find(main.findViewById(R.id.rv_headline), RecyclerView.class).getChildAt(0).performClick();
        Intent headline = next(main);
        assertEquals(ToutiaoDetailActivity.class.getName(), headline.getComponent().getClassName());
        assertEquals("http://h5.example/toutiao/1.html", headline.getStringExtra("url"));

        // The mine tab's buttons are clicked only after tab 3 is selected.
        tab(main, 3);
        Map<Integer, Class<?>> mine = new LinkedHashMap<>();
        mine.put(R.id.my_order, WoDeDingDanActivity.class);
        mine.put(R.id.my_qianbao, MyqianbaoActivity.class);
        mine.put(R.id.geren_xinxi, MydetialActivity.class);
        mine.put(R.id.yijian_fankui, YijianActivity.class);
        mine.put(R.id.shezhi, MySetActivity.class);
        mine.put(R.id.kefu, KeFuActivity.class);
        for (Map.Entry<Integer, Class<?>> e : mine.entrySet()) {
            click(main, e.getKey());
            assertEquals(e.getValue().getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void tabsSwitchPagesAndToolbarAndMineShowsWhoamiOnEveryResume() {
        // Traditional v2 and smart m1 give "万5" and "万4" on the mine tab.
        user("1").addProperty("infoTraditionLevel", "v2");
        user("1").addProperty("infoSmartLevel", "m1");
        MyActivity main = main("13800000001", "123456");
        ViewPager pager = main.findViewById(R.id.viewpager);

        tab(main, 1);
        assertEquals(1, pager.getCurrentItem());
        // Tab 1 keeps the toolbar hidden as on the home tab; tab 2 shows it with its title.
        assertFalse(shown(main, R.id.toolbar));
        tab(main, 2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shown(main, R.id.toolbar));
        assertEquals("业绩", text(main, R.id.title_text));
        for (int i = 1; i <= 2; i++) {
            // Fragments 1 and 2 already have views after their tabs were visited.
            assertNotNull(main.getSupportFragmentManager().getFragments().get(i).getView());
        }

        tab(main, 3);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("我的", text(main, R.id.title_text));
        assertEquals("13800000001", text(main, R.id.zhuce_shou));
        assertEquals("100001", text(main, R.id.tuijian));
        assertEquals("万5", text(main, R.id.chuantong));
        assertEquals("万4", text(main, R.id.lanya));

        // the same key reads differently for the smart rate
        user("1").addProperty("infoTraditionLevel", "v1");
        user("1").addProperty("infoSmartLevel", "v1");
        comeBack();
        assertEquals("万4", text(main, R.id.chuantong));
        assertEquals("万6", text(main, R.id.lanya));

        // a swipe moves the tab and the toolbar too
        pager.setCurrentItem(0);
        waitIdle();
        assertFalse(shown(main, R.id.toolbar));
    }

    @Test
    public void messageIconMarksUnreadAnnouncementsOrMessages() {
        MyActivity main = main("13800000001", "123456");
        // The icon starts in its unread state because user 1 has unread items.
        comeBack(); // the first answer can come before the home page has its view (the app drops it then)
        assertEquals(R.mipmap.whitemessage, image(main, R.id.a_right_icon));

        // Each announcement gets a readBy array holding user 1, and each message is marked read,
        // so nothing is left unread.
        for (JsonObject a : server.state().rows("announcements")) {
            JsonArray readBy = new JsonArray();
            readBy.add(1);
            a.add("readBy", readBy);
        }
        for (JsonObject m : server.state().rows("messages")) m.addProperty("read", true);
        comeBack();
        assertEquals(R.mipmap.message_white, image(main, R.id.a_right_icon));

        // A single unread message is enough to bring back the unread icon.
        server.state().find("messages", "id", "3").addProperty("read", false);
        comeBack();
        assertEquals(R.mipmap.whitemessage, image(main, R.id.a_right_icon));
    }

    @Test
    public void backTwiceLeaves() {
        MyActivity main = main("13800000001", "123456");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed, shows a toast and keeps the screen; a second press at
        // once finishes it.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次关闭应用", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
