/*
 * Connects TaskCenterSignDialogFragment's four view fields to its inflated layout and routes the
 * close and add-to-shelf buttons to signClick, which tells them apart by view id. unbind clears
 * the fields, detaches both listeners and can succeed only once per binding.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sytalio.com.R;

public class TaskCenterSignDialogFragment_ViewBinding implements Unbinder {
    private TaskCenterSignDialogFragment target;
    private View addShelfView;
    private View closeView;

    @UiThread
    public TaskCenterSignDialogFragment_ViewBinding(final TaskCenterSignDialogFragment taskCenterSignDialogFragment, View source) {
        this.target = taskCenterSignDialogFragment;
        // Each required lookup throws if the id is missing or the view is not of the stated type,
        // so dialog_task_center_sign must contain all four views.
        taskCenterSignDialogFragment.dialogLayout = Utils.findRequiredViewAsType(source, R.id.task_center_sign_dialog_layout, "field 'dialogLayout'", LinearLayout.class);
        taskCenterSignDialogFragment.signGolds = Utils.findRequiredViewAsType(source, R.id.sign_golds, "field 'signGolds'", TextView.class);
        taskCenterSignDialogFragment.signGoldsTomorrow = Utils.findRequiredViewAsType(source, R.id.sign_golds_tomorrow, "field 'signGoldsTomorrow'", TextView.class);
        taskCenterSignDialogFragment.gridView = Utils.findRequiredViewAsType(source, R.id.task_center_sign_grid_view, "field 'gridView'", GridView.class);
        View dismissView = Utils.findRequiredView(source, R.id.task_center_sign_close, "method 'signClick'");
        this.closeView = dismissView;
        // DebouncingOnClickListener drops taps that come in quick succession before passing one on
        // to signClick.
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                taskCenterSignDialogFragment.signClick(clicked);
            }
        });
        // Neither button has a field on the fragment; the views are kept here only so unbind can
        // remove their listeners.
        View addView = Utils.findRequiredView(source, R.id.task_center_sign_add_shelf, "method 'signClick'");
        this.addShelfView = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                taskCenterSignDialogFragment.signClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCenterSignDialogFragment taskCenterSignDialogFragment = this.target;
        // target doubles as the bound flag: it is nulled here, so a second call reaches the throw
        // below.
        if (taskCenterSignDialogFragment != null) {
            this.target = null;
            taskCenterSignDialogFragment.dialogLayout = null;
            taskCenterSignDialogFragment.signGolds = null;
            taskCenterSignDialogFragment.signGoldsTomorrow = null;
            taskCenterSignDialogFragment.gridView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.addShelfView.setOnClickListener(null);
            this.addShelfView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
