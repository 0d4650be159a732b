/*
 * Connects BackupActivity's single fields and its three view lists to the views in its layout. It
 * sends clicks on the backup and synchronization rows to onBackupClick, and unbind clears every
 * field and listener.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class BackupActivity_ViewBinding implements Unbinder {
  private BackupActivity target;

  private View firstBackupView;

  private View secondBackupView;

  @UiThread
  public BackupActivity_ViewBinding(BackupActivity target) {
    // With no view given, the window's decor view is the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupActivity_ViewBinding(final BackupActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.label_text_view, "field 'line'");
    // The lists are built in the order the IDs appear, which is the order onThemeChanged relies
    // on. Each lookup is required, so a missing view fails here rather than giving a shorter list.
    target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.back_img, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.backup_img, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.synchronization_img, "field 'imageViews'", ImageView.class));
    target.relativeLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.backup_layout, "field 'relativeLayouts'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.synchronization_layout, "field 'relativeLayouts'", RelativeLayout.class));
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.backup_text, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.synchronization_text, "field 'textViews'", TextView.class));
    // The backup row is looked up again for its click listener and kept in firstBackupView, so
    // unbind can detach it.
    View view = Utils.findRequiredView(source, R.id.backup_layout, "method 'onBackupClick'");
    firstBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackupClick(p0);
      }
    });
    // The synchronization row gets the same handler; onBackupClick tells the two rows apart by
    // view ID.
    view = Utils.findRequiredView(source, R.id.synchronization_layout, "method 'onBackupClick'");
    secondBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackupClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackupActivity target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.line = null;
    target.imageViews = null;
    target.relativeLayouts = null;
    target.textViews = null;

    // Detaching the listeners stops a late click from calling onBackupClick on an activity whose
    // fields are now null.
    firstBackupView.setOnClickListener(null);
    firstBackupView = null;
    secondBackupView.setOnClickListener(null);
    secondBackupView = null;
  }
}
