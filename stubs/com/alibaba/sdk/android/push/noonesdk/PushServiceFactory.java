// Stand-in for the Aliyun push SDK (not served): register gives this install a device id, kept in its preferences.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService() {
        private String deviceId;

        @Override
        public void register(Context context, CommonCallback callback) {
            SharedPreferences sp = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
            deviceId = sp.getString("device_id", null);
            if (deviceId == null) {
                // 首次注册时为本次安装生成设备号
                deviceId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", deviceId).apply();
            }
            callback.onSuccess(deviceId);
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    };

    // 设备号在 register 时生成
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
