/*
 * Collects the question and content TextViews of one FAQ row into the holder's textViews list,
 * question at index 0 and content at index 1. unbind clears that list again and throws if it is
 * called twice.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class AnswerFaqAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnswerFaqAdapter.ViewHolder target;

    @UiThread
    public AnswerFaqAdapter$ViewHolder_ViewBinding(AnswerFaqAdapter.ViewHolder target, View source) {
        this.target = target;
        // Both lookups are required and throw on a missing id, so the list always holds exactly
        // two views.
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_answer_faq_question, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_answer_faq_content, "field 'textViews'", TextView.class));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AnswerFaqAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textViews = null;
    }
}
