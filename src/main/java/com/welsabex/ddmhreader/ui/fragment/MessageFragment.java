/*
 * Shows a paged list of the user's messages, with an empty-state layout when nothing is loaded.
 * initView creates the shared list and adapter. initData then requests page pageNum from
 * "/user/new-message", and initInfo parses the JSON response text, merges the page into the list
 * and switches between the list and the empty view. onThemeChanged repaints the backgrounds and
 * redraws the rows.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.MessageBean;
import com.welsabex.ddmhreader.model.MessageListBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.MessageAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MessageFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.public_recycler_view_layout)
    RelativeLayout layout;
    @BindView(R.id.message_no_result_layout)
    LinearLayout noResultLayout;
    @BindView(R.id.message_no_result)
    TextView noResultTv;

    /**
     * The adapter keeps this same list object, so it is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<MessageListBean> list;
    private MessageAdapter messageAdapter;

    @Override
    public int initContentView() {
        return R.layout.message_fragment;
    }

    @Override
    public void initData() {
        // Params are rebuilt on every request so that only the current page_num is sent.
        params = new ReaderParams(context);
        params.putExtraParams("page_num", pageNum + "");
        HttpUtils.getInstance().sendRequestRequestParams(context, "/user/new-message", params.generateParamsJson(), callback);

    }

    @Override
    public void initInfo(String t) {
        MessageBean messageBean = HttpUtils.getGson().fromJson(t, MessageBean.class);
        if (null != messageBean && null != messageBean.list) {
            List<MessageListBean> list = messageBean.list;
            // A page is merged only if it is non-empty and not past the last page. Page 1 replaces
            // the old rows and turns load-more back on, for example after a refresh.
            if (messageBean.current_page <= messageBean.total_page && !list.isEmpty()) {
                if (1 == pageNum) {
                    this.list.clear();
                    recyclerView.setLoadingMoreEnabled(true);
                }

                this.list.addAll(messageBean.list);
            }
        }
        // Visibility follows the accumulated list, not this response, so an empty or unparsable
        // later page keeps the earlier rows on screen.
        if (!this.list.isEmpty()) {
            if (null != messageBean) {
                // Load-more stops once current_page reaches total_page, for example on page 3 of
                // 3.
                if (messageBean.current_page >= messageBean.total_page) {
                    recyclerView.setLoadingMoreEnabled(false);
                }
            }
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            messageAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        setupRecyclerView(recyclerView, LinearLayout.VERTICAL, 0);
        recyclerView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        messageAdapter = new MessageAdapter(list, context);
        recyclerView.setAdapter(messageAdapter, true);
        // The empty view's text, shown when no messages come back.
        noResultTv.setText(LanguageUtil.getString(context, R.string.MessageFragment_empty));
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        recyclerView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(context));
        noResultLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(context));
        // Rebinds every row so each one is drawn again after the theme change.
        messageAdapter.notifyDataSetChanged();
    }
}
