/*
 * Looks up the views of a WelfareInviteActivity layout by resource id, stores them in the
 * activity's fields and lists, and routes clicks on twelve views to the activity's single
 * onInviteClick handler. The constructor does all lookup and wiring at once. Every lookup is
 * required, so a layout that lacks a listed id, or holds a view of the wrong class there, makes
 * construction throw. The binding keeps the activity and each clickable view so that unbind can
 * later clear the activity's fields and detach every listener. Unbind may run only once per
 * binding.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytalio.com.R;

public class WelfareInviteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which also marks the binding as
   * used up.
   */
  private WelfareInviteActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; each of the twelve View fields
   * below serves the same purpose for one clickable view.
   */
  private View inviteImageView;

  private View topBeanClickView;

  private View secondTopBeanView;

  private View fourthTopBeanView;

  private View firstLinearLayoutView;

  private View secondInviteCodeView;

  private View firstBottomLayoutView;

  private View secondBottomLayoutView;

  private View bottomClickView;

  private View thirdBottomLayoutView;

  private View fourthBottomLayoutView;

  private View descClickView;

  @UiThread
  public WelfareInviteActivity_ViewBinding(WelfareInviteActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareInviteActivity_ViewBinding(final WelfareInviteActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and its listener setup.
    View view;
    // Each findRequiredViewAsType call finds the id and casts it; a missing view or wrong class
    // throws an IllegalStateException naming the field from the description string.
    target.layout = Utils.findRequiredViewAsType(source, R.id.welfare_invite_layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.inviteCarouselLayout = Utils.findRequiredViewAsType(source, R.id.invite_carousel_layout, "field 'inviteCarouselLayout'", LinearLayout.class);
    target.announce = Utils.findRequiredViewAsType(source, R.id.announce, "field 'announce'", TextView.class);
    // Looked up once as a plain View, so the same instance is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.invite_image, "field 'inviteImage' and method 'onInviteClick'");
    target.inviteImage = Utils.castView(view, R.id.invite_image, "field 'inviteImage'", ImageView.class);
    inviteImageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // fast double tap calls onInviteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners forward to the same handler, so the clicked view passed in is the
        // only thing telling the handler which control fired.
        target.onInviteClick(p0);
      }
    });
    // Stored as a plain View because no cast is requested.
    target.topBeanLine = Utils.findRequiredView(source, R.id.top_bean_line, "field 'topBeanLine'");
    target.rewardTexts = Utils.findRequiredViewAsType(source, R.id.reward_texts, "field 'rewardTexts'", TextView.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_recycler_view, "field 'rewardRecyclerView'", RecyclerView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.process_recycler_view, "field 'processRecyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.wrlfare_invite_bg_img_layout = Utils.findRequiredView(source, R.id.wrlfare_invite_bg_img_layout, "field 'wrlfare_invite_bg_img_layout'");
    // From here on, clickable views are looked up only for their listener and are not stored in an
    // activity field by this lookup; some reappear in the lists further down.
    view = Utils.findRequiredView(source, R.id.welfare_invite_wallet, "method 'onInviteClick'");
    topBeanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // welfare_invite_withdraw is also the second entry of topBeanTexts below, so one view both
    // takes clicks and is reached through that list as a TextView.
    view = Utils.findRequiredView(source, R.id.welfare_invite_withdraw, "method 'onInviteClick'");
    secondTopBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // welfare_invite_friends is also the fourth entry of topBeanTexts.
    view = Utils.findRequiredView(source, R.id.welfare_invite_friends, "method 'onInviteClick'");
    fourthTopBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // welfare_invite_rules is also the first entry of linearLayouts.
    view = Utils.findRequiredView(source, R.id.welfare_invite_rules, "method 'onInviteClick'");
    firstLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // welfare_invite_copy_code is also the second entry of inviteCodeTexts.
    view = Utils.findRequiredView(source, R.id.welfare_invite_copy_code, "method 'onInviteClick'");
    secondInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // This view and the moments, qq and qq_friend views below also fill bottomLayouts in that same
    // order; the face-to-face view is left out of it.
    view = Utils.findRequiredView(source, R.id.welfare_invite_share_wechat, "method 'onInviteClick'");
    firstBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_share_moments, "method 'onInviteClick'");
    secondBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // welfare_invite_face_to_face is bound for clicks only and belongs to no list.
    view = Utils.findRequiredView(source, R.id.welfare_invite_face_to_face, "method 'onInviteClick'");
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_share_qq, "method 'onInviteClick'");
    thirdBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_invite_share_qq_friend, "method 'onInviteClick'");
    fourthBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // welfare_invite_code_link is also bound for clicks only.
    view = Utils.findRequiredView(source, R.id.welfare_invite_code_link, "method 'onInviteClick'");
    descClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // listFilteringNull builds the list in argument order and drops nulls, but required lookups
    // throw instead of returning null, so the list always holds all six views; code that reads it
    // by index relies on this order.
    target.topBeanTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_cash_remain, "field 'topBeanTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_withdraw, "field 'topBeanTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_top_bean_texts, "field 'topBeanTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_friends, "field 'topBeanTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_cash_label, "field 'topBeanTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_bean_texts, "field 'topBeanTexts'", TextView.class));
    // Three TextViews; index 0 is welfare_invite_first_title.
    target.descTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_first_title, "field 'descTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_desc_texts, "field 'descTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.desc_texts, "field 'descTexts'", TextView.class));
    // Four LinearLayouts; index 0 is the rules view that also carries a click listener.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_rules, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.linear_layouts, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_reward_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_linear_layouts, "field 'linearLayouts'", LinearLayout.class));
    // Five TextViews; index 1 is the copy-code view wired for clicks above.
    target.inviteCodeTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.invite_code_texts, "field 'inviteCodeTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_copy_code, "field 'inviteCodeTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_special_explain, "field 'inviteCodeTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_flow_title, "field 'inviteCodeTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_invite_code_texts, "field 'inviteCodeTexts'", TextView.class));
    // Four LinearLayouts, each one also a share view with its own click listener.
    target.bottomLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_share_wechat, "field 'bottomLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_share_moments, "field 'bottomLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_share_qq, "field 'bottomLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.welfare_invite_share_qq_friend, "field 'bottomLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the activity, while a second call finds null and throws.
    WelfareInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views, so they can
    // be collected even if the activity object lives on.
    target.layout = null;
    target.backImg = null;
    target.smartRefreshLayout = null;
    target.inviteCarouselLayout = null;
    target.announce = null;
    target.inviteImage = null;
    target.topBeanLine = null;
    target.rewardTexts = null;
    target.rewardRecyclerView = null;
    target.processRecyclerView = null;
    target.linearLayout = null;
    target.wrlfare_invite_bg_img_layout = null;
    target.topBeanTexts = null;
    target.descTexts = null;
    target.linearLayouts = null;
    target.inviteCodeTexts = null;
    target.bottomLayouts = null;

    // Removing a listener needs the stored view, so each field is cleared only after its listener
    // has been set to null.
    inviteImageView.setOnClickListener(null);
    inviteImageView = null;
    topBeanClickView.setOnClickListener(null);
    topBeanClickView = null;
    secondTopBeanView.setOnClickListener(null);
    secondTopBeanView = null;
    fourthTopBeanView.setOnClickListener(null);
    fourthTopBeanView = null;
    firstLinearLayoutView.setOnClickListener(null);
    firstLinearLayoutView = null;
    secondInviteCodeView.setOnClickListener(null);
    secondInviteCodeView = null;
    firstBottomLayoutView.setOnClickListener(null);
    firstBottomLayoutView = null;
    secondBottomLayoutView.setOnClickListener(null);
    secondBottomLayoutView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    thirdBottomLayoutView.setOnClickListener(null);
    thirdBottomLayoutView = null;
    fourthBottomLayoutView.setOnClickListener(null);
    fourthBottomLayoutView = null;
    descClickView.setOnClickListener(null);
    descClickView = null;
  }
}
