// Stand-in for the JVerification SDK (not served): init succeeds once per process and says so through the callback.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static boolean initSuccess;

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    // 仅影响日志
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        // 8000 为初始化成功
        callback.onResult(8000, "init success: " + context.getPackageName());
    }
}
