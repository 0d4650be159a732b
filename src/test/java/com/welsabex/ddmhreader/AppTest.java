/*
 * Base class for every test here, built on Robolectric and one stub server. Each activity made by
 * start or recreate is recorded in controllers, so cleanUp can destroy it after the test. Answers
 * come back on OkHttp threads and are posted to the main looper. So waitFor and settle idle the
 * looper and sleep briefly in turns, until a condition holds or no call is running. cleanUp
 * cancels pending requests before it settles, then resets singletons, statics and the FileProvider
 * cache that would otherwise carry over between tests.
 */
package com.welsabex.ddmhreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.net.OkHttp3;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.TimeCount;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;
import server.User;

/**
 * Base of the app's tests: one stub server per JVM (the "api.host" setting points at it), the
 * consent given through the app's own setting, a user signed in with a token the server issued, and
 * a wait that runs the main looper until an answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so every test class in the JVM shares this one server. Its address is always read
     * back through server.host().
     */
    protected static final StubServer server = StubServer.start(0);

    static {
        // Set in a static initializer, so the property exists before any test reaches networking
        // code. offline swaps it only for the duration of its steps.
        System.setProperty("api.host", server.host());
    }

    protected BWNApplication app() {
        return (BWNApplication) RuntimeEnvironment.getApplication();
    }

    /*同意隐私协议，初始化SDK与ObjectBox*/
    protected void agree() {
        // The consent flag is written before initSdk runs. cleanUp closes the box store, so each
        // test that needs the store must call agree again.
        ShareUitls.putBoolean(app(), "IsShowAccessPermission", false);
        app().initSdk();
    }

    protected User signIn(String nickname) {
        // The server creates the user and issues the token. The returned User is the server's own
        // record, so tests can read its shelf or rename it.
        User user = server.store.createUser(nickname);
        // Token and uid go where the app reads them, so later requests are made as this user.
        UserUtils.putToken(app(), user.token);
        UserUtils.putUID(app(), String.valueOf(user.uid));
        return user;
    }

    /**
     * Every controller created through start or recreate, including the paused original of a
     * recreated activity. cleanUp destroys each one that is not already destroyed.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setClass changes the caller's intent in place. So callers may pass a bare new Intent()
        // or an intent captured from getNextStartedActivity. setup() runs the lifecycle through
        // resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent.setClass(app(), activityClass));
        controllers.add(controller);
        T activity = controller.setup().get();
        // Runs tasks posted during startup before the caller asserts anything.
        idle();
        return activity;
    }

    /*系统回收后重建：原页面停下并存下状态，再用这份状态新建；在onCreate里就结束的页面不再启动*/
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        Bundle state = new Bundle();
        for (ActivityController<?> controller : controllers) {
            // Only the controller holding this exact activity is stopped, and the state bundle is
            // filled from its onSaveInstanceState. The old activity stays undestroyed until
            // cleanUp.
            if (controller.get() == activity) controller.pause().saveInstanceState(state).stop();
        }
        // Same class and intent as before, with the saved bundle handed to onCreate.
        ActivityController<T> again = Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).create(state);
        controllers.add(again);
        // An activity that finished in onCreate skips the rest of the lifecycle. Otherwise the
        // steps follow real re-creation order: start, restore, postCreate, resume, visible.
        if (!again.get().isFinishing()) again.start().restoreInstanceState(state).postCreate(state).resume().visible();
        idle();
        return again.get();
    }

    /*最近的提示文字（本应用的提示是ToastDialog），没有时为null*/
    protected static String toast() {
        // Only the newest dialog is checked. If a non-toast dialog opened after a toast, this
        // returns null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ToastDialog ? ((ToastDialog) dialog).getMsg() : null;
    }

    /*点一下，让主线程跑完（ButterKnife 的防连点要在主线程重新放开）*/
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /*运行主线程直到条件成立（网络应答在OkHttp线程返回后投递到主线程）*/
    protected void waitFor(BooleanSupplier condition) {
        // 10 s deadline. The condition is tested after each idle, so one that already holds
        // returns without any sleep.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // 20 ms gives OkHttp threads time to post their answers before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /*root下第一个显示着、文字为text的view*/
    static TextView text(View root, String text) {
        // Depth-first, parent before children. The whole text must match exactly, and isShown also
        // needs every ancestor to be visible.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                // Returns the first match in child order and stops searching.
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /*网络不通时走这些步骤：接口地址指向没有服务的端口，之后指回桩服务器*/
    protected static void offline(Runnable steps) {
        System.setProperty("api.host", "http://127.0.0.1:1");
        // The finally block restores the stub host even when an assertion in steps fails. Without
        // it, later tests would stay pointed at the dead port.
        try {
            steps.run();
        } finally {
            System.setProperty("api.host", server.host());
        }
    }

    /*发出的请求都已应答，应答交到主线程*/
    protected void settle() {
        // Counts only calls that are currently executing. The idle afterwards delivers the answers
        // they posted to the main thread.
        waitFor(() -> OkHttp3.getInstance(null).getClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    @After
    public void cleanUp() {
        // answers still on their way, ButterKnife's tap re-enabling (a posted task), the screens,
        // the prefetched tab data, the click and SMS timers and the cached FileProvider roots must
        // not reach the next test
        HttpUtils.getInstance().onCancel();
        // Cancelling first means settle only waits for calls that are already ending.
        settle();
        for (ActivityController<?> controller : controllers) {
            // Controllers that are already destroyed are skipped.
            if (!controller.get().isDestroyed()) controller.destroy();
        }
        MainHttpTask.getInstance().clean();
        // Zeroing the stored click time stops the next test's first click from being judged
        // against this test's last one.
        IntentClickSkipUtils.ClickTime = 0;
        TimeCount.getInstance().cancel();
        // The running flag is cleared on its own, after cancel.
        TimeCount.getInstance().IsRunIng = false;
        try {
            // Reads FileProvider's private static cache through reflection. Clearing it makes path
            // roots resolve again for the next test's application.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The store exists only if initSdk ran, so tests that never called agree skip the close.
        if (app().getBoxStore() != null) {
            app().getBoxStore().close();
        }
    }
}
