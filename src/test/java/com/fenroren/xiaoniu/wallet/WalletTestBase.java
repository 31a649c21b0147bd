package com.fenroren.xiaoniu.wallet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenroren.xiaoniu.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.State;

/** Helpers of the wallet tests: SMS codes, the list and region pickers, rows on screen. */
public abstract class WalletTestBase extends AppTestBase {

    /** The SMS code the server last "sent" for this purpose. */
    String sms(String key) {
        // The first session holding the key wins; none makes the test fail here, not at a later
        // step.
        for (State.Session s : server.state().sessions()) {
            if (s.values.containsKey(key)) return s.values.get(key);
        }
        throw new AssertionError("no code sent for " + key);
    }

    /** A code that is not the one sent. */
    static String other(String code) {
        // Any code other than the sent one will do: "000000" gives "111111", anything else gives
        // "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The rows a list dialog offers. */
    static List<String> offered(MaterialDialog dialog) {
        List<String> items = new ArrayList<>();
        ListView list = dialog.getListView();
        // A dialog without a list gives an empty list; rows are compared by their String.valueOf
        // form.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) items.add(String.valueOf(list.getAdapter().getItem(i)));
        return items;
    }

    /** Chooses a row in each wheel of the region picker showing now, and confirms. */
    static void choose(int... rows) {
        // Acts only on the latest dialog. Wheels are its ListViews in tree order, and passing more
        // rows than wheels throws.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(root, v -> v instanceof ListView, wheels);
        for (int level = 0; level < rows.length; level++) {
            ((ListView) wheels.get(level)).performItemClick(null, rows[level], rows[level]);
        }
        List<View> confirm = new ArrayList<>();
        // The first view reading "确定" is taken as the confirm button; none throws.
        collect(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText()), confirm);
        confirm.get(0).performClick();
        waitIdle();
    }

    /** The texts of the views with this id on screen, in order (list rows included). */
    static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        // Every view with the id must be a TextView, or the cast throws.
        for (View v : views(activity, id)) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), v -> v.getId() == id, found);
        return found;
    }

    private static void collect(View view, java.util.function.Predicate<View> test, List<View> found) {
        // Parents come before children, so matches follow the on-screen tree order.
        if (test.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), test, found);
        }
    }
}
