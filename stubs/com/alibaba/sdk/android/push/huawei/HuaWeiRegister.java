// Stand-in for the Aliyun push vendor channel (not served): registering a vendor channel does nothing here.
package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
