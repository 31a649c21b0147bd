/*
 * Robolectric tests drive the machine shop's purchase flow against a stub server whose state each
 * test reads and changes through `server.state()`. The flow runs category browsing, good detail,
 * cart, order confirmation, the coupon and address pickers, the cashier hand-off and the order
 * list. Screens are started one at a time from the intent the previous screen queued, and `next`,
 * `screen` and `answer` carry that intent or a picker's result across. Prices follow the fixture:
 * good 1 costs 199, good 3 costs 299, good 5 costs 12.5, and freight is 10.
 */
package com.fenroren.xiaoniu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.GouWuCheActivity;
import com.fenroren.xiaoniu.activity.activity.JiJuXiangQingActivity;
import com.fenroren.xiaoniu.activity.activity.JijuShangchengActivity;
import com.fenroren.xiaoniu.activity.activity.QueRenDingDanActivity;
import com.fenroren.xiaoniu.activity.activity.ShouYinTaiActivity;
import com.fenroren.xiaoniu.activity.activity.WoDeDingDanActivity;
import com.fenroren.xiaoniu.activity.activity.XuanDizhiActivity;
import com.fenroren.xiaoniu.activity.activity.XuanYouHuiActivity;
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter;
import com.fenroren.xiaoniu.activity.bean.GouWuCheYiXuanBean;
import com.fenroren.xiaoniu.activity.bean.ZhiJieGouMaiBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import npay.npay.yinmengyuan.fragment.fragment.QuanBuFragment;
import stub.server.Json;

/**
 * Each test gets its fixture, server and helpers from ShopTestBase.
 */
public class ShopCheckoutTest extends ShopTestBase {

    @Test
    public void shopShowsEachCategorysOwnGoodsAndOpensAGood() {
        JijuShangchengActivity shop = start(JijuShangchengActivity.class);
        View strip = shop.findViewById(R.id.rv_title);
        assertEquals(Arrays.asList("传统POS", "智能POS", "物料"), texts(strip, R.id.tv_title));
        ViewPager pages = shop.findViewById(R.id.vp);
        List<List<String>> expected = Arrays.asList(Arrays.asList("传统POS机T1", "优选传统POS机T2"),
                Arrays.asList("智能POS机S1", "智能POS机S1(兑换)"), Arrays.asList("热敏打印纸"));
        // Walking the tabs from last to first makes every click move the pager away from its
        // current page, including the final click on tab 0, which comes from page 1.
        for (int i = 2; i >= 0; i--) {
            rows(strip).get(i).performClick();
            waitIdle();
            assertEquals(i, pages.getCurrentItem());
            // The pager's adapter holds one fragment per category, so item i must list only
            // category i's goods.
            QuanBuFragment page = (QuanBuFragment) ((MyFragmentPagerAdapter) pages.getAdapter()).getItem(i);
            assertEquals(expected.get(i), texts(page.getView(), R.id.tv1));
        }
        QuanBuFragment smart = (QuanBuFragment) ((MyFragmentPagerAdapter) pages.getAdapter()).getItem(1);
        rowWith(smart.getView(), "智能POS机S1").performClick();
        // Tapping a good queues an intent rather than showing a screen, so the detail screen is
        // started from that intent.
        Intent open = next(shop);
        assertEquals(JiJuXiangQingActivity.class.getName(), screen(open));
        JiJuXiangQingActivity detail = start(JiJuXiangQingActivity.class, open);
        assertEquals("299.00", text(detail, R.id.price_tv));
        assertEquals("台", text(detail, R.id.unit_good));
    }

    @Test
    public void detailAddsToTheCartAndBuysNow() {
        // `good("1")` supplies the serialized good that the detail screen reads from the "bean"
        // extra.
        JiJuXiangQingActivity detail = start(JiJuXiangQingActivity.class, new Intent().putExtra("bean", good("1")));
        // One tap on plus raises the quantity from 1 to 2, and both adds below use that 2.
        click(detail, R.id.jia_btn);
        click(detail, R.id.add_gouwuche_btn);
        assertEquals("加入购物车成功", toast());
        click(detail, R.id.add_gouwuche_btn);
        JsonObject bag = server.state().find("cartBags", "goodId", "1");
        // Two adds of quantity 2 each are merged into one cart row: 2 + 2 = 4.
        assertEquals(4, bag.get("number").getAsInt());

        click(detail, R.id.lijishengqing_btn);
        Intent buy = next(detail);
        assertEquals(QueRenDingDanActivity.class.getName(), screen(buy));
        assertEquals("zhijie", buy.getStringExtra("type"));
        ZhiJieGouMaiBean bean = (ZhiJieGouMaiBean) buy.getSerializableExtra("bean");
        assertEquals("1", bean.getId());
        // Buy-now carries the quantity chosen on the detail screen, still 2, and does not use the
        // cart total.
        assertEquals("2", bean.getNumber());
    }

    @Test
    public void detailRefusesWhatTheGoodsRulesForbid() {
        // Good 4 is the voucher-exchange good, which the cart refuses outright.
        JiJuXiangQingActivity song = start(JiJuXiangQingActivity.class, new Intent().putExtra("bean", good("4")));
        click(song, R.id.add_gouwuche_btn);
        assertEquals("该商品不能添加购物车!", toast());
        // two vouchers for smart terminals are held: three can't be exchanged
        type(song, R.id.num_tv, "3");
        click(song, R.id.lijishengqing_btn);
        assertEquals("兑换券数量不足!", toast());
        // After the voucher shortfall toast, no screen is started.
        assertEquals(null, next(song));

        JiJuXiangQingActivity youxuan = start(JiJuXiangQingActivity.class, new Intent().putExtra("bean", good("2")));
        click(youxuan, R.id.add_gouwuche_btn);
        assertEquals("加入购物车成功", toast());
        // The second add of a preferred good hits the per-person limit of 1.
        click(youxuan, R.id.add_gouwuche_btn);
        assertEquals("优选商品每人限购1个", toast());
        // The refused add leaves the stored cart quantity at 1.
        assertEquals(1, server.state().find("cartBags", "goodId", "2").get("number").getAsInt());
    }

    @Test
    public void cartTotalOfPricesWithCentsIsShownWithoutBinaryFractions() {
        // The price is changed to 19.9 on the server before the cart loads it.
        server.state().find("goods", "id", "5").addProperty("price", 19.9);
        putInCart(5, 3);
        GouWuCheActivity cart = start(GouWuCheActivity.class);
        click(cart, R.id.all_chekc_img);
        // Three at 19.9 must read exactly 59.7; a plain double product would show a long
        // binary-fraction tail.
        assertEquals("59.7", text(cart, R.id.price_tv));
    }

    @Test
    public void cartChangesNumbersDeletesAndChecksOutWhatIsLeft() {
        putInCart(1, 1);
        putInCart(5, 2);
        GouWuCheActivity cart = start(GouWuCheActivity.class);
        View lines = cart.findViewById(R.id.lin);
        assertEquals(Arrays.asList("传统POS机T1", "热敏打印纸"), texts(lines, R.id.tv_1));
        click(cart, R.id.jiesuan_btn);
        // Checkout with nothing ticked is refused.
        assertEquals("请选择商品", toast());

        line(cart, 0).findViewById(R.id.check_img).performClick();
        line(cart, 1).findViewById(R.id.check_img).performClick();
        // Both lines ticked: 199 × 1 + 12.5 × 2 = 224.0.
        assertEquals("224.0", text(cart, R.id.price_tv));
        // every line ticked shows select-all ticked: a tap on it unticks them all
        click(cart, R.id.all_chekc_img);
        assertEquals("0.0", text(cart, R.id.price_tv));
        click(cart, R.id.all_chekc_img);
        assertEquals("224.0", text(cart, R.id.price_tv));
        View paper = line(cart, 1);
        paper.findViewById(R.id.jia).performClick();
        waitIdle();
        // Plus on the paper line makes its quantity 3, so the total is 199 + 12.5 × 3 = 236.5. The
        // new number is also written to the server's cart row.
        assertEquals("236.5", text(cart, R.id.price_tv));
        assertEquals(3, row("cartBags", "2").get("number").getAsInt());

        // The line's swipe menu asks for confirmation in a dialog, and the delete happens only
        // after the ensure button is pressed.
        line(cart, 0).findViewById(R.id.right_menu_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_ensure).performClick();
        waitIdle();
        assertEquals(null, row("cartBags", "1"));
        assertEquals(Arrays.asList("热敏打印纸"), texts(lines, R.id.tv_1));
        // the deleted line is neither counted nor sent to checkout
        assertEquals("37.5", text(cart, R.id.price_tv));
        click(cart, R.id.jiesuan_btn);
        Intent checkout = next(cart);
        assertEquals("gouwuche", checkout.getStringExtra("type"));
        List<GouWuCheYiXuanBean.ListBean> taken = ((GouWuCheYiXuanBean) checkout.getSerializableExtra("bean")).getListBean();
        assertEquals(1, taken.size());
        assertEquals("2", taken.get(0).getId());
        assertEquals("3", taken.get(0).getNumber());
    }

    @Test
    public void cartCheckoutWithTheDefaultAddressAndACouponIsListedUnpaid() {
        putInCart(1, 1);
        putInCart(5, 2);
        GouWuCheActivity cart = start(GouWuCheActivity.class);
        click(cart, R.id.all_chekc_img);
        click(cart, R.id.jiesuan_btn);
        // The confirm screen is started from the intent queued by the cart's checkout.
        QueRenDingDanActivity confirm = start(QueRenDingDanActivity.class, next(cart));
        assertEquals("张伟  13800000001", text(confirm, R.id.dizhi_name));
        assertEquals("广东省深圳市南山区科技园路1号", text(confirm, R.id.dizhi_tv));
        assertEquals("¥ 224.00", text(confirm, R.id.price_tv2));
        assertEquals("¥ 10.00", text(confirm, R.id.price_yf));
        // 224 of goods + 10 freight = 234.
        assertEquals("¥ 234.00", text(confirm, R.id.price_tv3));
        // 满200减20 and 无门槛5元 reach 224; 满1000减100 does not
        assertEquals("有2张可用", text(confirm, R.id.num_yhq));

        click(confirm, R.id.go_you);
        // Peek leaves the picker intent queued, unlike the get used at checkout.
        XuanYouHuiActivity picker = start(XuanYouHuiActivity.class, shadowOf(confirm).peekNextStartedActivityForResult().intent);
        View list = picker.findViewById(R.id.youhui_recyclerView);
        rowWith(list, "满200可使用").findViewById(R.id.tvs).performClick();
        waitIdle();
        click(picker, R.id.change_tijiao);
        // The picker's result is fed back to the confirm screen under request code 3.
        answer(confirm, XuanYouHuiActivity.class, 3, result(picker, 3));
        assertEquals("1张已选", text(confirm, R.id.youhuiquan));
        // 234 − 20 from the 满200减20 coupon = 214.
        assertEquals("¥ 214.00", text(confirm, R.id.price_tv3));

        click(confirm, R.id.jiesuan_btn);
        Intent cashier = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(ShouYinTaiActivity.class.getName(), screen(cashier));
        assertEquals("214.00", cashier.getStringExtra("money"));
        JsonObject order = server.state().find("shopOrders", "outTradeNo", cashier.getStringExtra("outTradeNo"));
        assertEquals("Created", Json.str(order, "status"));
        // The stored amount is the goods total before freight and discount, while the cashier is
        // asked for 214.00.
        assertEquals("224.00", Json.str(order, "amount"));
        assertTrue(row("coupons", "1").get("isUsed").getAsBoolean());
        // Placing the order marks the chosen coupon used and empties the cart.
        assertTrue(server.state().rows("cartBags").isEmpty());

        WoDeDingDanActivity orders = start(WoDeDingDanActivity.class);
        ViewPager tabs = orders.findViewById(R.id.vp);
        tabs.setCurrentItem(1);
        waitIdle();
        View unpaid = ((MyFragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        // The list shows the order's "no" field, which differs from the outTradeNo passed to the
        // cashier.
        View row = rowWith(unpaid, "订单编号 " + Json.str(order, "no"));
        assertEquals(Arrays.asList("待付款"), texts(row, R.id.tv2));
        assertEquals(Arrays.asList("¥214.00"), texts(row, R.id.tv5));
        // Only this new order is unpaid.
        assertEquals(1, rows(unpaid).size());
        tabs.setCurrentItem(3);
        waitIdle();
        // Tab 3 shows the fixture's shipped order.
        assertEquals(Arrays.asList("已发货"), texts(((MyFragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView(), R.id.tv2));
    }

    @Test
    public void anUnreachedCouponIsRefusedAndNoCouponStillOrders() {
        QueRenDingDanActivity confirm = start(QueRenDingDanActivity.class, direct("1", "1", "Normal"));
        // One of good 1: 199 + 10 = 209. The goods total of 199 is below the 200 threshold.
        assertEquals("¥ 209.00", text(confirm, R.id.price_tv3));
        click(confirm, R.id.go_you);
        XuanYouHuiActivity picker = start(XuanYouHuiActivity.class, shadowOf(confirm).peekNextStartedActivityForResult().intent);
        rowWith(picker.findViewById(R.id.youhui_recyclerView), "满200可使用").findViewById(R.id.tvs).performClick();
        waitIdle();
        assertEquals("优惠券不可用", toast());
        click(picker, R.id.change_tijiao);
        // The result comes back without a coupon, so the total stays 209.
        answer(confirm, XuanYouHuiActivity.class, 3, result(picker, 3));
        assertEquals("¥ 209.00", text(confirm, R.id.price_tv3));

        click(confirm, R.id.jiesuan_btn);
        Intent cashier = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals("209.00", cashier.getStringExtra("money"));
        JsonObject order = server.state().find("shopOrders", "outTradeNo", cashier.getStringExtra("outTradeNo"));
        // No discount is attached to the order, and the coupon stays unused.
        assertEquals(0, order.getAsJsonArray("discounts").size());
        assertFalse(row("coupons", "1").get("isUsed").getAsBoolean());
    }

    @Test
    public void withoutADefaultAddressOneIsPickedBeforeOrdering() {
        // Clearing every primary flag leaves the confirm screen with no address to preset.
        for (JsonObject a : server.state().rows("addresses")) a.addProperty("isPrimary", false);
        QueRenDingDanActivity confirm = start(QueRenDingDanActivity.class, direct("3", "2", "Normal"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.nodizhi_lin).getVisibility());
        // Two of good 3: 2 × 299 = 598.
        assertEquals("¥ 598.00", text(confirm, R.id.price_tv2));
        click(confirm, R.id.jiesuan_btn);
        assertEquals("地址不可为空", toast());
        click(confirm, R.id.go_you);
        // The coupon picker is not opened until an address is chosen.
        assertEquals("请先选择地址", toast());

        click(confirm, R.id.nodizhi_lin);
        XuanDizhiActivity pick = start(XuanDizhiActivity.class, shadowOf(confirm).peekNextStartedActivityForResult().intent);
        ListView list = pick.findViewById(R.id.xuan_dizhi_list);
        assertEquals(2, list.getCount());
        // Position 1 picks the second of the two addresses listed.
        list.performItemClick(null, 1, 1);
        // The address picker answers under request code 2.
        answer(confirm, XuanDizhiActivity.class, 2, result(pick, 2));
        assertEquals("王芳  13900000003", text(confirm, R.id.dizhi_name));
        assertEquals("浙江省杭州市西湖区文三路8号", text(confirm, R.id.dizhi_tv));

        type(confirm, R.id.remark, "请下午送");
        click(confirm, R.id.jiesuan_btn);
        Intent cashier = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // 598 + 10 freight = 608.
        assertEquals("608.00", cashier.getStringExtra("money"));
        JsonObject order = server.state().find("shopOrders", "outTradeNo", cashier.getStringExtra("outTradeNo"));
        assertEquals("王芳", Json.str(order.getAsJsonObject("address"), "receiverName"));
        // The remark typed on the confirm screen is stored as the order's note.
        assertEquals("请下午送", Json.str(order, "note"));
    }

    @Test
    public void voucherOrderWithFreightDueGoesToTheCashier() {
        JiJuXiangQingActivity detail = start(JiJuXiangQingActivity.class, new Intent().putExtra("bean", good("4")));
        // Two vouchers are held, so a quantity of 2 passes where 3 failed in the refusal test.
        type(detail, R.id.num_tv, "2");
        click(detail, R.id.lijishengqing_btn);
        Intent buy = next(detail);
        // The "dy" status sends the confirm screen down the voucher path, which shows the vouchers
        // chosen instead of a coupon count.
        assertEquals("dy", buy.getStringExtra("status"));
        QueRenDingDanActivity confirm = start(QueRenDingDanActivity.class, buy);
        assertEquals("已选择2张兑换券", text(confirm, R.id.num_yhq));
        // The vouchers cover the goods, so only the 15.00 shown remains due.
        assertEquals("¥ 15.00", text(confirm, R.id.price_tv3));

        type(confirm, R.id.remark, "周末送");
        click(confirm, R.id.jiesuan_btn);
        Intent cashier = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(ShouYinTaiActivity.class.getName(), screen(cashier));
        assertEquals("15.00", cashier.getStringExtra("money"));
        assertTrue(row("vouchers", "1").get("isUsed").getAsBoolean());
        // Both held vouchers are spent by the order.
        assertTrue(row("vouchers", "2").get("isUsed").getAsBoolean());
    }

    /**
     * Cart lines are direct children of the `lin` container, in cart order.
     */
    private static View line(GouWuCheActivity cart, int index) {
        return ((android.view.ViewGroup) cart.findViewById(R.id.lin)).getChildAt(index);
    }

    /**
     * Builds the buy-now intent the detail screen would send, filling name, price and image from
     * the server's goods row so the confirm screen sees the same values.
     */
    private Intent direct(String goodId, String number, String type) {
        JsonObject g = row("goods", goodId);
        return new Intent().putExtra("type", "zhijie").putExtra("bean", new ZhiJieGouMaiBean(goodId, number,
                Json.str(g, "name"), Json.str(g, "price"), Json.str(g, "imageAddr"), type));
    }
}
