/*
 * Shows one comment followed by its replies and lets the user reply to any of them. initData asks
 * for the comment by the comment_id intent extra. initInfo rebuilds the list with the main comment
 * first and its replies after it. Tapping a row opens the comment list screen with that row as the
 * reply target. A CommentRefresh event reloads the detail.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.CommentRefresh;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.ui.adapter.CommentAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一条评论和它的回复（intent：type 作品类型，comment_id）；点击一条评论去回复它
 */
public class CommentInfoActivity extends BaseActivity {

    ImageView backImg;
    RelativeLayout recyclerViewLayout;
    SCRecyclerView recyclerView;

    /**
     * Gson target: the main comment and the list of its replies.
     */
    static class CommentInfo {
        Comment comment;
        List<Comment> list;
    }

    private final List<Comment> comments = new ArrayList<>();
    private CommentAdapter adapter;

    @Override
    public int initContentView() {
        useTheme = true;
        return R.layout.activity_comment_info;
    }

    @Override
    public void initView() {
        backImg.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(activity));
        adapter = new CommentAdapter(activity, comments, new SCOnItemClickListener<Comment>() {
            @Override
            public void OnItemClickListener(int flag, int position, Comment comment) {
                // Hands over the tapped comment, its own comic_id as the work id, and this
                // screen's type extra (default 1) as productType. The opened screen then starts
                // with that comment as the reply target.
                startActivity(new Intent(activity, CommentActivity.class).putExtra("comment", comment)
                        .putExtra("current_id", comment.comic_id).putExtra("productType", intent.getIntExtra("type", 1)));
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Comment comment) {
            }
        });
        // Passes false as the second argument to setAdapter, where the comment list screen passes
        // true.
        recyclerView.setAdapter(adapter, false);
    }

    @Override
    public void initData() {
        requestUrl = "/comic/comment-info";
        readerParams.putExtraParams("comment_id", intent.getLongExtra("comment_id", 0));
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) return;
        CommentInfo info = gson.fromJson(json, CommentInfo.class);
        // Each answer replaces the whole list. The main comment goes at index 0 so it always heads
        // the replies.
        comments.clear();
        comments.add(info.comment);
        comments.addAll(info.list);
        adapter.notifyDataSetChanged();
    }

    /*回复发表后刷新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentRefresh event) {
        // Runs on the main thread because of ThreadMode.MAIN. It requests the detail again, so a
        // reply posted elsewhere shows up here.
        initData();
    }

    @Override
    public void onThemeChanged() {
        recyclerViewLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        adapter.notifyDataSetChanged();
    }
}
