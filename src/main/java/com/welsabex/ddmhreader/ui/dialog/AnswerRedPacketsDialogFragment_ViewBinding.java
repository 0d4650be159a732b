/*
 * Binds AnswerRedPacketsDialogFragment fields to views from its layout and routes button clicks to
 * its onClick method. The constructor fills the single views first, then the button with its
 * listener, then the two ordered TextView lists. It keeps its own reference to the button so that
 * unbind can detach the listener. unbind nulls every bound field and may run only once.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class AnswerRedPacketsDialogFragment_ViewBinding implements Unbinder {
    private AnswerRedPacketsDialogFragment target;

    /**
     * Held separately because unbind nulls target.button before it removes the listener.
     */
    private View buttonView;

    @UiThread
    public AnswerRedPacketsDialogFragment_ViewBinding(final AnswerRedPacketsDialogFragment target,
                                                      View source) {
        this.target = target;

        View view;
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_answer_layout, "field 'dialogLayout'", FrameLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_answer_linear, "field 'linearLayout'", LinearLayout.class);
        // The button is looked up once as a plain view and then cast, so one lookup serves both
        // the field and the click listener.
        view = Utils.findRequiredView(source, R.id.dialog_answer_btn, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.dialog_answer_btn, "field 'button'", Button.class);
        buttonView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession after the
        // first, so a double tap does not finish the host twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The argument order decides the indices initView uses: text1, text2, then text. Null
        // entries would be dropped and shift the indices, but findRequiredViewAsType throws before
        // returning null.
        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.dialog_answer_text1, "field 'textViews'", TextView.class)
                ,Utils.findRequiredViewAsType(source, R.id.dialog_answer_text2, "field 'textViews'", TextView.class)
                ,Utils.findRequiredViewAsType(source, R.id.dialog_answer_text, "field 'textViews'", TextView.class));

        target.packetsTexts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.dialog_answer_packets_num, "field 'packetsTexts'", TextView.class)
                ,Utils.findRequiredViewAsType(source, R.id.dialog_answer_packets_unit, "field 'packetsTexts'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerRedPacketsDialogFragment target = this.target;
        // Calling unbind again throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogLayout = null;
        target.linearLayout = null;
        target.button = null;

        target.textViews = null;
        target.packetsTexts = null;

        // Removing the listener drops its reference to the fragment, so the button no longer holds
        // on to it.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
