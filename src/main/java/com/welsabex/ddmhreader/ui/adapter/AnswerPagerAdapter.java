/*
 * Lays out a quiz as one row per question: the question text, a reminder line and a two-column
 * grid of answer options drawn by a nested AnswerPagerQuestionAdapter. Each bind builds a fresh
 * inner adapter over the holder's own option list and wires its tap callback back to the question
 * bean. Depending on confirm mode, it then either shows the current pick or checks it against the
 * correct index. Choices are stored on the question beans, so they survive row recycling, and
 * onChooseListener hears about picks and wrong answers.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.AnswerPagerBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerPagerAdapter extends BaseRecAdapter<AnswerPagerBean.Question, AnswerPagerAdapter.ViewHolder> {
    /**
     * Optional; both calls to it are guarded by a null check.
     */
    private OnChooseListener onChooseListener;
    /**
     * When true, binds grade each row instead of just showing the pick. setConfirm only stores the
     * flag, so rows change on their next bind.
     */
    private boolean isConfirm = false;

    public interface OnChooseListener {
        void onChoose(int position);
    }

    public AnswerPagerAdapter(List<AnswerPagerBean.Question> questionList, Activity activity) {
        super(questionList, activity);
    }

    public void setConfirm(boolean confirm) {
        this.isConfirm = confirm;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override // com.welsabex.ddmhreader.base.BaseRecAdapter
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_answer_pager));
    }

    @Override // com.welsabex.ddmhreader.base.BaseRecAdapter
    public void onHolder(final ViewHolder holder, final AnswerPagerBean.Question question, final int position) {
        if (question != null) {
            holder.textViews.get(0).setText(question.getQ());
            holder.textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(this.activity));
            holder.textViews.get(1).setText(question.getRemind());
            holder.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
            // A new inner adapter is made on each bind and carries this question's correct index.
            // It shares holder.stringList, so refilling that list below changes what it shows.
            holder.answerPagerQuestionAdapter = new AnswerPagerQuestionAdapter(holder.stringList, this.activity, question.getR_a());
            holder.recyclerView.setAdapter(holder.answerPagerQuestionAdapter);
            holder.answerPagerQuestionAdapter.setQuestionListener(new AnswerPagerQuestionAdapter.OnAnswerPagerQuestionListener() {
                @Override // com.welsabex.ddmhreader.ui.adapter.AnswerPagerQuestionAdapter.OnAnswerPagerQuestionListener
                public void onChoose(int itemPosition) {
                    // Picking an option hides the reminder and clears confirm mode for this row.
                    if (holder.textViews.get(1).getVisibility() == View.VISIBLE) {
                        holder.textViews.get(1).setVisibility(View.GONE);
                    }
                    // Storing the pick on the bean is what lets a later bind, in either mode,
                    // restore it.
                    question.setChooseIndex(itemPosition);
                    holder.answerPagerQuestionAdapter.setConfirm(false);
                    holder.answerPagerQuestionAdapter.notifyDataSetChanged();
                    if (AnswerPagerAdapter.this.onChooseListener != null) {
                        AnswerPagerAdapter.this.onChooseListener.onChoose(itemPosition);
                    }
                }
            });
            // Example with correct index 2: a pick of 2 hides the reminder. A pick of 0 is still
            // passed to the inner adapter and drawn as wrong on this bind. The bean's pick is then
            // reset to -1, the reminder is shown, and the listener is given the row position
            // rather than an option index.
            if (this.isConfirm) {
                holder.answerPagerQuestionAdapter.setConfirm(true);
                holder.answerPagerQuestionAdapter.setChooseIndex(question.getChooseIndex());
                if (question.getChooseIndex() == question.getR_a()) {
                    holder.textViews.get(1).setVisibility(View.GONE);
                } else {
                    question.setChooseIndex(-1);
                    holder.textViews.get(1).setVisibility(View.VISIBLE);
                    if (this.onChooseListener != null) {
                        this.onChooseListener.onChoose(position);
                    }
                }
            } else {
                // Outside confirm mode the reminder is always hidden and the pick, or -1 for none,
                // is only highlighted.
                holder.answerPagerQuestionAdapter.setConfirm(false);
                holder.answerPagerQuestionAdapter.setChooseIndex(question.getChooseIndex());
                holder.textViews.get(1).setVisibility(View.GONE);
            }
            // The options are refilled in place in the list the inner adapter was built over, then
            // redrawn. A question without options shows none.
            holder.stringList.clear();
            if (question.getA() == null || question.getA().isEmpty()) {
                return;
            }
            holder.stringList.addAll(question.getA());
            holder.answerPagerQuestionAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint({"NonConstantResourceId"})
    public class ViewHolder extends BaseRecViewHolder {
        public AnswerPagerQuestionAdapter answerPagerQuestionAdapter;
        @BindView(R.id.rcv_answer_pager)
        RecyclerView recyclerView;
        public List<String> stringList;
        @BindViews({R.id.tv_answer_pager_question, R.id.tv_answer_pager_remind})
        List<TextView> textViews;

        public ViewHolder(View itemView) {
            super(itemView);
            this.stringList = new ArrayList<>();
        }
    }
}
