package com.welsabex.ddmhreader.net;

import android.content.Context;
import android.text.TextUtils;

import com.welsabex.ddmhreader.utils.ShareUitls;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页各标签页数据的预加载：启动页先请求，标签页打开时直接取用；
 * 结果同时存入ShareUitls，无网络时使用上次的数据
 */
public class MainHttpTask {

    private static MainHttpTask mainHttpTask;
    private static final String[][] TASKS = {{"Mine", "/user/center"}, {"Welfare", "/welfare/task-center"}};
    private final Map<String, String> results = new HashMap<>();
    private final Map<String, GetHttpData> waiting = new HashMap<>();

    public static MainHttpTask getInstance() {
        if (mainHttpTask == null) {
            mainHttpTask = new MainHttpTask();
        }
        return mainHttpTask;
    }

    public void InitHttpData(Context context) {
        for (String[] task : TASKS) {
            request(context, task[0]);
        }
    }

    /**
     * refresh为false时先用预加载的结果，否则重新请求
     */
    public void getResultString(Context context, boolean refresh, String key, GetHttpData getHttpData) {
        String result = results.get(key);
        if (!refresh && !TextUtils.isEmpty(result)) {
            getHttpData.getHttpData(result);
            return;
        }
        waiting.put(key, getHttpData);
        request(context, key);
    }

    private void request(final Context context, final String key) {
        String url = null;
        for (String[] task : TASKS) {
            if (task[0].equals(key)) url = task[1];
        }
        HttpUtils.getInstance().sendRequestRequestParams(context, url,
                new ReaderParams(context).generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        results.put(key, response);
                        ShareUitls.putString(context, key, response);
                        deliver(key, response);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        deliver(key, ShareUitls.getString(context, key, ""));
                    }
                });
    }

    private void deliver(String key, String response) {
        GetHttpData getHttpData = waiting.remove(key);
        if (getHttpData != null) {
            getHttpData.getHttpData(response);
        }
    }

    public void clean() {
        results.clear();
        waiting.clear();
    }

    public interface GetHttpData {
        void getHttpData(String data);
    }
}
