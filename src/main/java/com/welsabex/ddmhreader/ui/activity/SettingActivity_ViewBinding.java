/*
 * Binds the views of the settings screen into fields of a SettingActivity and attaches click
 * handlers, and unbind undoes all of it. The constructor looks up each view by id under a source
 * view, casts it to the field's type and stores it directly in the activity. Eight rows get a
 * debounced listener that passes the clicked view to the activity's single getEvent method. The
 * bound activity and those eight views are kept here so that unbind can clear the activity's
 * fields and detach the listeners; unbind must run once, after construction.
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

import com.suke.widget.SwitchButton;
import com.sytalio.com.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach it; the other views looked up
   * need no such cleanup, because only their references in the activity are cleared.
   */
  private View viewDarkModeLayout;
  private View viewNotifyLayout;
  private View viewAccountSafeLayout;
  private View viewBackupsLayout;
  private View viewClearCacheLayout;
  private View viewSupportLayout;
  private View viewLanguageLayout;
  private View viewLogout;

  /**
   * Uses the window's decor view as the search root, so every id may sit anywhere in the
   * activity's window; the activity's content must already be set when this runs.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with a message naming the field, if the id is missing under
   * source, and each cast throws if the view has another type. A layout change that drops or
   * retypes any of these views therefore stops binding at that point instead of leaving a null
   * field.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same view can be cast into
    // the activity field and also kept for unbind.
    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.auto_layout, "field 'autoLayout'", LinearLayout.class);
    target.autoTv = Utils.findRequiredViewAsType(source, R.id.auto_tv, "field 'autoTv'", TextView.class);
    target.autoSwitchBtn = Utils.findRequiredViewAsType(source, R.id.auto_switch_btn, "field 'autoSwitchBtn'", SwitchButton.class);
    // The dark mode row is both a field and a click source, and the description names both, so a
    // failed lookup also points at the handler.
    view = Utils.findRequiredView(source, R.id.dark_mode_layout, "field 'darkModeLayout' and method 'getEvent'");
    target.darkModeLayout = Utils.castView(view, R.id.dark_mode_layout, "field 'darkModeLayout'", RelativeLayout.class);
    viewDarkModeLayout = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so rapid taps reach getEvent once. Every row passes only the clicked view, so getEvent has
    // to tell the rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.darkModeTv = Utils.findRequiredViewAsType(source, R.id.dark_mode_tv, "field 'darkModeTv'", TextView.class);
    target.darkModeText = Utils.findRequiredViewAsType(source, R.id.dark_mode_text, "field 'darkModeText'", TextView.class);
    target.darkModeImg = Utils.findRequiredViewAsType(source, R.id.dark_mode_img, "field 'darkModeImg'", ImageView.class);
    target.nightModeLayout = Utils.findRequiredViewAsType(source, R.id.night_mode_layout, "field 'nightModeLayout'", RelativeLayout.class);
    target.activity_settings_recommend_layout = Utils.findRequiredViewAsType(source, R.id.activity_settings_recommend_layout, "field 'activity_settings_recommend_layout'", LinearLayout.class);
    target.nightModeTv = Utils.findRequiredViewAsType(source, R.id.night_mode_tv, "field 'nightModeTv'", TextView.class);
    target.activity_settings_recommend_title = Utils.findRequiredViewAsType(source, R.id.activity_settings_recommend_title, "field 'activity_settings_recommend_title'", TextView.class);
    target.nightSwitchBtn = Utils.findRequiredViewAsType(source, R.id.night_switch_btn, "field 'nightSwitchBtn'", SwitchButton.class);
    // The notify row is cast to LinearLayout, while most other rows are RelativeLayout; the layout
    // must match each type or the cast fails.
    view = Utils.findRequiredView(source, R.id.notify_layout, "field 'notifyLayout' and method 'getEvent'");
    target.notifyLayout = Utils.castView(view, R.id.notify_layout, "field 'notifyLayout'", LinearLayout.class);
    viewNotifyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
    target.notifyImg = Utils.findRequiredViewAsType(source, R.id.notify_img, "field 'notifyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_safe_layout, "field 'accountSafeLayout' and method 'getEvent'");
    target.accountSafeLayout = Utils.castView(view, R.id.account_safe_layout, "field 'accountSafeLayout'", RelativeLayout.class);
    viewAccountSafeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.accountSafeTv = Utils.findRequiredViewAsType(source, R.id.account_safe_tv, "field 'accountSafeTv'", TextView.class);
    target.accountSafeImg = Utils.findRequiredViewAsType(source, R.id.account_safe_img, "field 'accountSafeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backups_layout, "field 'backupsLayout' and method 'getEvent'");
    target.backupsLayout = Utils.castView(view, R.id.backups_layout, "field 'backupsLayout'", RelativeLayout.class);
    viewBackupsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.backupsTv = Utils.findRequiredViewAsType(source, R.id.backups_tv, "field 'backupsTv'", TextView.class);
    target.backupsImg = Utils.findRequiredViewAsType(source, R.id.backups_img, "field 'backupsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'getEvent'");
    target.clearCacheLayout = Utils.castView(view, R.id.clear_cache_layout, "field 'clearCacheLayout'", RelativeLayout.class);
    viewClearCacheLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'clearCacheTv'", TextView.class);
    target.clearCacheImg = Utils.findRequiredViewAsType(source, R.id.clear_cache_img, "field 'clearCacheImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.support_layout, "field 'supportLayout' and method 'getEvent'");
    target.supportLayout = Utils.castView(view, R.id.support_layout, "field 'supportLayout'", RelativeLayout.class);
    viewSupportLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.supportTv = Utils.findRequiredViewAsType(source, R.id.support_tv, "field 'supportTv'", TextView.class);
    target.supportImg = Utils.findRequiredViewAsType(source, R.id.support_img, "field 'supportImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.language_layout, "field 'languageLayout' and method 'getEvent'");
    target.languageLayout = Utils.castView(view, R.id.language_layout, "field 'languageLayout'", RelativeLayout.class);
    viewLanguageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.language_tv, "field 'languageTv'", TextView.class);
    target.languageImg = Utils.findRequiredViewAsType(source, R.id.language_img, "field 'languageImg'", ImageView.class);
    // Logout is a plain TextView, yet it uses the same getEvent handler as the rows above.
    view = Utils.findRequiredView(source, R.id.m_activity_settings_logout, "field 'mActivitySettingsLogout' and method 'getEvent'");
    target.mActivitySettingsLogout = Utils.castView(view, R.id.m_activity_settings_logout, "field 'mActivitySettingsLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.sbRecommend = Utils.findRequiredViewAsType(source, R.id.sb_recommend, "field 'sbRecommend'", SwitchButton.class);
    // Collects three separate line views into one list in this order, leaving out any that are
    // null; code that walks lines sees them in this order.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.setting_dark_mode_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.lines, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.setting_lines, "field 'lines'"));
  }

  /**
   * Must be called once, on the UI thread; subclasses that override it must call through, as
   * CallSuper requires. target is cleared before the fields, so a repeated call throws instead of
   * touching null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be released even if this binding object outlives the
    // activity.
    target.layout = null;
    target.backImg = null;
    target.autoLayout = null;
    target.autoTv = null;
    target.autoSwitchBtn = null;
    target.darkModeLayout = null;
    target.darkModeTv = null;
    target.darkModeText = null;
    target.darkModeImg = null;
    target.nightModeLayout = null;
    target.activity_settings_recommend_layout = null;
    target.nightModeTv = null;
    target.activity_settings_recommend_title = null;
    target.nightSwitchBtn = null;
    target.notifyLayout = null;
    target.notifyTv = null;
    target.notifyImg = null;
    target.accountSafeLayout = null;
    target.accountSafeTv = null;
    target.accountSafeImg = null;
    target.backupsLayout = null;
    target.backupsTv = null;
    target.backupsImg = null;
    target.clearCacheLayout = null;
    target.clearCacheTv = null;
    target.clearCacheImg = null;
    target.supportLayout = null;
    target.supportTv = null;
    target.supportImg = null;
    target.languageLayout = null;
    target.languageTv = null;
    target.languageImg = null;
    target.mActivitySettingsLogout = null;
    target.sbRecommend = null;
    target.lines = null;

    // Detaching the listeners removes the anonymous objects that capture the activity, so the
    // views no longer reference it. These eight fields are non-null here because the constructor
    // either set all of them or threw.
    viewDarkModeLayout.setOnClickListener(null);
    viewDarkModeLayout = null;
    viewNotifyLayout.setOnClickListener(null);
    viewNotifyLayout = null;
    viewAccountSafeLayout.setOnClickListener(null);
    viewAccountSafeLayout = null;
    viewBackupsLayout.setOnClickListener(null);
    viewBackupsLayout = null;
    viewClearCacheLayout.setOnClickListener(null);
    viewClearCacheLayout = null;
    viewSupportLayout.setOnClickListener(null);
    viewSupportLayout = null;
    viewLanguageLayout.setOnClickListener(null);
    viewLanguageLayout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
