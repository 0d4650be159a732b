// Stand-in for the BeiZi ad SDK (not served): the privacy switches the app answers.
package com.beizi.fusion;

public abstract class BeiZiCustomController {
    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseOaid();

    public abstract boolean isCanUseGaid();
}
