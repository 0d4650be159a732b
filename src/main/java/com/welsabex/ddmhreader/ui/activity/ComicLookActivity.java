/*
 * Shows one comic chapter at a time as a vertical list of page images and keeps track of the page
 * being read. A downloaded chapter is read from the local ObjectBox store; any other chapter is
 * requested from "/comic-chapter/images", and its JSON arrives in initInfo. Both paths end in
 * showChapter. That method restores the start page, stores the chapter and the comic's reading
 * position, loads the chapter's bullet comments, and opens the purchase dialog for preview
 * chapters. Pulling down or up, the menu buttons, bookmarks, the catalog and a purchase event all
 * change chapter through loadChapter, usually after savePage has stored the page of the chapter
 * being left. These paths share the fields page, targetPage and loadingId.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sytalio.com.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.ChapterBuyRefresh;
import com.welsabex.ddmhreader.eventbus.RefreshShelfCurrent;
import com.welsabex.ddmhreader.model.BaseComicImage;
import com.welsabex.ddmhreader.model.BookMarkBean;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.BookMarkAdapter;
import com.welsabex.ddmhreader.ui.adapter.ComicRecyclerViewAdapter;
import com.welsabex.ddmhreader.ui.dialog.ComicCatalogDialog;
import com.welsabex.ddmhreader.ui.dialog.LookComicSetDialog;
import com.welsabex.ddmhreader.ui.dialog.PublicPurchaseDialog;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.ShelfOperationUtil;
import com.welsabex.ddmhreader.ui.view.comiclookview.SComicRecyclerView;
import com.welsabex.ddmhreader.ui.view.reward.RewardProgressLayout;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 漫画阅读：逐页显示章节图片，记录阅读位置，上一话/下一话（下拉/上拉），目录、书签、设置，
 * 付费章节弹出购买，已下载的章节读本地
 */
@SuppressLint("NonConstantResourceId")
public class ComicLookActivity extends BaseActivity {

    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.comiclook_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comiclook_recycler_view)
    SComicRecyclerView recyclerView;
    @BindView(R.id.layout_none)
    LinearLayout noneLayout;
    @BindView(R.id.comiclook_top_menu_layout)
    RelativeLayout topMenuLayout;
    @BindView(R.id.comiclook_bottom_menu_layout)
    LinearLayout bottomMenuLayout;
    @BindView(R.id.comiclook_danmu_layout)
    LinearLayout danmuLayout;
    @BindView(R.id.layout_comiclook_zhiqing)
    RelativeLayout zhiqingLayout;
    @BindView(R.id.avi_comiclook_zhiqing)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.activity_comiclook_lording)
    RelativeLayout activity_comiclook_lording;
    @BindView(R.id.comiclook_lording_image)
    ImageView lordingImage;
    /**
     * Moves forward one step per second through readTimer while the activity is resumed; its
     * maximum is set from "continue_time" in initView.
     */
    @BindView(R.id.comiclook_reward)
    RewardProgressLayout rewardProgressLayout;
    /**
     * Cleared and refilled by danmuListener; setDanmu shows or hides it.
     */
    @BindView(R.id.comiclook_danmu_view)
    DanmakuView comicLookDanmuView;
    @BindView(R.id.comiclook_send_danmu_layout)
    LinearLayout sendDanmuLayout;
    @BindView(R.id.comiclook_send_danmu_edit)
    EditText sendDanmuEdit;
    /*0 提示文字，1 重新加载*/
    @BindViews({R.id.comiclook_none_zs, R.id.comiclook_none_jcbg})
    List<TextView> noneTexts;
    /**
     * onThemeChanged tints every image in this list, so the order of the ids does not matter.
     */
    @BindViews({R.id.comiclook_catalog_img, R.id.comiclook_mark_img, R.id.comiclook_add_mark_img, R.id.comiclook_back_img,
            R.id.comiclook_previous_chapter_img, R.id.comiclook_next_chapter_img, R.id.comiclook_hide_menu_img, R.id.comiclook_setting_img})
    List<ImageView> menuImgList;
    /*0 目录，1 书签，2 章节名，3 设置*/
    @BindViews({R.id.comiclook_catalog_text, R.id.comiclook_mark_text, R.id.comiclook_chapter_name, R.id.comiclook_setting_text})
    List<TextView> menuTvList;
    /*1 弹幕开关*/
    @BindViews({R.id.comiclook_danmu_img, R.id.comiclook_danmu_switch})
    List<ImageView> danmuImg;

    /**
     * The comic being read. Its chapter id, chapter name and read time are rewritten by saveComic
     * each time a chapter is shown.
     */
    private Comic baseComic;
    private ComicChapter chapter;
    /**
     * One list shared with the adapter. showChapter clears and refills it in place so the adapter
     * keeps the same reference.
     */
    private final List<BaseComicImage> images = new ArrayList<>();
    private ComicRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /*当前页；打开章节时要到的页（书签），-1 为上次读到的页或第一页*/
    private int page, targetPage = -1;
    /*正在加载的章节，加载失败时重试用*/
    private long loadingId;
    private PublicPurchaseDialog purchaseDialog;
    /**
     * Only its danmaku factory is used, to build each scrolling comment.
     */
    private final DanmakuContext danmakuContext = DanmakuContext.create();
    /**
     * Bound to the main looper, so readTimer runs on the UI thread and can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /*阅读计时，每秒走一格*/
    private final Runnable readTimer = new Runnable() {
        @Override
        public void run() {
            rewardProgressLayout.tick();
            // Posts itself again each time it runs, so it keeps ticking until onPause removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /*阅读区的点击：y 为点击位置；长按的那一页放大看*/
    public interface ItemOnclick {
        void onClick(float y);

        void onLongClick(int position);
    }

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_comiclook;
    }

    @Override
    public void initView() {
        // The "baseComic" extra must be present; if it is missing, comic is null and the next line
        // throws.
        Comic comic = (Comic) intent.getSerializableExtra("baseComic");
        // The stored copy is preferred because it holds the chapter last read; the passed comic is
        // used only when none is stored.
        baseComic = ObjectBoxUtils.getComic(comic.comic_id);
        if (baseComic == null) baseComic = comic;
        ItemOnclick itemOnclick = new ItemOnclick() {
            @Override
            public void onClick(float y) {
                int height = recyclerView.getHeight();
                // 开启点击翻页时，菜单隐藏状态下点上三分之一翻上一屏、下三分之一翻下一屏
                if (ShareUitls.getBoolean(activity, "fanye_ToggleButton", true) && topMenuLayout.getVisibility() != View.VISIBLE
                        && (y < height / 3f || y > height * 2 / 3f)) {
                    recyclerView.smoothScrollBy(0, (int) (y < height / 3f ? -height * 0.8f : height * 0.8f));
                } else {
                    showMenu(topMenuLayout.getVisibility() != View.VISIBLE);
                }
            }

            @Override
            public void onLongClick(int position) {
                // Positions outside images are ignored. The list is copied into a new ArrayList so
                // it can go into the intent as one serializable extra.
                if (position >= 0 && position < images.size()) {
                    startActivity(new Intent(activity, LookBigImageActivity.class).putExtra("images", new ArrayList<>(images))
                            .putExtra("position", position).putExtra("title", chapter.chapter_title));
                }
            }
        };
        layoutManager = new MyContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the screen width, the shared images list, a footer view and the same
        // click callback that the recycler view gets on the next lines.
        adapter = new ComicRecyclerViewAdapter(activity, ScreenSizeUtils.getInstance(activity).getScreenWidth(), 0, images,
                layoutInflater.inflate(R.layout.item_comic_foot, recyclerView, false), itemOnclick);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemOnclick(itemOnclick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Keeps page a valid index into images. With 12 images, a first-visible position
                // of 12 becomes 11. A position of -1, or an empty list (min gives -1), becomes 0.
                page = Math.max(0, Math.min(layoutManager.findFirstVisibleItemPosition(), images.size() - 1));
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // Pulling down opens the previous chapter; pulling up opens the next one.
        refreshLayout.setOnRefreshListener(refresh -> turnChapter(false));
        refreshLayout.setOnLoadMoreListener(refresh -> turnChapter(true));
        setDanmu(ShareUitls.getBoolean(activity, "danmu_open", true));
        // Default is 60; the value is clamped to at least 1 so the maximum is never zero.
        rewardProgressLayout.setMax(Math.max(ShareUitls.getInt(activity, "continue_time", 60), 1));
        onThemeChanged();
    }

    @Override
    public void initData() {
        // The comic's current chapter is opened. An id of 0 makes loadChapter skip the local
        // lookup and ask the server.
        loadChapter(baseComic.current_chapter_id);
    }

    /*已下载的章节读本地，其余向服务端取图片（0 为第一话）*/
    private void loadChapter(long chapter_id) {
        // Set first so the retry button in the error layout reloads this same chapter, even though
        // chapter still holds the previous one.
        loadingId = chapter_id;
        ComicChapter local = chapter_id == 0 ? null : ObjectBoxUtils.getComicChapter(chapter_id);
        // A stored chapter with downStatus 1 keeps its image list as JSON in ImagesText. That list
        // is parsed and shown with no request.
        if (local != null && local.downStatus == 1) {
            local.image_list = Arrays.asList(gson.fromJson(local.ImagesText, BaseComicImage[].class));
            showChapter(local);
            return;
        }
        // The error layout is hidden and the loading overlay stays up until hideLoading runs.
        noneLayout.setVisibility(View.GONE);
        zhiqingLayout.setVisibility(View.VISIBLE);
        // The shared readerParams field is replaced for each chapter request; the result is
        // handled through responseListener.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("comic_id", baseComic.comic_id);
        readerParams.putExtraParams("chapter_id", chapter_id);
        httpUtils.sendRequestRequestParams(activity, "/comic-chapter/images", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        showChapter(gson.fromJson(json, ComicChapter.class));
    }

    @Override
    public void errorInfo(String errorInfo) {
        // The error layout carries the retry text, which calls loadChapter(loadingId).
        hideLoading();
        noneLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        zhiqingLayout.setVisibility(View.GONE);
        activity_comiclook_lording.setVisibility(View.GONE);
        // Both pull gestures are ended here so they can be used again after a load succeeds or
        // fails.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void showChapter(ComicChapter c) {
        // A chapter parsed from the server lacks the local reading position and download fields.
        // They are copied from the stored copy so the save below does not lose them.
        ComicChapter local = ObjectBoxUtils.getComicChapter(c.chapter_id);
        if (local != null) {
            c.current_read_img_order = local.current_read_img_order;
            c.downStatus = local.downStatus;
            c.ImagesText = local.ImagesText;
        }
        // 续读时回到上次读到的页
        int start = targetPage >= 0 ? targetPage : c.chapter_id == baseComic.current_chapter_id ? c.current_read_img_order : 0;
        // Reset so a later chapter change does not reuse the bookmark page.
        targetPage = -1;
        chapter = c;
        images.clear();
        // c.image_list must not be null here; the downloaded path sets it from ImagesText.
        images.addAll(c.image_list);
        adapter.notifyDataSetChanged();
        // Example: a saved start of 30 in a 12-image chapter gives page 11; an empty chapter gives
        // 0.
        page = Math.max(0, Math.min(start, images.size() - 1));
        layoutManager.scrollToPositionWithOffset(page, 0);
        menuTvList.get(2).setText(c.chapter_title);
        hideLoading();
        noneLayout.setVisibility(View.GONE);
        c.IsRead = true;
        // Stores the chapter as read. saveComic on the next line needs the chapter field set
        // above.
        ObjectBoxUtils.addData(c, ComicChapter.class);
        saveComic();
        loadDanmu();
        // A preview chapter opens the purchase dialog. Any other chapter closes a dialog left open
        // by an earlier chapter.
        if (c.is_preview == 1) {
            showPurchase();
        } else if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.Dismiss();
        }
    }

    /*记录读到的章节，书架上的漫画排到最前，通知书架、历史和详情*/
    private void saveComic() {
        // Collection state and downloaded chapters are copied from the store so that saving
        // baseComic below does not overwrite values stored while this screen was open.
        Comic local = ObjectBoxUtils.getComic(baseComic.comic_id);
        if (local != null) {
            baseComic.is_collect = local.is_collect;
            baseComic.down_chapters = local.down_chapters;
        }
        // Only comics in the collection get a new shelf position from
        // ShelfOperationUtil.nextPosition.
        if (baseComic.is_collect == 1) baseComic.BookselfPosition = ShelfOperationUtil.nextPosition();
        baseComic.current_chapter_id = chapter.chapter_id;
        baseComic.current_display_order = chapter.display_order;
        baseComic.current_chapter_name = chapter.chapter_title;
        baseComic.is_read = 1;
        baseComic.last_chapter_time = String.valueOf(System.currentTimeMillis());
        ObjectBoxUtils.addData(baseComic, Comic.class);
        // Posts RefreshShelfCurrent with 1 and the updated comic so subscribers can refresh their
        // views.
        EventBus.getDefault().post(new RefreshShelfCurrent(1, baseComic));
    }

    /*记录本章读到的页*/
    private void savePage() {
        // page indexes images, so nothing is saved when no chapter is loaded or the list is empty;
        // the clamps keep page in range otherwise.
        if (chapter != null && !images.isEmpty()) {
            chapter.current_read_img_order = page;
            chapter.current_read_img_image_id = images.get(page).image_id;
            ObjectBoxUtils.addData(chapter, ComicChapter.class);
        }
    }

    private void turnChapter(boolean next) {
        // An id of 0 means there is no neighbouring chapter in that direction; a missing chapter
        // also yields 0.
        long id = chapter == null ? 0 : next ? chapter.next_chapter : chapter.last_chapter;
        // The pull gestures are ended at once; loadChapter shows its own loading overlay instead.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (id == 0) {
            MyToast.ToashError(activity, next ? R.string.ComicLookActivity_last : R.string.ComicLookActivity_first);
            return;
        }
        // Must run before loadChapter, because showChapter replaces chapter and images.
        savePage();
        loadChapter(id);
    }

    /*未购买的章节：购买后 ChapterBuyRefresh 重新打开本章*/
    private void showPurchase() {
        if (purchaseDialog != null && purchaseDialog.isShowing()) purchaseDialog.Dismiss();
        // A new dialog is built each time, so it always refers to the chapter now shown.
        purchaseDialog = new PublicPurchaseDialog(activity, 1, false, null, true);
        purchaseDialog.setOnPurchaseClickListener(new PublicPurchaseDialog.OnPurchaseClickListener() {
            @Override
            public void onGotoList() {
                showCatalog();
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        purchaseDialog.show();
        // Passes the comic id, the chapter id as a string, and the title. This runs after show().
        purchaseDialog.initData(baseComic.comic_id, String.valueOf(chapter.chapter_id), false, null, chapter.chapter_title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ChapterBuyRefresh event) {
        // Acts only on productType 1 events whose ids include the chapter being read. targetPage
        // is set to page so the reopened chapter returns to the same page.
        if (chapter == null || event.productType != 1) return;
        for (long id : event.ids) {
            if (id == chapter.chapter_id) {
                targetPage = page;
                loadChapter(id);
            }
        }
    }

    private void showCatalog() {
        new ComicCatalogDialog(activity, baseComic).show(getSupportFragmentManager(), "ComicCatalogDialog");
    }

    private void showMenu(boolean show) {
        // GONE, not INVISIBLE, so the bars take no space and no taps while hidden.
        int visibility = show ? View.VISIBLE : View.GONE;
        topMenuLayout.setVisibility(visibility);
        bottomMenuLayout.setVisibility(visibility);
        danmuLayout.setVisibility(visibility);
    }

    private void setDanmu(boolean open) {
        // The choice is stored so initView restores it the next time the reader opens.
        ShareUitls.putBoolean(activity, "danmu_open", open);
        comicLookDanmuView.setVisibility(open ? View.VISIBLE : View.GONE);
        // The switch icon is dimmed to 0.4 alpha while comments are off.
        danmuImg.get(1).setAlpha(open ? 1f : 0.4f);
    }

    /*本话的弹幕*/
    private void loadDanmu() {
        // Uses a local params object so the shared readerParams of the chapter request is left
        // alone.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", baseComic.comic_id);
        params.putExtraParams("chapter_id", chapter.chapter_id);
        httpUtils.sendRequestRequestParams(activity, "/comic/barrage-list", params.generateParamsJson(), danmuListener);
    }

    /*发弹幕：内容为空不提交；发出后收起输入栏*/
    private void sendDanmu() {
        // Trimmed, so text made only of spaces counts as empty.
        String content = sendDanmuEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.ToashError(activity, R.string.comment_empty);
            return;
        }
        // Stops when no chapter is loaded or when goToLogin returns false.
        if (chapter == null || !LoginUtils.goToLogin(activity)) return;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", baseComic.comic_id);
        params.putExtraParams("chapter_id", chapter.chapter_id);
        params.putExtraParams("content", content);
        httpUtils.sendRequestRequestParams(activity, "/comic/barrage-post", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (activity == null) return;
                sendDanmuEdit.setText("");
                sendDanmuLayout.setVisibility(View.GONE);
                // The post response goes through danmuListener, so it must have the same
                // string-array shape, and it replaces the comments on screen.
                danmuListener.onResponse(response);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /*弹幕交给弹幕view*/
    private final HttpUtils.ResponseListener danmuListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            if (activity == null) return;
            // The view is cleared first, so each response replaces the comments instead of adding
            // to them.
            comicLookDanmuView.removeAllDanmakus(true);
            // The response must be a JSON array of strings; each one becomes a comment scrolling
            // from right to left.
            for (String text : gson.fromJson(response, String[].class)) {
                BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                danmaku.text = text;
                comicLookDanmuView.addDanmaku(danmaku);
            }
        }

        @Override
        public void onErrorResponse(String error) {
        }
    };

    private void addBookMark() {
        if (chapter == null) return;
        BookMarkBean bean = new BookMarkBean();
        bean.book_id = baseComic.comic_id;
        bean.chapter_id = chapter.chapter_id;
        bean.addTime = System.currentTimeMillis();
        bean.title = chapter.chapter_title;
        // The stored position is zero-based, while the shown text is one-based: page 0 is written
        // as page 1.
        bean.content = String.format(LanguageUtil.getString(activity, R.string.ComicLookActivity_page), page + 1);
        bean.position = page;
        ObjectBoxUtils.addData(bean, BookMarkBean.class);
        MyToast.ToashSuccess(activity, R.string.ComicLookActivity_mark_add);
    }

    /*书签列表：点击跳到那一页，删除后为空时显示提示*/
    private void showBookMarks() {
        Dialog dialog = new Dialog(activity);
        View view = layoutInflater.inflate(R.layout.dialog_comic_bookmark, null);
        RecyclerView list = view.findViewById(R.id.dialog_bookmark_list);
        TextView empty = view.findViewById(R.id.dialog_bookmark_empty);
        List<BookMarkBean> marks = ObjectBoxUtils.getMarkList(baseComic.comic_id);
        empty.setVisibility(marks.isEmpty() ? View.VISIBLE : View.GONE);
        list.setLayoutManager(new MyContentLinearLayoutManager(activity));
        list.setAdapter(new BookMarkAdapter(marks, activity, new SCOnItemClickListener<BookMarkBean>() {
            @Override
            public void OnItemClickListener(int flag, int position, BookMarkBean bean) {
                // The adapter reports flag -1 when the list has become empty after a delete; the
                // dialog then stays open and shows the empty hint.
                if (flag == -1) {
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                dialog.dismiss();
                showMenu(false);
                if (chapter != null && bean.chapter_id == chapter.chapter_id) {
                    // In the same chapter the list only scrolls; min clamps a bookmark past the
                    // end to the last page.
                    page = Math.min(bean.position, images.size() - 1);
                    layoutManager.scrollToPositionWithOffset(page, 0);
                } else {
                    // In another chapter, the current page is saved and targetPage is set so
                    // showChapter opens the new chapter at the bookmarked page.
                    savePage();
                    targetPage = bean.position;
                    loadChapter(bean.chapter_id);
                }
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, BookMarkBean bean) {
            }
        }));
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @OnClick({R.id.layout_none, R.id.comiclook_bottom_menu_layout, R.id.comiclook_danmu_layout, R.id.comiclook_send_danmu_layout, R.id.comiclook_catalog,
            R.id.comiclook_mark_img, R.id.comiclook_add_mark, R.id.comiclook_mark_text, R.id.comiclook_danmu_write,
            R.id.comiclook_down, R.id.comiclook_setting, R.id.comiclook_back, R.id.comiclook_next_chapter,
            R.id.comiclook_previous_chapter, R.id.comiclook_hide_menu, R.id.comiclook_danmu_switch, R.id.comiclook_none_jcbg})
    public void getEvent(View view) {
        // Ids bound above but with no case here, such as the menu bars, do nothing. They still
        // take the tap, so it does not reach the reader behind them.
        switch (view.getId()) {
            case R.id.comiclook_back://返回
                finish();
                break;
            case R.id.comiclook_catalog://目录
                showCatalog();
                break;
            case R.id.comiclook_mark_img:
            case R.id.comiclook_mark_text://书签列表
                showBookMarks();
                break;
            case R.id.comiclook_add_mark://加书签
                addBookMark();
                break;
            case R.id.comiclook_setting://设置
                LookComicSetDialog.getLookComicSetDialog(activity);
                break;
            case R.id.comiclook_down://下载
                // The download screen receives the same comic object.
                startActivity(new Intent(activity, ComicDownActivity.class).putExtra("baseComic", baseComic));
                break;
            case R.id.comiclook_next_chapter://下一话
                turnChapter(true);
                break;
            case R.id.comiclook_previous_chapter://上一话
                turnChapter(false);
                break;
            case R.id.comiclook_hide_menu://收起菜单
                showMenu(false);
                break;
            case R.id.comiclook_danmu_switch://弹幕开关
                setDanmu(comicLookDanmuView.getVisibility() != View.VISIBLE);
                break;
            case R.id.comiclook_danmu_write://写弹幕
                showMenu(false);
                sendDanmuLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.comiclook_send_danmu_layout://发弹幕
                sendDanmu();
                break;
            case R.id.comiclook_none_jcbg://重新加载
                // Retries loadingId, the chapter whose load failed.
                loadChapter(loadingId);
                break;
        }
    }

    /*目录里选的章节在本页打开*/
    @Override
    public void startActivity(Intent intent) {
        // An intent aimed at this same class is not started. The current page is saved and the
        // chapter named by the intent's comic is loaded in place. That extra must be a Comic.
        if (intent.getComponent() != null && getClass().getName().equals(intent.getComponent().getClassName())) {
            savePage();
            loadChapter(((Comic) intent.getSerializableExtra("baseComic")).current_chapter_id);
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first tick comes one second after resuming.
        handler.postDelayed(readTimer, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer stops and the page is saved whenever the reader leaves the screen.
        handler.removeCallbacks(readTimer);
        savePage();
    }

    @Override
    protected void onDestroy() {
        // A purchase dialog still showing is closed before the activity goes away.
        if (purchaseDialog != null && purchaseDialog.isShowing()) purchaseDialog.Dismiss();
        super.onDestroy();
    }

    @Override
    public void onThemeChanged() {
        // Every menu bar background and every menu text and icon are recoloured from the current
        // theme; initView calls this once at startup.
        int bg = ColorsUtil.getAppBgWhiteOrBlackColor(activity), font = ColorsUtil.getFontWhiteOrBlackColor(activity);
        topMenuLayout.setBackgroundColor(bg);
        bottomMenuLayout.setBackgroundColor(bg);
        danmuLayout.setBackgroundColor(bg);
        sendDanmuLayout.setBackgroundColor(bg);
        for (TextView textView : menuTvList) textView.setTextColor(font);
        for (ImageView imageView : menuImgList) ColorsUtil.setTintColor(imageView, font);
    }
}
