package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.TripartiteAuthActivity;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import server.PayApi;
import server.User;

/**
 * Issue 10: gold and VIP recharge, paying through WeChat and Alipay (billing answers unpaid), the
 * recharge records.
 */
public class RechargeTest extends AppTest {

    /*开关由启动时的配置给出*/
    private void switches() {
        agree();
        ShareUitls.putBoolean(app(), "USE_Recharge", true);
        ShareUitls.putBoolean(app(), "USE_VIP", true);
    }

    static TextView text(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /*点击文字所在的可点击行*/
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }


    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /*本页两次点击须间隔700毫秒以上*/
    static void later() throws InterruptedException {
        Thread.sleep(701);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog payDialog(RechargeActivity r) throws InterruptedException {
        later();
        r.findViewById(com.umeng.R.drawable.umeng_socialize_btn_bg).performClick();
        idle();
        return ((DialogFragment) r.getSupportFragmentManager().findFragmentByTag("PayStyleDialog")).getDialog();
    }

    private RechargeActivity open(String type) {
        return start(RechargeActivity.class, new Intent().putExtra("RechargeType", type).putExtra("RechargeRightTitle", "充值记录"));
    }

    /*点支付并等到失败提示*/
    private void pay(RechargeActivity r, String channel, String toast) throws InterruptedException {
        Dialog dialog = payDialog(r);
        tap(text(dialog.getWindow().getDecorView(), channel));
        dialog.findViewById(R.id.activity_pay_tv).performClick();
        waitFor(() -> toast.equals(toast()));
    }

    private BaseOptionActivity records(RechargeActivity r) throws InterruptedException {
        later();
        r.findViewById(com.umeng.R.drawable.umeng_socialize_menu_default).performClick();
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(104, next.getIntExtra("OPTION", 0));
        return start(BaseOptionActivity.class, next);
    }

    @Test
    public void goldFromMineTabEndsUnpaid() throws InterruptedException {
        switches();
        User user = signIn("充值甲");
        user.gold = 120;
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.drawable.umcsdk_login_btn_press).performClick();
        waitFor(() -> text(main.getWindow().getDecorView(), "充值") != null);
        tap(text(main.getWindow().getDecorView(), "充值"));
        RechargeActivity r = start(RechargeActivity.class, shadowOf(main).getNextStartedActivity());
        View root = r.getWindow().getDecorView();
        waitFor(() -> text(root, "3000金币") != null);
        assertEquals("120", ((TextView) r.findViewById(R.id.fragment_recharge_gold)).getText().toString());
        assertEquals("¥6", ((TextView) r.findViewById(R.id.pay_recharge2)).getText().toString());
        tap(text(root, "3000金币"));
        assertEquals("¥30", ((TextView) r.findViewById(R.id.pay_recharge2)).getText().toString());

        install("com.tencent.mm");
        assertEquals("¥30", ((TextView) payDialog(r).findViewById(R.id.pay_recharge_tv)).getText().toString());
        pay(r, "微信支付", "支付失败");
        assertEquals(120, user.gold);
        assertEquals("120", ((TextView) r.findViewById(R.id.fragment_recharge_gold)).getText().toString());

        // 测试自己标记已付：记录里有这笔，支付回调刷新余额
        assertTrue(PayApi.markPaid(user));
        BaseOptionActivity log = records(r);
        waitFor(() -> text(log.getWindow().getDecorView(), "充值3000金币") != null);
        EventBus.getDefault().post(new RefreshMine(2));
        waitFor(() -> text(root, "3420") != null);
    }

    @Test
    public void vipThroughAlipayEndsUnpaid() throws InterruptedException {
        switches();
        User user = signIn("会员甲");
        RechargeActivity r = open("vip");
        View root = r.getWindow().getDecorView();
        waitFor(() -> text(root, "季卡") != null);
        assertNotNull(text(root, "免广告"));
        assertNotNull(text(root, "限时优惠"));
        TextView count = r.findViewById(R.id.adapter_count_time);
        String left = count.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(count.isShown() && left.compareTo(count.getText().toString()) > 0);
        tap(text(root, "季卡"));
        assertEquals("¥45", ((TextView) r.findViewById(R.id.pay_recharge2)).getText().toString());

        install("com.eg.android.AlipayGphone");
        pay(r, "支付宝", "支付失败");
        assertEquals(0, user.vip);
        assertTrue(PayApi.markPaid(user));
        EventBus.getDefault().post(new RefreshMine(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ((TextView) r.findViewById(R.id.activity_vip_time)).getText().toString().endsWith("到期"));
        assertEquals(1, user.vip);
    }

    /*另一台设备下单并由测试标记已付*/
    private void paid(User user, String goods) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.host() + "/pay/wxpay").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"token\":\"" + user.token + "\",\"goods_id\":\"" + goods + "\"}").getBytes());
        c.getInputStream().close();
        assertTrue(PayApi.markPaid(user));
    }

    @Test
    public void recordsLoadTheNextPageAtTheEnd() throws Exception {
        switches();
        User user = signIn("充值丙");
        paid(user, "g3000");
        for (int i = 0; i < 10; i++) paid(user, "g600");
        BaseOptionActivity log = records(open("gold"));
        View root = log.getWindow().getDecorView();
        RecyclerView list = log.findViewById(R.id.recyclerView);
        waitFor(() -> text(root, "充值600金币") != null);
        // 一页10条（另加页脚一项）
        assertEquals(11, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(root, "充值3000金币") != null;
        });
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void payNeedsTheChannelApp() throws InterruptedException {
        switches();
        User user = signIn("充值乙");
        RechargeActivity r = open("gold");
        waitFor(() -> text(r.getWindow().getDecorView(), "3000金币") != null);
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_app_install_desc).getVisibility());
        pay(r, "微信支付", "未安装微信");
        pay(r, "支付宝", "未安装支付宝");
        assertFalse(PayApi.markPaid(user));
    }

    @Test
    public void signedOutPaysAndRecordsAskSignIn() throws InterruptedException {
        switches();
        RechargeActivity r = open("gold");
        waitFor(() -> text(r.getWindow().getDecorView(), "3000金币") != null);
        assertEquals("- -", ((TextView) r.findViewById(R.id.fragment_recharge_gold)).getText().toString());
        r.findViewById(com.umeng.R.drawable.umeng_socialize_btn_bg).performClick();
        idle();
        assertNull(r.getSupportFragmentManager().findFragmentByTag("PayStyleDialog"));
        assertEquals(TripartiteAuthActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        BaseOptionActivity log = records(r);
        assertNotNull(text(log.getWindow().getDecorView(), "登录后查看记录"));
    }
}
