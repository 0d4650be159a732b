/*
 * Preloads the responses for the home tabs listed in TASKS and serves them later from memory.
 * InitHttpData fires one request per key with no listener, which only fills the results map and
 * the saved ShareUitls copy. getResultString answers from the map unless a refresh is asked for or
 * nothing is cached. When a request fails, the last saved response for that key, if there is one,
 * is handed to the page instead.
 */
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
    /**
     * Each entry pairs a result key with the API path requested for it; request looks the path up
     * by key.
     */
    private static final String[][] TASKS = {{"Mine", "/user/center"}, {"Welfare", "/welfare/task-center"}};
    private final Map<String, String> results = new HashMap<>();

    public static MainHttpTask getInstance() {
        if (mainHttpTask == null) {
            mainHttpTask = new MainHttpTask();
        }
        return mainHttpTask;
    }

    public void InitHttpData(Context context) {
        for (String[] task : TASKS) {
            request(context, task[0], null);
        }
    }

    /**
     * refresh为false时先用预加载的结果，否则重新请求
     */
    public void getResultString(Context context, boolean refresh, String key, GetHttpData getHttpData) {
        String result = results.get(key);
        // An empty cached string counts as missing, so the page triggers a fresh request.
        if (!refresh && !TextUtils.isEmpty(result)) {
            getHttpData.getHttpData(result);
            return;
        }
        // 每次请求的结果交给发起它的页面（福利页可能同时开在首页和任务中心）
        request(context, key, getHttpData);
    }

    private void request(final Context context, final String key, final GetHttpData getHttpData) {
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
                        if (getHttpData != null) getHttpData.getHttpData(response);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // Falls back to the copy saved by an earlier successful response; with
                        // nothing saved, the listener is never called.
                        String last = ShareUitls.getString(context, key, "");
                        if (getHttpData != null && !TextUtils.isEmpty(last)) getHttpData.getHttpData(last);
                    }
                });
    }

    /**
     * Clears only memory: saved copies stay for the offline fallback, and the next getResultString
     * call requests again.
     */
    public void clean() {
        results.clear();
    }

    public interface GetHttpData {
        void getHttpData(String data);
    }
}
