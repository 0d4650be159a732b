/*
 * Connects SignRewardDialogFragment's view fields and click handler to its inflated layout, and
 * undoes that in unbind. The constructor looks up each view by id in source, assigns it to the
 * fragment's field, and routes both the watch button and the close button to signRewardClick.
 * unbind clears the fields and listeners and can succeed only once per binding.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sytalio.com.R;

public class SignRewardDialogFragment_ViewBinding implements Unbinder {
    private SignRewardDialogFragment target;
    private View closeView;
    private View signWatchView;

    @UiThread
    public SignRewardDialogFragment_ViewBinding(final SignRewardDialogFragment signRewardDialogFragment, View source) {
        this.target = signRewardDialogFragment;
        // The required lookups throw if the layout lacks the id or the view has another type, so
        // the layout must contain every view listed here.
        signRewardDialogFragment.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", LinearLayout.class);
        signRewardDialogFragment.signTitle = Utils.findRequiredViewAsType(source, R.id.sign_title, "field 'signTitle'", TextView.class);
        signRewardDialogFragment.signGold = Utils.findRequiredViewAsType(source, R.id.sign_gold, "field 'signGold'", TextView.class);
        View watchView = Utils.findRequiredView(source, R.id.sign_watch_tv, "field 'signWatchTv' and method 'signRewardClick'");
        signRewardDialogFragment.signWatchTv = Utils.castView(watchView, R.id.sign_watch_tv, "field 'signWatchTv'", TextView.class);
        this.signWatchView = watchView;
        // DebouncingOnClickListener drops taps that come in quick succession before passing one on
        // to signRewardClick.
        watchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                signRewardDialogFragment.signRewardClick(clicked);
            }
        });
        signRewardDialogFragment.signBtnLayout = Utils.findRequiredViewAsType(source, R.id.sign_btn_layout, "field 'signBtnLayout'", LinearLayout.class);
        // The close view has no field on the fragment; it is kept only in closeView so unbind can
        // detach its listener.
        View dismissView = Utils.findRequiredView(source, R.id.sign_reward_close, "method 'signRewardClick'");
        this.closeView = dismissView;
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                signRewardDialogFragment.signRewardClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignRewardDialogFragment signRewardDialogFragment = this.target;
        if (signRewardDialogFragment != null) {
            this.target = null;
            signRewardDialogFragment.signLayout = null;
            signRewardDialogFragment.signTitle = null;
            signRewardDialogFragment.signGold = null;
            signRewardDialogFragment.signWatchTv = null;
            signRewardDialogFragment.signBtnLayout = null;
            // Listeners are removed before the references are dropped, so the views stop holding
            // the fragment through the anonymous listeners.
            this.signWatchView.setOnClickListener(null);
            this.signWatchView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        // Reached when target was already cleared, so a second unbind fails loudly instead of
        // passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
