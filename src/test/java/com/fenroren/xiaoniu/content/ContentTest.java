/*
 * Drives the content screens against the fake server through Robolectric: the lecture tabs, the
 * activities list, the level tips, the allies report, feedback, customer service and the plain web
 * pages. Each test edits rows in server.state() first, then logs in and starts a screen, so the
 * changed data is what the screen loads. It then reads the texts, list rows and WebView URLs the
 * screen shows. Where a screen opens another, the Intent from next() is checked and often started
 * in turn, so one test follows the user's path across two screens.
 */
package com.fenroren.xiaoniu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.*;
import com.fenroren.xiaoniu.activity.adapter.FragmentPagerAdapter2;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;

public class ContentTest extends AppTestBase {
    /**
     * Phone of the seeded user with id 1; the tests log in with it and expect it back in texts,
     * JavaScript calls and the card page's message.
     */
    private static final String PHONE = "13800000001";

    /** The text of each row's TextView with the id, in order (footers have none). */
    private static String rows(RecyclerView list, int id) {
        // Joins the texts with "|" and no leading separator, so rows "A" and "B" give "A|B" and an
        // empty list gives "". Only children the RecyclerView has laid out are read, so long lists
        // give just their first rows.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(id);
            if (t != null) s.append(s.length() == 0 ? "" : "|").append(((android.widget.TextView) t).getText());
        }
        return s.toString();
    }

    /**
     * getItem(i) must return a fragment whose view already exists; the RecyclerView is searched
     * for inside that view rather than taken by id.
     */
    private static RecyclerView page(ViewPager pager, int i) {
        return find(((FragmentPagerAdapter2) pager.getAdapter()).getItem(i).getView(), RecyclerView.class);
    }

    private static String url(Activity activity, int id) {
        // Reads the shadow's last loaded URL, so a later loadUrl, including a "JavaScript:" one,
        // replaces what this returns.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    private JsonObject row(String table, String id) {
        // Returns the live row object, so addProperty on the result changes what the server
        // answers from then on.
        return server.state().find(table, "id", id);
    }

    @Test
    public void lectureTabsListTheirOwnCategoryAndARowOpensTheLecture() {
        login(PHONE, "123456");
        LianmengJiangtangActivity screen = start(LianmengJiangtangActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_top);
        assertEquals(3, tabs.getTabCount());
        assertEquals("基础知识", tabs.getTabAt(0).getText().toString());
        assertEquals("展业技巧", tabs.getTabAt(2).getText().toString());
        ViewPager pager = screen.findViewById(R.id.vp);
        // each tab lists its own category, newest first
        assertEquals("如何查看交易明细|什么是POS分润", rows(page(pager, 0), R.id.huodong_title));
        assertEquals("智能POS功能介绍", rows(page(pager, 1), R.id.huodong_title));

        // Selecting the tab has to move the pager; waitIdle lets the page switch and load before
        // its list is read.
        tabs.getTabAt(2).select();
        waitIdle();
        assertEquals(2, pager.getCurrentItem());
        RecyclerView skill = page(pager, 2);
        assertEquals("三步拓展新商户", rows(skill, R.id.huodong_title));
        skill.getChildAt(0).performClick();
        // The clicked row hands the lecture its page URL, subtitle and small image path as extras,
        // and the lecture screen is then started with that same Intent.
        Intent open = next(screen);
        assertEquals(JiangTangActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://app.example/singlePage/jiangtang/4.html", open.getStringExtra("url"));
        assertEquals("展业实战经验", open.getStringExtra("subtitle"));
        assertEquals("jiangtang/4s.png", open.getStringExtra("smallImg"));

        JiangTangActivity lecture = start(JiangTangActivity.class, open);
        assertEquals("三步拓展新商户", text(lecture, R.id.title_text));
        // The lecture's WebView loads the very URL the row passed in.
        assertEquals("http://app.example/singlePage/jiangtang/4.html", url(lecture, R.id.jiangtang_web));
    }

    @Test
    public void activitiesListNewestFirstAndARowOpensItsPage() {
        login(PHONE, "123456");
        HotactivityActivity screen = start(HotactivityActivity.class);
        RecyclerView list = find(screen.findViewById(R.id.hot_recyclerView), RecyclerView.class);
        // newest first (the screen shows the first rows)
        assertTrue(rows(list, R.id.huodong_title), rows(list, R.id.huodong_title).startsWith("智能POS限时返现|盟友邀请月"));
        // Row 1 is the second newest activity; its detail page takes the row's title and loads its
        // own URL.
        list.getChildAt(1).performClick();
        Intent open = next(screen);
        assertEquals(ActivityDetailActivity.class.getName(), open.getComponent().getClassName());
        ActivityDetailActivity page = start(ActivityDetailActivity.class, open);
        assertEquals("盟友邀请月", text(page, R.id.title_text));
        assertEquals("http://h5.example/huodong/3.html", url(page, R.id.activity_detail_web));
    }

    @Test
    public void tipsShowTheLevelsAndTheVolumeLeftToTheNextOne() {
        // User 1 gets traditional level v3 and smart level v2 before logging in, so the screen
        // reads these levels on start.
        row("users", "1").addProperty("infoTraditionLevel", "v3");
        row("users", "1").addProperty("infoSmartLevel", "v2");
        // All seeded trades are removed so the totals depend only on the three trades inserted
        // below.
        server.state().rows("trades").forEach(t -> server.state().remove("trades", t));
        server.state().insert("trades", trade(1, "TP0001", "TPOS", 150000));
        server.state().insert("trades", trade(2, "SP0003", "SPOS", 40000.5)); // an ally's counts too
        // Same user and device as the first trade, but 400 days back; the expected texts below are
        // computed with this trade in the data.
        server.state().insert("trades", trade(1, "TP0001", "TPOS", 900000)).addProperty("daysAgo", 400);
        login(PHONE, "123456");
        TishengJiqiaoActivity screen = start(TishengJiqiaoActivity.class);
        assertEquals("万6", text(screen, R.id.level1));
        assertEquals("万6(1850000.00)", text(screen, R.id.t1));
        assertEquals("万7(959999.50)", text(screen, R.id.t2));
        // The two bars' progress values are fixed numbers the screen derives from the volumes
        // above.
        assertEquals(27, ((ProgressBar) screen.findViewById(R.id.pb)).getProgress());
        assertEquals(16, ((ProgressBar) screen.findViewById(R.id.pb2)).getProgress());

        // Each of the three go buttons starts its own screen; next() takes each started Intent in
        // turn.
        click(screen, R.id.go1);
        assertEquals(ShanghuKuozhanActivity.class.getName(), next(screen).getComponent().getClassName());
        click(screen, R.id.go2);
        assertEquals(YaoqingMengyouActivity.class.getName(), next(screen).getComponent().getClassName());
        click(screen, R.id.go3);
        assertEquals(JijuShangchengActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    /**
     * Builds a trade row for the server: user 1 is tied to merchant 1 and any other user to
     * merchant 5, and it is dated today with zero income unless the caller sets daysAgo
     * afterwards.
     */
    private static JsonObject trade(int userId, String sn, String typeApp, double amount) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", userId);
        t.addProperty("merchantId", userId == 1 ? 1 : 5);
        t.addProperty("sn", sn);
        t.addProperty("typeApp", typeApp);
        t.addProperty("typeBankCard", "贷记卡");
        t.addProperty("amount", amount);
        t.addProperty("income", 0);
        t.addProperty("daysAgo", 0);
        return t;
    }

    @Test
    public void alliesReportShowsTheDayAndTheMonthAsked() {
        // user 2 is the only ally, with merchants 4 and 5 and trades 6 to 9
        prune("users", 2);
        prune("merchants", 5);
        prune("trades", 9);
        // Ally, merchant 5, device SP0003 and trades 7 and 8 are all placed today, while trade 6
        // sits 65 days back and merchant 4 and device TP0003 near 200 days back, so today and the
        // earlier month get different figures.
        row("users", "2").addProperty("daysAgo", 0);
        row("merchants", "4").addProperty("daysAgo", 200);
        row("merchants", "5").addProperty("daysAgo", 0);
        server.state().find("devices", "sn", "SP0003").addProperty("activateDaysAgo", 0);
        row("trades", "6").addProperty("daysAgo", 65);
        row("trades", "7").addProperty("daysAgo", 0);
        row("trades", "8").addProperty("daysAgo", 0);
        server.state().find("devices", "sn", "TP0003").addProperty("activateDaysAgo", 198);
        login(PHONE, "123456");
        FwsActivity screen = start(FwsActivity.class);
        settle();
        TabLayout days = screen.findViewById(R.id.tb);
        // The day tabs start at day 1, so on the 15th of a month the selected position is 14.
        assertEquals(LocalDate.now().getDayOfMonth() - 1, days.getSelectedTabPosition());
        // Today: one new ally, one new merchant, one activated device and the ally's traded
        // volume.
        assertEquals("1人|1户|1户|28700.00元", figures(screen));

        // Switching to months shows the month tab strip, with the tab at position 11 selected.
        click(screen, R.id.rl_month);
        settle();
        TabLayout months = screen.findViewById(R.id.tbs);
        assertEquals(View.VISIBLE, months.getVisibility());
        assertEquals(11, months.getSelectedTabPosition());
        // The month tabs' text is compared with YearMonth.toString(), so it must match that form;
        // the loop selects the month holding the day 65 days back.
        String earlier = YearMonth.from(LocalDate.now().minusDays(65)).toString();
        for (int i = 0; i < months.getTabCount(); i++) {
            if (earlier.equals(months.getTabAt(i).getText().toString())) months.getTabAt(i).select();
        }
        waitIdle();
        // In that month only trade 6 falls, so the ally, merchant and activation counts are 0 and
        // only the volume figure is non-zero.
        assertEquals("0人|0户|0户|52000.00元", figures(screen));
    }

    private void prune(String table, int lastId) {
        // Removes every row whose id is above lastId: with lastId 2, ids 3 and up go and ids 1 and
        // 2 stay.
        server.state().rows(table, r -> r.get("id").getAsInt() > lastId).forEach(r -> server.state().remove(table, r));
    }

    private static String figures(Activity a) {
        // New allies, new merchants, activated merchants and the allies' volume, joined with "|"
        // in that order.
        return text(a, R.id.newFws) + "|" + text(a, R.id.newSh) + "|" + text(a, R.id.yrzSh) + "|" + text(a, R.id.jylFws);
    }

    @Test
    public void feedbackIsSavedListedAndOpened() {
        login(PHONE, "123456");
        YijianActivity form = start(YijianActivity.class);
        type(form, R.id.editText1, "希望增加夜间客服");
        // The counter shows the typed length: the text has 8 characters, so "8".
        assertEquals("8", text(form, R.id.zero));
        click(form, R.id.tijiao);
        assertTrue(form.isFinishing());
        assertEquals("提交成功", toast());
        // The seeded data already has suggestion 1, so the new one gets id 2 and is saved under
        // the logged-in user 1.
        JsonObject saved = row("suggestions", "2");
        assertEquals("希望增加夜间客服", saved.get("content").getAsString());
        assertEquals("1", saved.get("userId").getAsString());

        // The form has finished but its views still answer clicks; the right-side text opens the
        // list of the user's own feedback.
        click(form, R.id.right_text);
        Intent open = next(form);
        assertEquals(Yijian_listActivity.class.getName(), open.getComponent().getClassName());
        Yijian_listActivity list = start(Yijian_listActivity.class, open);
        RecyclerView rows = find(list.findViewById(R.id.ask_recyclerView), RecyclerView.class);
        // The new suggestion is listed first, above the older seeded one.
        assertEquals("希望增加夜间客服|提现到账时间能否再快一些？", rows(rows, R.id.ask_content));
        // Clicking the second row opens the older suggestion's detail, which shows its full
        // content.
        rows.getChildAt(1).performClick();
        AskDetialActivity detail = start(AskDetialActivity.class, next(list));
        assertEquals("提现到账时间能否再快一些？", text(detail, R.id.content));
    }

    @Test
    public void emptyFeedbackIsRefusedAndOthersFeedbackIsNotListed() {
        login(PHONE, "123456");
        YijianActivity form = start(YijianActivity.class);
        // The submit button starts enabled with an empty field; the empty check happens on click
        // and shows a toast, and the form stays open.
        assertTrue(form.findViewById(R.id.tijiao).isEnabled());
        click(form, R.id.tijiao);
        assertEquals("请输入想咨询的内容", toast());
        assertFalse(form.isFinishing());
        type(form, R.id.editText1, "   ");
        // Text of only spaces disables the button, and the server still holds just the one seeded
        // suggestion.
        assertFalse(form.findViewById(R.id.tijiao).isEnabled());
        assertEquals(1, server.state().rows("suggestions").size());

        // Moving the only suggestion to user 2 leaves user 1 with nothing to list, so the adapter
        // count is 0.
        server.state().find("suggestions", "id", "1").addProperty("userId", 2);
        Yijian_listActivity list = start(Yijian_listActivity.class);
        assertEquals(0, find(list.findViewById(R.id.ask_recyclerView), RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void customerServiceHandsThePageItsTokenAndClosesFromThePage() {
        login(PHONE, "123456");
        KeFuActivity chat = start(KeFuActivity.class);
        WebView web = chat.findViewById(R.id.kefu_webView);
        assertEquals("http://service.example/singlePage/custom/", url(chat, R.id.kefu_webView));
        // The token is read from the server after the screen opened, so opening the screen is what
        // leaves a token row for user 1.
        String token = server.state().find("serviceTokens", "userId", "1").get("token").getAsString();

        // Finishing a page on the service host makes the activity load a JavaScript call carrying
        // the phone and the token, comma-separated.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://service.example/singlePage/custom/#/chat");
        assertEquals("JavaScript:getMsg('" + PHONE + "," + token + "')", url(chat, R.id.kefu_webView));
        // another site's page is not handed the token
        web.loadUrl("http://app.example/other");
        // After a page on another host finishes, the last loaded URL is still that page's, so no
        // script was injected.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://app.example/other");
        assertEquals("http://app.example/other", url(chat, R.id.kefu_webView));

        // the same token next time
        KeFuActivity again = start(KeFuActivity.class);
        // A second start leaves one token row and hands out the same token, so the token is reused
        // rather than made again.
        assertEquals(1, server.state().rows("serviceTokens").size());
        assertEquals(token, again.getMsg2());

        ((KeFuActivity) shadowOf(web).getJavascriptInterface("CustomJS")).closeWeb();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void webPagesLoadTheirAddressesAndCloseFromThePage() {
        // User 2 logs in here; the card page's message pairs that user's phone with user 1's
        // phone.
        login("13800000002", "654321");
        CreditCardActivity card = start(CreditCardActivity.class);
        assertEquals("http://app.example/singlePage/credit_card/#/", url(card, R.id.credit_webView));
        assertEquals("13800000002," + PHONE, card.getMsg());
        WebView cardWeb = card.findViewById(R.id.credit_webView);
        ((CreditCardActivity) shadowOf(cardWeb).getJavascriptInterface("CustomJS")).getMsg1();
        assertEquals("JavaScript:getUser('13800000002," + PHONE + "')", url(card, R.id.credit_webView));
        ((CreditCardActivity) shadowOf(cardWeb).getJavascriptInterface("CustomJS")).closeWeb();
        assertTrue(card.isFinishing());

        // The cooperation page and the tutorial page load fixed addresses, and the cooperation
        // page also closes through its "CustomJS" interface.
        HezuoActivity hezuo = start(HezuoActivity.class);
        assertEquals("http://protocol.example/singlePage/protocol/", url(hezuo, R.id.hz_webView));
        WebView hzWeb = hezuo.findViewById(R.id.hz_webView);
        ((HezuoActivity) shadowOf(hzWeb).getJavascriptInterface("CustomJS")).closeWeb();
        assertTrue(hezuo.isFinishing());

        NoobActivity noob = start(NoobActivity.class);
        assertEquals("新手教程", text(noob, R.id.title_text));
        assertEquals("http://app.example/singlePage/tutor/", url(noob, R.id.noobWeb));
        assertEquals("规范", text(start(GuifanActivity.class), R.id.title_text));
    }
}
