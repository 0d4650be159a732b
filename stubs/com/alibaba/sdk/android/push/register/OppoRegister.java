// Stand-in for the Aliyun push vendor channel (not served): registering a vendor channel does nothing here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
