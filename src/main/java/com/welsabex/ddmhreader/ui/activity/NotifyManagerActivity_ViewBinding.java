/*
 * Binds the views of NotifyManagerActivity's layout into its fields and sends clicks on the switch
 * container to its onViewClicked method, then undoes both in unbind. The constructor has to run on
 * the UI thread after the activity's content view exists, because every lookup is required and
 * binding fails if an id is absent. unbind may be called only once per binding.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytalio.com.R;

public class NotifyManagerActivity_ViewBinding implements Unbinder {
  private NotifyManagerActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View switchContainerView;

  @UiThread
  public NotifyManagerActivity_ViewBinding(NotifyManagerActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyManagerActivity_ViewBinding(final NotifyManagerActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.notify_manager_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.switch_container, "field 'switchContainer' and method 'onViewClicked'");
    target.switchContainer = Utils.castView(view, R.id.switch_container, "field 'switchContainer'", LinearLayout.class);
    switchContainerView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.activitySettingsAuto = Utils.findRequiredViewAsType(source, R.id.notify_manager_system_state, "field 'activitySettingsAuto'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.notify_manager_list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyManagerActivity target = this.target;
    if (target == null) {
      // A second unbind fails here instead of touching an activity whose bindings are already
      // gone.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.switchContainer = null;
    target.title = null;
    target.activitySettingsAuto = null;
    target.listView = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    switchContainerView.setOnClickListener(null);
    switchContainerView = null;
  }
}
