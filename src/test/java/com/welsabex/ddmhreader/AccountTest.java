/*
 * Robolectric tests that drive the account screens end to end against the server object from
 * AppTest. They cover QQ and WeChat sign-in, nickname, gender and avatar edits, phone binding, the
 * safe code, the withdrawal rows and cancelling the account. Static helpers lay the window out
 * tall enough to find rows by their text, tap the nearest clickable ancestor, run delayed
 * main-looper tasks, and open the activity another one just started. Most steps act on a view and
 * then waitFor a condition, because server replies arrive asynchronously.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sytalio.com.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.AccountSafeActivity;
import com.welsabex.ddmhreader.ui.activity.BindPhoneActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.SecurityCodeActivity;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.activity.TripartiteAuthActivity;
import com.welsabex.ddmhreader.ui.activity.UserInfoActivity;
import com.welsabex.ddmhreader.ui.activity.UserOutActivity;
import com.welsabex.ddmhreader.ui.activity.WithDrawManageActivity;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.ui.dialog.WaitDialogUtils;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.SmsCodes;
import server.User;

/**
 * Issue 8: QQ sign-in from the mine tab, profile, phone binding, safe code, cancelling the account.
 */
public class AccountTest extends AppTest {

    /*从启动页进入首页并切到我的*/
    static MainActivity mineTab(AppTest t) {
        // Both values are set before SplashActivity starts. The test then starts whatever activity
        // the splash records next.
        t.agree();
        ShareUitls.putBoolean(t.app(), "isfirst", false);
        SplashActivity splash = t.start(SplashActivity.class, new Intent());
        // The splash starts its next activity later, so the test waits until an intent has been
        // recorded.
        t.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = t.start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        click(main.findViewById(R.id.activity_main_mine));
        // 未登录时的应答会清掉本地token，等它到了再登录
        t.settle();
        return main;
    }

    /*按很高的窗口排版，列表的行都排出来*/
    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 20000);
        return root;
    }

    static boolean shows(Activity a, String text) {
        // Each call lays the whole window out again, so text that appeared after a reply can be
        // found.
        return text(layout(a.getWindow().getDecorView()), text) != null;
    }

    /*点击显示该文字的行*/
    static void tap(View root, String text) {
        // ClickTime is reset to 0 before each tap, so the time stored by an earlier click cannot
        // affect this one.
        IntentClickSkipUtils.ClickTime = 0;
        View v = text(layout(root), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /*让延时的任务（稍后关闭页面等）运行*/
    static void later() {
        // Advances the main looper's clock by two seconds and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }


    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /*打开该页刚启动的页面*/
    static <T extends Activity> T next(AppTest t, Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the started intent targets a different class. Otherwise the same intent starts
        // the expected activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return t.start(type, intent);
    }

    @Override
    protected User signIn(String nickname) {
        // Every signIn in this class runs agree() before AppTest's own sign-in.
        agree();
        return super.signIn(nickname);
    }

    private User me() {
        // Looks up the server account by the token now stored on the device. Null means the server
        // knows no such token.
        return server.store.byToken(UserUtils.getToken(app()));
    }

    @Test
    public void qqSignInFromTheMineTab() {
        MainActivity main = mineTab(this);
        assertTrue(shows(main, app().getString(R.string.MineNewFragment_user_login)));
        click(main.findViewById(R.id.mine_login_LinearLayout));
        TripartiteAuthActivity auth = next(this, main, TripartiteAuthActivity.class);
        // The auth screen finishes on its own once sign-in completes.
        waitFor(auth::isFinishing);
        User user = me();
        assertNotNull(user);
        // The uid saved locally must match the server's account.
        assertEquals(String.valueOf(user.uid), ShareUitls.getString(app(), "uid", ""));
        waitFor(() -> shows(main, user.nickname) && shows(main, "ID: " + user.uid));
        // the same QQ signs in to the same account again
        UserUtils.putToken(app(), "");
        TripartiteAuthActivity again = start(TripartiteAuthActivity.class, new Intent());
        waitFor(again::isFinishing);
        // The result is compared with the first user, so a new account for the same QQ would fail
        // here.
        assertEquals(user, me());
    }

    @Test
    public void weChatSignInFromTheMineTab() throws Exception {
        // Needed before the auth screen starts, because the next assertion expects the request to
        // go to the WeChat package.
        RechargeTest.installWeChat();
        MainActivity main = mineTab(this);
        click(main.findViewById(R.id.mine_login_LinearLayout));
        TripartiteAuthActivity auth = next(this, main, TripartiteAuthActivity.class);
        // 授权请求交给了微信，微信带着code回到本应用
        assertEquals("com.tencent.mm", shadowOf(auth).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        // The response reaches the app through the WXEntryActivity path, carrying code c0de.
        RechargeTest.answer(this, resp, "WXEntryActivity");
        waitFor(auth::isFinishing);
        User user = me();
        // The server names WeChat accounts after the code, so code c0de gives 微信用户c0de.
        assertEquals("微信用户c0de", user.nickname);
        waitFor(() -> shows(main, user.nickname) && shows(main, "ID: " + user.uid));
    }

    @Test
    public void nicknameAndGenderAreKeptAfterReopening() {
        User user = signIn("旧名字");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor(() -> shows(info, "旧名字"));
        tap(info, "昵称");
        DialogFragment name = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("SetCodeDialog");
        EditText edit = name.getDialog().findViewById(R.id.setEdit_code);
        // Confirming with an empty field shows the "name must not be empty" toast.
        click(name.getDialog().findViewById(R.id.dialog_set_code_sure));
        assertEquals(app().getString(R.string.UserInfoActivity_namenonull), toast());
        edit.setText("旧名字");
        click(name.getDialog().findViewById(R.id.dialog_set_code_sure));
        // Entering the current name is refused with the "not changed" toast.
        assertEquals(app().getString(R.string.UserInfoActivity_not_change), toast());
        // 网络不通：改名失败后等待框关掉
        offline(() -> {
            edit.setText("新名字");
            click(name.getDialog().findViewById(R.id.dialog_set_code_sure));
            settle();
            assertNull(WaitDialogUtils.waitDialog);
        });
        tap(info, "昵称");
        // The second tap shows a new dialog, so it is looked up again by its tag.
        DialogFragment again = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("SetCodeDialog");
        ((EditText) again.getDialog().findViewById(R.id.setEdit_code)).setText("新名字");
        click(again.getDialog().findViewById(R.id.dialog_set_code_sure));
        waitFor(() -> shows(info, "新名字"));
        // The server's user object is checked directly, which shows the rename reached the server.
        assertEquals("新名字", user.nickname);
        tap(info, "性别");
        tap(dialog().getWindow().getDecorView(), app().getString(R.string.UserInfoActivity_boy));
        waitFor(() -> shows(info, "男"));
        // A fresh UserInfoActivity has to load both values again, not reuse the first screen's
        // views.
        UserInfoActivity reopened = start(UserInfoActivity.class, new Intent());
        waitFor(() -> shows(reopened, "新名字") && shows(reopened, "男"));
    }

    @Test
    public void avatarIsPickedFromTheAlbumAndUploaded() throws IOException {
        User user = signIn("头像");
        File picture = new File(app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only the upload of these bytes is checked, not whether they form a real image.
            out.write(new byte[]{1, 2, 3});
        }
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        // Registers a handler for the pick intent, so the package manager reports one for it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(pick, new android.content.pm.ResolveInfo());
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor(() -> shows(info, "昵称"));
        tap(info, "头像");
        tap(dialog().getWindow().getDecorView(), app().getString(R.string.MineUserInfoXiangCe));
        DialogFragment permission = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("CameraPermission");
        // The permission dialog must be confirmed before the picker starts.
        click(permission.getDialog().findViewById(R.id.access_permission_go_on));
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, started.getAction());
        // The picked file comes back as a file URI in the result data.
        shadowOf(info).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits until the server stores the data URL the test expects for the three picked bytes.
        waitFor(() -> user.avatar.equals("data:image/jpeg;base64,AQID"));
    }

    @Test
    public void bindPhoneWithTheCodeTheServerIssued() {
        User user = signIn("手机");
        AccountSafeActivity safe = start(AccountSafeActivity.class, new Intent());
        waitFor(() -> shows(safe, "手机号"));
        tap(safe, "手机号");
        Intent intent = shadowOf(safe).getNextStartedActivityForResult().intent;
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent);
        EditText phone = bind.findViewById(R.id.withdraw_phone_num_edit);
        TextView button = bind.findViewById(R.id.activity_message_btn);
        click(button);
        assertEquals(app().getString(R.string.LoginActivity_phone_nocan_null), toast());
        // A seven-digit number is rejected with the phone-format toast.
        phone.setText("1380000");
        click(button);
        assertEquals(app().getString(R.string.LoginActivity_phoneerrpr), toast());
        phone.setText("13800001234");
        click(button);
        // The send button turning disabled shows that a code was requested and the countdown has
        // started.
        waitFor(() -> !button.isEnabled());
        String code = SmsCodes.code(server, "13800001234");
        EditText codeEdit = bind.findViewById(R.id.activity_message_edit);
        // Chooses a code that differs from the issued one: 111111 if the server issued 000000,
        // otherwise 000000. The first bind attempt therefore always fails.
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        click(bind.findViewById(R.id.send_message));
        waitFor(() -> "验证码错误".equals(toast()));
        // The failed attempt leaves the account's mobile number empty.
        assertEquals("", user.mobile);
        codeEdit.setText(code);
        click(bind.findViewById(R.id.send_message));
        // the screen closes a moment after the server's answer
        waitFor(() -> {
            // Each round runs two seconds of delayed tasks, so the delayed finish gets a chance to
            // happen.
            later();
            return bind.isFinishing();
        });
        assertEquals("13800001234", user.mobile);
        // RESULT_OK is delivered to the safe screen by hand, after which it shows the number
        // masked as 138****1234.
        shadowOf(safe).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> shows(safe, "138****1234"));
        // the button counts down for a minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(button.isEnabled());
    }

    @Test
    public void safeCodeIsSetAndAWrongOneFailsTheCheck() {
        User user = signIn("密码");
        AccountSafeActivity safe = start(AccountSafeActivity.class, new Intent());
        waitFor(() -> shows(safe, "设置安全密码"));
        tap(safe, "设置安全密码");
        Intent intent = shadowOf(safe).getNextStartedActivityForResult().intent;
        SecurityCodeActivity set = start(SecurityCodeActivity.class, intent);
        EditText input = set.findViewById(R.id.activity_security_payInput);
        // Entering 123456 and then 654321 gives two different entries. Confirming the alert that
        // follows clears the input.
        input.setText("123456");
        input.setText("654321");
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", input.getText().toString());
        // Entering the same code twice is enough to store it on the server, with no button press.
        input.setText("123456");
        input.setText("123456");
        waitFor(() -> "123456".equals(user.safe_code));
        shadowOf(safe).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> shows(safe, "修改安全密码"));
        tap(safe, "修改安全密码");
        DialogFragment check = (DialogFragment) safe.getSupportFragmentManager().findFragmentByTag("CheckSecurityCodeDialogFragment");
        // Waits until the dialog's forgot link shows before typing a code.
        waitFor(() -> check.getDialog().findViewById(R.id.dialog_security_code_forget_psd).getVisibility() == View.VISIBLE);
        EditText code = check.getDialog().findViewById(R.id.dialog_security_code_payPsdInputView);
        // Clears earlier intents, so the check below shows that a wrong code starts nothing.
        shadowOf(safe).clearNextStartedActivities();
        // A wrong code gives a toast, clears the field and opens no screen.
        code.setText("000000");
        waitFor(() -> "安全密码错误".equals(toast()));
        assertEquals("", code.getText().toString());
        assertNull(shadowOf(safe).peekNextStartedActivity());
        code.setText("123456");
        waitFor(() -> shadowOf(safe).peekNextStartedActivity() != null);
        // A correct code opens the next screen with modify_code set to true.
        assertTrue(shadowOf(safe).getNextStartedActivity().getBooleanExtra("modify_code", false));
    }

    @Test
    public void aForgottenSafeCodeIsSetAgainAfterAnSmsCheck() {
        User user = signIn("忘记");
        // The server account and the local UserMobile value are set to the same number, and the
        // SMS code is later read for that number.
        user.mobile = "13900005678";
        user.safe_code = "111111";
        ShareUitls.putString(app(), "UserMobile", user.mobile);
        AccountSafeActivity safe = start(AccountSafeActivity.class, new Intent());
        waitFor(() -> shows(safe, "修改安全密码"));
        tap(safe, "修改安全密码");
        DialogFragment check = (DialogFragment) safe.getSupportFragmentManager().findFragmentByTag("CheckSecurityCodeDialogFragment");
        View forgot = check.getDialog().findViewById(R.id.dialog_security_code_forget_psd);
        waitFor(() -> forgot.getVisibility() == View.VISIBLE);
        click(forgot);
        SecurityCodeActivity reset = next(this, safe, SecurityCodeActivity.class);
        // The reset screen requests the SMS by itself, so the disabled button shows the request
        // went out.
        waitFor(() -> !reset.findViewById(R.id.activity_message_btn).isEnabled());
        String sms = SmsCodes.code(server, user.mobile);
        EditText code = reset.findViewById(R.id.activity_message_edit);
        // A code the server did not issue, chosen the same way as in the phone binding test.
        code.setText(sms.equals("000000") ? "111111" : "000000");
        click(reset.findViewById(R.id.activity_bind_phone_btn));
        waitFor(() -> "验证码错误".equals(toast()));
        code.setText(sms);
        click(reset.findViewById(R.id.activity_bind_phone_btn));
        waitFor(reset::isFinishing);
        Intent set = shadowOf(reset).getNextStartedActivity();
        // After the SMS check, the next intent carries SecurityType 0 and IsHttpSend true.
        assertEquals(0, set.getIntExtra("SecurityType", 0));
        assertTrue(set.getBooleanExtra("IsHttpSend", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void withdrawalRowsOpenTheirForms() {
        User user = signIn("提现");
        user.alipay_name = "张三";
        user.alipay_account = "13800001111";
        AccountSafeActivity safe = start(AccountSafeActivity.class, new Intent());
        waitFor(() -> shows(safe, "13800001111"));
        String[] rows = {"提现账号", "提现信息"};
        // Row i must open WithDrawManageActivity with withDrawType i: 0 for the account row and 1
        // for the info row.
        for (int i = 0; i < rows.length; i++) {
            tap(safe, rows[i]);
            Intent intent = shadowOf(safe).getNextStartedActivityForResult().intent;
            assertEquals(WithDrawManageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("withDrawType", -1));
        }
    }

    @Test
    public void cancelTheAccount() {
        User user = signIn("注销");
        AccountSafeActivity safe = start(AccountSafeActivity.class, new Intent());
        waitFor(() -> shows(safe, "注销账号"));
        // no QQ or WeChat app here to bind with
        tap(safe, "QQ");
        assertEquals(app().getString(R.string.Mine_no_install_qq), toast());
        tap(safe, "微信");
        assertEquals(app().getString(R.string.Mine_no_install_wechat), toast());
        tap(safe, "注销账号");
        UserOutActivity out = next(this, safe, UserOutActivity.class);
        click(out.findViewById(R.id.activity_userout_apply));
        // Applying before ticking the agreement row is refused with a toast.
        assertEquals(app().getString(R.string.UserOutActivity_agree_first), toast());
        click(out.findViewById(R.id.line1_layout));
        click(out.findViewById(R.id.activity_userout_apply));
        // Confirming the final alert sends the cancel request.
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> !UserUtils.isLogin(app()));
        // The server no longer knows the old token, so the account itself is gone.
        assertNull(server.store.byToken(user.token));
        waitFor(safe::isFinishing);
        later();
        // After the delay, the app returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqIsBoundToTheSignedInAccountUnlessAnotherHasIt() {
        // the QQ of this device signs in first and owns its account
        agree();
        TripartiteAuthActivity login = start(TripartiteAuthActivity.class, new Intent());
        waitFor(login::isFinishing);
        User owner = me();
        super.signIn("绑定");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor(() -> shows(info, "QQ"));
        tap(info, "QQ");
        TripartiteAuthActivity bind = next(this, info, TripartiteAuthActivity.class);
        // The bind fails with this toast because this device's QQ already owns another account,
        // and the screen closes after a delay.
        waitFor(() -> "该QQ已绑定其他账号".equals(toast()));
        later();
        assertTrue(bind.isFinishing());
        // once its account is cancelled the QQ binds here
        String mine = UserUtils.getToken(app());
        UserUtils.putToken(app(), owner.token);
        HttpUtils.getInstance().sendRequestRequestParams(app(), "/user/logoff", new ReaderParams(app()).generateParamsJson(), null);
        waitFor(() -> server.store.byToken(owner.token) == null);
        UserUtils.putToken(app(), mine);
        tap(info, "QQ");
        next(this, info, TripartiteAuthActivity.class);
        // With the owner's account gone, the same QQ now binds to the signed-in account.
        waitFor(() -> shows(info, "已绑定"));
    }

    @Test
    public void weChatSignInEndsWhenTheUserComesBackWithoutWeChat() {
        agree();
        // isWeCate true takes the WeChat path. setup runs create, start and resume.
        ActivityController<TripartiteAuthActivity> auth = Robolectric.buildActivity(TripartiteAuthActivity.class,
                new Intent(app(), TripartiteAuthActivity.class).putExtra("isWeCate", true)).setup();
        assertFalse(auth.get().isFinishing());
        // Pausing and resuming with no WeChat callback finishes the screen and leaves the user
        // logged out.
        auth.pause().resume();
        assertTrue(auth.get().isFinishing());
        assertFalse(UserUtils.isLogin(app()));
    }
}
