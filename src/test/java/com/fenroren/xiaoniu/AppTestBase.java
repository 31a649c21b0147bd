package com.fenroren.xiaoniu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.Dispatcher;
import stub.server.StubServer;

/**
 * Base of the app's tests: the stub server runs in this JVM and is reset to its seed before each
 * test; helpers start screens, wait for the server's answers and read what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        server.state().reset();
        acceptTap();
    }

    /** Clears the double-tap guard, which keeps the last tap's time in a static while each test's clock starts again. */
    public static void acceptTap() {
        try {
            java.lang.reflect.Field last = com.fenroren.xiaoniu.utils.StringUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread until no request is in flight and nothing is left to run. */
    public static void waitIdle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 5 : 2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Also runs what the screen posted with a short delay (tab selections and the like), then waits. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitIdle();
    }

    /** Waits until the condition holds (at most 10 s), and asserts it. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) waitIdle();
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /** Stops the SMS resend countdown (a Timer thread) a screen started, so it outlives no test. */
    public static void stopCountdown(Activity activity) throws Exception {
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("timer");
        field.setAccessible(true);
        java.util.Timer timer = (java.util.Timer) field.get(activity);
        if (timer != null) timer.cancel();
    }

    /** The list or input dialog showing now (not a loading one). */
    public static com.afollestad.materialdialogs.MaterialDialog materialDialog() {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof com.afollestad.materialdialogs.MaterialDialog && dialogs.get(i).isShowing()) {
                return (com.afollestad.materialdialogs.MaterialDialog) dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Taps the row with this text in the list dialog, as the user does. */
    public static void pick(com.afollestad.materialdialogs.MaterialDialog dialog, String item) {
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                waitIdle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** The first view of this type in the tree under root (root included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Starts a screen as the app does, and waits for its first answers. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        T activity = controller.setup().get();
        waitIdle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** The screen the activity asked to open next (consumed), or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Records the address of every request the app sends through OkGo from here on. */
    public static java.util.List<String> requests() {
        java.util.List<String> urls = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        return urls;
    }

    /** Logs in through the login screen, as a user does; returns the screen it opens next. */
    public static Intent login(String phone, String password) {
        acceptTap();
        Activity login = start(com.fenroren.xiaoniu.activity.activity.LoginActivity.class);
        type(login, R.id.shoujihao, phone);
        type(login, R.id.mima, password);
        click(login, R.id.login_btn);
        return next(login);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        waitIdle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
