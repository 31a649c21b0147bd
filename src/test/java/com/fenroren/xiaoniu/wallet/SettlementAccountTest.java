/*
 * Robolectric tests of the wallet's settlement-account screens, run against an in-process stub
 * server whose rows the tests read and change directly. Each test logs in a seeded user, starts a
 * screen, clicks its views and checks texts, toasts, result codes and server rows. A screen
 * started for a result is not really launched: the test starts the target activity itself with the
 * captured intent, then answers the caller with receiveResult and waitIdle so it reloads. Result
 * code 2 stands for the bank card and 3 for the Alipay account, as the pick-mode test shows.
 */
package com.fenroren.xiaoniu.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.ChangeJiesuanActivity;
import com.fenroren.xiaoniu.activity.activity.JiesuanActivity;
import com.fenroren.xiaoniu.activity.activity.MyqianbaoActivity;
import com.fenroren.xiaoniu.activity.activity.YouhuiquanActivity;
import com.fenroren.xiaoniu.activity.activity.ZfbActivity;
import com.fenroren.xiaoniu.activity.activity.ZhiMaActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stub.server.Json;
import stub.server.State;

/** The wallet's settlement accounts: the bank card and the Alipay account. */
public class SettlementAccountTest extends WalletTestBase {

    @Test
    public void walletMenuOpensTheSettlementCardsAndTheCoupons() {
        // User 1 is seeded with both a bank card and an Alipay account.
        login("13800000001", "123456");
        Activity wallet = start(MyqianbaoActivity.class);
        click(wallet, R.id.jiesuan_ka);
        // Each click is checked before the next one, so every started intent is matched to the
        // menu item that opened it.
        assertEquals(JiesuanActivity.class.getName(), next(wallet).getComponent().getClassName());
        click(wallet, R.id.youhui_quan);
        assertEquals(YouhuiquanActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    @Test
    public void savedCardAndAlipayAccountShowAndTheEditScreenGetsThem() {
        // With a saved card, the card block is visible and the add button is hidden.
        login("13800000001", "123456");
        Activity screen = start(JiesuanActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.jiesuan_add).getVisibility());
        assertEquals("中国工商银行", text(screen, R.id.bank));
        assertEquals("6222020200001234567", text(screen, R.id.card_num));
        assertEquals("张伟", text(screen, R.id.bank2));
        assertEquals("zhangwei@example.com", text(screen, R.id.card_num2));

        click(screen, R.id.yjk_update);
        // The editor is started for a result; its extras carry the saved branch and the city with
        // its three levels joined by dashes.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("中国工商银行北京海淀支行", edit.getStringExtra("bank_zh"));
        assertEquals("北京市-北京市-海淀区", edit.getStringExtra("city"));
        Activity change = start(ChangeJiesuanActivity.class, edit);
        // The editor shows the same city with the dashes removed.
        assertEquals("北京市北京市海淀区", text(change, R.id.city));
        assertEquals("中国工商银行北京海淀支行", text(change, R.id.city_bank));
    }

    @Test
    public void bindingACardThroughThePickersNeedsTheRightCodeAndShowsTheCard() throws Exception {
        // User 2 has no bank card, so the screen starts with the card block hidden and the add
        // button shown.
        login("13800000002", "654321");
        Activity screen = start(JiesuanActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        click(screen, R.id.jiesuan_add);
        // The request is kept so it can be answered later with the same intent.
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        Activity change = start(ChangeJiesuanActivity.class, add.intent);

        type(change, R.id.card, "6217000010002345678");
        click(change, R.id.bank);
        pick(materialDialog(), "中国工商银行");
        click(change, R.id.citys);
        // Picks the first row of each of the three region wheels and confirms.
        choose(0, 0, 0); // 北京市 / 北京市 / 东城区
        click(change, R.id.city_bank);
        // The branch list depends on both the bank and the district: Dongcheng offers one branch.
        assertEquals(Arrays.asList("中国工商银行北京东城支行"), offered(materialDialog()));
        // The list is closed without a choice, so the district can be changed first.
        materialDialog().dismiss();
        click(change, R.id.citys);
        choose(0, 0, 3); // 海淀区
        assertEquals("北京市北京市海淀区", text(change, R.id.city));
        click(change, R.id.city_bank);
        // After the switch to Haidian, two branches are offered; the choice also decides the row
        // saved below.
        assertEquals(Arrays.asList("中国工商银行北京海淀支行", "中国工商银行北京中关村支行"), offered(materialDialog()));
        pick(materialDialog(), "中国工商银行北京中关村支行");

        click(change, R.id.fasong);
        // Stops the resend countdown that the send click started.
        stopCountdown(change);
        // Reads the code the stub server stored under "sms.bankcard"; other gives a different
        // code, used to try a wrong entry first.
        String code = sms("sms.bankcard");
        type(change, R.id.jiesuan_yanzhengma, other(code));
        click(change, R.id.change_tijiao);
        assertEquals("验证码错误", toast());
        // A wrong code only shows a toast and leaves the editor open, so the same field can be
        // retyped.
        assertFalse(change.isFinishing());
        type(change, R.id.jiesuan_yanzhengma, code);
        click(change, R.id.change_tijiao);
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());
        // Result code 2 tells the caller that the bank card changed.
        assertEquals(2, shadowOf(change).getResultCode());

        JsonObject card = server.state().find("bankcards", "userId", "2");
        // The server stores the city with dashes, although the editor shows it without them.
        assertEquals("北京市-北京市-海淀区", Json.str(card, "city"));
        // Answering the kept request with code 2 makes the list screen reload, and the new card
        // then appears.
        shadowOf(screen).receiveResult(add.intent, 2, null);
        waitIdle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals("中国工商银行", text(screen, R.id.bank));
        assertEquals("6217000010002345678", text(screen, R.id.card_num));
    }

    @Test
    public void changedAlipayAccountIsSavedAndShownOnReturn() throws Exception {
        login("13800000001", "123456");
        Activity screen = start(JiesuanActivity.class);
        click(screen, R.id.zfb_update);
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        Activity zfb = start(ZfbActivity.class, edit.intent);
        // The Alipay editor opens with the saved account name filled in.
        assertEquals("张伟", text(zfb, R.id.et_zfb));
        // The new account number is typed into this field; it is what the list screen shows
        // afterwards.
        type(zfb, R.id.pwd_zfb, "13800000001");
        click(zfb, R.id.send_zfb);
        assertEquals("验证码已发送", toast());
        stopCountdown(zfb);
        // The code is read from the stub server under "sms.ali".
        type(zfb, R.id.yzm2_zfb, sms("sms.ali"));
        click(zfb, R.id.ensure_zfb);
        assertEquals("修改成功", toast());
        // Result code 3 tells the caller that the Alipay account changed.
        assertEquals(3, shadowOf(zfb).getResultCode());

        shadowOf(screen).receiveResult(edit.intent, 3, null);
        waitIdle();
        assertEquals("13800000001", text(screen, R.id.card_num2));
    }

    @Test
    public void pickModeReturnsTheChosenAccountType() {
        login("13800000001", "123456");
        // The extra from pickIntent puts the screen in pick mode, where clicking an account
        // returns its type instead of opening an editor.
        Activity screen = start(JiesuanActivity.class, pickIntent());
        click(screen, R.id.card2);
        assertEquals(3, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        screen = start(JiesuanActivity.class, pickIntent());
        click(screen, R.id.card);
        assertEquals(2, shadowOf(screen).getResultCode());
        // In pick mode the card click only finishes with code 2 and starts no other screen.
        assertNull(next(screen));
    }

    @Test
    public void addingAnAlipayAccountFollowsTheRealNameStatus() {
        login("13800000001", "123456");
        State state = server.state();
        // With user 1's Alipay row removed, the add button for Alipay is shown.
        state.remove("aliAccounts", state.find("aliAccounts", "userId", "1"));
        Activity screen = start(JiesuanActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.jiesuan_add2).getVisibility());
        click(screen, R.id.jiesuan_add2);
        assertEquals(ZfbActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The same screen is not restarted, so the real-name status set here is the one in effect
        // for the next click; it shows a dialog instead of the Alipay editor.
        state.find("users", "id", "1").addProperty("realNameStatus", "未实名");
        click(screen, R.id.jiesuan_add2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("实名认证前无法获取全部功能", ((TextView) dialog.findViewById(R.id.choice_dialog_text)).getText().toString());
        dialog.findViewById(R.id.choice_ensure).performClick();
        // Confirming the dialog leads to the real-name screen.
        assertEquals(ZhiMaActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    /**
     * This extra marks pick mode; WithdrawTest checks that the withdrawal screen sends the same
     * pair.
     */
    static Intent pickIntent() {
        Intent intent = new Intent();
        intent.putExtra("11", "22");
        return intent;
    }
}
