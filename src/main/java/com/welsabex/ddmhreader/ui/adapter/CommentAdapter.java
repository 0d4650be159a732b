/*
 * Renders comment rows, each with avatar, nickname, time, content, an optional quoted reply and a
 * reply count. Taps go to the listener passed at construction, which is handed to the base
 * adapter. Each click calls that listener with 0, the row position and the Comment. The visibility
 * of the reply and reply-count views is set again on every bind, so recycled rows do not keep the
 * previous comment's state.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.List;

/**
 * 评论列表：头像、昵称、时间、内容、被回复的评论和回复数，点击回调该评论
 */
public class CommentAdapter extends BaseRecAdapter<Comment, CommentAdapter.ViewHolder> {

    public CommentAdapter(Activity activity, List<Comment> list, SCOnItemClickListener<Comment> listener) {
        super(list, activity, listener);
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_comment);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, Comment comment, int position) {
        MyGlide.GlideImageHeadNoSize(activity, comment.avatar, holder.avatar);
        holder.nickname.setText(comment.nickname);
        holder.time.setText(comment.time);
        holder.content.setText(comment.content);
        holder.content.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // An empty or null reply_info hides the quoted-reply view. The text is still set, so a
        // reused row never holds the old reply text.
        holder.reply.setVisibility(TextUtils.isEmpty(comment.reply_info) ? View.GONE : View.VISIBLE);
        holder.reply.setText(comment.reply_info);
        // A count of zero or less hides the label. The R.string.comment_reply_num format receives
        // reply_num, so 3 fills that string's placeholder with 3.
        holder.replyNum.setVisibility(comment.reply_num > 0 ? View.VISIBLE : View.GONE);
        holder.replyNum.setText(String.format(LanguageUtil.getString(activity, R.string.comment_reply_num), comment.reply_num));
        // position is captured when the row is bound, so the callback reports the index the row
        // had at that moment.
        holder.itemView.setOnClickListener(v -> BasescOnItemClickListener.OnItemClickListener(0, position, comment));
    }

    public static class ViewHolder extends BaseRecViewHolder {
        final ImageView avatar;
        final TextView nickname, time, content, reply, replyNum;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_comment_avatar);
            nickname = itemView.findViewById(R.id.item_comment_nickname);
            time = itemView.findViewById(R.id.item_comment_time);
            content = itemView.findViewById(R.id.item_comment_content);
            reply = itemView.findViewById(R.id.item_comment_reply);
            replyNum = itemView.findViewById(R.id.item_comment_reply_num);
        }
    }
}
