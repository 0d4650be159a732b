/*
 * Binds a ComicLookActivity layout: single views, four fixed-size lists of views, and seventeen
 * clickable views that all forward to the activity's getEvent. The constructor resolves every id
 * under a root view, checks its type and writes it to the matching activity field. For clickable
 * ids it also keeps the view privately and attaches a debouncing listener, and some ids are looked
 * up twice, once as a click target and once as a list element. unbind clears the activity fields
 * and lists, then detaches and forgets each listener, and throws if run a second time.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsabex.ddmhreader.ui.view.comiclookview.SComicRecyclerView;
import com.welsabex.ddmhreader.ui.view.reward.RewardProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.sytalio.com.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class ComicLookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, and a null value is how unbind detects a repeated
   * call.
   */
  private ComicLookActivity target;

  /**
   * These seventeen view fields exist only so unbind can take the listeners off. The first four
   * hold the same objects as noneLayout, bottomMenuLayout, danmuLayout and sendDanmuLayout on the
   * activity.
   */
  private View noneLayoutView;

  private View bottomMenuLayoutView;

  private View danmuLayoutView;

  private View sendDanmuLayoutView;

  private View catalogView;

  private View markImgView;

  private View addMarkView;

  private View markTextView;

  private View danmuWriteView;

  private View downView;

  private View settingView;

  private View backView;

  private View nextChapterView;

  private View previousChapterView;

  private View hideMenuView;

  private View danmuSwitchView;

  private View noneTextView;

  @UiThread
  public ComicLookActivity_ViewBinding(ComicLookActivity target) {
    // Searches the decor view, so the activity's content must already be set, otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicLookActivity_ViewBinding(final ComicLookActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    // Library widget types are checked the same way as platform ones, so the layout must declare
    // exactly these classes or a subclass of them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comiclook_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comiclook_recycler_view, "field 'recyclerView'", SComicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_none, "field 'noneLayout' and method 'getEvent'");
    target.noneLayout = Utils.castView(view, R.id.layout_none, "field 'noneLayout'", LinearLayout.class);
    noneLayoutView = view;
    // Like every listener here, it passes the clicked view to getEvent, which has to branch on
    // that view because every source shares the method. A click that arrives while the debounce
    // from an earlier click is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.topMenuLayout = Utils.findRequiredViewAsType(source, R.id.comiclook_top_menu_layout, "field 'topMenuLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comiclook_bottom_menu_layout, "field 'bottomMenuLayout' and method 'getEvent'");
    target.bottomMenuLayout = Utils.castView(view, R.id.comiclook_bottom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
    bottomMenuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_danmu_layout, "field 'danmuLayout' and method 'getEvent'");
    target.danmuLayout = Utils.castView(view, R.id.comiclook_danmu_layout, "field 'danmuLayout'", LinearLayout.class);
    danmuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.zhiqingLayout = Utils.findRequiredViewAsType(source, R.id.layout_comiclook_zhiqing, "field 'zhiqingLayout'", RelativeLayout.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avi_comiclook_zhiqing, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.activity_comiclook_lording = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_lording, "field 'activity_comiclook_lording'", RelativeLayout.class);
    target.lordingImage = Utils.findRequiredViewAsType(source, R.id.comiclook_lording_image, "field 'lordingImage'", ImageView.class);
    target.rewardProgressLayout = Utils.findRequiredViewAsType(source, R.id.comiclook_reward, "field 'rewardProgressLayout'", RewardProgressLayout.class);
    target.comicLookDanmuView = Utils.findRequiredViewAsType(source, R.id.comiclook_danmu_view, "field 'comicLookDanmuView'", DanmakuView.class);
    view = Utils.findRequiredView(source, R.id.comiclook_send_danmu_layout, "field 'sendDanmuLayout' and method 'getEvent'");
    target.sendDanmuLayout = Utils.castView(view, R.id.comiclook_send_danmu_layout, "field 'sendDanmuLayout'", LinearLayout.class);
    sendDanmuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.sendDanmuEdit = Utils.findRequiredViewAsType(source, R.id.comiclook_send_danmu_edit, "field 'sendDanmuEdit'", EditText.class);
    // catalogView to danmuSwitchView only carry click handlers. Several of the same ids are also
    // gathered into menuImgList, menuTvList and danmuImg below, so one view can be both clickable
    // and a list element.
    view = Utils.findRequiredView(source, R.id.comiclook_catalog, "method 'getEvent'");
    catalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // This id is both a click target and the second entry of menuImgList, so the listener fires on
    // the same ImageView that the list exposes.
    view = Utils.findRequiredView(source, R.id.comiclook_mark_img, "method 'getEvent'");
    markImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_add_mark, "method 'getEvent'");
    addMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_mark_text, "method 'getEvent'");
    markTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_danmu_write, "method 'getEvent'");
    danmuWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_down, "method 'getEvent'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_setting, "method 'getEvent'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_back, "method 'getEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_next_chapter, "method 'getEvent'");
    nextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_previous_chapter, "method 'getEvent'");
    previousChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comiclook_hide_menu, "method 'getEvent'");
    hideMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // This view is cast to ImageView later for danmuImg, so the switch must be an ImageView in the
    // layout even though the lookup here is untyped.
    view = Utils.findRequiredView(source, R.id.comiclook_danmu_switch, "method 'getEvent'");
    danmuSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The same view becomes the second element of noneTexts, so it must be a TextView.
    view = Utils.findRequiredView(source, R.id.comiclook_none_jcbg, "method 'getEvent'");
    noneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Every element comes from a required lookup, which throws instead of returning null. The
    // filter therefore removes nothing, and the list always holds two items: comiclook_none_zs,
    // then comiclook_none_jcbg.
    target.noneTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.comiclook_none_zs, "field 'noneTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_none_jcbg, "field 'noneTexts'", TextView.class));
    // Eight ImageViews in this fixed order: catalog, mark, add mark, back, previous chapter, next
    // chapter, hide menu, setting. An index into the list selects by this order, for example index
    // 3 is the back icon.
    target.menuImgList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.comiclook_catalog_img, "field 'menuImgList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_mark_img, "field 'menuImgList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_add_mark_img, "field 'menuImgList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_back_img, "field 'menuImgList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_previous_chapter_img, "field 'menuImgList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_next_chapter_img, "field 'menuImgList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_hide_menu_img, "field 'menuImgList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_setting_img, "field 'menuImgList'", ImageView.class));
    // Always 4 TextViews in this order. The second one shares its id with markTextView's click
    // target.
    target.menuTvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.comiclook_catalog_text, "field 'menuTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_mark_text, "field 'menuTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_chapter_name, "field 'menuTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_setting_text, "field 'menuTvList'", TextView.class));
    // Always 2 ImageViews. The second one shares its id with danmuSwitchView's click target.
    target.danmuImg = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.comiclook_danmu_img, "field 'danmuImg'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comiclook_danmu_switch, "field 'danmuImg'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicLookActivity target = this.target;
    // Guard against repeat calls: target is null only after an earlier unbind, and without this
    // check the listener fields below, already null, would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noneLayout = null;
    target.topMenuLayout = null;
    target.bottomMenuLayout = null;
    target.danmuLayout = null;
    target.zhiqingLayout = null;
    target.avLoadingIndicatorView = null;
    target.activity_comiclook_lording = null;
    target.lordingImage = null;
    target.rewardProgressLayout = null;
    target.comicLookDanmuView = null;
    target.sendDanmuLayout = null;
    target.sendDanmuEdit = null;
    // The lists are dropped as a whole. Their elements are the same views found by id, and the
    // clickable ones among them are detached separately below.
    target.noneTexts = null;
    target.menuImgList = null;
    target.menuTvList = null;
    target.danmuImg = null;

    // Detaching each listener breaks the path from the view back to the activity through the
    // anonymous listener, and then the private reference is released.
    noneLayoutView.setOnClickListener(null);
    noneLayoutView = null;
    bottomMenuLayoutView.setOnClickListener(null);
    bottomMenuLayoutView = null;
    danmuLayoutView.setOnClickListener(null);
    danmuLayoutView = null;
    sendDanmuLayoutView.setOnClickListener(null);
    sendDanmuLayoutView = null;
    catalogView.setOnClickListener(null);
    catalogView = null;
    markImgView.setOnClickListener(null);
    markImgView = null;
    addMarkView.setOnClickListener(null);
    addMarkView = null;
    markTextView.setOnClickListener(null);
    markTextView = null;
    danmuWriteView.setOnClickListener(null);
    danmuWriteView = null;
    downView.setOnClickListener(null);
    downView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextChapterView.setOnClickListener(null);
    nextChapterView = null;
    previousChapterView.setOnClickListener(null);
    previousChapterView = null;
    hideMenuView.setOnClickListener(null);
    hideMenuView = null;
    danmuSwitchView.setOnClickListener(null);
    danmuSwitchView = null;
    noneTextView.setOnClickListener(null);
    noneTextView = null;
  }
}
