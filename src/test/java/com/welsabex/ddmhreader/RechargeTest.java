/*
 * Tests the recharge screen for gold and VIP against the test server, where billing answers that
 * orders are unpaid. switches() enables the recharge and VIP flags, open() starts the screen for a
 * type, payDialog() opens the payment dialog, and pay() picks a channel and waits for the toast.
 * Installed payment apps are faked through Robolectric's package manager: install() registers only
 * a package, while installWeChat() adds the certificate the WeChat SDK accepts, so orders are
 * handed to WeChat. answer() then sends a WeChat reply back through the SDK. PayApi.markPaid lets
 * the test mark the user's order paid, so records and balance refreshes can be checked.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytalio.com.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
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
        // These flags are written straight into storage rather than fetched from the startup
        // settings.
        ShareUitls.putBoolean(app(), "USE_Recharge", true);
        ShareUitls.putBoolean(app(), "USE_VIP", true);
    }

    /*点击文字所在的可点击行*/
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Walks up from the text view to the nearest ancestor with a click listener, so a label
        // inside a row clicks the whole row.
        v.performClick();
    }


    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Only the package's presence matters here; with this signature, paying through WeChat in
        // the gold test ends in the failure toast rather than opening WeChat.
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    // 微信的签名证书：微信SDK只把带这个签名的com.tencent.mm当作微信
    static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /*装上微信：SDK核对其签名，支付时读其支付入口*/
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        // The pay entry class is stored in the application's metadata, where the SDK reads it when
        // paying.
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /*微信的应答：经SDK的通道（带SDK的校验）发给本应用包名下的入口页，由包管理器解析到本应用声明的导出页后打开*/
    @SuppressWarnings("unchecked")
    static void answer(AppTest test, BaseResp resp, String entry) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The reply is aimed at the wxapi.<entry> activity under this app's package, for example
        // wxapi.WXPayEntryActivity for payments.
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // The response writes its fields into the bundle, and the token marks the bundle as a
        // message reply.
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // MMessageActV2.send only records a started intent under Robolectric; the intent is
        // captured here and resolved against the app's manifest.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // The entry must be exported, because in real use WeChat, another app, starts it.
        assertTrue(info.exported);
        test.start((Class<Activity>) Class.forName(info.name), intent);
    }

    /*本页两次点击须间隔700毫秒以上*/
    static void later() throws InterruptedException {
        // Sleeps 701 ms of real time, just over the 700 ms minimum, then runs whatever the looper
        // has queued.
        Thread.sleep(701);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog payDialog(RechargeActivity r) throws InterruptedException {
        later();
        r.findViewById(R.id.activity_pay_tv).performClick();
        idle();
        // The payment dialog is a DialogFragment found by its tag.
        return ((DialogFragment) r.getSupportFragmentManager().findFragmentByTag("PayStyleDialog")).getDialog();
    }

    private RechargeActivity open(String type) {
        // RechargeRightTitle gives the header's right-hand text, whose layout the records() helper
        // clicks.
        return start(RechargeActivity.class, new Intent().putExtra("RechargeType", type).putExtra("RechargeRightTitle", "充值记录"));
    }

    /*点支付并等到失败提示*/
    private void pay(RechargeActivity r, String channel, String toast) throws InterruptedException {
        Dialog dialog = payDialog(r);
        // The channel is chosen by tapping its label's row; the dialog's own pay button shares the
        // screen's button id.
        tap(text(dialog.getWindow().getDecorView(), channel));
        dialog.findViewById(R.id.activity_pay_tv).performClick();
        waitFor(() -> toast.equals(toast()));
    }

    private BaseOptionActivity records(RechargeActivity r) throws InterruptedException {
        later();
        r.findViewById(R.id.right_layout).performClick();
        Intent next = shadowOf(r).getNextStartedActivity();
        // OPTION 104 is the value the records page is opened with; the assert pins that value.
        assertEquals(104, next.getIntExtra("OPTION", 0));
        return start(BaseOptionActivity.class, next);
    }

    @Test
    public void goldFromMineTabEndsUnpaid() throws InterruptedException {
        switches();
        User user = signIn("充值甲");
        user.gold = 120;
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.activity_main_mine).performClick();
        waitFor(() -> text(main.getWindow().getDecorView(), "充值") != null);
        tap(text(main.getWindow().getDecorView(), "充值"));
        RechargeActivity r = start(RechargeActivity.class, shadowOf(main).getNextStartedActivity());
        View root = r.getWindow().getDecorView();
        waitFor(() -> text(root, "3000金币") != null);
        assertEquals("120", ((TextView) r.findViewById(R.id.fragment_recharge_gold)).getText().toString());
        // The first package is preselected at ¥6; choosing 3000 gold changes the price to ¥30.
        assertEquals("¥6", ((TextView) r.findViewById(R.id.pay_recharge2)).getText().toString());
        tap(text(root, "3000金币"));
        assertEquals("¥30", ((TextView) r.findViewById(R.id.pay_recharge2)).getText().toString());

        install("com.tencent.mm");
        // The dialog repeats the selected price, ¥30.
        assertEquals("¥30", ((TextView) payDialog(r).findViewById(R.id.pay_recharge_tv)).getText().toString());
        pay(r, "微信支付", "支付失败");
        // The failed payment leaves gold at 120, both on the server and on screen.
        assertEquals(120, user.gold);
        assertEquals("120", ((TextView) r.findViewById(R.id.fragment_recharge_gold)).getText().toString());

        // 测试自己标记已付：记录里有这笔，支付回调刷新余额
        assertTrue(PayApi.markPaid(user));
        BaseOptionActivity log = records(r);
        waitFor(() -> text(log.getWindow().getDecorView(), "充值3000金币") != null);
        // RefreshMine(2) makes the screen reload the balance; 3420 is the 120 held before plus
        // 3300 credited for the paid order.
        EventBus.getDefault().post(new RefreshMine(2));
        waitFor(() -> text(root, "3420") != null);
        // 支付方式还开着时页面被系统回收：重建后回到启动页
        payDialog(r);
        // The payment dialog is left open, and the recreated screen finishes itself.
        assertTrue(recreate(r).isFinishing());
    }

    @Test
    public void cancelledWeChatPayShowsTheFailure() throws Exception {
        switches();
        User user = signIn("充值丁");
        user.gold = 50;
        installWeChat();
        RechargeActivity r = open("gold");
        waitFor(() -> text(r.getWindow().getDecorView(), "3000金币") != null);
        Dialog dialog = payDialog(r);
        tap(text(dialog.getWindow().getDecorView(), "微信支付"));
        dialog.findViewById(R.id.activity_pay_tv).performClick();
        // 订单交给了微信，用户在微信里取消
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(r).getNextStartedActivity().getComponent().getPackageName());
        assertNull(toast());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel reply reaches WXPayEntryActivity, which shows the failure; gold stays at 50.
        answer(this, resp, "WXPayEntryActivity");
        assertEquals("支付失败", toast());
        assertEquals(50, user.gold);
        assertEquals("50", ((TextView) r.findViewById(R.id.fragment_recharge_gold)).getText().toString());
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
        // Compares the countdown strings lexicographically: after two seconds of looper time, the
        // new text must sort before the old one and still be visible.
        assertTrue(count.isShown() && left.compareTo(count.getText().toString()) > 0);
        tap(text(root, "季卡"));
        // The quarterly card is priced at ¥45.
        assertEquals("¥45", ((TextView) r.findViewById(R.id.pay_recharge2)).getText().toString());

        install("com.eg.android.AlipayGphone");
        pay(r, "支付宝", "支付失败");
        assertEquals(0, user.vip);
        assertTrue(PayApi.markPaid(user));
        EventBus.getDefault().post(new RefreshMine(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The expiry text appears only after the refresh has loaded the new VIP state.
        waitFor(() -> ((TextView) r.findViewById(R.id.activity_vip_time)).getText().toString().endsWith("到期"));
        assertEquals(1, user.vip);
    }

    /*另一台设备下单并由测试标记已付*/
    private void paid(User user, String goods) throws IOException {
        // Places a WeChat order straight through the server's HTTP endpoint, with the user's token
        // and goods id, bypassing the UI; every call then marks that order paid.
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
        // Eleven paid orders are created: the 3000 package first, then ten 600 packages.
        for (int i = 0; i < 10; i++) paid(user, "g600");
        BaseOptionActivity log = records(open("gold"));
        View root = log.getWindow().getDecorView();
        RecyclerView list = log.findViewById(R.id.recyclerView);
        waitFor(() -> text(root, "充值600金币") != null);
        // 一页10条（另加页脚一项）
        assertEquals(11, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> {
            // A smooth scroll needs the looper's clock to advance, so every poll idles 100 ms
            // until the next page has loaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(root, "充值3000金币") != null;
        });
        // Loading the second page adds the single 3000 record: 11 rows plus the footer make 12.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void payNeedsTheChannelApp() throws InterruptedException {
        switches();
        User user = signIn("充值乙");
        RechargeActivity r = open("gold");
        waitFor(() -> text(r.getWindow().getDecorView(), "3000金币") != null);
        // With neither app installed, the install hint is visible.
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_app_install_desc).getVisibility());
        pay(r, "微信支付", "未安装微信");
        pay(r, "支付宝", "未安装支付宝");
        // Neither attempt created an order, so markPaid finds none and returns false.
        assertFalse(PayApi.markPaid(user));
    }

    @Test
    public void signedOutPaysAndRecordsAskSignIn() throws InterruptedException {
        switches();
        RechargeActivity r = open("gold");
        waitFor(() -> text(r.getWindow().getDecorView(), "3000金币") != null);
        // Signed out, the balance shows "- -".
        assertEquals("- -", ((TextView) r.findViewById(R.id.fragment_recharge_gold)).getText().toString());
        r.findViewById(R.id.activity_pay_tv).performClick();
        idle();
        assertNull(r.getSupportFragmentManager().findFragmentByTag("PayStyleDialog"));
        // Pressing pay while signed out opens the sign-in screen instead of the payment dialog.
        assertEquals(TripartiteAuthActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        BaseOptionActivity log = records(r);
        // The records page still opens, but it asks the user to sign in.
        assertNotNull(text(log.getWindow().getDecorView(), "登录后查看记录"));
    }
}
