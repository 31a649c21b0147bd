package com.fenroren.xiaoniu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenroren.xiaoniu.AppTestBase;
import com.fenroren.xiaoniu.activity.bean.GoodListBean;
import com.fenroren.xiaoniu.activity.bean.XiaDanBean;
import com.fenroren.xiaoniu.mapper.ShangPingMapper;
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stub.server.Json;

/** Helpers of the shop tests: user 1 is logged in before each test. */
public abstract class ShopTestBase extends AppTestBase {

    @Before
    public void logIn() {
        assertNotNull(login("13800000001", "123456"));
    }

    /** A good as the goods list hands it to the detail screen. */
    GoodListBean.DataBean good(String id) {
        // Round-trips the server's goods row through fastjson, so the bean carries the fields the
        // goods list hands on.
        return JSON.parseObject(server.state().find("goods", "id", id).toString(), GoodListBean.DataBean.class);
    }

    JsonObject row(String table, String id) {
        return server.state().find(table, "id", id);
    }

    void putInCart(int goodId, int number) {
        // Writes the bag for user 1 straight into the stub server, without going through the app.
        server.state().insert("cartBags", Json.obj("userId", 1, "goodId", goodId, "number", number));
    }

    /** Places a direct order through the app's own call, as the confirm screen does; returns its id. */
    String placeOrder(String goodId, String number, String discountIds) {
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals.
        final String[] placed = new String[1];
        ShangPingMapper.INSTANCE.takeItDirectly(discountIds, goodId, number, "1", "",
                new OkGoStringCallBack<XiaDanBean>(RuntimeEnvironment.getApplication(), XiaDanBean.class, false) {
                    @Override
                    public void onSuccess2Bean(XiaDanBean bean) {
                        placed[0] = bean.getData().getOutTradeNo();
                    }
                });
        // The callback runs only once the looper drains. If the call never succeeds, placed[0]
        // stays null.
        waitIdle();
        return Json.str(server.state().find("shopOrders", "outTradeNo", placed[0]), "id");
    }

    /** The screen the activity started for a result, answered with this result. */
    static Intent answer(Activity from, Class<?> expected, int resultCode, Intent data) {
        // Taking the intent removes it from the queue, so each started screen can be answered only
        // once. Callers that open that screen themselves must only peek.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        shadowOf(from).receiveResult(started.intent, resultCode, data);
        waitIdle();
        return started.intent;
    }

    /** What a screen returned when it finished. */
    static Intent result(Activity finished, int resultCode) {
        assertEquals(resultCode, shadowOf(finished).getResultCode());
        return shadowOf(finished).getResultIntent();
    }

    /** The texts of the visible views with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so texts reports only what is on
        // screen.
        if (v.getVisibility() != View.VISIBLE) return;
        // Id 0 matches every TextView; rowWith uses this to read a whole row.
        if (v instanceof TextView && (id == 0 || v.getId() == id)) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The rows of the (only) list under root. */
    static List<View> rows(View root) {
        RecyclerView list = find(root, RecyclerView.class);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children held by a BaseViewHolder count as rows; children with other holder
            // types are left out.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof BaseViewHolder) out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The row under root that shows this text. */
    static View rowWith(View root, String text) {
        for (View row : rows(root)) if (texts(row, 0).contains(text)) return row;
        // The failure lists every visible text under root, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + texts(root, 0));
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
