/*
 * Lists the user's past feedback a page at a time. Each row shows the text, the time, any staff
 * reply and a row of thumbnails. initData sends the inherited page counter, and initInfo merges
 * each page into the shared list that the recycler adapter draws. It also toggles between the list
 * and the empty view. onThemeChanged reapplies the theme and recolours the screen.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.AnswerFeedBackListBean;
import com.welsabex.ddmhreader.model.PublicPage;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈：分页列出提交过的反馈、图片和客服回复
 */
@SuppressLint("NonConstantResourceId")
public class FeedBackListActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.txt_recharge_record)
    RelativeLayout recyclerViewLayout;
    @BindView(R.id.activity_my_feed_back)
    SCRecyclerView activityMyFeedBack;
    @BindView(R.id.no_result_layout)
    LinearLayout noResultLayout;
    @BindView(R.id.no_result_layout_text)
    TextView noResultLayoutText;

    /**
     * Backing list for the adapter, changed in place and redrawn with notifyDataSetChanged.
     */
    private final List<AnswerFeedBackListBean> list = new ArrayList<>();
    private BaseRecAdapter<AnswerFeedBackListBean, BaseRecViewHolder> adapter;

    /**
     * Page answer. current_page and total_page come from PublicPage, and list holds the entries.
     */
    static class FeedBackPage extends PublicPage {
        List<AnswerFeedBackListBean> list;
    }

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.FeedBackListActivity_title;
        return R.layout.activity_feedback_list;
    }

    @Override
    public void initView() {
        setupRecyclerView(activityMyFeedBack, RecyclerView.VERTICAL, 0);
        adapter = new BaseRecAdapter<AnswerFeedBackListBean, BaseRecViewHolder>(list, activity) {
            @Override
            public BaseRecViewHolder onCreateHolder() {
                View view = getViewByRes(R.layout.item_feedback);
                // The inflated row gets full width and wrapped height as RecyclerView layout
                // params, so each item fills the list horizontally.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseRecViewHolder(view);
            }

            @Override
            public void onHolder(BaseRecViewHolder holder, AnswerFeedBackListBean bean, int position) {
                View view = holder.itemView;
                view.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
                TextView content = view.findViewById(R.id.name);
                content.setText(bean.getContent());
                content.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                ((TextView) view.findViewById(R.id.item_time)).setText(bean.getCreated_at());
                TextView reply = view.findViewById(R.id.item_desc);
                // The reply line is shown only when a reply exists. The prefixed text is still set
                // on a hidden view.
                reply.setVisibility(TextUtils.isEmpty(bean.getReply()) ? View.GONE : View.VISIBLE);
                reply.setText(LanguageUtil.getString(activity, R.string.FeedBackListActivity_reply) + bean.getReply());
                LinearLayout images = view.findViewById(R.id.linear_layout);
                // Holders are reused, so thumbnails left from the previous bound item are removed
                // before adding this item's images.
                images.removeAllViews();
                if (bean.getImages() != null) {
                    // Each thumbnail is a 60dp square with an 8dp right margin. For example, three
                    // images take 3 × 60 + 3 × 8 = 204dp of the row.
                    int size = ImageUtil.dp2px(activity, 60);
                    for (String image : bean.getImages()) {
                        ImageView imageView = new ImageView(activity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                        params.rightMargin = ImageUtil.dp2px(activity, 8);
                        images.addView(imageView, params);
                        // The image is loaded at the same pixel size as its view.
                        MyGlide.GlideImage(activity, image, imageView, size, size);
                    }
                }
            }
        };
        activityMyFeedBack.setAdapter(adapter, true);
    }

    @Override
    public void initData() {
        readerParams.putExtraParams("page_num", page);
        requestUrl = "/feedback/list";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        FeedBackPage feedBackPage = gson.fromJson(json, FeedBackPage.class);
        // A missing page or list leaves the current rows and the paging state untouched.
        if (feedBackPage == null || feedBackPage.list == null) {
            return;
        }
        // Only page 1 replaces the list, and later pages append. This uses the local page counter,
        // not the server's current_page.
        if (page == 1) {
            list.clear();
        }
        list.addAll(feedBackPage.list);
        // Load-more stays enabled while pages remain. For example, current_page 1 of total_page 3
        // keeps it on.
        activityMyFeedBack.setLoadingMoreEnabled(feedBackPage.current_page < feedBackPage.total_page);
        boolean empty = list.isEmpty();
        // Exactly one of the two views shows: the empty view when the merged list is empty,
        // otherwise the list.
        noResultLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        activityMyFeedBack.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        // The outer layout uses the app background colour. The rows set their own white-or-black
        // colour in onHolder.
        recyclerViewLayout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        adapter.notifyDataSetChanged();
    }
}
