// Part of the stand-in backend: a signed-in account.
package server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class User {
    public long uid;
    public String token;
    public String nickname;
    public String avatar;
    public int gold;
    public int vip;
    public String mobile = "";
    public String device_id = "";
    // auto-buy of the next chapter (/user/auto-sub)
    public int auto_sub;
    // withdrawal: safe code, cash balance in fen, payout account
    public String safe_code = "";
    public int cash;
    public String alipay_name = "", alipay_account = "";
    // comic ids on the shelf (collected); the details count a comic's favourites from these
    public final Set<Long> shelf = ConcurrentHashMap.newKeySet();
}
