/*
 * Shows a welfare screen: a scrolling list of tasks topped by a header with gold balance, tips and
 * a sign-in card. initView builds the list, the header holder and the adapter. initData runs each
 * time the fragment becomes visible and whenever a RefreshMine event arrives. It fetches the
 * "Welfare" data, and initInfo fills the header and replaces the task list. StoreScrollStatus
 * events with productType 3 drive setTopBg, which fades the title bar and switches the status text
 * colour as the list scrolls.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.eventbus.StoreScrollStatus;
import com.welsabex.ddmhreader.model.WelfareBean;
import com.welsabex.ddmhreader.model.WelfareTasksBean;
import com.welsabex.ddmhreader.net.MainHttpTask;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.adapter.WelfareTopAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.MyTextView;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class WelfareCenterFragment extends BaseFragment {
    @BindView(R.id.welfare_layout)
    FrameLayout welfareLayout;
    @BindView(R.id.welfareRecyclerView)
    SCRecyclerView welfareRecyclerView;
    @BindView(R.id.fragment_relative_layout)
    View fragment_relative_layout;
    @BindView(R.id.fragment_relative_title)
    TextView fragment_relative_title;
    @BindView(R.id.fragment_relative_black)
    ImageView fragmentRelativeBlack;

    /**
     * Shared with welfareTopAdapter; initInfo refills this same object in place, so the adapter's
     * reference stays current.
     */
    private List<WelfareTasksBean> list;
    private WelfareTopAdapter welfareTopAdapter;

    /**
     * True when the host is TaskCenterActivity; only then is the back icon shown and tinted while
     * scrolling.
     */
    public boolean isTaskPage;
    /**
     * Created in initView; setHeadLayout, initInfo and onThemeChanged all dereference it, so they
     * must run after initView.
     */
    private ViewHolder viewHolder;

    /**
     * Sizes the header to screen width at a 751:412 ratio. For example, a width of 1080 gives
     * 1080*412/751 = 592 after integer division, and the gold block's top margin becomes 592*20/50
     * = 236.
     */
    private void setHeadLayout() {
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        ViewGroup.LayoutParams layoutParams = viewHolder.headWelfareLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 412 / 751;
        viewHolder.headWelfareLayout.setLayoutParams(layoutParams);
        // The cast needs the gold block's layout params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams goldParams = (LinearLayout.LayoutParams) viewHolder.fragment_welfare_gold_lay.getLayoutParams();
        goldParams.topMargin = layoutParams.height * 20 / 50;

        viewHolder.fragment_welfare_gold_lay.setLayoutParams(goldParams);
        ShadowDrawable.setShadowDrawable(viewHolder.bottomWelfareLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity),
                ImageUtil.dp2px(activity, 6.0F), ContextCompat.getColor(activity, R.color.welfare_shadow), 6, 0, 0);
    }

    /**
     * Holds the last value passed to setStatusTextColor in light mode, so the call is made only
     * when scrolling crosses the threshold.
     */
    public boolean isDark = false;

    // Fades the title bar in as the list scrolls down
    private void setTopBg(StoreScrollStatus storeScrollStatus) {
        if (storeScrollStatus == null) {
            return;
        }
        // The threshold is 300 when isChangeBg is set and 250 otherwise. With 250, scrollY 125
        // gives alpha 255*125/250 = 127, and scrollY 400 is clamped to 250, giving alpha 255.
        int maxScroll = storeScrollStatus.isChangeBg ? 300 : 250;
        int scrollY = storeScrollStatus.scrollY;
        if (scrollY > maxScroll) {
            if (!SystemUtil.isAppDarkMode(activity) && !isDark) {
                StatusBarUtil.setStatusTextColor(true, activity);
                isDark = true;
            }
            scrollY = maxScroll;
        } else {
            // Dropping back to or below the threshold in light mode reverts the status text
            // colour, once per crossing.
            if (!SystemUtil.isAppDarkMode(activity) && isDark) {
                StatusBarUtil.setStatusTextColor(false, activity);
                isDark = false;
            }
        }
        int alpha = 0;
        if (scrollY == 0) {
            alpha = 0;
        } else {
            alpha = 255 * scrollY / maxScroll;
        }
        // In dark mode the bar fades in as black with white content. In light mode it fades in as
        // white with black content. At alpha 0 both modes show the title in the solid white_color
        // resource.
        if (SystemUtil.isAppDarkMode(activity)) {
            fragment_relative_layout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            if (alpha == 0) {
                fragment_relative_title.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
                if (isTaskPage)
                    fragmentRelativeBlack.setColorFilter(ContextCompat.getColor(activity, R.color.white_color));
            } else {
                if (isTaskPage)
                    fragmentRelativeBlack.setColorFilter(Color.argb(alpha, 255, 255, 255));
                fragment_relative_title.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        } else {
            fragment_relative_layout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            if (alpha == 0) {
                if (isTaskPage)
                    fragmentRelativeBlack.setColorFilter(ContextCompat.getColor(activity, R.color.white_color));
                fragment_relative_title.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
            } else {
                if (isTaskPage)
                    fragmentRelativeBlack.setColorFilter(Color.argb(alpha, 0, 0, 0));
                fragment_relative_title.setTextColor(Color.argb(alpha, 0, 0, 0));
            }
        }

    }

    @Override
    protected void onVisibleToUserChanged(boolean visible) {
        super.onVisibleToUserChanged(visible);
        // Reloads the data every time the fragment becomes visible, not only on first display.
        if (visible) {
            initData();
        }
    }

    @Override
    public int initContentView() {
        // Turns on the base class's useEventBus flag; the two @Subscribe methods below receive
        // events only while the fragment is registered.
        useEventBus = true;
        return R.layout.fragment_welfare_center;
    }

    @Override
    public void initData() {
        // The boolean argument is false only until the first response arrives and sets loadState
        // to 1. The response text is then handed to the base class's callback.
        MainHttpTask.getInstance().getResultString(activity, loadState != 0, "Welfare", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String response) {
                WelfareCenterFragment.this.loadState = 1;
                callback.onResponse(response);
            }
        });
    }

    @Override
    public void initInfo(String response) {

        // Reads user, sign and tasks from the parsed bean without null checks, so the response
        // must contain all three.
        WelfareBean welfareBean = gson.fromJson(response, WelfareBean.class);
        // Shows the tips view only when tips is non-empty; otherwise its visibility is left
        // unchanged.
        if (!TextUtils.isEmpty(welfareBean.user.tips)) {
            viewHolder.fragment_welfare_gold_des.setVisibility(View.VISIBLE);
            viewHolder.fragment_welfare_gold_des.setText(welfareBean.user.tips);
        }
        viewHolder.headWelfareTitle.setMyText(activity, welfareBean.sign.sign_word, 1);
        viewHolder.headWelfareContent.setMyText(activity, welfareBean.sign.sign_tips, 2);
        // A sign_status of 0 means not signed; any other value gets the signed background and
        // label.
        if (welfareBean.sign.sign_status == 0) {
            viewHolder.item_welfare_sign_layout.setBackgroundResource(R.mipmap.welfare_sign_bg_unsigned);
            viewHolder.itemWelfareBtn.setText(LanguageUtil.getString(activity, R.string.SigninActivity_title));

        } else {
            viewHolder.item_welfare_sign_layout.setBackgroundResource(R.mipmap.welfare_sign_bg_signed);
            viewHolder.itemWelfareBtn.setText(LanguageUtil.getString(activity, R.string.SigninActivity_yiqiandao));
        }
        viewHolder.headWelfareGold.setText(welfareBean.user.goldRemain);
        viewHolder.headWelfareGoldTv.setText(welfareBean.user.title);
        // Clearing and refilling keeps the same list object that the adapter holds, then asks the
        // adapter to redraw.
        list.clear();
        list.addAll(welfareBean.tasks);
        welfareTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // The order here matters: the list exists before the adapter, and the header holder is
        // bound before setHeadLayout reads its views.
        isTaskPage = activity instanceof TaskCenterActivity;
        if (isTaskPage) {
            fragmentRelativeBlack.setVisibility(View.VISIBLE);
            fragmentRelativeBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }
        setupRecyclerView(welfareRecyclerView, RecyclerView.VERTICAL, 0);
        welfareRecyclerView.setPullRefreshEnabled(true);
        welfareRecyclerView.setLoadingMoreEnabled(false);
        list = new ArrayList<>();
        fragment_relative_title.setText(LanguageUtil.getString(activity, R.string.MineNewFragment_fuli));
        // The header is inflated without a parent, bound through ViewHolder, and added to the list
        // as a header view.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_welfare_center_head, null);
        viewHolder = new ViewHolder(view);

        welfareRecyclerView.addHeaderView(view);
        welfareTopAdapter = new WelfareTopAdapter(list, activity);
        welfareRecyclerView.setAdapter(welfareTopAdapter);
        // The 3 passed here matches the productType that setStoreScrollStatusListener accepts.
        welfareRecyclerView.setStoreScrollStatusInterface(true, 3);
        setHeadLayout();

    }

    @Override
    public void onThemeChanged() {
        welfareLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        welfareRecyclerView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        // Redraws the bottom card's shadow with the current theme background, using the same
        // values as setHeadLayout.
        ShadowDrawable.setShadowDrawable(viewHolder.bottomWelfareLayout, ColorsUtil.getAppBgWhiteOrBlackColor(activity),
                ImageUtil.dp2px(activity, 6.0F), ContextCompat.getColor(activity, R.color.welfare_shadow), 6, 0, 0);

        viewHolder.headWelfareTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        welfareTopAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStoreScrollStatusListener(StoreScrollStatus storeScrollStatus) {
        // Ignores scroll events with any other productType. When isChangeBg is false, it resets
        // the list's onScrolled_y to 0 before updating the bar.
        if (storeScrollStatus.productType == 3) {
            if (!storeScrollStatus.isChangeBg)
                welfareRecyclerView.onScrolled_y = 0;
            setTopBg(storeScrollStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void welfareTask(RefreshMine refreshMine) {
        // A RefreshMine event reloads the welfare data through the same path as becoming visible.
        initData();
    }

    /**
     * Non-static inner class, so onClick can use the fragment's activity and startActivity.
     */
    public class ViewHolder {
        @BindView(R.id.head_welfare_layout)
        LinearLayout headWelfareLayout;
        @BindView(R.id.head_welfare_gold)
        TextView headWelfareGold;
        @BindView(R.id.head_welfare_gold_tv)
        TextView headWelfareGoldTv;
        @BindView(R.id.bottom_welfare_layout)
        LinearLayout bottomWelfareLayout;
        @BindView(R.id.head_welfare_title)
        MyTextView headWelfareTitle;
        @BindView(R.id.head_welfare_content)
        MyTextView headWelfareContent;
        @BindView(R.id.item_welfare_sign_layout)
        View item_welfare_sign_layout;
        @BindView(R.id.item_welfare_btn)
        TextView itemWelfareBtn;
        @BindView(R.id.fragment_welfare_gold_des)
        TextView fragment_welfare_gold_des;
        @BindView(R.id.fragment_welfare_gold_lay)
        View fragment_welfare_gold_lay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({
                R.id.item_welfare_sign_layout
        })
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_welfare_sign_layout:
                    // Opens the sign-in detail screen only when LoginUtils.goToLogin returns true;
                    // otherwise no activity is started here.
                    if (LoginUtils.goToLogin(activity))
                        startActivity(new Intent(activity, BaseOptionActivity.class)
                                .putExtra("title", LanguageUtil.getString(activity, R.string.SigninActivity_detail))
                                .putExtra("OPTION", IntentClickSkipUtils.SIGN_CENTER));
                    break;
            }
        }
    }
}
