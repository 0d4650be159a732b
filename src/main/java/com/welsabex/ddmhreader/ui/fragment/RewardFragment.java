/*
 * Loads gift options for book_id and splits them into pages of PAGE_SIZE gifts, each a four-column
 * GridView inside a ViewPager. The selected gift is sent to the server. initInfo rebuilds gifts
 * and pages from each reply and marks the first gift chosen. The selection lives in each gift's
 * isChose flag, which every grid reads and which an item tap resets across all pages. After a
 * successful send the fragment posts RefreshMine(3) and reloads, so balance, records and pages all
 * come from fresh data.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.RewardBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.MarqueeTextView;
import com.welsabex.ddmhreader.ui.view.MyTextView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 给一部作品打赏：礼物按页排列（每页8个），选中后用金币打赏；顶部滚动显示最近的打赏
 */
@SuppressLint("NonConstantResourceId")
public class RewardFragment extends BaseFragment {
    @BindView(R.id.dialog_total_month_ticket)
    TextView dialogTotalMonthTicket;
    @BindView(R.id.dialog_directions_img)
    ImageView dialogDirectionsImg;
    @BindView(R.id.dialog_month_ticket_content)
    TextView dialogMonthTicketContent;
    @BindView(R.id.fragment_reward_mq_tv)
    MarqueeTextView fragmentRewardMqTV;
    @BindView(R.id.fragment_reward_indicator)
    LinearLayout fragmentRewardIndicator;
    @BindView(R.id.fragment_reward_viewpager)
    ViewPager fragmentRewardViewpager;
    @BindView(R.id.dialog_month_foot_layout)
    LinearLayout dialog_month_foot_layout;
    @BindView(R.id.dialog_month_yue_money)
    TextView dialog_month_yue_money;
    @BindView(R.id.dialog_month_yue_money_layout)
    LinearLayout dialog_month_yue_money_layout;
    @BindView(R.id.fragment_reward_mqlayout)
    RelativeLayout fragment_reward_mqlayout;
    @BindView(R.id.dialog_month_ticket_btn)
    TextView dialog_month_ticket_btn;

    /**
     * Gifts per page; 19 gifts give pages of 8, 8 and 3.
     */
    private static final int PAGE_SIZE = 8;
    private long book_id;
    /**
     * All gifts in server order; each page holds a subList of it, so pages and this list share the
     * same gift objects and flags.
     */
    private final List<RewardBean.Gift> gifts = new ArrayList<>();
    /**
     * One GridView per page; the pager adds and removes these same instances instead of creating
     * views.
     */
    private final List<GridView> pages = new ArrayList<>();

    public RewardFragment() {
    }

    public RewardFragment(long book_id) {
        this.book_id = book_id;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_reward;
    }

    @Override
    public void initView() {
        fragmentRewardViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The prebuilt grid is both the page view and the page key, which isViewFromObject
                // compares by identity.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager drop and re-add every page on
                // notifyDataSetChanged, so rebuilt grids replace the old ones.
                return POSITION_NONE;
            }
        });
        fragmentRewardViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        // The send button's main-colour background is set once here; onThemeChanged does not touch
        // it.
        dialog_month_ticket_btn.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.main_color)));
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("book_id", book_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/gift-option", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        RewardBean bean = gson.fromJson(json, RewardBean.class);
        // Without a gift list the previous content stays on screen.
        if (bean == null || bean.list == null) {
            return;
        }
        int main = ContextCompat.getColor(activity, R.color.main_color);
        dialogTotalMonthTicket.setText(MyTextView.span(bean.reward_num, main, 0, true));
        dialogMonthTicketContent.setText(bean.tips);
        // remain and unit are joined with no separator between them.
        dialog_month_yue_money.setText(bean.remain + bean.unit);
        // 没有打赏记录时不显示跑马灯
        if (bean.records == null || bean.records.isEmpty()) {
            fragment_reward_mqlayout.setVisibility(View.GONE);
        } else {
            fragment_reward_mqlayout.setVisibility(View.VISIBLE);
            // Records are joined with four spaces into one scrolling line.
            fragmentRewardMqTV.setText(TextUtils.join("    ", bean.records));
        }
        gifts.clear();
        gifts.addAll(bean.list);
        // Preselecting the first gift means the send button has a choice whenever any gift exists.
        if (!gifts.isEmpty()) {
            gifts.get(0).isChose = true;
        }
        pages.clear();
        // For 10 gifts, start takes 0 and 8, giving subLists 0 to 8 and 8 to 10.
        for (int start = 0; start < gifts.size(); start += PAGE_SIZE) {
            pages.add(giftPage(gifts.subList(start, Math.min(gifts.size(), start + PAGE_SIZE))));
        }
        fragmentRewardViewpager.getAdapter().notifyDataSetChanged();
        // The indicator is redrawn for the page the pager now shows, since the page count may have
        // changed.
        setIndicator(fragmentRewardViewpager.getCurrentItem());
    }

    /*一页礼物，4列，点击选中*/
    private GridView giftPage(List<RewardBean.Gift> pageGifts) {
        GridView gridView = new GridView(activity);
        // Four columns, so a full page of 8 gifts lays out as two rows.
        gridView.setNumColumns(4);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pageGifts.size();
            }

            @Override
            public Object getItem(int i) {
                return pageGifts.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup parent) {
                if (view == null) {
                    view = View.inflate(activity, R.layout.item_reward_gift, null);
                }
                RewardBean.Gift gift = pageGifts.get(i);
                MyGlide.GlideImageNoSize(activity, gift.icon, view.findViewById(R.id.item_reward_gift_icon));
                TextView title = view.findViewById(R.id.item_reward_gift_title);
                title.setText(gift.title);
                title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                ((TextView) view.findViewById(R.id.item_reward_gift_gold)).setText(String.valueOf(gift.gold));
                // Only the chosen gift gets the stroke; the others get a null background so a
                // recycled view does not keep an old stroke.
                view.setBackground(gift.isChose ? MyShape.setMyshapeStroke(activity, 6, 1, ContextCompat.getColor(activity, R.color.main_color)) : null);
                return view;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Matching is by object identity with the tapped page item, and flags on every page
            // are cleared, so the tapped gift alone ends chosen.
            for (RewardBean.Gift gift : gifts) {
                gift.isChose = gift == pageGifts.get(position);
            }
            // Every page is redrawn, since the previous choice may sit on a different page.
            for (GridView page : pages) {
                ((BaseAdapter) page.getAdapter()).notifyDataSetChanged();
            }
        });
        return gridView;
    }

    /*页数多于1时显示圆点，当前页为主题色*/
    private void setIndicator(int current) {
        fragmentRewardIndicator.removeAllViews();
        // The pages.size() > 1 test draws no dots for zero or one page; with 3 pages and current
        // 1, the middle dot takes the main colour.
        for (int i = 0; pages.size() > 1 && i < pages.size(); i++) {
            View dot = new View(activity);
            int size = ImageUtil.dp2px(activity, 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Dots are 6 dp square with 3 dp margin on each side, which leaves 6 dp between
            // neighbours.
            params.leftMargin = params.rightMargin = size / 2;
            dot.setBackground(MyShape.setMyshape(size, i == current ? ContextCompat.getColor(activity, R.color.main_color) : ColorsUtil.getAppLineBgColor(activity)));
            fragmentRewardIndicator.addView(dot, params);
        }
    }

    @OnClick(R.id.dialog_month_ticket_btn)
    public void onClick(View view) {
        RewardBean.Gift chose = null;
        for (RewardBean.Gift gift : gifts) {
            // If several gifts were flagged the last would win; the item click keeps only one
            // flagged.
            if (gift.isChose) chose = gift;
        }
        // No request is sent without a chosen gift, or when LoginUtils.goToLogin returns false.
        if (chose == null || !LoginUtils.goToLogin(activity)) {
            return;
        }
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("book_id", book_id);
        readerParams.putExtraParams("gift_id", chose.gift_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/send", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The fragment may have lost its activity before the reply arrived, so nothing is
                // shown then.
                if (activity == null) return;
                MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.Reward_success));
                EventBus.getDefault().post(new RefreshMine(3));
                // Reloading rebuilds gifts and pages, so the selection goes back to the first
                // gift.
                initData();
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void onThemeChanged() {
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // The footer holding the balance uses the general background colour, while the root uses
        // the white-or-black background.
        dialog_month_foot_layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        dialog_month_yue_money.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        dialogTotalMonthTicket.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
