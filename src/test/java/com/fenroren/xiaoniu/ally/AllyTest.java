/*
 * Robolectric tests for the screens a logged-in user reaches from the 服务 tab, plus several opened
 * directly. They cover the ally and merchant lists with their sort and status menus, search, the
 * detail screens with charts and a remark dialog, an address book, a merchant look-up and an
 * invite poster. ally adds extra allies of user 1 to the stub server before a screen loads, and
 * tests check what the screens show against seeded or server-held data. The static helpers walk
 * view trees depth-first; texts, findShown and listTexts skip hidden branches, so only what a user
 * could see is compared. settle and waitIdle are called after each step that starts loading.
 */
package com.fenroren.xiaoniu.ally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.MengyouDetailActivity;
import com.fenroren.xiaoniu.activity.activity.Mengyou_tongxunluActivity;
import com.fenroren.xiaoniu.activity.activity.MyActivity;
import com.fenroren.xiaoniu.activity.activity.SHuDetailActivity;
import com.fenroren.xiaoniu.activity.activity.SearchActivity;
import com.fenroren.xiaoniu.activity.activity.ShanghuGuanliActivity;
import com.fenroren.xiaoniu.activity.activity.ShanghuMingxiActivity;
import com.fenroren.xiaoniu.activity.activity.YaoqingMengyouActivity;
import com.fenroren.xiaoniu.fragment.fragment.Mengyou_fragment;
import com.fenroren.xiaoniu.fragment.fragment.Shanghu_fragment;
import com.fenroren.xiaoniu.utils.GetNumKt;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.Json;

public class AllyTest extends AppTestBase {

    /** An ally of user 1 (a user user 1 invited) with one merchant and its trades (amount, daysAgo, ...). */
    void ally(int id, String name, String realName, double... trades) {
        // The new user's inviter is user 1, which makes it one of user 1's allies. The phone,
        // invitation code and merchant id are all built from id, e.g. id 3 gives invitation code
        // 100003 and merchant 103.
        server.state().insert("users", Json.obj("id", id, "phone", "138000000" + id, "name", name, "inviterId", 1,
                "realNameStatus", realName, "createAt", "2025-0" + id + "-01 10:00:00", "invitationCode", "10000" + id));
        server.state().insert("merchants", Json.obj("id", 100 + id, "userId", id, "name", name + "的店",
                "phone", "139000001" + id, "daysAgo", 400, "realNamed", true));
        // trades holds pairs of amount then days ago, so its length must be even. For example
        // 90000, 10, 1500, 40 gives two trades: 90000 ten days ago and 1500 forty days ago.
        for (int i = 0; i < trades.length; i += 2) {
            server.state().insert("trades", Json.obj("userId", id, "merchantId", 100 + id, "typeApp", "TPOS",
                    "typeBankCard", "贷记卡", "amount", trades[i], "income", 1, "daysAgo", (int) trades[i + 1]));
        }
    }

    /** The main screen on its 服务 tab, as user 1. */
    static MyActivity servicesTab() {
        MyActivity main = start(MyActivity.class, login("13800000001", "123456"));
        ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(1).performClick();
        // Child 1 of sliding_tabs is the 服务 tab; settle lets its fragments load.
        settle();
        return main;
    }

    static <T extends Fragment> T fragment(MyActivity main, Class<T> type) {
        // Looks only one level down, at the child fragments of each top-level fragment; a deeper
        // fragment is not found.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the sort (menu 0) or status (menu 1) pop-up of a list tab and picks a line. */
    static void pick(View list, int menu, String label) {
        // menu 0 opens the sort pop-up, and any other value opens the status pop-up.
        list.findViewById(menu == 0 ? R.id.rl_paixu_mengyou : R.id.rl_state_mengyou).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lines = findShown(popup.getContentView(), ListView.class);
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            // Items are matched on their string form "{name=label}", the way a map holding a
            // single name entry prints.
            if (String.valueOf(lines.getAdapter().getItem(i)).equals("{name=" + label + "}")) {
                lines.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** The texts with this id of every row of the shown list under root, scrolling it through. */
    static List<String> listTexts(View root, int id) {
        RecyclerView list = findShown(root, RecyclerView.class);
        List<String> out = new ArrayList<>();
        // Every adapter position is scrolled into view and bound before it is read. Rows whose
        // holder is not a BaseViewHolder are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof BaseViewHolder) out.addAll(texts(row.itemView, id));
        }
        // Scrolling back to the top leaves the list in place for rows(), which reads only the
        // children attached at the time.
        list.scrollToPosition(0);
        settle();
        return out;
    }

    /** Types a query into a search field and presses the keyboard's search key. */
    static void search(Activity screen, int field, String query) {
        EditText edit = screen.findViewById(field);
        // Focus is set on both the view and the activity's shadow before typing. onEditorAction
        // with the search action then calls the field's editor-action listener as the keyboard's
        // search key would.
        edit.requestFocus();
        shadowOf(screen).setCurrentFocus(edit);
        edit.setText(query);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The rows of the only list under root. */
    static List<View> rows(View root) {
        RecyclerView list = findShown(root, RecyclerView.class);
        List<View> out = new ArrayList<>();
        // Only the children laid out now, not every adapter position, so get(0) is the top row on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The texts of the shown views with this id under root (all texts when id is 0). */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree. id 0 takes every TextView, which includes
        // EditTexts and buttons.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && (id == 0 || root.getId() == id)) out.add(((TextView) root).getText().toString());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The first view of this type in the tree under v that is not hidden (hidden branches skipped), or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T findShown(View v, Class<T> type) {
        // Visibility is checked before the type, so a hidden view of the right type is never
        // returned. The first match in pre-order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = findShown(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void alliesSortedByTradeAndFilteredToRealNamedAsTheServerHoldsThem() {
        // 李娜 is seeded, and ally adds 王强, 赵敏 and 欧阳建国, the last with a pending real-name status.
        // Names longer than three characters are shown as three plus "..".
        ally(3, "王强", "已实名", 30000, 3);
        ally(4, "赵敏", "已实名", 90000, 10, 1500, 40);
        ally(5, "欧阳建国", "审核中", 200000, 5);
        View list = fragment(servicesTab(), Mengyou_fragment.class).getView();
        assertEquals(Arrays.asList("王强", "赵敏", "欧阳建..", "李娜"), listTexts(list, R.id.name_mengyou_fragment));

        pick(list, 0, "交易额从高到低");
        pick(list, 1, "已实名");
        assertEquals(Arrays.asList("赵敏", "王强"), listTexts(list, R.id.name_mengyou_fragment));
        // 赵敏's total is 90000 + 1500 = 91500, shown as 9.15万, while 王强's 30000 shows as 3.00万. So
        // 赵敏 comes first when sorting high to low.
        assertEquals(Arrays.asList("总交易: 9.15万", "总交易: 3.00万"), listTexts(list, R.id.jyl_mengyou_fragment));

        pick(list, 0, "交易额从低到高");
        pick(list, 1, "未实名");
        assertEquals(Arrays.asList("李娜", "欧阳建.."), listTexts(list, R.id.name_mengyou_fragment));

        // 警示: an ally whose last 30 days trade less than the 30 before (李娜: 5,700 against 23,000)
        pick(list, 1, "警示");
        assertEquals(Arrays.asList("李娜"), listTexts(list, R.id.name_mengyou_fragment));
        // (5700 − 23000) / 23000 = −0.75217…, which is printed with two decimals as −75.22%.
        assertEquals(Arrays.asList("增幅:  -75.22%"), listTexts(list, R.id.zf_mengyou_fragment));
    }

    @Test
    public void merchantsTabFiltersTheTeamsMerchantsAndSortsByGrowth() {
        MyActivity main = servicesTab();
        // rl_sh_txl switches the services tab to its merchant list.
        main.findViewById(R.id.rl_sh_txl).performClick();
        settle();
        View list = fragment(main, Shanghu_fragment.class).getView();
        assertEquals(5, listTexts(list, R.id.name_shu_frament).size());
        // Only one of the five team merchants is not activated.
        pick(list, 1, "未激活");
        assertEquals(Arrays.asList("商户名称: 张三水果店"), listTexts(list, R.id.name_shu_frament));

        pick(list, 1, "全部");
        pick(list, 0, "增长幅度从低到高");
        // Sorting growth low to high puts 赵四五金 first, with the lowest growth of −100.00%.
        assertEquals(Arrays.asList("商户名称: 赵四五金", "商户名称: 王记便利店"), listTexts(list, R.id.name_shu_frament).subList(0, 2));
        assertEquals("增幅: -100.00%", listTexts(list, R.id.zf_shu_fragment).get(0));
    }

    @Test
    public void searchFindsAMerchantByNameAndAnAllyByPhone() {
        login("13800000001", "123456");
        SearchActivity search = start(SearchActivity.class);
        // "0002" is found through 李娜's phone 13800000002.
        search(search, R.id.search_name3, "0002");
        assertEquals(Arrays.asList("李娜"), listTexts(search.findViewById(R.id.fl_search), R.id.name_mengyou_fragment));

        // rl_search_sh switches to merchant results, which list all five merchants before any
        // query.
        click(search, R.id.rl_search_sh);
        settle();
        assertEquals(5, listTexts(search.findViewById(R.id.fl_search), R.id.name_shu_frament).size());
        search(search, R.id.search_name3, "面馆");
        assertEquals(Arrays.asList("商户名称: 李家面馆"), listTexts(search.findViewById(R.id.fl_search), R.id.name_shu_frament));
    }

    /** The ally's row in the list opens its detail with the figures the server holds. */
    @Test
    public void allyDetailShowsItsFiguresAndItsOwnCharts() {
        MyActivity main = servicesTab();
        // With no extra allies added, row 0 of the ally list is 李娜.
        rows(fragment(main, Mengyou_fragment.class).getView()).get(0).performClick();
        Intent intent = next(main);
        assertEquals(MengyouDetailActivity.class.getName(), intent.getComponent().getClassName());
        MengyouDetailActivity detail = start(MengyouDetailActivity.class, intent);
        settle();
        assertEquals("李娜", text(detail, R.id.name_mengyou_detail));
        assertEquals("13800000002", text(detail, R.id.phone_mengyou_detail));
        assertEquals("80700.00元", text(detail, R.id.jyMoney_mengyou_detail));
        assertEquals("3台", text(detail, R.id.tv_zdNum_detail));
        assertEquals("0人", text(detail, R.id.tv_MengyouNum_detail));
        assertEquals("2户", text(detail, R.id.tv_shNum_detail));
        assertEquals("2026-03-12 09:30:00", text(detail, R.id.time_my_detail));
        // the charts are the ally's: its 12 months of trade, allies, merchants and terminals
        float[] totals = {80700f, 0f, 2f, 3f};
        int[] tabs = {R.id.jymoney_mengyou_detail, R.id.mengyouNum_mengyou_detail, R.id.shNum_mengyou_detail, R.id.zdNum_mengyou_detail};
        // Each tab swaps the chart, and its bar total must match the figure shown above it within
        // 1. For example, the trade chart sums to 80700 and the merchant chart to 2.
        for (int i = 0; i < tabs.length; i++) {
            click(detail, tabs[i]);
            settle();
            assertEquals(totals[i], chartTotal(detail), 1f);
        }
    }

    /**
     * Takes the first visible fragment of the detail, finds its CombinedChart and adds up the y
     * value of every entry in bar data set 0. If no fragment is visible, an AssertionError is
     * raised.
     */
    private static float chartTotal(Activity detail) {
        for (Fragment f : ((MengyouDetailActivity) detail).getSupportFragmentManager().getFragments()) {
            if (!f.isVisible()) continue;
            BarDataSet bars = findShown(f.getView(), CombinedChart.class).getData().getBarData().getDataSetByIndex(0);
            float total = 0;
            for (int i = 0; i < bars.getEntryCount(); i++) total += bars.getEntryForIndex(i).getY();
            return total;
        }
        throw new AssertionError("no chart shown");
    }

    @Test
    public void remarkSavedOnTheDetailShowsInTheList() {
        MyActivity main = servicesTab();
        View list = fragment(main, Mengyou_fragment.class).getView();
        rows(list).get(0).performClick();
        MengyouDetailActivity detail = start(MengyouDetailActivity.class, next(main));

        // right_text opens the remark dialog.
        click(detail, R.id.right_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark_name)).setText("娜姐的好朋友");
        dialog.findViewById(R.id.remark_ensure).performClick();
        waitIdle();
        // The six-character remark is refused for its length, and no remark row is written.
        assertEquals("名字长度过长!", toast());
        assertTrue(server.state().rows("allyRemarks").isEmpty());

        ((EditText) dialog.findViewById(R.id.remark_name)).setText("娜姐");
        dialog.findViewById(R.id.remark_ensure).performClick();
        settle();
        assertEquals("修改成功", toast());
        assertEquals("娜姐", text(detail, R.id.name_mengyou_detail));
        // The remark is stored against ally id 2 and replaces the shown name both on the detail
        // and in the list.
        JsonObject saved = server.state().rows("allyRemarks").get(0);
        assertEquals("2", Json.str(saved, "allyId"));
        assertEquals("娜姐", Json.str(saved, "remark"));
        assertEquals(Arrays.asList("娜姐"), listTexts(list, R.id.name_mengyou_fragment));
    }

    @Test
    public void aRemarkForSomeoneNotAnAllyIsRefused() {
        // User 2 opens user 1, its inviter rather than an ally. The server refuses, and neither
        // the name nor the remark table changes.
        login("13800000002", "654321");
        MengyouDetailActivity detail = start(MengyouDetailActivity.class, new Intent().putExtra("id", "1").putExtra("name", "张伟"));
        click(detail, R.id.right_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark_name)).setText("老板");
        dialog.findViewById(R.id.remark_ensure).performClick();
        settle();
        assertEquals("服务商不存在", toast());
        assertEquals("张伟", text(detail, R.id.name_mengyou_detail));
        assertTrue(server.state().rows("allyRemarks").isEmpty());
    }

    @Test
    public void merchantDetailShowsThisMonthAndAnotherMonthFromThePicker() {
        MyActivity main = servicesTab();
        main.findViewById(R.id.rl_sh_txl).performClick();
        settle();
        View list = fragment(main, Shanghu_fragment.class).getView();
        // The merchant row is chosen by its name text, not by its position.
        for (View row : rows(list)) if (texts(row, 0).contains("商户名称: 王记便利店")) row.performClick();
        SHuDetailActivity detail = start(SHuDetailActivity.class, next(main));
        settle();
        YearMonth now = YearMonth.now();
        // The detail opens on the current month, and its trade total must equal the server's sum
        // for merchant 1 in that month.
        assertEquals(label(now), text(detail, R.id.time_sh));
        assertEquals("交易额 ¥ " + monthTrades("1", now), text(detail, R.id.jye_sh));
        assertTrue(listTexts(detail.findViewById(R.id.shJy_recyclerView), 0).contains(LocalDate.now().toString()));

        click(detail, R.id.sh_month);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Item 1 of the month list is taken to be the month before the current one.
        findShown(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        // buttons returns every TextView, hidden or not, and the one reading 确定 confirms the
        // choice.
        for (TextView button : buttons(picker.getWindow().getDecorView())) if (button.getText().toString().equals("确定")) button.performClick();
        settle();
        YearMonth last = now.minusMonths(1);
        assertEquals(label(last), text(detail, R.id.time_sh));
        assertEquals("交易额 ¥ " + monthTrades("1", last), text(detail, R.id.jye_sh));
        // YearMonth prints as year-month, so every day listed for last month must start with it.
        for (String day : listTexts(detail.findViewById(R.id.shJy_recyclerView), R.id.time_sh)) assertTrue(day.startsWith(last.toString()));
    }

    private static String label(YearMonth month) {
        // The month number is zero-padded to two digits, so month 3 gives 03 between 年 and 月.
        return month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月";
    }

    /** A merchant's trade amount of a month as the server holds it. */
    private String monthTrades(String merchantId, YearMonth month) {
        BigDecimal sum = BigDecimal.ZERO;
        // A trade's month is today minus its daysAgo, so trades near a month boundary move with
        // the day the test runs.
        for (JsonObject t : server.state().rows("trades", t -> merchantId.equals(Json.str(t, "merchantId"))
                && YearMonth.from(LocalDate.now().minusDays(t.get("daysAgo").getAsLong())).equals(month))) {
            // Amounts are added as BigDecimal, so no binary rounding enters the sum.
            sum = sum.add(t.get("amount").getAsBigDecimal());
        }
        // The sum is formatted with GetNumKt.getNum before it is compared with the detail's text.
        return GetNumKt.getNum(sum);
    }

    /**
     * Unlike texts, there is no visibility check, so TextViews in hidden branches are returned
     * too.
     */
    private static List<TextView> buttons(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) out.add((TextView) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) out.addAll(buttons(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    @Test
    public void oldAddressBookListsSearchesAndShowsTheInviter() {
        ally(3, "王强", "已实名", 30000, 3);
        login("13800000001", "123456");
        Mengyou_tongxunluActivity book = start(Mengyou_tongxunluActivity.class);
        settle();
        View list = book.findViewById(R.id.tongxunlu_recyclerView);
        // The book lists user 1's allies, the added 王强 and the seeded 李娜. User 1 has no inviter,
        // so the inviter name is empty.
        assertEquals(Arrays.asList("王强", "李娜"), listTexts(list, R.id.name1));
        assertEquals("", text(book, R.id.inviter_name));
        search(book, R.id.search_name, "李");
        assertEquals(Arrays.asList("李娜"), listTexts(list, R.id.name1));
        // The search field is emptied once the search has run.
        assertEquals("", text(book, R.id.search_name));
        rows(list).get(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("13800000002", ((TextView) card.findViewById(R.id.txl_phone_dialog)).getText().toString());
        assertEquals("是", ((TextView) card.findViewById(R.id.txl_facility_dialog)).getText().toString());

        // 李娜's book shows her inviter 张伟, and tapping his phone fires a tel: intent with his
        // number.
        login("13800000002", "654321");
        book = start(Mengyou_tongxunluActivity.class);
        settle();
        assertEquals("张伟", text(book, R.id.inviter_name));
        click(book, R.id.inviter_phone);
        assertEquals("tel:13800000001", next(book).getData().toString());
    }

    @Test
    public void oldMerchantLookUpFindsByPhoneAndDeviceSn() {
        login("13800000001", "123456");
        ShanghuGuanliActivity lookUp = start(ShanghuGuanliActivity.class);
        click(lookUp, R.id.change_tijiao);
        // An empty query is refused before any look-up.
        assertEquals("请输入内容", toast());
        // The chosen field decides what the query is matched against: first a phone number, then a
        // device serial.
        chooseField(lookUp, "手机号码");
        type(lookUp, R.id.ed_tv, "13900000014");
        click(lookUp, R.id.change_tijiao);
        assertEquals("赵四五金", text(lookUp, R.id.tv1));
        assertEquals(View.VISIBLE, lookUp.findViewById(R.id.linlin).getVisibility());
        chooseField(lookUp, "机具设备号");
        type(lookUp, R.id.ed_tv, "TP0002");
        click(lookUp, R.id.change_tijiao);
        assertEquals("李家面馆", text(lookUp, R.id.tv1));
        // An unknown serial gives 未查询到 and hides the result block.
        type(lookUp, R.id.ed_tv, "TP9999");
        click(lookUp, R.id.change_tijiao);
        assertEquals("未查询到", toast());
        assertEquals(View.GONE, lookUp.findViewById(R.id.linlin).getVisibility());
    }

    private static void chooseField(Activity screen, String field) {
        // Opens the field menu and clicks the item whose string form equals field, passing that
        // item's view. The screen's label must then show the chosen field.
        click(screen, R.id.shanghu_guanli);
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = findShown(menu.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (field.equals(String.valueOf(items.getAdapter().getItem(i)))) items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        }
        waitIdle();
        assertEquals(field, text(screen, R.id.shanghu_guanli));
    }

    @Test
    public void oldMerchantListCountsTheTeamsMerchantsAndSearchesByName() {
        login("13800000001", "123456");
        ShanghuMingxiActivity merchants = start(ShanghuMingxiActivity.class);
        settle();
        // Of the five team merchants, four are registered and activated and one is not.
        assertEquals("商户总人数5人", text(merchants, R.id.zong));
        assertEquals("4人", text(merchants, R.id.yidengji));
        assertEquals("4人", text(merchants, R.id.yijihuo));
        assertEquals("1人", text(merchants, R.id.weijihuo));
        View list = merchants.findViewById(R.id.mingxi_recyclerView);
        assertEquals(5, listTexts(list, R.id.name1).size());
        search(merchants, R.id.search_sn, "水果");
        // With id 0 the filtered row yields every visible text: name, phone and serial.
        assertEquals(Arrays.asList("张三水果店", "13900000013", "SP0001"), listTexts(list, 0));
    }

    @Test
    public void invitePosterShowsTheCodeAndIsSavedAndShared() {
        login("13800000001", "123456");
        YaoqingMengyouActivity invite = start(YaoqingMengyouActivity.class);
        assertEquals("100001", text(invite, R.id.tuijianma));
        // The poster image shown is a 300-pixel-wide bitmap.
        assertEquals(300, ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.pic)).getDrawable()).getBitmap().getWidth());
        // Both storage permissions are granted before the save, which writes to external storage.
        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // After rl_tjm3 is clicked, a long press opens the save pop-up, and its button writes
        // npayShare3.jpg.
        click(invite, R.id.rl_tjm3);
        invite.findViewById(R.id.rl_background).performLongClick();
        PopupWindow menu = shadowOf(invite.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btn_take_photo).performClick();
        settle();
        assertEquals("保存成功", toast());
        File saved = new File(Environment.getExternalStorageDirectory(), "xiaoniu/npayShare3.jpg");
        // The saved file decodes back to a 300-pixel-wide bitmap.
        assertEquals(300, BitmapFactory.decodeFile(saved.getPath()).getWidth());

        // Sharing fires a chooser intent and leaves a non-empty npayShare.jpg behind.
        click(invite, R.id.right_icon);
        settle();
        Intent share = next(invite);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "xiaoniu/npayShare.jpg").length() > 0);
    }
}
