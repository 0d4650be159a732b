/*
 * Shows message rows with title, content and creation time, taking the row background and title
 * color from ColorsUtil. A tap calls the message's own intentBannerTo only when skip_type is
 * non-zero. With skip_type 0 the row has no target and a tap does nothing.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.MessageListBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.sytalio.com.R;

import java.util.List;

/**
 * 消息列表：标题、内容、时间，有跳转的消息点击后打开
 */
public class MessageAdapter extends BaseRecAdapter<MessageListBean, MessageAdapter.ViewHolder> {

    public MessageAdapter(List<MessageListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_message);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, MessageListBean bean, int position) {
        // Colors are read again on each bind rather than once in onCreateHolder, so a rebind picks
        // up whatever ColorsUtil returns at that moment.
        holder.itemView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        holder.title.setText(bean.title);
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.content.setText(bean.content);
        holder.time.setText(bean.created_at);
        holder.itemView.setOnClickListener(v -> {
            if (bean.skip_type != 0) {
                bean.intentBannerTo(activity);
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        TextView title, content, time;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids also serve MyCommentAdapter, which inflates the same item_message layout
            // for different fields.
            title = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.item_desc);
            time = itemView.findViewById(R.id.item_time);
        }
    }
}
