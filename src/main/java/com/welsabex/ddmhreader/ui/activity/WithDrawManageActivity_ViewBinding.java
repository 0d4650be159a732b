/*
 * Binds the withdraw screen's views onto fields of WithDrawManageActivity and sends taps on four
 * of them to the activity's single onClick method. The constructor looks up each view id under a
 * root view and stores it in the matching target field. It also keeps the four clickable views in
 * its own fields, so that unbind can later undo all of it. Construction must come first, and
 * unbind may run only once, because a second call throws.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.R;

public class WithDrawManageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private WithDrawManageActivity target;
    /**
     * The four clickable views are kept only so that unbind can detach their listeners.
     */
    private View withdrawPhoneNumClearView;
    private View withdrawVerificationGetMessageView;
    private View withdrawSubmitView;
    /**
     * The activity has no field for the safe-code layout, so this reference is the only handle on
     * that view.
     */
    private View withdrawSafeCodeLayoutView;

    @UiThread
    public WithDrawManageActivity_ViewBinding(WithDrawManageActivity target) {
        // Searches the window's decor view, which covers everything in the activity's window. The
        // lookups succeed only once the activity's content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawManageActivity_ViewBinding(final WithDrawManageActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent or the view has another type, and the given
        // description names the field in the error. A layout missing any of these ids stops
        // binding here rather than leaving a null field.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.withdrawPhoneLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_phone_layout, "field 'withdrawPhoneLayout'", LinearLayout.class);
        target.withdrawPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_phone_num_edit, "field 'withdrawPhoneNumEdit'", EditText.class);
        // Clickable views are first found as plain View. The same reference is then cast into the
        // field, saved for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.withdraw_phone_num_clear, "field 'withdrawPhoneNumClear' and method 'onClick'");
        target.withdrawPhoneNumClear = Utils.castView(view, R.id.withdraw_phone_num_clear, "field 'withdrawPhoneNumClear'", ImageView.class);
        this.withdrawPhoneNumClearView = view;
        // Every listener forwards to the same target.onClick with the tapped view, so the activity
        // tells the four sources apart by the view it receives. The debouncing base class calls
        // doClick where a plain listener would get onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.withdrawVerificationLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_verification_layout, "field 'withdrawVerificationLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.withdraw_verification_get_message, "field 'withdrawVerificationGetMessage' and method 'onClick'");
        target.withdrawVerificationGetMessage = Utils.castView(view, R.id.withdraw_verification_get_message, "field 'withdrawVerificationGetMessage'", TextView.class);
        this.withdrawVerificationGetMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.withdrawVerificationMessage = Utils.findRequiredViewAsType(source, R.id.withdraw_verification_message, "field 'withdrawVerificationMessage'", EditText.class);
        target.withdrawSetSafeCodeLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_set_safe_code_layout, "field 'withdrawSetSafeCodeLayout'", LinearLayout.class);
        target.withdrawSafeCodeTitle = Utils.findRequiredViewAsType(source, R.id.withdraw_safe_code_title, "field 'withdrawSafeCodeTitle'", TextView.class);
        target.withdrawSafeCodeName = Utils.findRequiredViewAsType(source, R.id.withdraw_safe_code_name, "field 'withdrawSafeCodeName'", TextView.class);
        target.withdrawSafeCodeStatus = Utils.findRequiredViewAsType(source, R.id.withdraw_safe_code_status, "field 'withdrawSafeCodeStatus'", TextView.class);
        target.withdrawSafeCodeIntoImage = Utils.findRequiredViewAsType(source, R.id.withdraw_safe_code_into_image, "field 'withdrawSafeCodeIntoImage'", ImageView.class);
        target.withdrawBindPayTip = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_tip, "field 'withdrawBindPayTip'", TextView.class);
        target.withdrawBindPayNumName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num_name, "field 'withdrawBindPayNumName'", TextView.class);
        target.withdrawBindPayNum = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num, "field 'withdrawBindPayNum'", EditText.class);
        target.withdrawBindPayNameName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_name_name, "field 'withdrawBindPayNameName'", TextView.class);
        target.withdrawBindPayName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_name, "field 'withdrawBindPayName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.withdraw_submit, "field 'withdrawSubmit' and method 'onClick'");
        target.withdrawSubmit = Utils.castView(view, R.id.withdraw_submit, "field 'withdrawSubmit'", TextView.class);
        this.withdrawSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field named linearLayout holds the view with id dont_invite_layout.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dont_invite_layout, "field 'linearLayout'", LinearLayout.class);
        // This view is bound for its click only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.withdraw_safe_code_layout, "method 'onClick'");
        this.withdrawSafeCodeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three phone TextViews go into one list in this order: withdraw_phone_text,
        // withdraw_bind_pay_num_phone, withdraw_verification_phone. Every lookup is required, so
        // the null filter removes nothing and the list always has three items.
        target.phoneTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.withdraw_phone_text, "field 'phoneTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num_phone, "field 'phoneTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.withdraw_verification_phone, "field 'phoneTexts'", TextView.class));
        // The three line views follow the same pattern, typed only as View, in the order one, two,
        // three.
        target.lines = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.withdraw_line_one, "field 'lines'"), Utils.findRequiredView(source, R.id.withdraw_line_two, "field 'lines'"), Utils.findRequiredView(source, R.id.withdraw_line_three, "field 'lines'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the activity's fields
        // are. That makes the check below fail on any second call.
        WithDrawManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping every view reference means the activity no longer holds its views. Activity
        // code that reads these fields after unbind gets null.
        target.layout = null;
        target.backImg = null;
        target.withdrawPhoneLayout = null;
        target.withdrawPhoneNumEdit = null;
        target.withdrawPhoneNumClear = null;
        target.withdrawVerificationLayout = null;
        target.withdrawVerificationGetMessage = null;
        target.withdrawVerificationMessage = null;
        target.withdrawSetSafeCodeLayout = null;
        target.withdrawSafeCodeTitle = null;
        target.withdrawSafeCodeName = null;
        target.withdrawSafeCodeStatus = null;
        target.withdrawSafeCodeIntoImage = null;
        target.withdrawBindPayTip = null;
        target.withdrawBindPayNumName = null;
        target.withdrawBindPayNum = null;
        target.withdrawBindPayNameName = null;
        target.withdrawBindPayName = null;
        target.withdrawSubmit = null;
        target.linearLayout = null;
        target.phoneTexts = null;
        target.lines = null;
        // Each listener captured target, so detaching them ends the link from the views back to
        // the activity.
        this.withdrawPhoneNumClearView.setOnClickListener(null);
        this.withdrawPhoneNumClearView = null;
        this.withdrawVerificationGetMessageView.setOnClickListener(null);
        this.withdrawVerificationGetMessageView = null;
        this.withdrawSubmitView.setOnClickListener(null);
        this.withdrawSubmitView = null;
        this.withdrawSafeCodeLayoutView.setOnClickListener(null);
        this.withdrawSafeCodeLayoutView = null;
    }
}
