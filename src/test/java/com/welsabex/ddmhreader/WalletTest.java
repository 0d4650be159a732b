/*
 * Drives the invite, friend-code, withdrawal and payout-account screens with Robolectric against
 * the fake server, whose User objects the tests edit directly to set balances and then read to
 * check results. Each test signs a user in through the helpers, starts an activity and clicks real
 * views. It then follows the intent that activity started with next, which both checks the target
 * class and launches it, so screens are chained in the order the app opens them. Dialogs are found
 * by fragment tag after the looper is idled, and waitFor polls until server replies reach the UI.
 * Cash is kept in hundredths: 150 shows as 1.50.
 */
package com.welsabex.ddmhreader;

import static com.welsabex.ddmhreader.RechargeTest.later;
import static com.welsabex.ddmhreader.RechargeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.FaceToFaceActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.SecurityCodeActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInputCodeActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInviteActivity;
import com.welsabex.ddmhreader.ui.activity.WithDrawManageActivity;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

import server.SmsCodes;
import server.User;
import server.WalletApi;

/**
 * Issue 12: the invite page, binding a friend's code, the withdrawal details, withdrawing cash and
 * changing the payout account.
 */
public class WalletTest extends AppTest {

    /**
     * Stores the USE_WithDraw flag before signing in, so screens started afterwards read it as on.
     */
    private User user(String name) {
        agree();
        ShareUitls.putBoolean(app(), "USE_WithDraw", true);
        return signIn(name);
    }

    /**
     * Switches the app's stored session to another server user by writing its token and uid, with
     * no sign-in flow, so the next screens load that user's data.
     */
    private void as(User user) {
        UserUtils.putToken(app(), user.token);
        UserUtils.putUID(app(), String.valueOf(user.uid));
    }

    /**
     * Searching from the decor view lets text lookups also reach views outside the content layout.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Takes the intent the source activity started most recently and fails unless it targets the
     * expected class. It then launches that same intent so its extras reach the new screen. The
     * shadow hands each started intent out once, so a second call for one click finds nothing.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /*从福利页点任务按钮*/
    private <T extends Activity> T fromWelfareTab(String button, Class<T> type) {
        // Opens the main screen, switches to the welfare tab and waits for the daily-task header
        // to load.
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.activity_main_Welfare).performClick();
        waitFor(() -> text(root(main), "每日任务") != null);
        // 新手任务在下方，滑到列表底部
        RecyclerView list = null;
        // Climbs from the header's text view through its parents and keeps the last RecyclerView
        // met, so with nested lists the outermost wins; if none is found, list stays null and the
        // scroll throws.
        for (View v = text(root(main), "每日任务"); v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v instanceof RecyclerView) list = (RecyclerView) v;
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The button is polled only after the scroll because a RecyclerView lays out only the rows
        // in view.
        waitFor(() -> text(root(main), button) != null);
        tap(text(root(main), button));
        return next(main, type);
    }

    /**
     * Idles the main looper first so a just-committed DialogFragment is attached; an unknown tag
     * leaves the cast on null and getDialog throws.
     */
    private Dialog dialog(FragmentActivity a, String tag) {
        idle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Fakes a downward drag of four events sharing one timestamp: down at y 10, moves to 300 and
     * 600, up at 600, all at x 50, enough travel for the refresh layout used below.
     */
    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 300, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 50, ys[i], 0));
        }
    }

    /**
     * Reaches the cash withdrawal options through the invite page's withdraw button and waits
     * until the 1-yuan tier has loaded, so callers can tap it at once.
     */
    private BaseOptionActivity cashOut() {
        WelfareInviteActivity invite = start(WelfareInviteActivity.class, new Intent());
        invite.findViewById(R.id.welfare_invite_withdraw).performClick();
        BaseOptionActivity cash = next(invite, BaseOptionActivity.class);
        waitFor(() -> text(root(cash), "1元") != null);
        return cash;
    }

    /*保存成功后页面稍后关闭*/
    private void closes(Activity a) {
        // Each poll advances the paused main looper by one second, so a delayed close gets a
        // chance to run between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return a.isFinishing();
        });
    }

    /*发验证码，填入收到的（或错的）；等60秒倒计时走完*/
    private void sms(WithDrawManageActivity m, String phone, boolean right) {
        ((EditText) m.findViewById(R.id.withdraw_phone_num_edit)).setText(phone);
        m.findViewById(R.id.withdraw_verification_get_message).performClick();
        // The code is read from the fake server's record for that phone, polled until the send
        // request has arrived.
        waitFor(() -> SmsCodes.code(server, phone) != null);
        String code = SmsCodes.code(server, phone);
        ((EditText) m.findViewById(R.id.withdraw_verification_message)).setText(right ? code : code.equals("000000") ? "111111" : "000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    private void safeCode(Dialog check, String code) {
        ((EditText) check.findViewById(R.id.dialog_security_code_payPsdInputView)).setText(code);
    }

    @Test
    public void inviteFromWelfareTab() throws InterruptedException {
        User a = user("邀请甲");
        // 150 hundredths must appear on the page as 1.50.
        a.cash = 150;
        WelfareInviteActivity invite = fromWelfareTab("去邀请", WelfareInviteActivity.class);
        // The page shows the code the server assigned to this user, which confirms that its data
        // has loaded.
        String code = WalletApi.code(a);
        waitFor(() -> text(root(invite), code) != null);
        assertNotNull(text(root(invite), "1.50"));
        assertNotNull(text(root(invite), "邀请3位好友"));

        // The rules open as a DialogFragment, searched by tag for one line of its text.
        invite.findViewById(R.id.welfare_invite_rules).performClick();
        assertNotNull(text(dialog(invite, "WelfareInviteRuleDialogFragment").getWindow().getDecorView(), "3. 现金可在“我的钱包”中提现。"));

        // Raising server-side cash and then pulling to refresh checks that the page reloads: 250
        // shows as 2.50.
        a.cash = 250;
        pull(invite.findViewById(R.id.smart_refresh_layout));
        waitFor(() -> text(root(invite), "2.50") != null);

        // 分享图发给微信好友
        RechargeTest.install("com.tencent.mm");
        later();
        invite.findViewById(R.id.welfare_invite_share_wechat).performClick();
        // The share goes out wrapped in an outer intent, so the real target is its EXTRA_INTENT
        // parcelable.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", share.getPackage());
        // The share image must be saved in the app's pictures folder under a name built from the
        // invite code.
        assertTrue(new File(invite.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "invite_" + code + ".png").exists());

        later();
        invite.findViewById(R.id.welfare_invite_face_to_face).performClick();
        FaceToFaceActivity face = next(invite, FaceToFaceActivity.class);
        // The face-to-face page shows the same invite code in the activity_face_to_face_bg_3 view.
        assertEquals(code, ((TextView) face.findViewById(R.id.activity_face_to_face_bg_3)).getText().toString());
    }

    @Test
    public void invitePageSharesNothingUnloadedAndShowsShortLists() {
        User a = user("邀请丙");
        // 没加载出来（网络不通）时点保存分享图：什么也不做
        offline(() -> {
            // With the network off, tapping the share image must produce no toast.
            WelfareInviteActivity unloaded = start(WelfareInviteActivity.class, new Intent());
            settle();
            unloaded.findViewById(R.id.invite_image).performClick();
            assertNull(toast());
        });
        // 服务器只给两档奖励、两步流程
        JsonArray packs = WalletApi.DATA.invite.getAsJsonObject("reward_pack").getAsJsonArray("pack_list");
        JsonArray steps = WalletApi.DATA.invite.getAsJsonArray("flow_list");
        // Removes the third entry from each list in the shared WalletApi.DATA fixture; the finally
        // block adds them back so other tests see them again.
        JsonElement pack = packs.remove(2), step = steps.remove(2);
        try {
            WelfareInviteActivity invite = start(WelfareInviteActivity.class, new Intent());
            waitFor(() -> text(root(invite), WalletApi.code(a)) != null);
            // The first tier and first step stay, while the removed third tier and third step
            // texts are gone.
            assertNotNull(text(root(invite), "邀请3位好友"));
            assertNull(text(root(invite), "邀请10位好友"));
            assertNotNull(text(root(invite), "好友填写邀请码"));
            assertNull(text(root(invite), "获得现金奖励"));
        } finally {
            packs.add(pack);
            steps.add(step);
        }
    }

    @Test
    public void bindFriendCodeFromSecondAccount() throws InterruptedException {
        User a = user("邀请甲");
        // b signs in last, so the app session belongs to b while a stays the inviter on the
        // server.
        User b = signIn("好友乙");
        WelfareInputCodeActivity input = fromWelfareTab("去填写", WelfareInputCodeActivity.class);
        waitFor(() -> text(root(input), "填写好友的邀请码，好友即得1元现金奖励") != null);
        ((EditText) input.findViewById(R.id.editText)).setText(WalletApi.code(a));
        input.findViewById(R.id.button).performClick();
        waitFor(input::isFinishing);
        assertEquals("绑定成功，好友获得1元现金奖励", toast());
        // The bind credits the inviter 100 hundredths, the 1 yuan that the toast names.
        assertEquals(100, a.cash);

        // 邀请人：好友数为1，我的好友里有乙
        as(a);
        WelfareInviteActivity invite = start(WelfareInviteActivity.class, new Intent());
        // The inviter's friend count reads 1 once the page loads.
        waitFor(() -> "1".contentEquals(((TextView) invite.findViewById(R.id.welfare_invite_top_bean_texts)).getText()));
        invite.findViewById(R.id.welfare_invite_friends).performClick();
        // The friends button opens another BaseOptionActivity, which must list b's name.
        BaseOptionActivity friends = next(invite, BaseOptionActivity.class);
        waitFor(() -> text(root(friends), "好友乙") != null);
    }

    @Test
    public void bindRefusesEmptyUnknownAndOwnCode() throws InterruptedException {
        User a = user("邀请甲");
        User b = signIn("好友乙");
        WelfareInputCodeActivity input = start(WelfareInputCodeActivity.class, new Intent());
        EditText edit = input.findViewById(R.id.editText);
        // With the field empty the button is disabled, so the empty case needs no click.
        assertFalse(input.findViewById(R.id.button).isEnabled());
        // Pairs each code with its expected refusal toast: an unknown code, and b's own code,
        // since b is the signed-in session.
        String[][] cases = {{"ZZZZZZ", "邀请码不存在"}, {WalletApi.code(b), "不能填写自己的邀请码"}};
        for (String[] c : cases) {
            edit.setText(c[0]);
            input.findViewById(R.id.button).performClick();
            waitFor(() -> c[1].equals(toast()));
            assertFalse(input.isFinishing());
        }
        // Neither account gains cash from refused binds.
        assertEquals(0, a.cash + b.cash);
    }

    @Test
    public void fillWithdrawalDetails() throws InterruptedException {
        User a = user("提现甲");
        a.cash = 150;
        BaseOptionActivity cash = cashOut();
        assertNotNull(text(root(cash), "1.50"));
        // Tapping a tier with no payout details on file opens the details screen instead of a
        // confirm dialog.
        tap(text(root(cash), "1元"));
        WithDrawManageActivity manage = next(cash, WithDrawManageActivity.class);
        waitFor(() -> text(root(manage), "温馨提示") != null);

        sms(manage, "13800138000", true);

        later();
        manage.findViewById(R.id.withdraw_safe_code_layout).performClick();
        // The safe-code row opens SecurityCodeActivity for a result. The test starts it itself and
        // then feeds its result back with receiveResult, because Robolectric does not pass results
        // between activities.
        Intent forCode = shadowOf(manage).getNextStartedActivityForResult().intent;
        SecurityCodeActivity set = start(SecurityCodeActivity.class, forCode);
        EditText psd = set.findViewById(R.id.activity_security_payInput);
        // The same six digits entered twice, as entry and confirmation, must finish the activity.
        psd.setText("123456");
        psd.setText("123456");
        assertTrue(set.isFinishing());
        shadowOf(manage).receiveResult(forCode, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());

        ((EditText) manage.findViewById(R.id.withdraw_bind_pay_num)).setText("jia@example.com");
        ((EditText) manage.findViewById(R.id.withdraw_bind_pay_name)).setText("提现甲");
        later();
        manage.findViewById(R.id.withdraw_submit).performClick();
        closes(manage);
        // After the save, the server user holds the account, phone and safe code that were
        // entered.
        assertEquals("jia@example.com", a.alipay_account);
        assertEquals("13800138000", a.mobile);
        assertEquals("123456", a.safe_code);

        // 完善后再点档位：确认提现账号
        waitFor(() -> {
            // The tap is repeated on each poll until one opens the confirm dialog rather than the
            // details screen.
            tap(text(root(cash), "1元"));
            return cash.getSupportFragmentManager().findFragmentByTag("WithdrawDialogFragment") != null;
        });
        // The confirm dialog shows the stored name and account joined by a colon.
        assertNotNull(text(dialog(cash, "WithdrawDialogFragment").getWindow().getDecorView(), "提现甲: jia@example.com"));
    }

    @Test
    public void detailsRefuseMissingAccountAndWrongSmsCode() throws InterruptedException {
        User a = user("提现乙");
        a.safe_code = "123456";
        // Opened directly with withDrawType 1 rather than from a tier.
        WithDrawManageActivity manage = start(WithDrawManageActivity.class, new Intent().putExtra("withDrawType", 1));
        waitFor(() -> text(root(manage), "温馨提示") != null);
        sms(manage, "13900139000", false);
        String[] toasts = {"支付宝账号不能为空", "验证码错误"};
        // The first submit has no account and is refused for that. The loop then fills in the
        // account and name, so the second submit gets past that check and is refused for the wrong
        // SMS code.
        for (String expect : toasts) {
            later();
            manage.findViewById(R.id.withdraw_submit).performClick();
            waitFor(() -> expect.equals(toast()));
            ((EditText) manage.findViewById(R.id.withdraw_bind_pay_num)).setText("yi@example.com");
            ((EditText) manage.findViewById(R.id.withdraw_bind_pay_name)).setText("提现乙");
        }
        // Nothing reaches the server: phone and account stay empty strings.
        assertEquals("", a.mobile);
        assertEquals("", a.alipay_account);
        assertFalse(manage.isFinishing());
    }

    @Test
    public void withdrawWithinBalanceAndFailAbove() throws InterruptedException {
        User a = user("提现甲");
        a.cash = 150;
        a.safe_code = "123456";
        a.mobile = "13800138000";
        a.alipay_name = "提现甲";
        a.alipay_account = "jia@example.com";
        BaseOptionActivity cash = cashOut();
        // Two rounds: null expects success, the second expects an insufficient-balance toast. In
        // round one, 150 minus the 100 tier leaves 50 (0.50). In round two, 100 is asked against
        // 50 and refused, so cash is 50 after both rounds.
        for (String expect : new String[]{null, "余额不足"}) {
            tap(text(root(cash), "1元"));
            dialog(cash, "WithdrawDialogFragment").findViewById(R.id.dialog_sure).performClick();
            Dialog check = dialog(cash, "CheckSecurityCodeDialogFragment");
            if (expect == null) {
                // Round one first enters a wrong safe code, which must be refused before the right
                // code is typed into the same dialog.
                safeCode(check, "000000");
                waitFor(() -> "安全密码错误".equals(toast()));
            }
            safeCode(check, "123456");
            if (expect == null) {
                waitFor(() -> text(root(cash), "0.50") != null);
            } else {
                waitFor(() -> expect.equals(toast()));
            }
            assertEquals(50, a.cash);
        }
        // 最近一条记录，点开是钱包记录
        tap(text(root(cash), "现金提现1元"));
        BaseOptionActivity wallet = next(cash, BaseOptionActivity.class);
        // The record opens the wallet history, showing minus one yuan as under review.
        waitFor(() -> text(root(wallet), "-1元 审核中") != null);
    }

    @Test
    public void withdrawGoldWithoutInviteExtra() {
        User a = user("提现丙");
        a.gold = 5000;
        a.safe_code = "123456";
        a.alipay_name = "提现丙";
        a.alipay_account = "bing@example.com";
        // OPTION 64 opens the gold withdrawal options directly, with no invite extra.
        BaseOptionActivity gold = start(BaseOptionActivity.class, new Intent().putExtra("OPTION", 64));
        waitFor(() -> text(root(gold), "3000金币") != null);
        assertNotNull(text(root(gold), "5000"));
        tap(text(root(gold), "3000金币"));
        dialog(gold, "WithdrawDialogFragment").findViewById(R.id.dialog_sure).performClick();
        safeCode(dialog(gold, "CheckSecurityCodeDialogFragment"), "123456");
        // 5000 gold minus the 3000 tier leaves 2000, both shown and stored.
        waitFor(() -> text(root(gold), "2000") != null);
        assertEquals(2000, a.gold);
    }

    @Test
    public void changePayAccount() throws InterruptedException {
        User a = user("提现甲");
        a.cash = 150;
        a.safe_code = "123456";
        a.alipay_name = "提现甲";
        a.alipay_account = "jia@example.com";
        BaseOptionActivity cash = cashOut();
        tap(text(root(cash), "1元"));
        // The confirm dialog's change button reopens the details screen.
        dialog(cash, "WithdrawDialogFragment").findViewById(R.id.dialog_change_pay).performClick();
        WithDrawManageActivity manage = next(cash, WithDrawManageActivity.class);
        EditText account = manage.findViewById(R.id.withdraw_bind_pay_num);
        // The current account is shown as the field's hint, not its text, so typing replaces it.
        waitFor(() -> "jia@example.com".contentEquals(account.getHint()));
        account.setText("new@example.com");
        manage.findViewById(R.id.withdraw_submit).performClick();
        // With details already complete, submitting asks for the safe code in a dialog.
        safeCode(dialog(manage, "CheckSecurityCodeDialogFragment"), "123456");
        closes(manage);
        assertEquals("new@example.com", a.alipay_account);
        // Only the account changes; the stored name stays as it was.
        assertEquals("提现甲", a.alipay_name);
    }
}
