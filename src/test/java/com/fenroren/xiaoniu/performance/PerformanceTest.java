/*
 * Robolectric tests for the performance tab of the main screen and the count, volume and record
 * screens it leads to. Date-dependent figures are recomputed from server.state() with sum, count
 * and thisMonth, then formatted by GetNumKt.getNum like the screens, so they hold on any calendar
 * day. open and tap pair each start or click with settle, so asynchronous server replies land
 * before anything is read. shownChart, bars, total and lastLabel read the bar data of the
 * CombinedChart inside whichever chart fragment is visible. allyJoinsToday must run before the
 * screens load, or they read the seeded join date.
 */
package com.fenroren.xiaoniu.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.JiaoYiDetailActivity;
import com.fenroren.xiaoniu.activity.activity.JiaoYiMoneyActivity;
import com.fenroren.xiaoniu.activity.activity.LeiJiShouYiActivity;
import com.fenroren.xiaoniu.activity.activity.MengyouNumActivity;
import com.fenroren.xiaoniu.activity.activity.MyActivity;
import com.fenroren.xiaoniu.activity.activity.NewMengYouActivity;
import com.fenroren.xiaoniu.activity.activity.NewShActivity;
import com.fenroren.xiaoniu.activity.activity.SHuNumActivity;
import com.fenroren.xiaoniu.activity.activity.ShouYiActivity;
import com.fenroren.xiaoniu.activity.activity.ShuActivity;
import com.fenroren.xiaoniu.activity.activity.ShuJyjlActivity;
import com.fenroren.xiaoniu.activity.activity.ShuJyjlDetailActivity;
import com.fenroren.xiaoniu.activity.activity.YeJiActivity;
import com.fenroren.xiaoniu.activity.activity.ZhongDuanDetailActivity;
import com.fenroren.xiaoniu.activity.activity.ZhongDuanNumActivity;
import com.fenroren.xiaoniu.fragment.fragment.JiaoyiMoney_histogram_fragment;
import com.fenroren.xiaoniu.fragment.fragment.Mengyou_histogram_fragment;
import com.fenroren.xiaoniu.fragment.fragment.Sh_histogram_fragment;
import com.fenroren.xiaoniu.fragment.fragment.TreasureFragment;
import com.fenroren.xiaoniu.fragment.fragment.Zhongduan_histogramFragment;
import com.fenroren.xiaoniu.utils.GetNumKt;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class PerformanceTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras are read as key/value pairs into a bare intent; start supplies the target screen,
        // and settle waits for its first data.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = start(screen, intent);
        settle();
        return activity;
    }

    /** The main screen on its 业绩 tab, after logging in as user 1. */
    private static MyActivity performanceTab() {
        // login returns the intent that starts the main screen; the third tab is the performance
        // one.
        MyActivity main = start(MyActivity.class, login("13800000001", "123456"));
        ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(2).performClick();
        settle();
        return main;
    }

    /**
     * The performance tab's fragment view; the test fails if that fragment is not attached.
     */
    private static View treasure(MyActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TreasureFragment) return f.getView();
        }
        throw new AssertionError("no 业绩 tab");
    }

    private static String text(View root, int id) {
        // Looks the id up under any view, so it also reads views inside fragments, where the
        // activity-based text of AppTestBase would not.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** The chart fragment shown under the chart tabs. */
    private static Fragment shownChart(MyActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A candidate is any visible fragment, other than the tab itself, that holds a
            // combinedChart view. More than one fails the test, and none gives null.
            if (f.isVisible() && !(f instanceof TreasureFragment) && f.getView().findViewById(R.id.combinedChart) != null) {
                assertEquals("one chart at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    private static BarDataSet bars(CombinedChart chart) {
        // A chart whose width differs from its layout width was not laid out as declared, so the
        // test fails here before its data is trusted.
        assertEquals("chart drawn at its layout width", chart.getLayoutParams().width, chart.getWidth());
        return chart.getData().getBarData().getDataSetByIndex(0);
    }

    private static float total(CombinedChart chart) {
        float total = 0;
        // bars is called on each pass, so the width check repeats; values are summed as floats,
        // hence the callers' tolerances.
        for (int i = 0; i < bars(chart).getEntryCount(); i++) total += bars(chart).getEntryForIndex(i).getY();
        return total;
    }

    private static String lastLabel(CombinedChart chart) {
        // Formats the x position of the last bar, which the tests expect to be the current month.
        return chart.getXAxis().getValueFormatter().getFormattedValue(bars(chart).getEntryCount() - 1, chart.getXAxis());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static View firstRow(View list) {
        // Depth-first search for the first RecyclerView, returning its first row. It returns null
        // when there is no RecyclerView or it has no rows yet.
        if (list instanceof RecyclerView) return ((RecyclerView) list).getChildAt(0);
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            View row = firstRow(((ViewGroup) list).getChildAt(i));
            if (row != null) return row;
        }
        return null;
    }

    private static List<String> texts(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    private static boolean thisMonth(JsonObject row, String daysAgo) {
        // The field holds days before today. On the 1st, a row with offset 1 falls in last month
        // and is not counted.
        return YearMonth.from(LocalDate.now().minusDays(row.get(daysAgo).getAsLong())).equals(YearMonth.now());
    }

    /** The server's records summed as the screens' money text. */
    private String sum(String table, String field, Predicate<JsonObject> keep) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : server.state().rows(table, keep)) total = total.add(row.get(field).getAsBigDecimal());
        // BigDecimal keeps the sum exact; getNum then applies the same formatting the screens use,
        // so strings compare directly.
        return GetNumKt.getNum(total);
    }

    private int count(String table, Predicate<JsonObject> keep) {
        return server.state().rows(table, keep).size();
    }

    /** User 2 (user 1's ally) joins today, so the ally figures don't hang on the calendar. */
    private void allyJoinsToday() {
        // Puts user 2's join time at today 09:30:00, so "today" and "this month" ally counts are
        // both 1 on any date.
        server.state().find("users", "id", "2").addProperty("createAt", LocalDate.now() + " 09:30:00");
    }

    @Test
    public void performanceTabShowsTheServersTotalsAndOpensItsScreens() {
        View t = treasure(performanceTab());
        // all time: user 1's trade income 698.02 + cashback 200 + ally shares 8.07; team trades 1,315,267.50
        assertEquals("906.09", text(t, R.id.all_come));
        assertEquals("906.09元", text(t, R.id.ye_treasure));
        assertEquals("200.00元", text(t, R.id.fx_treasure));
        // 103.44 + 0.45 = 103.89 for yesterday's income.
        assertEquals("103.89元", text(t, R.id.zf_treasure)); // yesterday: 103.44 + an ally share of 0.45
        assertEquals("1315267.50", text(t, R.id.all_trade));
        assertEquals("13100.00元", text(t, R.id.my_zf_treasure));
        assertEquals("80700.00元", text(t, R.id.my_yj_treasure));
        // This field is shown in units of ten thousand yuan with the 万元 suffix.
        assertEquals("123.45万元", text(t, R.id.sh_jy_treasure));
        String monthTrades = sum("trades", "amount", r -> thisMonth(r, "daysAgo"));
        assertEquals(monthTrades + "元", text(t, R.id.my_jy_treasure));
        // This month's income is own trade income, plus cashback of devices activated this month,
        // plus ally shares whose trade falls in this month. Each ally share is dated through its
        // trade row, looked up by tradeId.
        BigDecimal monthIncome = new BigDecimal(sum("trades", "income", r -> thisMonth(r, "daysAgo") && r.get("userId").getAsInt() == 1))
                .add(new BigDecimal(sum("devices", "cashback", r -> r.get("activated").getAsBoolean() && r.get("userId").getAsInt() == 1
                        && thisMonth(r, "activateDaysAgo"))))
                .add(new BigDecimal(sum("allyIncomes", "amount",
                        r -> thisMonth(server.state().find("trades", "id", r.get("tradeId").getAsString()), "daysAgo"))));
        assertEquals(GetNumKt.getNum(monthIncome) + "元", text(t, R.id.benyue_treasure));

        // The fragment view's context is the main activity, whose started intents next() reads.
        Activity main = (Activity) t.getContext();
        tap(t, R.id.rl_treasure_yeji);
        assertEquals(YeJiActivity.class.getName(), next(main).getComponent().getClassName());
        tap(t, R.id.rl_treasure_shouyi);
        assertEquals(ShouYiActivity.class.getName(), next(main).getComponent().getClassName());
        tap(t, R.id.ll_zsy);
        assertEquals(LeiJiShouYiActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void eachChartTabShowsItsOwnTwelveMonths() {
        // Must run before the main screen loads, so the ally chart counts the join in the current
        // month.
        allyJoinsToday();
        MyActivity main = performanceTab();
        View t = treasure(main);

        Fragment chart = shownChart(main);
        assertTrue(chart instanceof JiaoyiMoney_histogram_fragment);
        CombinedChart money = chart.getView().findViewById(R.id.combinedChart);
        assertEquals(12, bars(money).getEntryCount());
        assertEquals(YearMonth.now().toString(), lastLabel(money));
        // A float sum of amounts near 1.3 million is only compared within 1.
        assertEquals(1315267.5f, total(money), 1f);
        float month = bars(money).getEntryForIndex(11).getY();
        // Bar 11 is the current month and must equal this month's trade amounts on the server.
        assertEquals(Double.parseDouble(sum("trades", "amount", r -> thisMonth(r, "daysAgo"))), month, 0.01);
        // The money formatter shows ten-thousands with two decimals: 1234567 / 10000 = 123.4567,
        // shown as 123.46万.
        assertEquals("123.46万", bars(money).getValueFormatter().getFormattedValue(1234567f, null, 0, null));

        tap(t, R.id.zdNum_treasure_detail);
        assertTrue(shownChart(main) instanceof Zhongduan_histogramFragment);
        assertEquals(7f, total(shownChart(main).getView().findViewById(R.id.combinedChart)), 0f);
        // Switching to the terminal chart also shows view2.
        assertEquals(View.VISIBLE, t.findViewById(R.id.view2).getVisibility());

        tap(t, R.id.mengyouNum_treasure_detail);
        assertTrue(shownChart(main) instanceof Mengyou_histogram_fragment);
        CombinedChart allies = shownChart(main).getView().findViewById(R.id.combinedChart);
        // With the ally joined today, the newest bar and the whole chart both count exactly one
        // ally.
        assertEquals(1f, bars(allies).getEntryForIndex(11).getY(), 0f);
        assertEquals(1f, total(allies), 0f);

        tap(t, R.id.shNum_treasure_detail);
        assertTrue(shownChart(main) instanceof Sh_histogram_fragment);
        CombinedChart merchants = shownChart(main).getView().findViewById(R.id.combinedChart);
        assertEquals(5f, total(merchants), 0f);
        // The merchant chart's formatter prints counts as whole numbers, so 3f shows as "3".
        assertEquals("3", bars(merchants).getValueFormatter().getFormattedValue(3f, null, 0, null));

        tap(t, R.id.jymoney_treasure_detail);
        assertTrue(shownChart(main) instanceof JiaoyiMoney_histogram_fragment);
    }

    @Test
    public void chartTabTappedBeforeWhoamiAnswersDoesNotCrash() {
        Intent intent = login("13800000001", "123456");
        MyActivity main;
        // Per the comment, holding the server state's lock keeps every reply back. The clicks thus
        // land before the user lookup returns.
        synchronized (server.state()) { // the server answers nothing while the test holds its state
            main = Robolectric.buildActivity(MyActivity.class, intent).setup().get();
            View t = treasure(main);
            for (int id : new int[] {R.id.zdNum_treasure_detail, R.id.mengyouNum_treasure_detail, R.id.shNum_treasure_detail}) {
                t.findViewById(id).performClick();
            }
            // Runs the click handlers on the main looper while the server is still held back.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the lock is released, settle lets the delayed replies arrive. The screen must fall
        // back to the money chart with view1 shown and still switch charts on a later tap.
        settle();
        assertTrue(shownChart(main) instanceof JiaoyiMoney_histogram_fragment);
        assertEquals(View.VISIBLE, treasure(main).findViewById(R.id.view1).getVisibility());
        tap(treasure(main), R.id.shNum_treasure_detail);
        assertTrue(shownChart(main) instanceof Sh_histogram_fragment);
    }

    @Test
    public void yeJiShowsThisMonthsFiguresAndListsTheNewOnes() {
        allyJoinsToday();
        login("13800000001", "123456");
        YeJiActivity yeji = open(YeJiActivity.class);
        assertEquals(sum("trades", "amount", r -> thisMonth(r, "daysAgo")), text(yeji, R.id.shouyi_zongliang));
        assertEquals("1", text(yeji, R.id.new_mengyou));
        // New merchants are counted from the server over all users' merchants created this month.
        int newMerchants = count("merchants", r -> thisMonth(r, "daysAgo"));
        assertEquals(String.valueOf(newMerchants), text(yeji, R.id.new_shanghu));
        assertEquals(sum("trades", "amount", r -> thisMonth(r, "daysAgo") && r.get("userId").getAsInt() == 2),
                text(yeji, R.id.kuozhan_shanghumoney));
        assertEquals(sum("trades", "amount", r -> thisMonth(r, "daysAgo") && r.get("userId").getAsInt() == 1),
                text(yeji, R.id.zhiyingshanghu_money));
        // merchant 5 (an ally's) and merchant 2 (user 1's) had their first device activated yesterday
        assertEquals("1", text(yeji, R.id.mengyoujihuo_shanghu));
        assertEquals("1", text(yeji, R.id.jinrimengyou));
        assertEquals("1", text(yeji, R.id.zhiying_jihuoshanghu));
        assertEquals("2", text(yeji, R.id.zhiying_leijishanghu));

        click(yeji, R.id.newMyou);
        assertEquals(NewMengYouActivity.class.getName(), next(yeji).getComponent().getClassName());
        List<String> allies = texts(open(NewMengYouActivity.class), R.id.newMy_recyclerView);
        // One ally row has three visible texts: name, phone and purchase state.
        assertEquals(3, allies.size());
        assertTrue(allies.containsAll(Arrays.asList("李娜", "13800000002", "已购买")));
        click(yeji, R.id.newSh);
        assertEquals(NewShActivity.class.getName(), next(yeji).getComponent().getClassName());
        List<String> merchants = texts(open(NewShActivity.class), R.id.newSh_recyclerView);
        // Each new-merchant row shows three texts, so the list holds three times the month's new
        // merchants.
        assertEquals(3 * newMerchants, merchants.size());
        assertTrue(merchants.containsAll(Arrays.asList("张三水果店", "未激活")));
    }

    @Test
    public void merchantSummaryShowsTodayThenTheNewestMonth() {
        login("13800000001", "123456");
        ShuActivity shu = open(ShuActivity.class);
        // Before the month toggle the screen shows today's figures.
        assertEquals("1户", text(shu, R.id.tzsh));
        assertEquals("0户", text(shu, R.id.shjh));
        assertEquals("15967.50元", text(shu, R.id.jyje2));

        click(shu, R.id.rl_month2);
        settle();
        Predicate<JsonObject> own = r -> r.get("userId").getAsInt() == 1;
        assertEquals(count("merchants", own.and(r -> thisMonth(r, "daysAgo"))) + "户", text(shu, R.id.tzsh));
        assertEquals(sum("trades", "amount", own.and(r -> thisMonth(r, "daysAgo"))) + "元", text(shu, R.id.jyje2));
        // The one activation is yesterday's, so it counts in this month unless today is the 1st.
        assertEquals((LocalDate.now().getDayOfMonth() > 1 ? 1 : 0) + "户", text(shu, R.id.shjh));
    }

    @Test
    public void merchantTradeRecordsOfAMonthAndOnlyOfTheTeamsMerchants() {
        login("13800000001", "123456");
        ShuJyjlActivity records = open(ShuJyjlActivity.class, "id", "1", "month", YearMonth.now().toString());
        List<String> rows = texts(records, R.id.yj_recyclerView);
        // A record row shows its date, its amount and income with labels, and the card kind.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(LocalDate.now().toString(), "交易额: 15967.50", "收益: 9.58", "贷记卡")));
        assertEquals("交易记录", text(open(ShuJyjlDetailActivity.class), R.id.title_text));

        // Logged in as user 2, the same merchant is outside their team and the server refuses it
        // with a toast.
        login("13800000002", "654321");
        open(ShuJyjlActivity.class, "id", "1", "month", YearMonth.now().toString());
        assertEquals("商户不存在", toast());
    }

    @Test
    public void countScreensCountTheAllysAndMerchantsOfTheOneAsked() {
        allyJoinsToday();
        login("13800000001", "123456");
        // id selects whose allies are counted; here user 1, whose single ally joined today, is not
        // real-named and has bought.
        MengyouNumActivity allies = open(MengyouNumActivity.class, "id", "1");
        assertEquals("1人", text(allies, R.id.all_myou_num));
        assertEquals("0人", text(allies, R.id.yrz_num));
        assertEquals("1人", text(allies, R.id.wrz_num));
        assertEquals("1人", text(allies, R.id.ygm_num));
        assertEquals("0人", text(allies, R.id.wgm_num));
        assertEquals("1人", text(allies, R.id.day_num));
        assertEquals("1人", text(allies, R.id.month_num));
        CombinedChart chart = allies.findViewById(R.id.combinedChart5);
        assertEquals(1f, bars(chart).getEntryForIndex(11).getY(), 0f);

        // id 2 asks for user 2's merchants: two direct ones and none through allies.
        SHuNumActivity merchants = open(SHuNumActivity.class, "id", "2");
        assertEquals("2户", text(merchants, R.id.sh_num));
        assertEquals("2户", text(merchants, R.id.zy_sh));
        assertEquals("0户", text(merchants, R.id.my_sh));

        login("13800000002", "654321");
        // User 2 asking for user 1's figures is refused with a toast.
        open(SHuNumActivity.class, "id", "1");
        assertEquals("无权查看该用户的业绩", toast());
    }

    @Test
    public void terminalCountsByTypeOpenTheTypesMonths() {
        login("13800000001", "123456");
        ZhongDuanNumActivity types = open(ZhongDuanNumActivity.class, "id", "1");
        // Each type row shows its name, then labelled activated and inactive device counts; the
        // labels' spaces are part of the texts.
        assertEquals(Arrays.asList("传统POS", "已激活 ", "3", "  未激活 ", "1", "智能POS", "已激活 ", "1", "  未激活 ", "2"), texts(types, R.id.rv_zd));
        // The first row is the traditional POS type, whose code travels as the "type" extra.
        firstRow(types.findViewById(R.id.rv_zd)).performClick();
        Intent intent = next(types);
        assertEquals("TPOS", intent.getStringExtra("type"));

        ZhongDuanDetailActivity detail = start(ZhongDuanDetailActivity.class, intent);
        settle();
        // 3 activated + 1 inactive = 4 traditional POS devices across the chart.
        assertEquals(4f, total(detail.findViewById(R.id.combinedChart2)), 0f);
        List<String> month = texts(detail, R.id.zhongduan_recyclerView).subList(0, 2);
        int came = count("devices", r -> "TPOS".equals(r.get("typeApp").getAsString()) && thisMonth(r, "importDaysAgo"));
        // The count is shown as a float, so 2 devices read as "2.0台".
        assertEquals(Arrays.asList(YearMonth.now().toString(), (float) came + "台"), month);
    }

    @Test
    public void tradeVolumeByTypeOpensItsMonthsWithTheTotal() {
        login("13800000001", "123456");
        JiaoYiMoneyActivity types = open(JiaoYiMoneyActivity.class, "id", "1");
        List<String> rows = texts(types, R.id.rv_channel);
        // Each type row shows direct and ally trade volumes with their labels.
        assertEquals(Arrays.asList("传统POS", "815967.50", "直营交易(元)", "75000.00", "盟友交易(元)",
                "智能POS", "0.00", "直营交易(元)", "4500.00", "盟友交易(元)"), rows);
        firstRow(types.findViewById(R.id.rv_channel)).performClick();
        Intent intent = next(types);
        // The tapped row passes direct plus ally volume: 815967.50 + 75000.00 = 890967.50.
        assertEquals(890967.5, intent.getDoubleExtra("money", 0), 0);

        JiaoYiDetailActivity detail = start(JiaoYiDetailActivity.class, intent);
        settle();
        // The detail header repeats the passed total with two decimals and its label spacing.
        assertEquals("累计交易金额:    890967.50元", text(detail, R.id.all_money_jy));
        assertEquals(1309567.5f, total(detail.findViewById(R.id.combinedChart7)), 1f);
        List<String> months = texts(detail, R.id.rv_jiaoyi_detail);
        // The month list is newest first, starting with the current month.
        assertEquals(YearMonth.now().toString(), months.get(0));
    }
}
