/*
 * Shows a list of FAQ entries, each as a question line and an answer line. For every row it sets
 * the question text and a theme-dependent colour, then renders the answer. Each stretch of the
 * answer wrapped in a pair of ### markers is coloured with main_color, and the markers themselves
 * are removed.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.model.AnswerFaqBean;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerFaqAdapter extends BaseRecAdapter<AnswerFaqBean.Faq, AnswerFaqAdapter.ViewHolder> {
    public AnswerFaqAdapter(List<AnswerFaqBean.Faq> faqList, Activity activity) {
        super(faqList, activity);
    }

    @Override // com.welsabex.ddmhreader.base.BaseRecAdapter
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_answer_faq));
    }

    @Override // com.welsabex.ddmhreader.base.BaseRecAdapter
    public void onHolder(ViewHolder holder, AnswerFaqBean.Faq bean, int position) {
        // A null entry leaves the recycled row showing whatever it was last bound with.
        if (bean != null) {
            holder.textViews.get(0).setText(bean.getQ());
            holder.textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(this.activity));
            // An empty or null answer clears the second line, so a recycled row does not keep an
            // earlier answer.
            if (TextUtils.isEmpty(bean.getA())) {
                holder.textViews.get(1).setText("");
                return;
            }
            String copy = bean.getA();
            if (!copy.contains("###")) {
                holder.textViews.get(1).setText(copy);
                return;
            }
            // Each pair of "###" markers encloses a highlighted range; strip the markers and remember the range
            Map<Integer, Integer> map = new HashMap<>();
            // Example: in a###bc###d the first marker, at 1, is cut to give abc###d. The second
            // marker is then found at 3 and cut to give abcd, and the pair 1 to 3 is stored, which
            // covers exactly bc. Later pairs are measured in the already shortened string, so
            // earlier ranges stay valid.
            while (copy.contains("###")) {
                int startInt = copy.indexOf("###");
                String beforeString = copy.substring(0, startInt);
                String afterString = copy.substring(startInt + 3);
                String temp = beforeString.concat(afterString);
                int endInt = temp.indexOf("###");
                // A marker without its pair is dropped and highlights nothing.
                if (endInt < 0) {
                    copy = temp;
                    break;
                }
                String beforeString1 = temp.substring(0, endInt);
                String afterString1 = temp.substring(endInt + 3);
                copy = beforeString1.concat(afterString1);
                // The end offset is exclusive, as setSpan expects.
                map.put(startInt, endInt);
            }
            SpannableString spannableString = new SpannableString(copy);
            for (Map.Entry<Integer, Integer> maps : map.entrySet()) {
                // Each range gets its own span object. Setting the same span object again moves
                // it, so one shared instance would mark only the last range.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity, R.color.main_color)), maps.getKey(), maps.getValue(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            holder.textViews.get(1).setText(spannableString);
        }
    }

    public class ViewHolder extends BaseRecViewHolder {
        @BindViews({R.id.tv_answer_faq_question, R.id.tv_answer_faq_content})
        List<TextView> textViews;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
