// Stand-in for the BeiZi ad SDK (not served): init only; no ad network is reached and no ad loads.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {

    public static void init(Context context, String appId, BeiZiCustomController controller) {
    }
}
