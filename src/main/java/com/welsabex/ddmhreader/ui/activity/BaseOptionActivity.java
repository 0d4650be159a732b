/*
 * Hosts one or more fragments in a ViewPager, chosen by the "OPTION" int extra; extras such as
 * productType, comic_id, tag_id or recommend_id are passed into the fragments. The titleList
 * filled alongside decides the header. With more than one title the plain title bar is hidden and
 * a SmartTabLayout drives the pager; otherwise the tab area is hidden. Theme changes recolour the
 * bars and are forwarded to each hosted fragment.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.ui.adapter.MyFragmentPagerAdapter;
import com.welsabex.ddmhreader.ui.fragment.BaseListFragment;
import com.welsabex.ddmhreader.ui.fragment.CashOutFragment;
import com.welsabex.ddmhreader.ui.fragment.GoldRecordFragment;
import com.welsabex.ddmhreader.ui.fragment.MessageFragment;
import com.welsabex.ddmhreader.ui.fragment.MonthTicketFragment;
import com.welsabex.ddmhreader.ui.fragment.MyCommentFragment;
import com.welsabex.ddmhreader.ui.fragment.NewRankingFragment;
import com.welsabex.ddmhreader.ui.fragment.ReadHistoryFragment;
import com.welsabex.ddmhreader.ui.fragment.RewardFragment;
import com.welsabex.ddmhreader.ui.fragment.RewardHistoryFragment;
import com.welsabex.ddmhreader.ui.fragment.SignCenterFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用二级页：按 "OPTION" 装入页面，标题取 "title"；多于一页时顶部换成标签栏
 */
public class BaseOptionActivity extends BaseActivity {
    ImageView backImg;
    View public_sns_topbar_right_other;
    TextView public_sns_topbar_right_tv;
    ImageView public_sns_topbar_right_img;
    TextView public_sns_topbar_title;
    RelativeLayout selectionLayout;
    SmartTabLayout smartTabLayout;
    ViewPager viewPager;
    TextView baseOptionFriends;
    RelativeLayout selectionBack;
    ImageView selectionBackImg;

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    @Override
    public int initContentView() {
        useTheme = true;
        return R.layout.activity_base_option;
    }

    @Override
    public void initView() {
        // OPTION defaults to 0 when missing; a value matching no case leaves both lists empty and
        // the pager blank.
        int OPTION = intent.getIntExtra("OPTION", 0);
        // productType defaults to 1. sex is read from saved preferences, also defaulting to 1, for
        // the fragments that filter by it.
        int productType = intent.getIntExtra("productType", 1);
        int sex = ShareUitls.getInt(activity, "sex", 1);
        // The title extra is set up front; it stays visible only on single-page screens.
        public_sns_topbar_title.setText(intent.getStringExtra("title"));
        switch (OPTION) {
            case IntentClickSkipUtils.ACTION_WITHDRAWAL:
                fragmentList.add(new CashOutFragment());
                break;
            case IntentClickSkipUtils.MY_FRIEND:
                baseOptionFriends.setVisibility(View.VISIBLE);
                // The friend count extra is filled into the option_friends_num format. There is no
                // break, so this case falls through and also adds GoldRecordFragment.
                baseOptionFriends.setText(String.format(LanguageUtil.getString(activity, R.string.option_friends_num), intent.getStringExtra("myfriends_nums")));
            // 各类记录：充值、钱包、金币、零钱、好友
            case IntentClickSkipUtils.ACTION_WALLET:
            case IntentClickSkipUtils.RECHARGE_LOG:
            case IntentClickSkipUtils.ACTION_ACTION_GOLD_DETAIL:
            case IntentClickSkipUtils.ACTION_MONEY_DETAIL:
                fragmentList.add(new GoldRecordFragment());
                break;
            case IntentClickSkipUtils.SIGN_CENTER:
                fragmentList.add(new SignCenterFragment());
                break;
            case IntentClickSkipUtils.ACTION_MONTHLY_TICKET:
                // 同一作品的月票、打赏两页
                titleList.add(LanguageUtil.getString(activity, R.string.MonthTicket_vote));
                titleList.add(LanguageUtil.getString(activity, R.string.Reward_send));
                // Both pages get the same comic_id, which is 0 when the extra is missing.
                fragmentList.add(new MonthTicketFragment(intent.getLongExtra("comic_id", 0)));
                fragmentList.add(new RewardFragment(intent.getLongExtra("comic_id", 0)));
                break;
            case IntentClickSkipUtils.ACTION_MESSAGE_LIST:
                fragmentList.add(new MessageFragment());
                break;
            case IntentClickSkipUtils.ACTION_REWARD_HISTORY:
                fragmentList.add(new RewardHistoryFragment());
                break;
            case IntentClickSkipUtils.ACTION_READ_HISTORY:
                // Read history and the download record share ReadHistoryFragment; the download
                // record passes an extra true.
                fragmentList.add(new ReadHistoryFragment(productType));
                break;
            case IntentClickSkipUtils.ACTION_DOWN_RECORD:
                fragmentList.add(new ReadHistoryFragment(productType, true));
                break;
            case IntentClickSkipUtils.ACTION_MINE_COMMENT:
                // 每种作品（1小说 2漫画 3听书）一页
                String[] names = activity.getResources().getStringArray(R.array.option_product_types);
                // Types are strings: type "2" gives title names[1] and MyCommentFragment(1), so
                // the array must list names in type order.
                for (String type : Constant.getProductTypeList(activity)) {
                    titleList.add(names[Integer.parseInt(type) - 1]);
                    fragmentList.add(new MyCommentFragment(Integer.parseInt(type) - 1));
                }
                break;
            case IntentClickSkipUtils.ACTION_MENUS_RANK:
                fragmentList.add(new NewRankingFragment(productType, sex));
                break;
            case IntentClickSkipUtils.ACTION_TAG:
            case IntentClickSkipUtils.ACTION_CATEGORY:
            case IntentClickSkipUtils.ACTION_RECOMMEND:
            case IntentClickSkipUtils.ACTION_MENUS_FREE:
            case IntentClickSkipUtils.ACTION_MENUS_FINISHED:
            case IntentClickSkipUtils.ACTION_MENUS_VIP:
            case IntentClickSkipUtils.ACTION_MENUS_FRESH:
            case IntentClickSkipUtils.ACTION_MENUS_VIP_BOOK_LIST:
                // Only the recommend option reads recommend_id; the other list options read
                // tag_id. A missing id becomes an empty string.
                String id = intent.getStringExtra(OPTION == IntentClickSkipUtils.ACTION_RECOMMEND ? "recommend_id" : "tag_id");
                // is_free defaults to true only for the free menu.
                fragmentList.add(new BaseListFragment(productType, OPTION, sex, id == null ? "" : id,
                        intent.getBooleanExtra("is_free", OPTION == IntentClickSkipUtils.ACTION_MENUS_FREE)));
                break;
        }
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // Only the monthly-ticket screen and a comment screen with several product types add two
        // or more titles; other screens add none. In that case the title bar's parent is hidden,
        // not just its text.
        if (titleList.size() > 1) {
            ((View) public_sns_topbar_title.getParent()).setVisibility(View.GONE);
            smartTabLayout.setViewPager(viewPager);
        } else {
            selectionLayout.setVisibility(View.GONE);
        }
        setBarColor();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    /*返回（右侧按钮本页不显示）*/
    public void getEvent(View view) {
        // Any view routed here just closes the screen.
        finish();
    }

    private void setBarColor() {
        // One background colour and one font colour from the current theme are used for every part
        // of the bars.
        int bg = ColorsUtil.getAppBgWhiteOrBlackColor(activity), font = ColorsUtil.getFontWhiteOrBlackColor(activity);
        ((View) public_sns_topbar_title.getParent()).setBackgroundColor(bg);
        selectionLayout.setBackgroundColor(bg);
        viewPager.setBackgroundColor(bg);
        public_sns_topbar_title.setTextColor(font);
        baseOptionFriends.setTextColor(font);
        ColorsUtil.setTintColor(backImg, font);
        ColorsUtil.setTintColor(selectionBackImg, font);
    }

    @Override
    public void onThemeChanged() {
        setBarColor();
        // Each hosted fragment must be a BaseFragment, or the cast below throws.
        for (Fragment fragment : fragmentList) {
            ((BaseFragment) fragment).onThemeChanged();
        }
    }
}
