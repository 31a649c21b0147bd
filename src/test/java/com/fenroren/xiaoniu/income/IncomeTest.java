/*
 * Robolectric tests for the income screens, run against the seeded fake server from AppTestBase.
 * Each test logs in and starts an activity, often with "type" and "tp" extras built by screen. It
 * then compares the texts shown with figures that are either fixed by the seed or recomputed from
 * server.state(). The texts and tab helpers flatten a view tree into its visible strings, so a
 * whole row or page can be checked with a single string comparison. Some tests edit server rows
 * before login or between taps, so where those edits sit relative to starting the screen matters.
 */
package com.fenroren.xiaoniu.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.JiangliChaxunActivity;
import com.fenroren.xiaoniu.activity.activity.LeiJiShouYiActivity;
import com.fenroren.xiaoniu.activity.activity.LishiShouyiActivity;
import com.fenroren.xiaoniu.activity.activity.MengyouFenrunActivity;
import com.fenroren.xiaoniu.activity.activity.MengyouJihuoActivity;
import com.fenroren.xiaoniu.activity.activity.ShouYiActivity;
import com.fenroren.xiaoniu.activity.activity.ShouYiXiangQingActivity;
import com.fenroren.xiaoniu.activity.activity.TiXianActivity;
import com.fenroren.xiaoniu.activity.activity.TiXianMiMaActivity;
import com.fenroren.xiaoniu.activity.activity.TuiGuangListActivity;
import com.fenroren.xiaoniu.activity.activity.TuiGuangUserActivity;
import com.fenroren.xiaoniu.activity.activity.ZhiyingFanxianActivity;
import com.fenroren.xiaoniu.activity.activity.ZhiyingFenrunActivity;
import com.fenroren.xiaoniu.activity.activity.ZhiyingJihuoActivity;
import com.fenroren.xiaoniu.utils.GetNumKt;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** Income screens (收益): the overview, a product's figures and history, the breakdowns, promotion, awards. */
public class IncomeTest extends AppTestBase {

    /** The texts shown under a view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Walks depth-first, so a parent's text comes before its children's. isShown drops
        // TextViews that are hidden themselves or sit under a hidden ancestor, such as collapsed
        // sub-rows.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static Intent screen(Class<?> cls, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        // Extras are read as key/value pairs, so screen(cls, "type", "TPOS") puts one extra. An
        // odd count makes the last key read past the end of the array and throw.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** User 1's income from the seeded records: own trades, ally shares, cashback of activated devices. */
    private BigDecimal seededIncome() {
        // BigDecimal keeps the sum exact; rounding and formatting happen only when a caller passes
        // it through GetNumKt.getNum.
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : server.state().rows("trades", t -> t.get("userId").getAsInt() == 1)) total = total.add(t.get("income").getAsBigDecimal());
        for (JsonObject s : server.state().rows("allyIncomes", s -> s.get("userId").getAsInt() == 1)) total = total.add(s.get("amount").getAsBigDecimal());
        // Devices only add their cashback once activated, so a seeded but unactivated device
        // contributes nothing.
        for (JsonObject d : server.state().rows("devices", d -> d.get("userId").getAsInt() == 1 && d.get("activated").getAsBoolean())) {
            total = total.add(d.get("cashback").getAsBigDecimal());
        }
        return total;
    }

    @Test
    public void overviewShowsBalanceTotalAndOneRowPerProduct() {
        login("13800000001", "123456");
        ShouYiActivity shouYi = start(ShouYiActivity.class);
        assertEquals("1280.50", text(shouYi, R.id.accountMoneyUsable));
        // The total is recomputed from the server rather than fixed, so the assertion still holds
        // if the seed's trades or shares change.
        assertEquals(GetNumKt.getNum(seededIncome()), text(shouYi, R.id.accountMoney));
        // Each product list shows a single row, whose visible texts are just its label and the
        // arrow.
        assertEquals("[传统POS收益, >]", texts(shouYi.findViewById(R.id.shouyi_recyclerView)).toString());
        assertEquals("[智能POS收益, >]", texts(shouYi.findViewById(R.id.shouyi2_recyclerView)).toString());

        ((RecyclerView) shouYi.findViewById(R.id.shouyi_recyclerView)).getChildAt(0).performClick();
        Intent detail = next(shouYi);
        assertEquals(ShouYiXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("传统POS", detail.getStringExtra("tp"));
        assertEquals("TPOS", detail.getStringExtra("type"));
    }

    @Test
    public void withdrawAsksForAPasswordUntilOneIsSet() {
        login("13800000002", "654321");
        ShouYiActivity shouYi = start(ShouYiActivity.class);
        click(shouYi, R.id.tx_Money);
        assertEquals(TiXianMiMaActivity.class.getName(), next(shouYi).getComponent().getClassName());

        // The cash password is written straight into user 2's wallet on the server after the
        // screen is open. The second tap can only reach the withdrawal screen if the screen checks
        // the password again on each tap instead of keeping the first answer.
        server.state().find("wallets", "userId", "2").addProperty("cashPassword", "246810");
        click(shouYi, R.id.tx_Money);
        assertEquals(TiXianActivity.class.getName(), next(shouYi).getComponent().getClassName());
    }

    @Test
    public void productDetailShowsItsFiguresAndOpensHistoryAndBreakdowns() {
        login("13800000001", "123456");
        ShouYiXiangQingActivity detail = start(ShouYiXiangQingActivity.class, screen(ShouYiXiangQingActivity.class, "type", "TPOS", "tp", "传统POS"));
        // TPOS: own trades 698.02, ally shares from trades 6 and 7: 7.50, cashback of TP0001/TP0002: 200
        assertEquals("905.52", text(detail, R.id.zongji));
        assertEquals("698.02", text(detail, R.id.zyfr));
        assertEquals("7.50", text(detail, R.id.myfr));
        // The activation fields are counts of devices, not money: two own activations and one by
        // an ally.
        assertEquals("2", text(detail, R.id.zyjh));
        assertEquals("1", text(detail, R.id.myjh));
        assertEquals("200.00", text(detail, R.id.fx));

        // The history link must carry both extras on, because the history screen titles itself
        // with "tp" and queries by "type".
        click(detail, R.id.right_text);
        Intent history = next(detail);
        assertEquals(LishiShouyiActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("TPOS", history.getStringExtra("type"));
        assertEquals("传统POS", history.getStringExtra("tp"));
        click(detail, R.id.zhiying_jihuo);
        Intent jihuo = next(detail);
        assertEquals(ZhiyingJihuoActivity.class.getName(), jihuo.getComponent().getClassName());
        assertEquals("TPOS", jihuo.getStringExtra("type"));
    }

    @Test
    public void historyListsTheProductsMonthsAndOpensOneAtATime() {
        // Trade 8 is moved to today, so both ally shares (0.45 and 0.12) fall in the current month
        // whatever today's date is. Otherwise, on the first of a month, yesterday's share would
        // belong to last month.
        server.state().find("trades", "id", "8").addProperty("daysAgo", 0);
        login("13800000001", "123456");
        LishiShouyiActivity history = start(LishiShouyiActivity.class, screen(LishiShouyiActivity.class, "type", "SPOS", "tp", "智能POS"));
        assertEquals("智能POS", text(history, R.id.title_top));
        // the chart: 12 months, oldest first, adding up to the product's income (ally shares 0.45 + 0.12)
        CombinedChart chart = history.findViewById(R.id.combinedChart22);
        BarDataSet bars = chart.getData().getBarData().getDataSetByIndex(0);
        assertEquals(12, bars.getEntryCount());
        float total = 0;
        // Bar values are floats, so 0.45 + 0.12 is compared within 0.001 rather than exactly.
        for (int i = 0; i < 12; i++) total += bars.getEntryForIndex(i).getY();
        assertEquals(0.57, total, 0.001);
        // Index 11 is the last of the twelve bars. Its label being the current month shows the
        // chart runs oldest first.
        assertEquals(YearMonth.now().toString(), chart.getXAxis().getValueFormatter().getFormattedValue(11, chart.getXAxis()));
        // the list: newest month first; a tap opens its rows by kind, a tap on another month closes it
        RecyclerView list = find(history.findViewById(R.id.his_recyclerView), RecyclerView.class);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 0 is the newest month; the row shows the month followed by two money figures.
        assertEquals("[" + YearMonth.now() + ", 5700.00, 0.57]", texts(list.getChildAt(0)).toString());
        list.getChildAt(0).performClick();
        // waitIdle lets the expand request answer and the row rebind before its texts are read.
        waitIdle();
        // Expanding appends one sub-row per income kind that month; here only the ally-share kind
        // exists, repeating the month's figures.
        assertEquals("[" + YearMonth.now() + ", 5700.00, 0.57, 盟友分润, 5700.00, 0.57]", texts(list.getChildAt(0)).toString());
        // Tapping another month collapses the open one, so only one month is expanded at a time.
        list.getChildAt(1).performClick();
        waitIdle();
        assertEquals("[" + YearMonth.now() + ", 5700.00, 0.57]", texts(list.getChildAt(0)).toString());
    }

    /** Selects a tab of a yesterday / this month / all screen and returns the rows the page shows. */
    static String tab(Activity screen, int index) {
        ((ViewGroup) screen.findViewById(R.id.tab_top)).getChildAt(index).performClick();
        // waitIdle lets the click switch the pager before its current item is checked.
        waitIdle();
        ViewPager pager = screen.findViewById(R.id.vp);
        assertEquals(index, pager.getCurrentItem());
        // Reads the texts of the page fragment at that index, as its adapter returns it.
        return texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView()).toString();
    }

    @Test
    public void directShareTabsListThatPeriodsMerchants() {
        login("13800000001", "123456");
        Activity fenrun = start(ZhiyingFenrunActivity.class, screen(ZhiyingFenrunActivity.class, "type", "TPOS"));
        // yesterday: trade 4 of 李家面馆; all: trades 1, 2, 3, 5 of 王记便利店 and trade 4
        assertEquals("3.44", text(fenrun, R.id.zyfr_t1));
        assertEquals("698.02", text(fenrun, R.id.zyfr_t3));
        assertEquals("[李家面馆, 13900000012, 3.44]", tab(fenrun, 0));
        // The all-time tab lists each merchant once with its summed share: 694.58 + 3.44 = 698.02,
        // matching t3.
        assertEquals("[王记便利店, 13900000011, 694.58, 李家面馆, 13900000012, 3.44]", tab(fenrun, 2));
    }

    @Test
    public void activationAndCashbackTabsCountAndSumByMerchant() {
        login("13800000001", "123456");
        // TP0002 (李家面馆) was activated yesterday, TP0001 (王记便利店) long ago
        Activity jihuo = start(ZhiyingJihuoActivity.class, screen(ZhiyingJihuoActivity.class, "type", "TPOS"));
        assertEquals("1", text(jihuo, R.id.zyjh_t1));
        assertEquals("2", text(jihuo, R.id.zyjh_t3));
        assertEquals("[李家面馆, 13900000012, 1]", tab(jihuo, 0));
        Activity fanxian = start(ZhiyingFanxianActivity.class, screen(ZhiyingFanxianActivity.class, "type", "TPOS"));
        // Each activation here pays 100 in cashback, so yesterday's one activation gives 100.00
        // and the two all-time ones give 200.00.
        assertEquals("100.00", text(fanxian, R.id.zyfx_t1));
        assertEquals("200.00", text(fanxian, R.id.zyfx_t3));
        // Rows show the amount as 100.0 while the header uses two decimals; both forms are
        // asserted as they appear.
        assertEquals("[王记便利店, 13900000011, 100.0, 李家面馆, 13900000012, 100.0]", tab(fanxian, 2));
    }

    @Test
    public void allyScreensListTheAlliesShareAndActivations() {
        login("13800000001", "123456");
        // started by the host: trade 8 of ally 李娜 was yesterday (share 0.45), trade 9 today (0.12)
        Activity fenrun = start(MengyouFenrunActivity.class, screen(MengyouFenrunActivity.class, "type", "SPOS"));
        assertEquals("0.45", text(fenrun, R.id.myfr_t1));
        // 0.45 (yesterday) + 0.12 (today) = 0.57 for the all-time figure.
        assertEquals("0.57", text(fenrun, R.id.myfr_t3));
        assertEquals("[李娜, 13800000002, 0.45]", tab(fenrun, 0));
        assertEquals("[李娜, 13800000002, 0.57]", tab(fenrun, 2));
        // SP0003 of 李娜 was activated yesterday
        Activity jihuo = start(MengyouJihuoActivity.class, screen(MengyouJihuoActivity.class, "type", "SPOS"));
        assertEquals("1", text(jihuo, R.id.myjh_t1));
        assertEquals("[李娜, 13800000002, 1]", tab(jihuo, 0));
    }

    @Test
    public void unknownProductIsRefused() {
        login("13800000001", "123456");
        Activity fenrun = start(ZhiyingFenrunActivity.class, screen(ZhiyingFenrunActivity.class, "type", "XPOS"));
        // For an unknown product code the server's refusal appears as a toast, and the header
        // keeps its initial "0".
        assertEquals("机具类型不存在", toast());
        assertEquals("0", text(fenrun, R.id.zyfr_t3));
    }

    @Test
    public void cumulativeIncomeShowsTwelveMonthsByProduct() {
        login("13800000001", "123456");
        LeiJiShouYiActivity leiJi = start(LeiJiShouYiActivity.class);
        CombinedChart chart = leiJi.findViewById(R.id.combinedChart9);
        BarDataSet bars = chart.getData().getBarData().getDataSetByIndex(0);
        assertEquals(12, bars.getEntryCount());
        float total = 0;
        for (int i = 0; i < 12; i++) total += bars.getEntryForIndex(i).getY();
        // The float bars are compared with the exact BigDecimal total within 0.01, which absorbs
        // float rounding over twelve additions.
        assertEquals(seededIncome().doubleValue(), total, 0.01);
        RecyclerView list = find(leiJi.findViewById(R.id.rv_myjiaoyi_detail), RecyclerView.class);
        assertEquals(YearMonth.now().toString(), texts(list.getChildAt(0)).get(0));
        // this month has trade 5 (传统POS) and the share of trade 9 (智能POS), both of today
        list.getChildAt(0).findViewById(R.id.ll_fold2).performClick();
        List<String> month = texts(list.getChildAt(0));
        assertTrue(month.toString(), month.contains("传统POS") && month.contains("智能POS"));
    }

    @Test
    public void promotionEarningsCountWhatReachedTheAccountAndListAll() {
        login("13800000001", "123456");
        TuiGuangListActivity earnings = start(TuiGuangListActivity.class);
        // 李娜's registration reward (20) arrived 10 days ago; her activation reward (50) is pending
        assertEquals("20.00", text(earnings, R.id.renz_earnings));
        assertEquals("0.00", text(earnings, R.id.jihuo_earnings));
        // The list is newest first. A pending row shows date and time, an arrived row only its
        // date, and a footer row ends the list.
        assertEquals("[李娜, 13800000002, +50.00, " + LocalDate.now().minusDays(3) + " 10:00:00, 未到账, "
                        + "李娜, 13800000002, +20.00, " + LocalDate.now().minusDays(10) + ", 成功到账, 没有更多了]",
                texts(earnings.findViewById(R.id.rv_earnings)).toString());
    }

    @Test
    public void invitedUsersShowTheirStateAndCanBeCalled() {
        login("13800000001", "123456");
        TuiGuangUserActivity users = start(TuiGuangUserActivity.class);
        // The expected count is taken from the server's users invited by user 1, so it follows the
        // seed.
        int invited = server.state().rows("users", u -> u.get("inviterId").getAsInt() == 1).size();
        assertEquals(invited + "人", text(users, R.id.registerUser_num));
        // 李娜 (not real-named) has activated devices
        RecyclerView list = find(users.findViewById(R.id.rv_registerUser), RecyclerView.class);
        View row = null;
        // Keeps the last row whose texts include the phone number. If no row matches, row stays
        // null and the next assertion fails with a NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("13800000002")) row = list.getChildAt(i);
        assertEquals("[李娜, 13800000002, 未认证, 已激活, 提醒激活/认证]", texts(row).toString());
        // Tapping the state area must open the dialer with a tel: URI for that user, not place a
        // call.
        row.findViewById(R.id.rl_state).performClick();
        Intent dial = next(users);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void awardTabsSplitOngoingFromEndedActivities() {
        login("13800000001", "123456");
        JiangliChaxunActivity awards = start(JiangliChaxunActivity.class);
        // Tab 0 lists the two ongoing activities and tab 1 the one that has ended; each card shows
        // today's and cumulative awards.
        assertEquals("[新人开机礼, 1, 今日奖励, 2, 累计奖励, 60.0, 奖励收益, 智能POS激活奖, 0, 今日奖励, 0, 累计奖励, 0.0, 奖励收益]", tab(awards, 0));
        assertEquals("[春季冲刺赛, 0, 今日奖励, 1, 累计奖励, 80.0, 奖励收益]", tab(awards, 1));
    }
}
