package com.welsabex.ddmhreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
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

    protected static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("api.host", server.host());
    }

    protected BWNApplication app() {
        return (BWNApplication) RuntimeEnvironment.getApplication();
    }

    /*同意隐私协议，初始化SDK与ObjectBox*/
    protected void agree() {
        ShareUitls.putBoolean(app(), "IsShowAccessPermission", false);
        app().initSdk();
    }

    protected User signIn(String nickname) {
        User user = server.store.createUser(nickname);
        UserUtils.putToken(app(), user.token);
        UserUtils.putUID(app(), String.valueOf(user.uid));
        return user;
    }

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent.setClass(app(), activityClass));
        controllers.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /*运行主线程直到条件成立（网络应答在OkHttp线程返回后投递到主线程）*/
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @After
    public void cleanUp() {
        // ButterKnife re-enables taps in a posted task: run it before the next test; screens and
        // the prefetched tab data must not reach the next test either
        idle();
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.destroy();
        }
        MainHttpTask.getInstance().clean();
        if (app().getBoxStore() != null) {
            app().getBoxStore().close();
        }
    }
}
