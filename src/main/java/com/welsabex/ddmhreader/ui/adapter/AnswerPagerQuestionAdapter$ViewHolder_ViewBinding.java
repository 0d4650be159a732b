/*
 * Binds the three views of one answer option onto the option holder: its background layout, its
 * text and its result icon. unbind nulls them and throws if it runs a second time.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class AnswerPagerQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here is how a second call is caught.
     */
    private AnswerPagerQuestionAdapter.ViewHolder target;

    @UiThread
    public AnswerPagerQuestionAdapter$ViewHolder_ViewBinding(AnswerPagerQuestionAdapter.ViewHolder target, View source) {
        this.target = target;
        // Every lookup is required and typed, so a missing id or a wrong view class fails here
        // with the field name in the message.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_answer_pager_question, "field 'relativeLayout'", RelativeLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_answer_pager_question_text, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_answer_pager_question_image, "field 'imageView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AnswerPagerQuestionAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.relativeLayout = null;
        target.textView = null;
        target.imageView = null;
    }
}
