package com.welsabex.ddmhreader.ui.fragment;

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

import com.welsabex.ddmhreader.ui.view.RoundImageView;
import com.sytalio.com.R;

/**
 * Fills every view field of the holder and attaches its click listeners. Each findRequired call
 * throws if the view is missing from the layout.
 */
public class MineFragment$ViewHolder_ViewBinding implements Unbinder {
  private MineFragment.ViewHolder target;

  private View loginLayoutView;

  private View optionClickView;

  private View vipClickView;

  @UiThread
  public MineFragment$ViewHolder_ViewBinding(final MineFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mine_avatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mine_avatar'", RoundImageView.class);
    target.mine_login_register = Utils.findRequiredViewAsType(source, R.id.mine_login_register, "field 'mine_login_register'", TextView.class);
    target.mine_login = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'mine_login'", LinearLayout.class);
    target.mine_user_id = Utils.findRequiredViewAsType(source, R.id.mine_user_id, "field 'mine_user_id'", TextView.class);
    // This view is both a field and a click target, so it is kept in loginLayoutView to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout' and method 'onClick'");
    target.mine_login_LinearLayout = Utils.castView(view, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout'", RelativeLayout.class);
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_mine_head_vip_layout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_vip_layout, "field 'fragment_mine_head_vip_layout'", LinearLayout.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.messageImg, "field 'messageImg'", ImageView.class);
    target.fragment_mine_message_monitor = Utils.findRequiredView(source, R.id.fragment_mine_message_monitor, "field 'fragment_mine_message_monitor'");
    target.fragment_vip_bg = Utils.findRequiredViewAsType(source, R.id.fragment_vip_bg, "field 'fragment_vip_bg'", ImageView.class);
    target.mine_vip_icon = Utils.findRequiredViewAsType(source, R.id.mine_vip_icon, "field 'mine_vip_icon'", ImageView.class);
    target.fragment_mine_vip_tv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_tv, "field 'fragment_mine_vip_tv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.headAssetLayout = Utils.findRequiredViewAsType(source, R.id.headAssetLayout, "field 'headAssetLayout'", LinearLayout.class);
    // This id and the next one are used only for clicks, so they get no holder field.
    view = Utils.findRequiredView(source, R.id.mine_message, "method 'onClick'");
    optionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_layout, "method 'onClick'");
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call is detected.
    this.target = null;

    target.mine_avatar = null;
    target.mine_login_register = null;
    target.mine_login = null;
    target.mine_user_id = null;
    target.mine_login_LinearLayout = null;
    target.fragment_mine_head_vip_layout = null;
    target.messageImg = null;
    target.fragment_mine_message_monitor = null;
    target.fragment_vip_bg = null;
    target.mine_vip_icon = null;
    target.fragment_mine_vip_tv = null;
    target.line = null;
    target.headAssetLayout = null;

    // Removing the listeners drops their references to the holder before the view fields are
    // released.
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    optionClickView.setOnClickListener(null);
    optionClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
  }
}
