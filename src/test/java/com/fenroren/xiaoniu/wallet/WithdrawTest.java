/*
 * Tests of the withdrawal password, the withdrawal form with its password dialog, and the screens
 * listing past withdrawals, all against the stub server. User 1 is seeded with a password, a
 * cashable balance of 1280.5 and two earlier withdrawals: one that succeeded and one that failed.
 * User 2 has neither a password nor any withdrawals. Some tests change user 1's wallet row through
 * wallet() to steer the screens into another branch, then check both what the screen shows and
 * what the server stored.
 */
package com.fenroren.xiaoniu.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.FindCashActivity;
import com.fenroren.xiaoniu.activity.activity.JiesuanActivity;
import com.fenroren.xiaoniu.activity.activity.KeFuActivity;
import com.fenroren.xiaoniu.activity.activity.MoneyDetailActivity;
import com.fenroren.xiaoniu.activity.activity.MySetActivity;
import com.fenroren.xiaoniu.activity.activity.ShouYiActivity;
import com.fenroren.xiaoniu.activity.activity.TiXianActivity;
import com.fenroren.xiaoniu.activity.activity.TiXianJiLuActivity;
import com.fenroren.xiaoniu.activity.activity.TiXianMiMaActivity;
import com.fenroren.xiaoniu.activity.activity.TiXianMsgActivity;
import com.fenroren.xiaoniu.activity.activity.TixianmingxizActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stub.server.Json;

/** The withdrawal password, withdrawing and the records. */
public class WithdrawTest extends WalletTestBase {

    @Test
    public void settingsAndIncomeOpenResetOrSetByWhetherAPasswordIsSet() {
        // With a password set, reset opens the reset-by-SMS screen and the income button opens the
        // withdrawal form.
        login("13800000001", "123456");
        Activity settings = start(MySetActivity.class);
        click(settings, R.id.reset_pwd);
        assertEquals(FindCashActivity.class.getName(), next(settings).getComponent().getClassName());
        Activity income = start(ShouYiActivity.class);
        click(income, R.id.tx_Money);
        assertEquals(TiXianActivity.class.getName(), next(income).getComponent().getClassName());

        // The password is cleared on the server while both screens stay open, so the next clicks
        // see no password; both now lead to the set-password screen.
        wallet().add("cashPassword", JsonNull.INSTANCE);
        click(settings, R.id.reset_pwd);
        assertEquals(TiXianMiMaActivity.class.getName(), next(settings).getComponent().getClassName());
        click(income, R.id.tx_Money);
        assertEquals(TiXianMiMaActivity.class.getName(), next(income).getComponent().getClassName());
    }

    @Test
    public void settingThePasswordNeedsTwoEqualSixDigitEntries() {
        login("13800000002", "654321");
        Activity screen = start(TiXianMiMaActivity.class);
        // The two entries differ, so the mismatch toast appears first.
        type(screen, R.id.pass1, "246810");
        type(screen, R.id.pass2, "246811");
        click(screen, R.id.do_btn);
        assertEquals("请保证两次密码相同", toast());
        // These entries are equal but only four digits long, so they fail the six-digit rule.
        type(screen, R.id.pass1, "2468");
        type(screen, R.id.pass2, "2468");
        click(screen, R.id.do_btn);
        assertEquals("提现密码须为6位数字", toast());
        type(screen, R.id.pass1, "246810");
        type(screen, R.id.pass2, "246810");
        click(screen, R.id.do_btn);
        assertEquals("密码设置成功", toast());
        assertTrue(screen.isFinishing());
        // The stored value equals the entered password.
        assertEquals("246810", Json.str(server.state().find("wallets", "userId", "2"), "cashPassword"));
    }

    @Test
    public void resettingThePasswordNeedsTheSmsCode() throws Exception {
        login("13800000001", "123456");
        Activity screen = start(FindCashActivity.class);
        click(screen, R.id.fasong1);
        assertEquals("验证码已发送", toast());
        stopCountdown(screen);
        // The reset code is stored under "sms.cashPassword".
        String code = sms("sms.cashPassword");
        type(screen, R.id.new_password1, "112233");
        type(screen, R.id.yanzhengma4, other(code));
        click(screen, R.id.wancheng_btn1);
        assertEquals("验证码错误", toast());
        // A wrong code leaves the seeded password in place.
        assertEquals("135790", Json.str(wallet(), "cashPassword"));
        type(screen, R.id.yanzhengma4, code);
        click(screen, R.id.wancheng_btn1);
        assertEquals("提现密码修改成功", toast());
        assertEquals("112233", Json.str(wallet(), "cashPassword"));
    }

    @Test
    public void withdrawingWithThePasswordLowersTheBalanceAndShowsInTheRecords() {
        login("13800000001", "123456");
        Activity screen = start(TiXianActivity.class);
        assertEquals("1280.5", text(screen, R.id.able_text));
        // The last withdrawal went to the card, so the form opens with the bank chosen.
        assertEquals("中国工商银行", text(screen, R.id.type_tixian)); // the last withdrawal went to the card
        type(screen, R.id.et_num, "100");
        click(screen, R.id.do_tixian);
        View dialog = materialDialog().getCustomView();
        // Withdrawing 100 shows an 8.00 fee as an extra charge in the dialog.
        assertEquals("额外扣除¥8.00手续费", ((TextView) dialog.findViewById(R.id.tv_deduct)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText("135790");
        waitIdle();
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        // The balance drops by the amount alone: 1280.5 - 100 = 1180.5.
        assertEquals(1180.5, Json.num(wallet(), "cashable"), 0.001);

        Activity records = start(TiXianJiLuActivity.class);
        // Records come newest first: index 0 is the new one, and 1 and 2 are the seeded success
        // and failure.
        assertEquals("-100.00元", texts(records, R.id.money).get(0));
        assertEquals("提现处理中", texts(records, R.id.status_tx).get(0)); // no payout is made here
        assertEquals("提现成功", texts(records, R.id.status_tx).get(1));
        assertEquals("银行卡", texts(records, R.id.type_txjl).get(0));
        assertEquals("提现失败", texts(records, R.id.status_tx).get(2));
        // Only the failed record shows its failure note.
        assertEquals("收款账户信息有误", texts(records, R.id.tv_failMsg).get(2));

        Activity details = start(TixianmingxizActivity.class);
        assertEquals("-100.00", texts(details, R.id.jiajian_txmx).get(0));
        // Each detail line carries the balance after it, with two decimals.
        assertEquals("余额 :  1180.50", texts(details, R.id.yue_txmx).get(0));
        // Only the new withdrawal and the successful one are listed.
        assertEquals(2, texts(details, R.id.jiajian_txmx).size()); // the failed one changed nothing
        views(details, R.id.rl_detail).get(0).performClick();
        Intent detail = next(details);
        Activity money = start(MoneyDetailActivity.class, detail);
        assertEquals("支出", text(money, R.id.bd_detail5));
        assertEquals("100.00元", text(money, R.id.bdMoney_detail5));
        assertEquals("1180.50元", text(money, R.id.money_detail5));
        // The card is named by its bank and the last four digits of 6222020200001234567.
        assertEquals("提现至中国工商银行 4567", text(money, R.id.sm_detail));
    }

    @Test
    public void aFirstWithdrawalOpensWithTheAccountChooserAndNeedsAnAccount() {
        login("13800000002", "654321"); // has never withdrawn: the last account type is null
        Activity screen = start(TiXianActivity.class);
        // With no earlier account, the chooser is shown and the current-account row is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.choose_tx).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.chose_tx_type).getVisibility());
        type(screen, R.id.et_num, "20");
        click(screen, R.id.do_tixian);
        assertEquals("请选择提现账户", toast());
        // The refusal happens before any cash row is created for user 2.
        assertEquals(0, server.state().rows("cashes", c -> "2".equals(Json.str(c, "userId"))).size());
    }

    @Test
    public void wrongPasswordAndWrongAmountsAreRefused() {
        login("13800000001", "123456");
        Activity screen = start(TiXianActivity.class);
        // An empty field and a lone "." both count as no amount.
        click(screen, R.id.do_tixian);
        assertEquals("请输入金额", toast());
        type(screen, R.id.et_num, ".");
        click(screen, R.id.do_tixian);
        assertEquals("请输入金额", toast());
        // 1280.51 is 0.01 above the 1280.5 balance, so it is refused.
        type(screen, R.id.et_num, "1280.51");
        click(screen, R.id.do_tixian);
        assertEquals("请输入正确金额", toast());
        click(screen, R.id.all_type);
        // The withdraw-all button fills in the whole balance with two decimals.
        assertEquals("1280.50", text(screen, R.id.et_num));
        click(screen, R.id.do_tixian);
        ((TextView) materialDialog().getCustomView().findViewById(R.id.et_pwd)).setText("135791");
        waitIdle();
        // This is one digit off the seeded 135790.
        assertEquals("提现密码错误", toast());
        assertFalse(screen.isFinishing());
        assertEquals(1280.5, Json.num(wallet(), "cashable"), 0.001);
        // Only the two seeded withdrawals exist, so a wrong password writes no row.
        assertEquals(2, server.state().rows("cashes").size());
    }

    @Test
    public void pickingTheAlipayAccountSwitchesTheWithdrawalToIt() {
        login("13800000001", "123456");
        Activity screen = start(TiXianActivity.class);
        click(screen, R.id.chose_tx_type);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(JiesuanActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The chooser is the settlement screen in pick mode, opened with the same extra as
        // pickIntent.
        assertEquals("22", pick.intent.getStringExtra("11"));
        // Code 3 picks Alipay, so the form switches to the saved Alipay account.
        shadowOf(screen).receiveResult(pick.intent, 3, null);
        waitIdle();
        assertEquals("支付宝", text(screen, R.id.type_tixian));
        assertEquals("zhangwei@example.com", text(screen, R.id.whao_tixian));
        type(screen, R.id.et_num, "50");
        click(screen, R.id.do_tixian);
        ((TextView) materialDialog().getCustomView().findViewById(R.id.et_pwd)).setText("135790");
        waitIdle();
        assertEquals("提交成功", toast());
        // The new row gets id 3, after the two seeded ones, and records the Alipay type.
        assertEquals("Ali", Json.str(server.state().find("cashes", "id", "3"), "cashType"));
    }

    @Test
    public void withdrawalMessageShowsItsNotesAndReachesCustomerService() {
        // The message screen reads everything from its extras, so the test builds them by hand
        // without logging in.
        Intent intent = new Intent();
        intent.putExtra("time", "2026-03-01 10:00");
        intent.putExtra("time2", "2026-03-02 10:00");
        intent.putExtra("money", "500.00");
        intent.putExtra("status", "提现失败");
        intent.putExtra("where", "招商银行(尾号6688)");
        intent.putExtra("fail", "收款账户信息有误");
        Activity screen = start(TiXianMsgActivity.class, intent);
        assertEquals("500.00元", text(screen, R.id.money_tx5));
        // With a failed status and a failure note, the failure block is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_fail).getVisibility());
        assertEquals("收款账户信息有误", text(screen, R.id.fail_tx));
        click(screen, R.id.rl_kf);
        assertEquals(KeFuActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    /**
     * User 1's wallet row on the stub server; the tests read it and also change it in place.
     */
    private JsonObject wallet() {
        return server.state().find("wallets", "userId", "1");
    }
}
