/*
 * Comic detail screen. It takes a comic id from the intent, either directly or from a serialized
 * Comic, and merges in any locally stored reading state. It then requests "/comic/info" and passes
 * the parsed ComicInfo to the embedded ComicInfoCommentFragment. The shared baseComic object is
 * what the reader, download screen and shelf receive. The flag field chooses between a full bind
 * (0) and a comment-only refresh (1). EventBus subscribers keep the collect state, chapter name,
 * favorite counts and downloaded chapter count in step with other screens. initInfo relies on
 * comicFragment, which initFragments creates only when initComic found a non-zero id.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.AddShelfSuccess;
import com.welsabex.ddmhreader.eventbus.CommentRefresh;
import com.welsabex.ddmhreader.eventbus.RefreshComicShelf;
import com.welsabex.ddmhreader.eventbus.RefreshShelf;
import com.welsabex.ddmhreader.eventbus.RefreshShelfCurrent;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.model.BaseTag;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.ComicInfo;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.bwad.BaseAd;
import com.welsabex.ddmhreader.ui.fragment.ComicInfoCommentFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.PaletteHelper;
import com.welsabex.ddmhreader.ui.utils.ShelfOperationUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.InternetUtils;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.MyShare;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.sytalio.com.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 漫画详情
 */
@SuppressLint("NonConstantResourceId")
public class ComicInfoActivity extends BaseActivity {

    @BindView(R.id.activity_comic_info_top_bookname)
    public TextView activity_comic_info_top_bookname;
    @BindView(R.id.activity_book_info_content_tag)
    public LinearLayout activity_book_info_content_tag;
    @BindView(R.id.activity_book_info_content_shoucang)
    public TextView activity_book_info_content_shoucang;
    @BindView(R.id.activity_book_info_content_shoucannum)
    public TextView activity_book_info_content_shoucannum;
    @BindView(R.id.activity_book_info_content_total_hot)
    public TextView activity_book_info_content_total_hot;
    @BindView(R.id.activity_book_info_content_name)
    public TextView activity_book_info_content_name;
    @BindView(R.id.activity_book_info_content_author)
    public TextView activity_book_info_content_author;
    @BindView(R.id.activity_book_info_content_cover)
    public ImageView activity_book_info_content_cover;
    @BindView(R.id.activity_book_info_content_cover_bg)
    public ImageView activity_book_info_content_cover_bg;
    /**
     * Comments from the latest response; both the full bind and the comment-only refresh pass them
     * on to the fragment.
     */
    public List<Comment> bookInfoComment;
    /**
     * Chapter catalog from the latest full bind. It stays null until one arrives, and
     * refreshBookSelf ignores shelf events until then.
     */
    public List<ComicChapter> comicChapter;

    @BindView(R.id.activity_comic_info_view)
    View activity_comic_info_view;

    @BindView(R.id.top_bar_layout)
    LinearLayout topBarLayout;
    @BindView(R.id.activity_book_info_content_cover_layout)
    RelativeLayout activity_book_info_content_cover_layout;
    @BindView(R.id.fragment_comicinfo_viewpage)
    FrameLayout fragment_comicinfo_viewpage;
    @BindView(R.id.activity_comic_info_app_bar_layout)
    AppBarLayout activity_comic_info_AppBarLayout;
    @BindView(R.id.activity_comic_info_topbar)
    public View activity_comic_info_topbar;
    @BindView(R.id.activity_comic_info_topbar_sharelayout)
    public RelativeLayout activity_comic_info_topbar_sharelayout;
    @BindView(R.id.activity_comic_info_topbar_downlayout)
    public RelativeLayout activity_comic_info_topbar_downlayout;
    /**
     * Dominant cover color picked by PaletteHelper; it is written from the palette callback and
     * then applied to the top bar.
     */
    private int activity_comic_info_topbarD;
    @BindView(R.id.fragment_comicinfo_current_goonread)
    public TextView fragment_comicinfo_current_goonread;
    @BindView(R.id.comic_info_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.fragment_comicinfo_current_chaptername)
    public TextView fragment_comicinfo_current_chaptername;

    /**
     * Makes sure the white status bar style is applied only on the first onStart, not when the
     * screen is returned to.
     */
    private boolean isFirstOpen = true;
    /**
     * Time of the last accepted click, used by getEvent to drop clicks that come within 700 ms of
     * it.
     */
    private long clickTime;
    @BindView(R.id.layout)
    RelativeLayout layout;
    /**
     * Locally tracked comic (id, progress, collect flag, downloads) that is passed to other
     * screens; comic below is the server's description of it.
     */
    private Comic baseComic;
    private BaseBookComic comic;
    private ComicInfoCommentFragment comicFragment;
    private long comic_id;
    /**
     * Only the first label of the response is kept and forwarded to the fragment.
     */
    private BaseLabelBean stroreComicLable;
    private BaseAd baseAd;
    /**
     * Stays null until a response has been parsed; getEvent ignores every button except back while
     * it is null.
     */
    private ComicInfo comicInfo;

    @Override
    public int initContentView() {
        useTheme = true;
        fullScreen = true;
        return R.layout.activity_comic_info_foruse_layout;
    }

    @Override
    public void initData() {
        // A request is sent only when a non-zero id is known; the reply goes to the
        // responseListener inherited from the base class.
        if (comic_id != 0) {
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("comic_id", comic_id);
            httpUtils.sendRequestRequestParams(activity, "/comic/info", readerParams.generateParamsJson(), responseListener);
        }
    }

    @Override
    public void initInfo(String result) {
        // flag 0 means a full bind of cover, text, tags and catalog; refresh() sets it to 1 so
        // that later replies only update the comment list.
        comicInfo = gson.fromJson(result, ComicInfo.class);
        bookInfoComment = comicInfo.comment;
        if (flag == 0) {
            comic = comicInfo.comic;
            if (comicInfo.label != null && !comicInfo.label.isEmpty()) {
                stroreComicLable = comicInfo.label.get(0);
            }
            // If the response has no advert, any baseAd kept from an earlier reply is still used.
            if (comicInfo.advert != null) {
                baseAd = comicInfo.advert;
            }
            // bindDta runs before setVipTips because it first copies name, cover, author and
            // chapter count into baseComic, which the fragment then receives.
            bindDta(comicInfo.comic.total_comment);
            comicFragment.setVipTips(comicInfo.vip_tips, baseComic);
            comicFragment.AddCatalogList(comicInfo);
            // Assigned last, so refreshBookSelf starts reacting only after the catalog has been
            // handed to the fragment.
            comicChapter = comicInfo.catalog;
        } else {
            // Comment-only path: the cover, tags and catalog stay as they were.
            comicFragment.setComment(bookInfoComment, comicInfo.comic.total_comment);
        }
    }

    @Override
    public void initView() {
        // Runs first so the screen shows the no-network state; the comic is still resolved and
        // loading is still attempted.
        setNoNetLayout();
        // With no usable id, neither the UI nor the fragment is set up, and comicFragment stays
        // null.
        if (initComic()) {
            initUI();
            initFragments();
        }
    }

    private void initFragments() {
        // The fragment holds the same baseComic instance, so later field updates made here are
        // visible to it.
        comicFragment = new ComicInfoCommentFragment(baseComic);
        BaseFragment.addFragmentToFrameLayout(activity, R.id.fragment_comicinfo_viewpage, comicFragment, "comicFragment");
        activity_comic_info_AppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset为负数
                int total = appBarLayout.getTotalScrollRange();
                // Maps the scroll offset to a 0..1 alpha. With total 300, an offset of -150 gives
                // 0.5, and -400 is clamped to 300, giving 1.
                float alpha = (float) Math.min(Math.max(-1 * verticalOffset, 0), total) / total;
                activity_comic_info_topbar.setAlpha(alpha);
                activity_comic_info_top_bookname.setAlpha(alpha);
            }
        });
    }

    /**
     * 初始化漫画详情
     */
    private boolean initComic() {
        // The long extra wins. Only when it is missing or 0 is the id read from a serialized
        // Comic; for example, a baseComic with id 42 yields comic_id 42.
        comic_id = intent.getLongExtra("comic_id", 0);
        if (comic_id == 0) {
            baseComic = (Comic) intent.getSerializableExtra("baseComic");
            if (baseComic != null)
                comic_id = baseComic.getComic_id();
        }
        if (comic_id == 0) {
            return false;
        }
        // When the id came from the long extra, baseComic is a new Comic carrying only that id
        // until the server data is copied in.
        if (baseComic == null) {
            baseComic = new Comic();
            baseComic.setComic_id(comic_id);
        }
        //本地漫画详情
        Comic comic = ObjectBoxUtils.getComic(comic_id);
        if (comic != null) {
            baseComic.is_read = comic.is_read;
            baseComic.is_collect = comic.is_collect;
            baseComic.setCurrent_chapter_id(comic.getCurrent_chapter_id());
            baseComic.setCurrent_display_order(comic.getCurrent_display_order());
            baseComic.setCurrent_chapter_name(comic.getCurrent_chapter_name());
            baseComic.setChapter_text(comic.getChapter_text());
            baseComic.setDown_chapters(comic.getDown_chapters());
        }
        setCollect(baseComic.is_collect);
        // The button keeps its layout text unless the comic has already been read, in which case
        // it says continue reading.
        if (baseComic.is_read == 1) {
            fragment_comicinfo_current_goonread.setText(LanguageUtil.getString(activity, R.string.ReadHistoryFragment_goon_read));
        }
        return true;
    }

    /***
     * 无网络时提示，并隐藏顶部栏、收藏按钮、内容区和底部栏
     */
    private void setNoNetLayout() {
        // Connectivity is checked only here, once, while the view is being set up.
        if (!InternetUtils.internet(activity)) {
            MyToast.ToashError(activity, R.string.net_error);
            topBarLayout.setVisibility(View.GONE);
            activity_book_info_content_shoucang.setVisibility(View.GONE);
            fragment_comicinfo_viewpage.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 将数据返回给其他子fragment
     */
    public void bindDta(int total_comment) {
        // The order matters: the views are filled first, then baseComic is updated, and only then
        // is the data sent to the fragment.
        bindDataForUi();
        bindDataForComic();
        comicFragment.senddata(comic, bookInfoComment, stroreComicLable, baseAd, total_comment);
    }

    /**
     * 初始化布局
     */
    private void initUI() {
        // The share button is hidden when sharing is turned off for this build or user.
        if (!Constant.isUseShare(activity))
            activity_comic_info_topbar_sharelayout.setVisibility(View.GONE);
        activity_comic_info_view.setBackground(MyShape.setMyshapeComicBg(activity));
        activity_book_info_content_shoucang.setBackground(MyShape.setMyShape(activity, 12, ContextCompat.getColor(activity, R.color.lanse4)));
        activity_book_info_content_cover_layout.setBackground(MyShape.setMyShape(activity, 6, ContextCompat.getColor(activity, R.color.trans13)));
    }

    private void bindDataForUi() {
        {
            // The vertical cover is shown at 135x180 dp with 6 rounded corners.
            MyGlide.GlideImageRoundedCorners(6, activity, comic.vertical_cover,
                    activity_book_info_content_cover, ImageUtil.dp2px(activity, 135), ImageUtil.dp2px(activity, 180));
            String coverUrl;
            // The blurred background prefers the horizontal cover, which is also stored on
            // baseComic, and falls back to the vertical one.
            if (!TextUtils.isEmpty(comic.horizontal_cover)) {
                coverUrl = comic.horizontal_cover;
                baseComic.setHorizontal_cover(coverUrl);
            } else {
                coverUrl = comic.vertical_cover;
            }
            MyGlide.GlideImageRoundedGasoMohu(activity, coverUrl, activity_book_info_content_cover_bg);
            activity_book_info_content_cover_bg.setAlpha(0.75f);
            // The bitmap is loaded again only to pick a palette color. Applying it through
            // runOnUiThread keeps the view update on the main thread, whichever thread delivers
            // the color.
            Glide.with(this).asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NotNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                    PaletteHelper.setPaletteColor(bitmap, color -> {
                        activity_comic_info_topbarD = color;
                        runOnUiThread(() -> activity_comic_info_topbar.setBackgroundColor(activity_comic_info_topbarD));
                    });
                }
            });
        }
        activity_book_info_content_name.setText(comic.name);
        // Shows the locally saved current chapter name, otherwise the comic name, otherwise an
        // empty string.
        fragment_comicinfo_current_chaptername.setText(baseComic.getCurrent_chapter_name() == null ? (comic.name == null ? "" : comic.name) : baseComic.getCurrent_chapter_name());
        activity_book_info_content_author.setText(comic.author);
        activity_book_info_content_total_hot.setText(comic.hot_num);
        activity_book_info_content_shoucannum.setText(comic.total_favors);
        activity_comic_info_top_bookname.setText(comic.name);
        addTags();
    }

    /***
     * 添加标签
     */
    private void addTags() {
        // Padding of 6 dp horizontally and 3 dp vertically, converted to pixels once for all tags.
        int hpad = ImageUtil.dp2px(activity, 6);
        int vpad = ImageUtil.dp2px(activity, 3);
        // Missing or empty tag lists add nothing to the container.
        if (comic.tag == null || comic.tag.isEmpty()) {
            return;
        }
        for (BaseTag tag : comic.tag) {
            TextView textView = new TextView(activity);
            textView.setText(tag.getTab());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            textView.setLines(1);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(hpad, vpad, hpad, vpad);
            // The tag color is expected as "#RRGGBB", since parseColor throws on other formats.
            textView.setTextColor(Color.parseColor(tag.getColor()));
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(ImageUtil.dp2px(activity, 10));
            // Adds alpha 0x1A (about 10%) in front of the color digits; "#FF0000" becomes
            // "#1AFF0000" for a faint tinted background.
            gd.setColor(Color.parseColor("#1A" + tag.getColor().substring(1)));
            textView.setBackground(gd);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.rightMargin = ImageUtil.dp2px(activity, 10);
            llp.gravity = Gravity.CENTER_VERTICAL;
            activity_book_info_content_tag.addView(textView, llp);
        }
    }

    /**
     * 初始化baseComic漫画的一些属性
     */
    private void bindDataForComic() {
        // Copies the server fields into baseComic so the reader, download screen and shelf get
        // full data and not just the id.
        baseComic.setVertical_cover(comic.vertical_cover);
        baseComic.setName(comic.name);
        baseComic.setAuthor(comic.author);
        baseComic.setDescription(comic.description);
        baseComic.setFlag(comic.flag);
        baseComic.setAuthor(comic.author);
        baseComic.setFlag(comic.flag);
        baseComic.setTotal_chapters(comic.total_chapters);
    }

    @OnClick({R.id.fragment_comicinfo_current_goonread,
            R.id.ibtn_top_back,//返回
            R.id.activity_book_info_content_shoucang,//收藏
            R.id.activity_comic_info_topbar_downlayout,//缓存
            R.id.activity_comic_info_topbar_sharelayout})//分享
    @SuppressLint("NonConstantResourceId")
    public void getEvent(View v) {
        int vid = v.getId();
        Intent intent = new Intent();
        long currentTimeMillis = System.currentTimeMillis();
        // Debounce: with clickTime 1000, a click at 1500 is ignored and one at 1800 is accepted.
        // This also applies to the back button.
        if (currentTimeMillis - clickTime <= 700)
            return;
        clickTime = currentTimeMillis;
        // Back is handled before the comicInfo check, so it works even when loading failed.
        // MainActivity is started first when it is not already running.
        if (vid == R.id.ibtn_top_back) {
            if (!BWNApplication.applicationContext.isMainActivityStartUp())
                startActivity(new Intent(activity, MainActivity.class));
            finish();
            return;
        }
        // All remaining actions need server data in baseComic, so they do nothing until a response
        // has arrived.
        if (comicInfo == null)
            return;
        switch (vid) {
            case R.id.fragment_comicinfo_current_goonread:
                //续读
                fragment_comicinfo_current_goonread.setText(LanguageUtil.getString(activity, R.string.ReadHistoryFragment_goon_read));
                // baseComic is stored locally before being handed to the reader.
                ObjectBoxUtils.addData(baseComic, Comic.class);
                intent.setClass(activity, ComicLookActivity.class);
                intent.putExtra("baseComic", baseComic);
                startActivity(intent);
                break;
            case R.id.activity_book_info_content_shoucang:
                //添加书架
                addShelf();
                break;
            case R.id.activity_comic_info_topbar_downlayout:
                //下载
                ObjectBoxUtils.addData(baseComic, Comic.class);
                intent.setClass(activity, ComicDownActivity.class);
                intent.putExtra("baseComic", baseComic);
                startActivity(intent);
                break;
            case R.id.activity_comic_info_topbar_sharelayout:
                //分享
                new MyShare(activity).setFlag(1).setId(baseComic.getComic_id()).Share();
                break;
        }
    }

    private void addShelf() {
        // Only a comic that is not yet collected is added; once collected, setCollect also
        // disables the button.
        if (baseComic != null && baseComic.is_collect == 0) {
            //自己的书架收藏
            baseComic.is_collect = 1;
            setCollect(1);
            MyToast.ToashSuccess(activity, LanguageUtil.getString(this, R.string.BookInfoActivity_jiarushujias));
            ObjectBoxUtils.addData(baseComic, Comic.class);
            //通知刷新漫画书架
            EventBus.getDefault().post(new RefreshShelf(1, new RefreshComicShelf(baseComic, 1)));
            //添加收藏
            ShelfOperationUtil.addBeanIntoShelf(activity, 1, String.valueOf(baseComic.comic_id), true, false, null);
        }
    }


    /**
     * 设置收藏按钮的文字与状态
     */
    private void setCollect(int collect) {
        activity_book_info_content_shoucang.setText(LanguageUtil.getString(this,
                collect == 1 ? R.string.BookInfoActivity_collection : R.string.comic_info_add_shelf));
        // Not collected: add-to-shelf text, the lanse4 background, and the button is enabled.
        // Otherwise the collected text, a different background, and the button is disabled.
        if (collect == 0) {
            activity_book_info_content_shoucang.setBackground(MyShape.setMyShape(activity, 12, ContextCompat.getColor(activity, R.color.lanse4)));
            activity_book_info_content_shoucang.setEnabled(true);
        } else {
            activity_book_info_content_shoucang.setBackground(MyShape.setMyShape(activity, 12, ContextCompat.getColor(activity, R.color.ic_bg_email)));
            activity_book_info_content_shoucang.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the top back button: MainActivity is started if needed, this screen finishes,
        // and the key event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!BWNApplication.applicationContext.isMainActivityStartUp())
                startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelfBar(AddShelfSuccess event) {
        // Only reacts to a successful shelf add for comics (product type 1) with this id; it
        // refreshes just the hot count and favorites.
        if (event.productType != 1 || event.productType_id != comic_id)
            return;
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("comic_id", comic_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comic/info", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Empty, unparsable or comic-less replies leave the counts as they are, and errors
                // are ignored.
                if (!TextUtils.isEmpty(response)) {
                    ComicInfo info = gson.fromJson(response, ComicInfo.class);
                    if (info != null && info.comic != null) {
                        activity_book_info_content_total_hot.setText(info.comic.hot_num);
                        activity_book_info_content_shoucannum.setText(info.comic.total_favors);
                    }
                }
            }

            @Override
            public void onErrorResponse(String result) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelfCurrent event) {
        if (baseComic == null)
            return;
        // Waits for a full bind, then takes over the event's comic as baseComic so its progress
        // and collect state are used from now on.
        if (comicChapter != null && event.productType == 1) {
            Comic comic = event.comic;
            if (comic.comic_id == comic_id) {
                setCollect(comic.is_collect);
                baseComic = event.comic;
                fragment_comicinfo_current_chaptername.setText(baseComic.getCurrent_chapter_name() == null ? "" : baseComic.getCurrent_chapter_name());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentRefresh refreshBookInfo) {
        // Sets flag to 1 and reloads, so this and all later replies to initData only update
        // comments.
        if (refreshBookInfo.productType == 1 && baseComic.comic_id == refreshBookInfo.id) {
            flag = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnComicDown(Comic mangaInfoBean) {
        //同步已下载的章节数
        if (mangaInfoBean.comic_id == baseComic.comic_id) {
            // A downloaded count of 0 is ignored so it cannot reset a known count.
            if (mangaInfoBean.down_chapters != 0) {
                baseComic.down_chapters = mangaInfoBean.down_chapters;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The white status bar is set only on the first start; later starts skip it.
        if (isFirstOpen) {
            StatusBarUtil.setWhiteStatus(activity);
        }
        isFirstOpen = false;
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme, recolors this screen's backgrounds and text, then tells the
        // fragment to do the same.
        activity.setTheme(SystemUtil.getTheme(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        activity_comic_info_view.setBackground(MyShape.setMyshapeComicBg(activity));
        bottomLayout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        fragment_comicinfo_current_chaptername.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        comicFragment.onThemeChanged();
    }

    /**
     * Callback type for delivering a comic's chapter list.
     */
    public interface MuluLorded {
        void getReadChapterItem(List<ComicChapter> comicChapter);
    }
}
