// Stand-in for the Aliyun push SDK (not served): reads a delivered push from the intent and dispatches it by EXTRA_TYPE.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.alibaba.sdk.android.push.RECEIVE";
    // EXTRA_TYPE 取下面的 TYPE_*，缺省为通知
    public static final String EXTRA_TYPE = "type", EXTRA_TITLE = "title", EXTRA_SUMMARY = "summary",
            EXTRA_EXTRA_MAP = "extraMap", EXTRA_MESSAGE_ID = "messageId", EXTRA_OPEN_TYPE = "openType",
            EXTRA_OPEN_ACTIVITY = "openActivity", EXTRA_OPEN_URL = "openUrl";
    public static final String TYPE_NOTIFICATION = "notification", TYPE_MESSAGE = "message", TYPE_OPENED = "opened",
            TYPE_CLICKED_NO_ACTION = "clickedWithNoAction", TYPE_RECEIVED_IN_APP = "receivedInApp", TYPE_REMOVED = "removed";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extra = intent.getStringExtra(EXTRA_EXTRA_MAP);
        switch (String.valueOf(intent.getStringExtra(EXTRA_TYPE))) {
            case TYPE_MESSAGE:
                onMessage(context, new CPushMessage(title, summary));
                break;
            case TYPE_OPENED:
                onNotificationOpened(context, title, summary, extra);
                break;
            case TYPE_CLICKED_NO_ACTION:
                onNotificationClickedWithNoAction(context, title, summary, extra);
                break;
            case TYPE_RECEIVED_IN_APP:
                onNotificationReceivedInApp(context, title, summary, toMap(extra), intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
                break;
            case TYPE_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            default:
                onNotification(context, title, summary, toMap(extra));
        }
    }

    // 附加参数以 JSON 对象传入
    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) return map;
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
