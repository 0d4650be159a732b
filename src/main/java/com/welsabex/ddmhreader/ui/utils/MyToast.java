/*
 * Shows success and error banners through ZToast, each with a fixed icon and a 2000 ms duration.
 * It also runs delayed work on the main thread, such as finishing an activity one second after a
 * toast.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welsabex.ddmhreader.ui.dialog.ZToast;
import com.sytalio.com.R;

/**
 * 顶部提示条（ZToast）、延时任务和日志
 */
public class MyToast {
    private static final long TOAST_TIME = 2000;
    /**
     * Bound to the main looper, so delayed tasks run on the UI thread no matter which thread posts
     * them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void ToashError(Activity activity, String msg) {
        show(activity, msg, R.mipmap.answer_wrong);
    }

    public static void ToashError(Activity activity, int resId) {
        // The string is looked up before show checks the activity, so this overload needs a
        // non-null activity.
        ToashError(activity, activity.getString(resId));
    }

    public static void ToashSuccess(Activity activity, String msg) {
        show(activity, msg, R.mipmap.answer_right);
    }

    public static void ToashSuccess(Activity activity, int resId) {
        ToashSuccess(activity, activity.getString(resId));
    }

    private static void show(Activity activity, String msg, int icon) {
        // Nothing is shown for a null or finishing activity, so no banner appears on a page that
        // is closing.
        if (activity != null && !activity.isFinishing()) {
            ZToast.getInstance().MakeText(activity, msg, TOAST_TIME, icon, null).show();
        }
    }

    public static void Log(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void setDelayedHandle(long delayMillis, DelayedHandle delayedHandle) {
        handler.postDelayed(delayedHandle::handle, delayMillis);
    }

    /*稍后关闭页面*/
    public static void setDelayedFinash(Activity activity) {
        // The activity finishes 1000 ms later, which leaves time for a toast to be seen.
        setDelayedHandle(1000, activity::finish);
    }

    /*提示成功后关闭页面*/
    public static void setDelayedFinash(Activity activity, int resId) {
        ToashSuccess(activity, resId);
        setDelayedFinash(activity);
    }

    public interface DelayedHandle {
        void handle();
    }

    public interface ToastDismissListener {
        void onDismiss();
    }
}
