/*
 * Tests the terminal screens (transfer, unbind, SN search and merchant registration) against the
 * stub server's devices and merchants tables, read through server.state() and Json.str. Views are
 * found by walking the window's tree. collect gathers every view that matches, texts reads the
 * views with an id in tree order, and row returns the list child that holds a given text. Pickers,
 * list dialogs and photo slots are driven as a user would drive them. Each step ends with
 * waitIdle, so the server's answer has reached the screen before the next assertion.
 */
package com.fenroren.xiaoniu.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.HuaBo2Activity;
import com.fenroren.xiaoniu.activity.activity.HuaBoActivity;
import com.fenroren.xiaoniu.activity.activity.JieBangActivity;
import com.fenroren.xiaoniu.activity.activity.ShanghuKuozhanActivity;
import com.fenroren.xiaoniu.activity.activity.SnSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import stub.server.Json;
import stub.server.StaticApi;

public class TerminalTest extends AppTestBase {

    private JsonObject device(String sn) {
        // The device row with this serial, read at call time, so checks see the owner and merchant
        // the server holds now.
        return server.state().find("devices", "sn", sn);
    }

    private static void collect(View root, Predicate<View> match, List<View> out) {
        // Walks depth-first, testing each parent before its children, so matches come out in tree
        // order. The root itself is tested too.
        if (match.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), match, out);
        }
    }

    /** The texts of the views with this id under the root, in order (list rows included). */
    private static List<String> texts(View root, int id) {
        List<View> views = new ArrayList<>();
        // Each matched view is cast to TextView, so the id must belong to text views. Only rows
        // the list has laid out are part of the tree.
        collect(root, v -> v.getId() == id, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    private static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    /** The list row (a direct child of the list) holding a view with this text. */
    private static View row(Activity activity, int list, String text) {
        // If the id names a wrapper rather than the list, the first RecyclerView inside it is
        // searched. Only rows laid out as children are checked, and the text must match exactly.
        ViewGroup rows = activity.findViewById(list);
        if (!(rows instanceof RecyclerView)) rows = (ViewGroup) find(rows, RecyclerView.class);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<View> hit = new ArrayList<>();
            collect(rows.getChildAt(i), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), hit);
            if (!hit.isEmpty()) return rows.getChildAt(i);
        }
        throw new AssertionError(text + " not listed");
    }

    private static void confirm(MaterialDialog dialog) {
        // Clicks the positive action and waits, so any request it sends is answered before the
        // test goes on.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitIdle();
    }

    /** Chooses a row in each wheel of the options picker showing now, and confirms. */
    private static void choose(int... rows) {
        // The wheels are the picker's ListViews in tree order, so rows[0] picks in the first wheel
        // and rows[1] in the second. The confirm button is the first text view carrying the
        // picker's confirm label.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(root, v -> v instanceof ListView, wheels);
        for (int level = 0; level < rows.length; level++) ((ListView) wheels.get(level)).performItemClick(null, rows[level], rows[level]);
        List<View> ok = new ArrayList<>();
        collect(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()), ok);
        ok.get(0).performClick();
        waitIdle();
    }

    /** Chooses a photo for a slot as the person does: permission, gallery, compression, upload, preview. */
    private static void photo(Activity screen, int add, int hint) throws Exception {
        // A blank 200 by 120 image is written under a name taken from the slot's id, so two slots
        // never share a file.
        BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + add + ".png");
        Files.write(file.toPath(), StaticApi.encode(image));
        click(screen, add);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The wait ends once the slot's hint view is gone. By then the upload and preview have
        // completed.
        Intent data = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(file.getPath())));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
        waitFor(() -> screen.findViewById(hint).getVisibility() == View.GONE);
    }

    /** The terminal chosen on the SN search screen that 商户登记 opens. */
    private static void chooseTerminal(ShanghuKuozhanActivity register, String sn) {
        // The SN search screen is started from the intent the register screen sent. Tapping a row
        // must finish the search and fill the serial field on the register screen.
        click(register, R.id.ll_sn);
        SnSearchActivity search = start(SnSearchActivity.class, next(register));
        row(search, R.id.rv_searchSN, sn).performClick();
        waitIdle();
        assertTrue(search.isFinishing());
        assertEquals(sn, text(register, R.id.Snhao));
    }

    @Test
    public void transferMovesTheTickedTerminalsToTheOtherUser() throws Exception {
        login("13800000001", "123456");
        HuaBo2Activity screen = start(HuaBo2Activity.class);
        // User 1 sees four seeded terminals in this order, with the brand column in the same
        // order.
        assertEquals(Arrays.asList("RY0001", "RY0002", "SP0002", "XY0001"), texts(screen, R.id.q_sn));
        assertEquals(Arrays.asList("瑞银信", "瑞银信", "SPOS", "星驿付"), texts(screen, R.id.q_type));
        // Two of the four rows are ticked. RY0001 stays unticked, so it keeps its owner.
        row(screen, R.id.rv_hb2, "RY0002").findViewById(R.id.q_check).performClick();
        row(screen, R.id.rv_hb2, "SP0002").findViewById(R.id.q_check).performClick();
        click(screen, R.id.huabo2);
        MaterialDialog dialog = materialDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.phone1)).setText("13800000002");
        confirm(dialog);
        assertEquals("划拨成功", toast());
        assertTrue(screen.isFinishing());
        // Both ticked devices now belong to user 2, and the unticked one stays with user 1. User
        // 2's list then shows them next to the terminal it already had.
        assertEquals("2", Json.str(device("RY0002"), "userId"));
        assertEquals("2", Json.str(device("SP0002"), "userId"));
        assertEquals("1", Json.str(device("RY0001"), "userId"));

        login("13800000002", "654321");
        HuaBo2Activity other = start(HuaBo2Activity.class);
        assertEquals(Arrays.asList("RY0002", "SP0002", "TP0004"), texts(other, R.id.q_sn));
    }

    @Test
    public void transferNeedsATickAPhoneAndAKnownUser() {
        login("13800000001", "123456");
        HuaBo2Activity screen = start(HuaBo2Activity.class);
        // Three refusals come in order: nothing ticked, no phone in the dialog, and a phone the
        // server does not know. The screen stays open and the device keeps its owner.
        click(screen, R.id.huabo2);
        assertEquals("请选择划拨的SN编号", toast());
        row(screen, R.id.rv_hb2, "RY0001").findViewById(R.id.q_check).performClick();
        click(screen, R.id.huabo2);
        MaterialDialog dialog = materialDialog();
        confirm(dialog);
        assertEquals("请输入手机号", toast());
        click(screen, R.id.huabo2);
        dialog = materialDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.phone1)).setText("13800009999");
        confirm(dialog);
        assertEquals("该手机号未注册", toast());
        assertFalse(screen.isFinishing());
        assertEquals("1", Json.str(device("RY0001"), "userId"));
    }

    @Test
    public void scrollingDownShowsEveryPageOfTerminals() {
        // The 41 inserted devices plus the 4 seeded ones give 45 rows for user 1. The list has to
        // load more pages as it is scrolled to the end.
        for (int i = 1; i <= 41; i++) {
            server.state().insert("devices", Json.obj("sn", String.format("HB%04d", i), "typeApp", "瑞银信", "typePos", "Tradition",
                    "userId", 1, "merchantId", null, "activated", false, "importDaysAgo", 3));
        }
        login("13800000001", "123456");
        // Requests are recorded only from after login, so the count covers the list screen's
        // requests.
        java.util.List<String> urls = requests();
        HuaBo2Activity screen = start(HuaBo2Activity.class);
        RecyclerView list = screen.findViewById(R.id.rv_hb2);
        // Three scrolls to the last row, each followed by a wait, bring in all 45 rows. The seeded
        // XY0001 must be among them.
        for (int i = 0; i < 3; i++) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            waitIdle();
        }
        assertEquals(45, list.getAdapter().getItemCount());
        assertTrue(texts(screen, R.id.q_sn).contains("XY0001"));
        // the session cookie goes with every page of the list, so each is asked for over https
        assertTrue(urls.stream().filter(url -> url.startsWith("https://api.device-service.example/api/device/list")).count() >= 3);
        for (String url : urls) assertTrue(url, url.startsWith("https:"));
    }

    @Test
    public void oldTransferScreenSendsAnEmptySelectionAsAnEmptyList() {
        login("13800000001", "123456");
        HuaBoActivity screen = start(HuaBoActivity.class);
        // Confirming a phone with nothing ticked on this screen gives the same no-selection toast
        // as the newer transfer screen.
        click(screen, R.id.huabo);
        MaterialDialog dialog = materialDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.phone1)).setText("13800000002");
        confirm(dialog);
        assertEquals("请选择划拨的SN编号", toast());
    }

    @Test
    public void unbindFreesTheTerminalAndDropsTheRow() {
        login("13800000001", "123456");
        JieBangActivity screen = start(JieBangActivity.class);
        // One search field matches either a serial or a merchant name. The serial search lists the
        // merchant, and the name search lists the serial.
        type(screen, R.id.et_search, "SP0001");
        click(screen, R.id.search);
        assertEquals(Arrays.asList("张三水果店"), texts(screen, R.id.tv1));
        type(screen, R.id.et_search, "王记");
        click(screen, R.id.search);
        assertEquals(Arrays.asList("TP0001"), texts(screen, R.id.tv2));
        click(screen, R.id.jie);
        MaterialDialog dialog = materialDialog();
        // The confirm text names both the serial and the merchant. After unbinding, the row leaves
        // the list and the device's merchantId is null.
        assertEquals("即将解除设备编号TP0001与商户王记便利店绑定关系", dialog.getContentView().getText().toString());
        confirm(dialog);
        assertEquals("解绑成功", toast());
        assertEquals(Collections.emptyList(), texts(screen, R.id.tv2));
        assertNull(Json.str(device("TP0001"), "merchantId"));
    }

    @Test
    public void snSearchRefreshKeepsTheSearch() {
        login("13800000001", "123456");
        SnSearchActivity screen = start(SnSearchActivity.class);
        // Typing filters the list without a button. A refresh through onRefresh keeps the filter,
        // and clearing the text brings back all four rows.
        assertEquals(Arrays.asList("RY0001", "RY0002", "SP0002", "XY0001"), texts(screen, R.id.sn_search));
        type(screen, R.id.et_search, "RY0002");
        waitIdle();
        assertEquals(Arrays.asList("RY0002"), texts(screen, R.id.sn_search));
        screen.onRefresh();
        waitIdle();
        assertEquals(Arrays.asList("RY0002"), texts(screen, R.id.sn_search));
        type(screen, R.id.et_search, "");
        waitIdle();
        assertEquals(4, texts(screen, R.id.sn_search).size());
    }

    @Test
    public void registerMerchantOnAFreeTerminal() throws Exception {
        login("13800000001", "123456");
        // Permissions are granted up front, so each photo click goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Built with a controller so the screen can be destroyed at the end of the test.
        ActivityController<ShanghuKuozhanActivity> controller = Robolectric.buildActivity(ShanghuKuozhanActivity.class).setup();
        ShanghuKuozhanActivity screen = controller.get();
        chooseTerminal(screen, "RY0001");
        // This terminal shows the ll_tral section, which is gone for XY0001 in the next test.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tral).getVisibility());
        type(screen, R.id.shanghu_xinming, "王小明");
        type(screen, R.id.lianxi_shoujihao5, "13912345678");
        type(screen, R.id.shangname_xinming, "小王超市");
        click(screen, R.id.llCity);
        // Each choose picks the first row of every wheel. The merchant name is later formed from
        // the city and nature chosen here together with the typed shop name.
        choose(0, 0);
        click(screen, R.id.llNature);
        choose(0, 0);
        type(screen, R.id.shenfenzhenghao, "11010519491231002X");
        type(screen, R.id.yhkh, "6222020200112233445");
        click(screen, R.id.yhmc);
        pick(materialDialog(), "中国工商银行");
        click(screen, R.id.city_kk);
        choose(0, 0, 0);
        click(screen, R.id.khuhang);
        pick(materialDialog(), "中国工商银行北京东城支行");
        click(screen, R.id.jiju_tijiao);
        // Without photos, submit is refused with the front ID prompt. The four slots are then
        // filled one at a time, each waiting for its upload.
        assertEquals("请选择身份证正面照片", toast());
        photo(screen, R.id.add1, R.id.add1Lin);
        photo(screen, R.id.add2, R.id.add2Lin);
        photo(screen, R.id.add3, R.id.add3Lin);
        photo(screen, R.id.add4, R.id.add4Lin);
        click(screen, R.id.jiju_tijiao);
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        // The merchant is found through the id the device now points to. Its name joins city,
        // nature and shop name with dashes, and bankNo holds the chosen branch text.
        JsonObject merchant = server.state().find("merchants", "id", Json.str(device("RY0001"), "merchantId"));
        assertEquals("北京市北京市-零售超市-小王超市", Json.str(merchant, "name"));
        assertEquals("王小明", Json.str(merchant, "contact"));
        assertEquals("13912345678", Json.str(merchant, "phone"));
        assertEquals("中国工商银行北京东城支行", Json.str(merchant, "bankNo"));
        assertEquals("1", Json.str(merchant, "userId"));
        controller.destroy();
    }

    @Test
    public void registerAsksForTheTerminalThenTheMerchantName() {
        login("13800000001", "123456");
        ActivityController<ShanghuKuozhanActivity> controller = Robolectric.buildActivity(ShanghuKuozhanActivity.class).setup();
        ShanghuKuozhanActivity screen = controller.get();
        // An empty form asks for the serial first. With a terminal chosen but no merchant name, it
        // asks for the name and binds no merchant.
        click(screen, R.id.jiju_tijiao);
        assertEquals("请输入机具系列号", toast());
        chooseTerminal(screen, "XY0001");
        assertEquals(View.GONE, screen.findViewById(R.id.ll_tral).getVisibility());
        type(screen, R.id.lianxi_shoujihao, "13912345678");
        click(screen, R.id.jiju_tijiao);
        assertEquals("请输入商户姓名", toast());
        assertFalse(screen.isFinishing());
        assertNull(Json.str(device("XY0001"), "merchantId"));
        // For this terminal, the name alone lets the submit succeed, with no photos picked.
        type(screen, R.id.shanghu_xinming, "李四");
        click(screen, R.id.jiju_tijiao);
        assertEquals("提交成功", toast());
        assertEquals("李四", Json.str(server.state().find("merchants", "id", Json.str(device("XY0001"), "merchantId")), "name"));
        controller.destroy();
    }

    @Test
    public void registerInfoDialogClosesWithItsIcon() {
        login("13800000001", "123456");
        ActivityController<ShanghuKuozhanActivity> controller = Robolectric.buildActivity(ShanghuKuozhanActivity.class).setup();
        ShanghuKuozhanActivity screen = controller.get();
        click(screen, R.id.rl_sl);
        DialogFragment info = null;
        // The info dialog is the last DialogFragment in the manager's list. After the close icon,
        // its dialog must be either gone or no longer showing.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) info = (DialogFragment) f;
        info.getDialog().findViewById(R.id.iv_close2).performClick();
        waitIdle();
        assertFalse(info.getDialog() != null && info.getDialog().isShowing());
        controller.destroy();
    }
}
