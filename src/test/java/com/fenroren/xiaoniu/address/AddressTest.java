/*
 * Robolectric tests that drive a logged-in user's shipping-address screens (the list, the add form
 * and the edit form) against the stub server, then read the server's state back. Each test logs in
 * and builds the list through openList. openList keeps its controller in the list field, which
 * rows, backToList and add read afterwards, so it must run first. shown renders the list and held
 * renders the server's rows in the same string form, so one assertEquals proves both agree.
 * pickRegion and fill need only the open form activity.
 */
package com.fenroren.xiaoniu.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.AddDizhiActivity;
import com.fenroren.xiaoniu.activity.activity.DizhiGuanliActivity;
import com.fenroren.xiaoniu.activity.activity.EditDizhiActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.Json;

public class AddressTest extends AppTestBase {
    /**
     * Controller of the list under test, set by openList. It is null until then, so rows, shown,
     * backToList and add fail if called earlier.
     */
    private ActivityController<DizhiGuanliActivity> list;

    /** Logs in and opens the address list from the settings screen (no extras). */
    private DizhiGuanliActivity openList(String phone, String password) {
        assertNotNull(login(phone, password));
        // setup() takes the activity through create, start and resume, so the first load has been
        // asked for before waitIdle lets it finish.
        list = Robolectric.buildActivity(DizhiGuanliActivity.class).setup();
        waitIdle();
        return list.get();
    }

    /** Comes back to the list from a screen it opened: the list reloads in onResume. */
    private void backToList() {
        // The list is paused and resumed as it would be behind a finishing form, so onResume runs
        // again and picks up what changed on the server.
        list.pause().resume();
        waitIdle();
    }

    private List<View> rows() {
        RecyclerView recycler = find(list.get().findViewById(R.id.dizhi_recyclerView), RecyclerView.class);
        List<View> rows = new ArrayList<>();
        // Each position is scrolled to and settled first because findViewHolderForAdapterPosition
        // returns holders only for laid-out rows. A row off screen would give null, and the
        // itemView read would throw.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            waitIdle();
            rows.add(recycler.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** Each row as "name phone addr" plus " *" when ticked as the default. */
    private List<String> shown() {
        List<String> out = new ArrayList<>();
        for (View row : rows()) {
            // Same format as held, e.g. "李雷 13700000001 人民路5号 *" for a ticked row. Comparing with
            // held also assumes the list shows rows in the order the server state returns them.
            out.add(text(row, R.id.name_text) + " " + text(row, R.id.phone_text) + " " + text(row, R.id.address_txt)
                    + (((CheckBox) row.findViewById(R.id.checkbox)).isChecked() ? " *" : ""));
        }
        return out;
    }

    /** The server's addresses of a user, in the same form. */
    private List<String> held(int userId) {
        List<String> out = new ArrayList<>();
        // Only this user's rows are kept, and isPrimary adds the " *" suffix the way the checkbox
        // does in shown.
        for (JsonObject a : server.state().rows("addresses", a -> a.get("userId").getAsInt() == userId)) {
            out.add(Json.str(a, "receiverName") + " " + Json.str(a, "phone") + " " + Json.str(a, "addr")
                    + (a.get("isPrimary").getAsBoolean() ? " *" : ""));
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pre-order walk: the root is added before its children, so pickRegion meets the wheels and
     * the buttons in layout order.
     */
    private static void collect(View root, List<View> out) {
        out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            collect(((ViewGroup) root).getChildAt(i), out);
        }
    }

    /** Opens the region picker, taps the three names in its wheels and confirms. */
    private static void pickRegion(Activity form, String... names) {
        click(form, R.id.btn_Options);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // wheel both counts the ListViews met in tree order and indexes names. The first ListView
        // is matched to the province, the second to the city and the third to the district.
        int wheel = 0;
        for (View v : views) {
            if (!(v instanceof ListView)) continue;
            ListView lv = (ListView) v;
            int at = -1;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                // Each wheel is searched on its own, so a name repeated across wheels still
                // resolves, as 北京市 for both province and city. If a name repeats inside one wheel,
                // the last match wins.
                if (((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString().equals(names[wheel])) at = i;
            }
            assertTrue(names[wheel], at >= 0);
            lv.performItemClick(null, at, at);
            wheel++;
        }
        // Exactly three wheels must have been seen; a picker laid out with fewer fails here.
        assertEquals(3, wheel);
        for (View v : views) {
            // The confirm button is found by its label, and every TextView reading 确定 is clicked.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        waitIdle();
        assertFalse(picker.isShowing());
    }

    private static void fill(Activity form, String name, String phone, String detail) {
        type(form, R.id.shouhuoren, name);
        type(form, R.id.shoujihao, phone);
        type(form, R.id.detail_address, detail);
    }

    /** Taps "添加新地址" and fills and saves the form it opens. */
    private void add(String name, String phone, String detail, boolean isDefault, String... region) {
        // The list's click only records an intent. The test checks its target class and then
        // starts the form by hand with start.
        click(list.get(), R.id.add_dizhi);
        Intent intent = next(list.get());
        assertEquals(AddDizhiActivity.class.getName(), intent.getComponent().getClassName());
        AddDizhiActivity form = start(AddDizhiActivity.class, intent);
        fill(form, name, phone, detail);
        pickRegion(form, region);
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(isDefault);
        click(form, R.id.save);
        // A save counts as done only with the toast, the form finishing and, after backToList, the
        // new row in the list.
        assertEquals("添加成功", toast());
        assertTrue(form.isFinishing());
        backToList();
    }

    private static MaterialDialog shownMaterialDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, so the most recent MaterialDialog still showing is returned.
        // Dismissed ones are skipped, and if none is showing an AssertionError is raised.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof MaterialDialog && dialogs.get(i).isShowing()) return (MaterialDialog) dialogs.get(i);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * The second user starts with no addresses. The first one added becomes the default even with
     * its box unticked, and ticking the second moves the mark to it. held(2) assumes this user's
     * id is 2.
     */
    @Test
    public void addedAddressesAreListedWithTheTickedOneAsTheDefault() {
        openList("13800000002", "654321");
        assertTrue(rows().isEmpty());

        add("李雷", "13700000001", "人民路5号", false, "广东省", "深圳市", "福田区");
        // a user's first address is the default one
        assertEquals(List.of("李雷 13700000001 人民路5号 *"), shown());
        add("韩梅梅", "13700000002", "解放路9号", true, "浙江省", "宁波市", "鄞州区");

        assertEquals(List.of("李雷 13700000001 人民路5号", "韩梅梅 13700000002 解放路9号 *"), shown());
        assertEquals(held(2), shown());
        // The region is stored as three separate fields, one per picker wheel.
        JsonObject second = server.state().rows("addresses", a -> "韩梅梅".equals(Json.str(a, "receiverName"))).get(0);
        assertEquals("浙江省 宁波市 鄞州区", Json.str(second, "province") + " " + Json.str(second, "city") + " " + Json.str(second, "district"));
    }

    @Test
    public void tickingARowMakesItTheOnlyDefaultOnTheServerAndInTheList() {
        // Seed data gives user 1 two addresses, with 张伟's as the default. Ticking the second row
        // must also clear the first on the server.
        openList("13800000001", "123456");
        assertEquals(List.of("张伟 13800000001 科技园路1号 *", "王芳 13900000003 文三路8号"), shown());

        rows().get(1).findViewById(R.id.checkbox).performClick();
        waitIdle();
        assertEquals(List.of("张伟 13800000001 科技园路1号", "王芳 13900000003 文三路8号 *"), shown());
        assertEquals(held(1), shown());
    }

    @Test
    public void editingARowSavesTheFormOnTheServerAndTheListShowsIt() {
        openList("13800000001", "123456");
        rows().get(1).findViewById(R.id.edit_text).performClick();
        Intent intent = next(list.get());
        assertEquals(EditDizhiActivity.class.getName(), intent.getComponent().getClassName());
        EditDizhiActivity form = start(EditDizhiActivity.class, intent);
        // The edit form opens prefilled from the tapped row, its region label joined with three
        // spaces.
        assertEquals("王芳", text(form, R.id.shouhuoren));
        assertEquals("13900000003", text(form, R.id.shoujihao));
        assertEquals("文三路8号", text(form, R.id.detail_address));
        assertEquals("浙江省   杭州市   西湖区", text(form, R.id.btn_Options));

        type(form, R.id.shouhuoren, "王芳芳");
        pickRegion(form, "四川省", "成都市", "武侯区");
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        click(form, R.id.save);
        assertEquals("修改成功", toast());
        assertTrue(form.isFinishing());

        // Row 2 is 王芳's address, the one opened from the second list row.
        JsonObject edited = server.state().find("addresses", "id", "2");
        assertEquals("四川省成都市武侯区", Json.str(edited, "province") + Json.str(edited, "city") + Json.str(edited, "district"));
        backToList();
        assertEquals(List.of("张伟 13800000001 科技园路1号", "王芳芳 13900000003 文三路8号 *"), shown());
        assertEquals(held(1), shown());
    }

    @Test
    public void deletingARowAsksFirstThenRemovesItOnTheServerAndInTheList() {
        openList("13800000001", "123456");
        rows().get(0).findViewById(R.id.del_text).performClick();
        waitIdle();
        MaterialDialog ask = shownMaterialDialog();
        assertEquals("删除地址", ((TextView) ask.getContentView()).getText().toString());
        // The negative button must leave both addresses in place; only the positive one below
        // removes 张伟's row.
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        waitIdle();
        assertEquals(2, held(1).size());

        rows().get(0).findViewById(R.id.del_text).performClick();
        waitIdle();
        shownMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitIdle();
        assertEquals(List.of("王芳 13900000003 文三路8号"), shown());
        assertEquals(held(1), shown());
    }

    @Test
    public void emptyFieldsAreRefusedInTheCodesOrderAndNothingIsSent() {
        assertNotNull(login("13800000001", "123456"));
        AddDizhiActivity form = start(AddDizhiActivity.class);
        String[] toasts = {"请输入收货人的姓名", "请输入手机号", "请输入详细地址", "请选择城市"};
        String[] values = {"李雷", "13700000001", "人民路5号"};
        int[] fields = {R.id.shouhuoren, R.id.shoujihao, R.id.detail_address};
        // Each save is refused for the first empty field, and then that field is filled. At i = 0
        // the name message shows, at 1 the phone, at 2 the detail. At i = 3 nothing is filled, so
        // the region message shows and the loop ends without a save.
        for (int i = 0; i < toasts.length; i++) {
            click(form, R.id.save);
            assertEquals(toasts[i], toast());
            if (i < values.length) type(form, fields[i], values[i]);
        }
        assertFalse(form.isFinishing());
        // Nothing reached the server: user 1 still holds its two seeded addresses.
        assertEquals(2, held(1).size());

        // save is enabled only while the detail has non-blank text
        type(form, R.id.detail_address, "  ");
        assertFalse(form.findViewById(R.id.save).isEnabled());
        type(form, R.id.detail_address, "人民路5号");
        assertTrue(form.findViewById(R.id.save).isEnabled());

        // The edit form takes all its fields from extras, so it is built here without the list.
        // Clearing the name must stop the save before the server row changes.
        Intent edit = new Intent().putExtra("id", "1").putExtra("name", "张伟").putExtra("phone", "13800000001")
                .putExtra("address", "科技园路1号").putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("district", "南山区");
        EditDizhiActivity editForm = start(EditDizhiActivity.class, edit);
        type(editForm, R.id.shouhuoren, "");
        click(editForm, R.id.save);
        assertEquals("请输入收货人的姓名", toast());
        assertEquals("张伟", Json.str(server.state().find("addresses", "id", "1"), "receiverName"));
    }

    @Test
    public void serverRefusalsAreShownAndChangeNothing() {
        openList("13800000001", "123456");
        click(list.get(), R.id.add_dizhi);
        AddDizhiActivity form = start(AddDizhiActivity.class, next(list.get()));
        // The phone "1370000" is too short, so the save is refused with a toast and the form stays
        // open.
        fill(form, "李雷", "1370000", "人民路5号");
        pickRegion(form, "北京市", "北京市", "海淀区");
        click(form, R.id.save);
        assertEquals("请输入正确的手机号", toast());
        assertFalse(form.isFinishing());
        assertEquals(2, held(1).size());

        // a refused edit leaves the whole address as it was
        rows().get(0).findViewById(R.id.edit_text).performClick();
        EditDizhiActivity edit = start(EditDizhiActivity.class, next(list.get()));
        fill(edit, "张伟伟", "138", "科技园路2号");
        click(edit, R.id.save);
        assertEquals("请输入正确的手机号", toast());
        // The server still holds every seeded value, including the name and detail that were typed
        // over.
        assertEquals(List.of("张伟 13800000001 科技园路1号 *", "王芳 13900000003 文三路8号"), held(1));

        // a row deleted elsewhere meanwhile: the refusal is shown and the row stays
        server.state().remove("addresses", server.state().find("addresses", "id", "2"));
        // The row is gone from the server, but the list has not reloaded, so it still shows the
        // row and the delete can be tried.
        rows().get(1).findViewById(R.id.del_text).performClick();
        waitIdle();
        shownMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitIdle();
        assertEquals("收货地址不存在", toast());
        // After the refusal the list keeps both rows, while the server row stays removed.
        assertEquals(2, rows().size());
        assertNull(server.state().find("addresses", "id", "2"));
    }
}
