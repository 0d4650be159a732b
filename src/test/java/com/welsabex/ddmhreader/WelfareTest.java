/*
 * Exercises the welfare tab, sign-in center, task center, monthly-ticket page and reward page with
 * Robolectric. Tests set gold on the fake server's User objects, then check both the server value
 * and the text the screens show. The helpers tap, dialog, taskCenter and gold are static and
 * package-visible, and taskCenter clears MainHttpTask's cache before starting so the screen
 * fetches its own data. Dialogs are found by fragment tag and searched by text inside their decor
 * view. dialog returns null until both the fragment and its Dialog exist, so waitFor can poll it.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.model.Recommend;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.activity.AccountSafeActivity;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.activity.TripartiteAuthActivity;
import com.welsabex.ddmhreader.ui.activity.WelfareInputCodeActivity;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.ui.fragment.RewardFragment;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.User;

/**
 * Issue 11: the welfare tab, daily sign-in and make-up days, the video task, monthly tickets.
 */
public class WelfareTest extends AppTest {

    /** Taps the view showing text, or the row around it that takes the tap. */
    static void tap(View root, String text) {
        // Climbs from the matched view to the first ancestor with a click listener; a view with no
        // clickable ancestor ends in an exception at the top of the tree.
        View v = text(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the gift with this title on the reward tab's grid (a grid item, not a clickable view). */
    private void gift(View reward, String title) {
        // Grid items respond through the item click listener rather than their own, so the item
        // view under the GridView is clicked by its adapter position, and idle lets the result
        // settle.
        View item = text(reward, title);
        while (!(item.getParent() instanceof GridView)) item = (View) item.getParent();
        GridView grid = (GridView) item.getParent();
        int position = grid.getPositionForView(item);
        grid.performItemClick(item, position, position);
        idle();
    }


    static View dialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when either the fragment or its Dialog is not there yet.
        return fragment == null || fragment.getDialog() == null ? null : fragment.getDialog().getWindow().getDecorView();
    }

    private BaseOptionActivity signCenter(Activity from) {
        from.findViewById(R.id.item_welfare_sign_layout).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // OPTION 107 is the sign center; the wait below needs the days label present and
        // non-empty, meaning its data has arrived.
        assertEquals(107, intent.getIntExtra("OPTION", 0));
        BaseOptionActivity center = start(BaseOptionActivity.class, intent);
        waitFor(() -> center.findViewById(R.id.sign_center_days) != null && !((TextView) center.findViewById(R.id.sign_center_days)).getText().toString().isEmpty());
        return center;
    }

    /** The task center (PublicPurchaseDialog's intent) of a fresh process: no tab data prefetched by another test. */
    static TaskCenterActivity taskCenter(AppTest test, User user) {
        MainHttpTask.getInstance().clean();
        TaskCenterActivity center = test.start(TaskCenterActivity.class, new Intent());
        // Waits until the header shows this user's server-side gold, which confirms the page
        // loaded for this account.
        test.waitFor(() -> gold(center).equals(String.valueOf(user.gold)));
        return center;
    }

    /** The balance in the welfare tab's header. */
    static String gold(Activity activity) {
        return ((TextView) activity.findViewById(R.id.head_welfare_gold)).getText().toString();
    }

    @Test
    public void signingInFromTheWelfareTabAddsTheDaysGoldOnce() {
        agree();
        User user = signIn("签到用户");
        MainHttpTask.getInstance().clean();
        MainActivity main = start(MainActivity.class, new Intent());
        main.activity_main_Welfare.performClick();
        // A new user starts at 0 gold.
        waitFor(() -> gold(main).equals("0"));
        BaseOptionActivity center = signCenter(main);
        View sign = center.findViewById(R.id.sign_center_btn);
        sign.performClick();
        waitFor(() -> dialog(center, "TaskCenterSignDialogFragment") != null);
        // Day one pays 10 gold, and the pop also shows tomorrow's 15.
        assertEquals(10, user.gold);
        View pop = dialog(center, "TaskCenterSignDialogFragment");
        assertEquals("+10金币", ((TextView) pop.findViewById(R.id.sign_golds)).getText().toString());
        assertEquals("+15金币", ((TextView) pop.findViewById(R.id.sign_golds_tomorrow)).getText().toString());
        // the ticked recommended comics go on the shelf, the third stays off it
        GridView grid = pop.findViewById(R.id.task_center_sign_grid_view);
        assertEquals(3, grid.getChildCount());
        // Clicks items 0 and 2; the check below reads item 1's comic id and expects it absent from
        // the shelf.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        pop.findViewById(R.id.task_center_sign_add_shelf).performClick();
        assertEquals(2, ObjectBoxUtils.getShelfComics().size());
        long unticked = ((Recommend.RecommendProduc) grid.getItemAtPosition(1)).comic_id;
        assertTrue(ObjectBoxUtils.getShelfComics().stream().noneMatch(comic -> comic.comic_id == unticked));
        // the welfare tab shows the new balance and the signed state
        waitFor(() -> gold(main).equals("10"));
        assertNotNull(text(main, main.getString(R.string.SigninActivity_yiqiandao)));

        // A second tap on the same day is refused with a toast and gold stays at 10.
        sign.performClick();
        waitFor(() -> "今日已签到，明天再来吧".equals(toast()));
        assertEquals(10, user.gold);
    }

    @Test
    public void aMissedDayIsMadeUpWithGoldOrAVideo() {
        agree();
        // Turns on the video option that the repair dialog offers below.
        ShareUitls.putBoolean(app(), "USE_AD_VIDEO", true);
        User user = signIn("补签用户");
        TaskCenterActivity task = taskCenter(this, user);
        BaseOptionActivity center = signCenter(task);
        // yesterday with gold: too little, refused
        repair(center, 4, "20金币补签");
        waitFor(() -> "金币不足，可观看视频补签".equals(toast()));
        // yesterday with a video, then the pop's video bonus
        repair(center, 4, center.getString(R.string.SigninActivity_freeSign));
        waitFor(() -> dialog(center, "SignRewardDialogFragment") != null);
        View pop = dialog(center, "SignRewardDialogFragment");
        assertEquals("补签成功", ((TextView) pop.findViewById(R.id.sign_title)).getText().toString());
        pop.findViewById(R.id.sign_watch_tv).performClick();
        waitFor(() -> "签到额外奖励20金币".equals(toast()));
        // 0 gold plus the 20-gold video bonus gives 20.
        assertEquals(20, user.gold);
        // the day before with the 20 gold: the run of signed days grows to 2
        repair(center, 3, "20金币补签");
        waitFor(() -> "已连续签到2天".equals(((TextView) center.findViewById(R.id.sign_center_days)).getText().toString()));
        // Spending 20 on the second repair returns gold to 0.
        assertEquals(0, user.gold);
    }

    /** Taps the missed day at position, then the repair dialog's way. */
    private void repair(BaseOptionActivity center, int position, String way) {
        GridView days = center.findViewById(R.id.sign_center_grid);
        // Clicks the grid by position with a null view, then idles so the repair dialog is
        // attached before tap searches it.
        days.performItemClick(null, position, position);
        idle();
        tap(dialog(center, "RepairSignDialogFragment"), way);
    }

    @Test
    public void theVideoTaskPaysItsReward() {
        agree();
        User user = signIn("看视频用户");
        TaskCenterActivity center = taskCenter(this, user);
        tap(center.getWindow().getDecorView(), "去观看");
        // Each watch pays 30 gold and moves the counter to 1 of 5.
        waitFor(() -> "观看完成，奖励30金币".equals(toast()));
        assertEquals(30, user.gold);
        waitFor(() -> text(center, "每次奖励30金币，今日已看1/5次") != null);
        // five a day: then the task is done and its button does nothing
        for (int i = 2; i <= 5; i++) {
            tap(center.getWindow().getDecorView(), "去观看");
            String seen = "每次奖励30金币，今日已看" + i + "/5次";
            waitFor(() -> text(center, seen) != null);
        }
        // Five watches at 30 each give 150.
        assertEquals(150, user.gold);
        assertNull(text(center, "去观看"));
        assertFalse(text(center, "已完成").hasOnClickListeners());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void taskButtonsAskForSignInThenRunTheirActions() {
        agree();
        TaskCenterActivity out = start(TaskCenterActivity.class, new Intent());
        waitFor(() -> text(out, "去观看") != null);
        tap(out.getWindow().getDecorView(), "去观看");
        idle();
        // Signed out, the video button opens TripartiteAuthActivity instead of playing.
        assertEquals(TripartiteAuthActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        User user = signIn("任务用户");
        TaskCenterActivity center = taskCenter(this, user);
        tap(center.getWindow().getDecorView(), "去绑定");
        assertEquals(AccountSafeActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        tap(center.getWindow().getDecorView(), "去填写");
        assertEquals(WelfareInputCodeActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        // The navigation buttons award no gold.
        assertEquals(0, user.gold);
    }

    @Test
    public void theTaskCenterTitleBarFadesInAsTheListScrollsAndGoesBack() {
        agree();
        User user = signIn("滚动用户");
        TaskCenterActivity center = taskCenter(this, user);
        SCRecyclerView list = center.findViewById(R.id.welfareRecyclerView);
        View bar = center.findViewById(R.id.fragment_relative_layout);
        list.scrollBy(0, 125);
        idle();
        // Alpha is computed in integer math: 255 times 125 is 31875, divided by 300 is 106, so
        // after a 125-pixel scroll the bar is white at alpha 106.
        assertEquals(Color.argb(255 * 125 / 300, 255, 255, 255), ((ColorDrawable) bar.getBackground()).getColor());
        // The back button finishes the task center.
        center.findViewById(R.id.fragment_relative_black).performClick();
        assertTrue(center.isFinishing());
    }

    @Test
    public void votingATicketSpendsTicketsThenGold() {
        agree();
        User user = signIn("投票用户");
        // OPTION 42 with comic_id 101 opens the monthly-ticket page for that comic.
        BaseOptionActivity page = start(BaseOptionActivity.class, new Intent().putExtra("OPTION", 42).putExtra("comic_id", 101L));
        waitFor(() -> text(page, "我的月票：2张") != null);
        TextView got = page.findViewById(R.id.fragment_dialog_base_head_month_tv);
        // Strips non-digits to read the monthly count already earned.
        int before = Integer.parseInt(got.getText().toString().replaceAll("\\D", ""));
        // the first option (1) is chosen
        page.findViewById(R.id.dialog_month_ticket_btn).performClick();
        waitFor(() -> text(page, "我的月票：1张") != null);
        // One vote adds one to the monthly count.
        assertEquals("本月获得" + (before + 1) + "张月票", got.getText().toString());
        // 5 tickets with 1 left: the gold exchange is offered, refused while gold is short
        GridView options = page.findViewById(R.id.fragment_month_ticket_grv);
        // Grid position 2 is the 5-ticket choice.
        options.performItemClick(null, 2, 2);
        page.findViewById(R.id.dialog_month_ticket_btn).performClick();
        waitFor(() -> dialog(page, "VoteTipsDialogFragment") != null);
        tap(dialog(page, "VoteTipsDialogFragment"), "用400金币兑换并投出");
        // With 0 gold, the 400-gold exchange is refused.
        waitFor(() -> page.getString(R.string.balance_not_enough).equals(toast()));
        // 450 gold covers the 400 exchange and leaves 50.
        user.gold = 450;
        page.findViewById(R.id.dialog_month_ticket_btn).performClick();
        waitFor(() -> dialog(page, "VoteTipsDialogFragment") != null);
        tap(dialog(page, "VoteTipsDialogFragment"), "用400金币兑换并投出");
        waitFor(() -> text(page, "我的月票：0张") != null);
        // The count is before plus 1 from the first vote plus 5 now, that is before plus 6.
        assertEquals("本月获得" + (before + 6) + "张月票", got.getText().toString());
        assertEquals(50, user.gold);
    }

    @Test
    public void aTicketBannerOpensTheComicsTicketAndRewardTabs() {
        agree();
        User user = signIn("打赏用户");
        user.gold = 75;
        MainActivity main = start(MainActivity.class, new Intent());
        IntentClickSkipUtils.ClickTime = 0;
        // Skip type 42 with comic id 104 builds a ticket-page intent, which the test starts
        // itself.
        BaseOptionActivity page = start(BaseOptionActivity.class, IntentClickSkipUtils.BannerPushSkip(main, 42, "104", 1, "月票"));
        waitFor(() -> text(page, "我的月票：2张") != null);
        assertNotNull(text(page, server.store.comics.get(104).name));
        page.findViewById(R.id.dialog_month_ticket_btn).performClick();
        waitFor(() -> text(page, "我的月票：1张") != null);
        // the reward tab: two gifts chosen on the grid one after the other, then too little gold
        tap(page.getWindow().getDecorView(), page.getString(R.string.Reward_send));
        // The reward tab's view is found among the page's fragments by type.
        View reward = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RewardFragment).findFirst().get().getView();
        waitFor(() -> text(reward, "75金币") != null);
        gift(reward, "奶茶");
        reward.findViewById(R.id.dialog_month_ticket_btn).performClick();
        // 75 minus 50 for the first gift leaves 25; the next gift costs 10, leaving 15.
        waitFor(() -> text(reward, "25金币") != null);
        gift(reward, "小红花");
        reward.findViewById(R.id.dialog_month_ticket_btn).performClick();
        waitFor(() -> text(reward, "15金币") != null);
        assertEquals(15, user.gold);
        gift(reward, "奶茶");
        reward.findViewById(R.id.dialog_month_ticket_btn).performClick();
        // A second 50-gold gift is more than the 15 gold left, so it is refused.
        waitFor(() -> "金币不足".equals(toast()));
        // reward history (skip_type 25) shows both
        IntentClickSkipUtils.ClickTime = 0;
        BaseOptionActivity history = start(BaseOptionActivity.class, IntentClickSkipUtils.BannerPushSkip(main, 25, "", 1, "打赏记录"));
        // The history page lists both gifts with their gold cost.
        waitFor(() -> text(history, "打赏小红花，消耗10金币") != null && text(history, "打赏奶茶，消耗50金币") != null);
    }
}
