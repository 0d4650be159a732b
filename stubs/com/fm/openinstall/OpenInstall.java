// Stand-in for the OpenInstall SDK (not served): wake-up data is the query of the intent's data URI as a JSON object;
// an install has no web page to match here, so its data is empty.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData(""));
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        JSONObject json = new JSONObject();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                try {
                    json.put(name, uri.getQueryParameter(name));
                } catch (Exception e) {
                }
            }
        }
        adapter.onWakeUp(new AppData(json.length() == 0 ? "" : json.toString()));
    }
}
