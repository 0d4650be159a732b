/*
 * Registers each instance, when it is constructed, in a per-activity list held by the
 * application's ActivityLifecycleListener and keyed by the activity's class name. Instances from
 * activities of the same class share one list, so several open copies of one screen add to the
 * same entry. destory drops the activity reference.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.app.Activity;

import com.welsabex.ddmhreader.base.ActivityLifecycleListener;
import com.welsabex.ddmhreader.base.BWNApplication;

import java.util.ArrayList;

/**
 * 广告SDK的封装基类：创建时登记到所在页面，页面销毁时由ActivityLifecycleListener调用destory
 */
public abstract class BaseSdkAdUtils {

    protected Activity activity;

    public BaseSdkAdUtils(Activity activity) {
        this.activity = activity;
        // If the application returns no listener, the instance is not registered anywhere.
        ActivityLifecycleListener listener = BWNApplication.applicationContext.getActivityLifecycleListener();
        if (listener != null) {
            String name = activity.getClass().getName();
            if (!listener.baseSdkAdUtilsList.containsKey(name)) {
                listener.baseSdkAdUtilsList.put(name, new ArrayList<>());
            }
            listener.baseSdkAdUtilsList.get(name).add(this);
        }
    }

    public void destory() {
        activity = null;
    }
}
