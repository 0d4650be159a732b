/*
 * Lists the user's own comments in the message row layout, showing the content, any quoted reply,
 * and the work name joined to the time. Taps go to an OnCommentListener set after construction;
 * without one, taps are ignored. The separator line is hidden for the row whose position equals
 * NoLinePosition from the base adapter.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.sytalio.com.R;

import java.util.List;

/**
 * 我的评论：评论内容、被回复的评论、作品名和时间，点击看评论详情
 */
public class MyCommentAdapter extends BaseRecAdapter<Comment, MyCommentAdapter.ViewHolder> {
    private OnCommentListener onCommentListener;

    public MyCommentAdapter(Activity activity, List<Comment> list) {
        super(list, activity);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Reuses the message layout: its name view carries the comment content and item_desc
        // carries the quoted reply.
        View view = getViewByRes(R.layout.item_message);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, Comment bean, int position) {
        holder.itemView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        holder.content.setText(bean.content);
        holder.content.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.reply.setVisibility(TextUtils.isEmpty(bean.reply_info) ? View.GONE : View.VISIBLE);
        holder.reply.setText(bean.reply_info);
        // Example: name "X" and time "T" give "X  T" with two spaces between them. An empty or
        // null name shows the time alone.
        holder.time.setText(TextUtils.isEmpty(bean.name) ? bean.time : bean.name + "  " + bean.time);
        // Checked on each bind, so after NoLinePosition changes, the affected rows must be rebound
        // for their lines to update.
        holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (onCommentListener != null) {
                onCommentListener.onClick(bean);
            }
        });
    }

    public interface OnCommentListener {
        void onClick(Comment comment);
    }

    public static class ViewHolder extends BaseRecViewHolder {
        TextView content, reply, time;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.name);
            reply = itemView.findViewById(R.id.item_desc);
            time = itemView.findViewById(R.id.item_time);
            line = itemView.findViewById(R.id.line);
        }
    }
}
