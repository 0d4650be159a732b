/*
 * Shows the comments on one work a page at a time and posts new comments or replies to them.
 * initData builds the list request from the work id and the inherited page counter, and initInfo
 * merges each answer into the shared comments list that the adapter draws. Tapping a row, or
 * passing a comment in the intent, makes that comment the reply target through setReply. send
 * posts the text. On success it clears the reply target, broadcasts a CommentRefresh event and
 * reloads page 1.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.CommentRefresh;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.CommentAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作品的评论列表与发表（intent：current_id 作品id，productType，comment 要回复的评论）
 */
public class CommentActivity extends BaseActivity {

    /**
     * Gson target for one page of the list. current_page and total_page decide whether the list is
     * replaced and whether more pages can load.
     */
    static class CommentPage {
        List<Comment> list;
        int current_page, total_page;
    }

    private SCRecyclerView recyclerView;
    private TextView noResult;
    private EditText editText;
    /**
     * Backing list handed to the adapter. It is changed in place, so notifyDataSetChanged is
     * enough to redraw it.
     */
    private final List<Comment> comments = new ArrayList<>();
    private CommentAdapter adapter;
    private long currentId;
    private int productType;
    /*要回复的评论，null 时发表新评论*/
    private Comment replyComment;

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.comment_title;
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        // Id of the work sent to the server as comic_id, both when listing and when posting.
        currentId = intent.getLongExtra("current_id", 0);
        // Work type, defaulting to 1. It is used only in the CommentRefresh event, so listeners
        // can tell which kind of work changed.
        productType = intent.getIntExtra("productType", 1);
        recyclerView = findViewById(R.id.comment_list);
        noResult = findViewById(R.id.comment_no_result);
        editText = findViewById(R.id.comment_edit);
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        // Clicking any row makes that comment the reply target. Long click does nothing.
        adapter = new CommentAdapter(activity, comments, new SCOnItemClickListener<Comment>() {
            @Override
            public void OnItemClickListener(int flag, int position, Comment comment) {
                setReply(comment);
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Comment comment) {
            }
        });
        recyclerView.setAdapter(adapter, true);
        // A comment passed in the intent opens the screen already replying to it. With no extra
        // this is null and the screen posts a new comment.
        setReply((Comment) intent.getSerializableExtra("comment"));
        findViewById(R.id.comment_send).setOnClickListener(v -> send());
    }

    /**
     * Stores the reply target and switches the input hint to match it. Null gives the plain hint.
     * Otherwise the reply hint is formatted with the target's nickname.
     */
    private void setReply(Comment comment) {
        replyComment = comment;
        editText.setHint(comment == null ? LanguageUtil.getString(activity, R.string.comment_hint)
                : String.format(LanguageUtil.getString(activity, R.string.comment_reply_hint), comment.nickname));
    }

    @Override
    public void initData() {
        requestUrl = "/comic/comment-list";
        // A fresh ReaderParams on each call keeps an old page_num from being carried into the next
        // request.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("comic_id", currentId);
        readerParams.putExtraParams("page_num", page);
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) return;
        CommentPage commentPage = gson.fromJson(json, CommentPage.class);
        // Page 1 or lower replaces the list, and later pages append to it. The reload after
        // posting relies on this to drop the stale rows.
        if (commentPage.current_page <= 1) comments.clear();
        comments.addAll(commentPage.list);
        // Paging stays on only while pages remain. For example, page 2 of 5 keeps load-more on,
        // and page 5 of 5 turns it off.
        recyclerView.setLoadingMoreEnabled(commentPage.current_page < commentPage.total_page);
        // The empty view depends on the merged list, not on this page alone.
        noResult.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /*发表：内容为空不提交；回复时带上被回复评论的id*/
    private void send() {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.ToashError(activity, R.string.comment_empty);
            return;
        }
        // Stops here when LoginUtils.goToLogin returns false, so no request is built.
        if (!LoginUtils.goToLogin(activity)) return;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", currentId);
        params.putExtraParams("content", content);
        // A comment_id of 0 marks a new top-level comment. Otherwise it is the id of the comment
        // being replied to.
        params.putExtraParams("comment_id", replyComment == null ? 0 : replyComment.comment_id);
        httpUtils.sendRequestRequestParams(activity, "/comic/comment-post", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The answer can arrive after the activity is gone, and the UI calls below need
                // it.
                if (activity == null) return;
                MyToast.ToashSuccess(activity, R.string.comment_success);
                editText.setText("");
                setReply(null);
                // Lets other screens that subscribe to CommentRefresh, such as the comment detail
                // screen, reload their data.
                EventBus.getDefault().post(new CommentRefresh(productType, currentId));
                // Resets paging so initData fetches page 1, which initInfo then uses to replace
                // the list.
                page = 1;
                initData();
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void onThemeChanged() {
        // Rows take their colours while binding, so the adapter is notified after the background
        // changes.
        recyclerView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        adapter.notifyDataSetChanged();
    }
}
