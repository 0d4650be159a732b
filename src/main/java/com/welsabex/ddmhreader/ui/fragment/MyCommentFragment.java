/*
 * Shows the user's own comments for one product kind in a paged list and opens a comment's detail
 * screen when a row is tapped. initView builds the shared list, the adapter and the empty state.
 * initData posts a request for the current page to an endpoint picked by productType. initInfo
 * merges the JSON reply into the list and decides whether more pages can load. A RefreshMine event
 * of type 1 or 3 restarts from page 1, and the go-login text opens the login flow when the empty
 * state asks for it.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.model.MyCommentItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.CommentInfoActivity;
import com.welsabex.ddmhreader.ui.adapter.MyCommentAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginTypeJudge;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MyCommentFragment extends BaseFragment {

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.recyclerView)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.no_result)
    TextView noResult;
    @BindView(R.id.go_login)
    TextView goLogin;

    private MyCommentAdapter commentAdapter;
    private List<Comment> commentList;

    /**
     * 0, 1 and 2 select the comment endpoint in initData; any other value leaves the url empty.
     */
    private int productType;

    public MyCommentFragment() {

    }

    /**
     * The type lives only in this field, so an instance made through the no-argument constructor
     * uses type 0.
     */
    @SuppressLint("ValidFragment")
    public MyCommentFragment(int type) {
        productType = type;
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initData() {
        String url = "";
        if (productType == 0) {
            url = "/user/comments";
        } else if (productType == 1) {
            url = "/user/comic-comments";
        } else if (productType == 2) {
            url = "/user/audio-comment";
        }
        params = new ReaderParams(d);
        // pageNum is sent as page_num; refresh() sets it to 1 to reload from the start.
        params.putExtraParams("page_num", pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(d,
                url, params.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String t) {
        // An empty string returns here and leaves the list and the empty state as they were.
        if (TextUtils.isEmpty(t)) {
            return;
        }
        MyCommentItem instance = gson.fromJson(t, MyCommentItem.class);
        // Items are appended only when the page is within range and has entries; on page 1 the old
        // list is cleared first, the end-of-list marker is reset to -1 and load-more is turned
        // back on.
        if (instance.current_page <= instance.total_page && !instance.list.isEmpty()) {
            if (pageNum == 1) {
                commentList.clear();
                commentAdapter.NoLinePosition = -1;
                recyclerView.setLoadingMoreEnabled(true);
            }
            commentList.addAll(instance.list);
        }
        if (!commentList.isEmpty()) {
            // Reaching the last page marks the final row and stops load-more; for example, with
            // total_page 3, a third page that brings the list to 30 items sets NoLinePosition to
            // 29.
            if (instance.current_page >= instance.total_page) {
                commentAdapter.NoLinePosition = commentList.size() - 1;
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        setNoResult(commentList.isEmpty());

        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // The list must exist before the adapter, which is given this same list, so changes made
        // in initInfo show after notifyDataSetChanged.
        commentList = new ArrayList<>();
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        goLogin.setText(LanguageUtil.getString(d, R.string.MineNewFragment_user_login));
        goLogin.setBackground(MyShape.setMyshapeStroke(d, 2, 1,
                ContextCompat.getColor(d, R.color.Yellow)));
        commentAdapter = new MyCommentAdapter(d, commentList);
        recyclerView.setAdapter(commentAdapter, true);

        // The empty state shows until a reply with entries arrives.
        setNoResult(true);

        initListener();
    }

    private void initListener() {
        commentAdapter.setOnCommentListener(new MyCommentAdapter.OnCommentListener() {
            @Override
            public void onClick(Comment comment) {
                Intent intent = new Intent();
                // The detail screen gets the same product type along with the comment id.
                intent.putExtra("type", productType);
                intent.putExtra("comment_id", comment.comment_id);
                intent.setClass(d, CommentInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setNoResult(boolean no) {
        if (no) {
            recyclerView.setVisibility(View.GONE);
            fragment_option_noresult.setVisibility(View.VISIBLE);

            // Logged-out users see the login message and button; logged-in users see the plain
            // empty message with the button hidden.
            if (!UserUtils.isLogin(d)) {
                goLogin.setVisibility(View.VISIBLE);
                noResult.setText(LanguageUtil.getString(d, R.string.MyCommentFragment_need_login));

            } else {
                goLogin.setVisibility(View.GONE);
                noResult.setText(LanguageUtil.getString(d, R.string.MyCommentFragment_empty));
            }
        } else {

            fragment_option_noresult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine data) {
        // Other event types are ignored; resetting pageNum to 1 makes initInfo replace the list
        // instead of appending to it.
        if (data.type == 1 || data.type == 3) {
            pageNum = 1;
            initData();
        }
    }

    @OnClick(R.id.go_login)
    public void onClick(View v) {
        new LoginTypeJudge().gotoLogin(d);
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(d));
        fragment_option_noresult.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(d));
        // The adapter is rebound so its rows are drawn again after the two backgrounds change.
        commentAdapter.notifyDataSetChanged();
    }
}
