/*
 * Robolectric tests cover what happens after a shop order is placed: the unpaid order's detail and
 * its cancellation, a failed payment, a shipped order's tracking number, and the coupon and
 * voucher lists. Each test sets up its order through `placeOrder` or uses a fixture order, then
 * checks both the screens and the stub server's stored rows.
 */
package com.fenroren.xiaoniu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.OrderDetailActivity;
import com.fenroren.xiaoniu.activity.activity.ShouYinTaiActivity;
import com.fenroren.xiaoniu.activity.activity.WoDeDingDanActivity;
import com.fenroren.xiaoniu.activity.activity.YouhuiquanActivity;
import com.fenroren.xiaoniu.activity.adapter.MyFragmentPagerAdapter;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import stub.server.Json;

public class ShopOrdersTest extends ShopTestBase {

    @Test
    public void anUnpaidOrderOpensFromTheListAndIsCancelledWithItsCouponBack() {
        // Good 1, quantity 2, coupon 1 applied: 398 − 20 + 10 freight = 388.
        String id = placeOrder("1", "2", "[1]");
        WoDeDingDanActivity orders = start(WoDeDingDanActivity.class);
        View all = ((MyFragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        // newest first; the order left unpaid for three days has lapsed
        assertEquals(Arrays.asList("待付款", "已失效"), texts(all, R.id.tv2).subList(0, 2));
        rows(all).get(0).performClick();
        Intent open = next(orders);
        // The list opens the detail screen by order id.
        assertEquals(id, open.getStringExtra("oid"));

        OrderDetailActivity detail = start(OrderDetailActivity.class, open);
        assertEquals("订单待支付", text(detail, R.id.order_state));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_pay).getVisibility());
        assertEquals("收货人:       张伟", text(detail, R.id.order_consignee));
        assertEquals("199.00  *  2", text(detail, R.id.order_goods_num));
        assertEquals("¥ 398.00", text(detail, R.id.order_all_money));
        assertEquals("- ¥ 20.00", text(detail, R.id.order_yhq_money));
        // Freight here is shown with one decimal, unlike the other amounts.
        assertEquals("¥ 10.0", text(detail, R.id.order_yf_money));
        assertEquals("实付金额:  ¥ 388.00", text(detail, R.id.order_practical_order));
        assertTrue(row("coupons", "1").get("isUsed").getAsBoolean());

        click(detail, R.id.order_cancel_pay);
        assertEquals("订单已取消", toast());
        assertTrue(detail.isFinishing());
        // Cancelling sets the stored status to Abolish and returns the coupon.
        assertEquals("Abolish", Json.str(row("shopOrders", id), "status"));
        assertFalse(row("coupons", "1").get("isUsed").getAsBoolean());
        // A fresh detail screen built from the same intent reads the cancelled state from the
        // server.
        assertEquals("订单已取消", text(start(OrderDetailActivity.class, open), R.id.order_state));
    }

    @Test
    public void payingFailsAndTheOrderStaysUnpaid() {
        // One of good 3 with no coupon: 299 + 10 = 309.
        String id = placeOrder("3", "1", "[]");
        String outTradeNo = Json.str(row("shopOrders", id), "outTradeNo");
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent().putExtra("oid", id).putExtra("outId", outTradeNo));
        click(detail, R.id.order_pay);
        Intent pay = next(detail);
        assertEquals(ShouYinTaiActivity.class.getName(), screen(pay));
        ShouYinTaiActivity cashier = start(ShouYinTaiActivity.class, pay);
        assertEquals("订单编号 " + outTradeNo, text(cashier, R.id.dingdan_tv));
        assertEquals("¥ 309.00", text(cashier, R.id.money));

        click(cashier, R.id.ali);
        click(cashier, R.id.pay_btn);
        // The payment result arrives asynchronously, so the main looper is polled for up to 30
        // seconds until the failure toast appears.
        long end = System.currentTimeMillis() + 30000;
        while (!"支付失败".equals(toast()) && System.currentTimeMillis() < end) waitIdle();
        assertEquals("支付失败", toast());
        assertEquals(null, next(cashier));
        // After a failed payment no screen is opened, and the order stays Created.
        assertEquals("Created", Json.str(row("shopOrders", id), "status"));
    }

    @Test
    public void aSentOrderShowsItsTrackingNumberToCopy() {
        // Order 1 and this trade number belong to the fixture's shipped order.
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent().putExtra("oid", "1").putExtra("outId", "T202601010001"));
        assertEquals("订单已发货", text(detail, R.id.order_state));
        assertEquals(View.GONE, detail.findViewById(R.id.order_pay).getVisibility());
        assertEquals("SF1234567890", text(detail, R.id.sf_danhao));
        assertEquals("备注:  工作日送货", text(detail, R.id.order_remark));
        click(detail, R.id.order_copy);
        assertEquals("快递单号已复制", toast());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly the tracking number.
        assertEquals("SF1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void couponsAndVouchersAreListedUnusedUsedAndExpired() {
        YouhuiquanActivity coupons = start(YouhuiquanActivity.class);
        // Fragment 0 holds the coupon pager with pages in the order unused, used, expired.
        List<View> pages = pages(coupons.getFragments().get(0), R.id.vp);
        assertEquals(Arrays.asList("满200减20", "无门槛5元", "满1000减100"), texts(pages.get(0), R.id.dai_name));
        assertEquals(Arrays.asList("满100减10"), texts(pages.get(1), R.id.dai_name));
        assertEquals(Arrays.asList("已使用"), texts(pages.get(1), R.id.dai_status));
        assertEquals(Arrays.asList("满50减5"), texts(pages.get(2), R.id.dai_name));

        // The voucher tab switches to fragment 1, whose pager has its own id.
        click(coupons, R.id.dyq);
        pages = pages(coupons.getFragments().get(1), R.id.vp2);
        assertEquals(Arrays.asList("智能POS兑换券"), texts(pages.get(0), R.id.dyq_type));
        assertEquals(Arrays.asList("X2"), texts(pages.get(0), R.id.dyq_num));
        // The expiry date is set relative to today so the expected text keeps matching.
        // `LocalDate` prints in ISO form.
        assertEquals(Arrays.asList("1张兑换券将于" + LocalDate.now().plusDays(5) + "到期"), texts(pages.get(0), R.id.dyq_date));
        assertEquals(Arrays.asList("X1"), texts(pages.get(1), R.id.dyq_num));
        assertEquals(Arrays.asList("传统POS兑换券"), texts(pages.get(2), R.id.dyq_type));
    }

    /**
     * Returns the views of the first three adapter items, assuming each pager has these three
     * pages.
     */
    private static List<View> pages(Fragment holder, int pagerId) {
        ViewPager pager = holder.getView().findViewById(pagerId);
        MyFragmentPagerAdapter adapter = (MyFragmentPagerAdapter) pager.getAdapter();
        return Arrays.asList(adapter.getItem(0).getView(), adapter.getItem(1).getView(), adapter.getItem(2).getView());
    }
}
