/*
 * Draws the answer options of one question as tappable rows and marks the chosen one. Each
 * option's look depends on three values: the chosen index, the correct index fixed in the
 * constructor, and whether confirm mode is on. Taps go out through questionListener, and this
 * adapter never redraws on its own.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;

import java.util.List;

public class AnswerPagerQuestionAdapter extends BaseRecAdapter<String, AnswerPagerQuestionAdapter.ViewHolder> {
    /**
     * Only compared against the chosen index and never changed after construction.
     */
    private final int correctPosition;
    private OnAnswerPagerQuestionListener questionListener;
    /**
     * -1 means nothing is chosen; positions start at 0, so no row matches it.
     */
    private int choosePosition = -1;
    private boolean isConfirm = false;

    public interface OnAnswerPagerQuestionListener {
        void onChoose(int position);
    }

    public AnswerPagerQuestionAdapter(List<String> questionList, Activity activity, int r_a) {
        super(questionList, activity);
        this.correctPosition = r_a;
    }

    public void setChooseIndex(int chooseIndex) {
        this.choosePosition = chooseIndex;
    }

    public void setConfirm(boolean confirm) {
        this.isConfirm = confirm;
    }

    public void setQuestionListener(OnAnswerPagerQuestionListener questionListener) {
        this.questionListener = questionListener;
    }

    @Override // com.welsabex.ddmhreader.base.BaseRecAdapter
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_answer_pager_question));
    }

    @Override // com.welsabex.ddmhreader.base.BaseRecAdapter
    public void onHolder(ViewHolder holder, String bean, final int position) {
        if (!TextUtils.isEmpty(bean)) {
            // Every bind first resets the icon, text colour and background to the unchosen look.
            // Holders are recycled and could still carry another row's marking.
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setTextColor(ColorsUtil.getComfitTextBgColor(this.activity));
            holder.relativeLayout.setBackground(MyShape.setMyShape(this.activity, 25, ColorsUtil.getComfitBgColor(this.activity)));
            // Only the chosen row is ever restyled. In confirm mode a wrong pick turns that row
            // red with the wrong icon, while the correct option keeps the plain look. Example:
            // correct 1, chosen 3, confirm on gives row 3 red and row 1 unmarked.
            if (position == this.choosePosition) {
                if (this.isConfirm) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    if (position == this.correctPosition) {
                        holder.relativeLayout.setBackground(MyShape.setMyShape(this.activity, 25, ColorsUtil.getAppLineCorrectBgColor(this.activity)));
                        holder.textView.setTextColor(ContextCompat.getColor(this.activity, R.color.main_color));
                        holder.imageView.setImageResource(R.mipmap.answer_right);
                    } else {
                        holder.relativeLayout.setBackground(MyShape.setMyShape(this.activity, 25, ColorsUtil.getAppLineErrorBgColor(this.activity)));
                        holder.textView.setTextColor(ContextCompat.getColor(this.activity, R.color.red_color));
                        holder.imageView.setImageResource(R.mipmap.answer_wrong);
                    }
                } else {
                    // Before confirming, the pick is shown with the same colours as a correct
                    // answer but with no icon.
                    holder.relativeLayout.setBackground(MyShape.setMyShape(this.activity, 25, ColorsUtil.getAppLineCorrectBgColor(this.activity)));
                    holder.textView.setTextColor(ContextCompat.getColor(this.activity, R.color.main_color));
                }
            }
            holder.textView.setText(bean);
            // The listener is set again on every bind, so it captures this row's current position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    // choosePosition changes only when a listener is present, and only after the
                    // listener has run. With no listener, a tap does nothing.
                    if (AnswerPagerQuestionAdapter.this.questionListener != null) {
                        AnswerPagerQuestionAdapter.this.questionListener.onChoose(position);
                        AnswerPagerQuestionAdapter.this.choosePosition = position;
                    }
                }
            });
        }
    }

    @SuppressLint({"NonConstantResourceId"})
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_answer_pager_question_image)
        ImageView imageView;
        @BindView(R.id.rl_answer_pager_question)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_answer_pager_question_text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
