/*
 * Fills one quiz row's holder with its options RecyclerView and a two-item textViews list,
 * question first and reminder second. unbind nulls both, and a second unbind throws.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class AnswerPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AnswerPagerAdapter.ViewHolder target;

    @UiThread
    public AnswerPagerAdapter$ViewHolder_ViewBinding(AnswerPagerAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each id is required, so a missing or mistyped view throws here instead of leaving a null
        // field. The list always has two entries.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_answer_pager, "field 'recyclerView'", RecyclerView.class);
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_answer_pager_question, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_answer_pager_remind, "field 'textViews'", TextView.class));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AnswerPagerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.textViews = null;
    }
}
