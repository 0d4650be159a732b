/*
 * Fills a comic detail tab with a chapter catalog preview, the description, a comment preview, a
 * recommendation list, an ad slot and a VIP tip banner. The host pushes data in through the public
 * methods senddata, AddCatalogList and setVipTips. initView must run before AddCatalogList,
 * because it creates the catalog list and its adapter. senddata must run before any description or
 * comment tap does anything, because both read baseBookComic. The state these share is
 * baseBookComic, baseComic, labelBeans and the isCloseDesc toggle.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.ActionSkipModel;
import com.welsabex.ddmhreader.model.BaseBookComic;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.ComicInfo;
import com.welsabex.ddmhreader.model.Comment;
import com.welsabex.ddmhreader.ui.activity.CommentActivity;
import com.welsabex.ddmhreader.ui.adapter.ComicChapterCatalogAdapter;
import com.welsabex.ddmhreader.ui.adapter.CommentAdapter;
import com.welsabex.ddmhreader.ui.adapter.PublicMainAdapter;
import com.welsabex.ddmhreader.ui.bwad.BaseAd;
import com.welsabex.ddmhreader.ui.dialog.ComicCatalogDialog;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.AutoTextView;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ComicInfoCommentFragment extends BaseFragment {
    /**
     * The catalog views are not bound by annotation but looked up from rootView in initView, so
     * they stay null until initView has run.
     */
    private View fragment_comic_info_catalog_lay;
    /**
     * This is the same list the catalog adapter was built on, so AddCatalogList appends to it in
     * place and then only needs notifyDataSetChanged.
     */
    public List<ComicChapter> comicChapterCatalogs;
    public ComicChapterCatalogAdapter comicChapterCatalogAdapter;
    private LinearLayout fragmentComicInfoCatalogUpdate;
    private TextView fragmentComicInfoCatalogUpdateTime, fragmentComicInfoCatalogUpdateChappter;
    private TextView fragmentComicInfoCatalogTotal;
    private LinearLayout fragmentComicInfoCatalog;
    private RecyclerView fragmentComicInfoCatalogList;

    @BindView(R.id.fragment_comment_rcy)
    RecyclerView fragment_comment_rcy;//评论列表
    @BindView(R.id.descBtnTitle)
    TextView descBtnTitle;
    @BindView(R.id.desLayout)
    View desLayout;
    @BindView(R.id.descTv)
    AutoTextView descTv;
    @BindView(R.id.descBtn)
    ImageView descBtn;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.commentTitle)
    TextView commentTitle;
    @BindView(R.id.activity_Book_info_content_comment_more_text)
    TextView activity_Book_info_content_comment_more_text;
    @BindView(R.id.commentLine)
    View commentLine;
    @BindView(R.id.likeLine)
    View likeLine;
    @BindView(R.id.fragment_like_rcy)
    RecyclerView fragment_like_rcy;//猜你喜欢
    @BindView(R.id.list_ad_view_layout)
    FrameLayout list_ad_view_layout;
    @BindView(R.id.fragment_comic_comment)
    LinearLayout fragmentComicComment;

    //vip提示
    @BindView(R.id.fragment_comic_info_action)
    View fragment_comic_info_action;
    @BindView(R.id.fragment_comic_info_action_des)
    TextView fragment_comic_info_action_des;
    @BindView(R.id.fragment_comic_info_action_button)
    TextView fragment_comic_info_action_button;
    @BindView(R.id.fragment_comic_info_action_img)
    ImageView fragment_comic_info_action_img;

    private CommentAdapter commentAdapter;
    private PublicMainAdapter publicMainAdapter;
    private BaseBookComic baseBookComic;
    /**
     * Holds at most one label. senddata clears it and adds the new label only when one is passed,
     * so a null label keeps the previous one. setComment hands it to PublicMainAdapter.
     */
    private final List<BaseLabelBean> labelBeans = new ArrayList<>();

    /**
     * True means the description is collapsed. It flips on each tap of descBtn or desLayout and is
     * passed to setDesc.
     */
    private boolean isCloseDesc = true;
    /**
     * Called back by AutoTextView once it knows whether the text overflows. The arrow shows only
     * when the text is collapsed and isShowBtn is true, so an expanded or short description never
     * shows it.
     */
    private final AutoTextView.SetAutoTextOver setAutoTextOver = new AutoTextView.SetAutoTextOver() {
        @Override
        public void setAutoTextOver(boolean isShowBtn, boolean isClose) {
            if (isClose) {
                if (isShowBtn) {
                    descBtn.setVisibility(View.VISIBLE);
                    // The arrow image differs between dark and light mode, and onThemeChanged
                    // repeats the same choice.
                    if (SystemUtil.isAppDarkMode(d)) {
                        descBtn.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
                    } else {
                        descBtn.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24_black);
                    }
                } else {
                    descBtn.setVisibility(View.GONE);
                }
            } else {
                descBtn.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Passed to the catalog adapter in initView and to each catalog dialog. setVipTips replaces
     * it, which later dialogs see, while the adapter keeps the instance it got at creation.
     */
    private Comic baseComic;

    /**
     * With the no-argument constructor baseComic stays null until setVipTips assigns it.
     */
    public ComicInfoCommentFragment(Comic baseComic) {
        this.baseComic = baseComic;
    }

    public ComicInfoCommentFragment() {
    }

    @OnClick({R.id.activity_Book_info_content_comment_more_text, R.id.fragment_comic_info_comment_comment,//评论
            R.id.descBtn, R.id.desLayout,//描述
    })
    public void onCommentClick(View v) {
        // Both comment entries open the comment screen with no single comment preselected, while
        // the description entries toggle expansion.
        switch (v.getId()) {
            case R.id.activity_Book_info_content_comment_more_text:
            case R.id.fragment_comic_info_comment_comment:
                intentComment(null);
                break;
            case R.id.descBtn:
            case R.id.desLayout:
                // Taps before senddata, or on a comic with no description, are ignored, so
                // isCloseDesc does not drift out of step with the text.
                if (baseBookComic == null || TextUtils.isEmpty(baseBookComic.description))
                    return;
                isCloseDesc = !isCloseDesc;
                setDesc(isCloseDesc, baseBookComic.description);
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_comic_info_comment;
    }

    @Override
    public void initData() {
        // The "more comments" label gets an outlined background with corner value 20 and stroke 1.
        activity_Book_info_content_comment_more_text.setBackground(MyShape.setMyShapeOneStroke(d, 20, 1, ContextCompat.getColor(d, R.color.app_type_text_bg)));
    }


    @Override
    public void initView() {
        //审核版 不显示评论
        fragmentComicComment.setVisibility(Constant.isCheck_status(d) ? View.GONE : View.VISIBLE);

        // These views are found by id from rootView, so the layout must contain every one of these
        // ids or later calls hit null.
        fragment_comic_info_catalog_lay = rootView.findViewById(R.id.fragment_comic_info_catalog_lay);
        fragmentComicInfoCatalogTotal = rootView.findViewById(R.id.fragment_comic_info_catalog_total);
        fragmentComicInfoCatalogUpdate = rootView.findViewById(R.id.fragment_comic_info_catalog_update);
        fragmentComicInfoCatalogUpdateTime = rootView.findViewById(R.id.fragment_comic_info_catalog_update_time);
        fragmentComicInfoCatalogUpdateChappter = rootView.findViewById(R.id.fragment_comic_info_catalog_update_chappter);
        fragmentComicInfoCatalogList = rootView.findViewById(R.id.fragment_comic_info_catalog_list);
        fragmentComicInfoCatalog = rootView.findViewById(R.id.fragment_comic_info_catalog);

        // Gives the latest-update row a rounded outline using the theme line and background
        // colours.
        fragmentComicInfoCatalogUpdate.setBackground(MyShape.setMyshapeStroke(d, 10, 1, ColorsUtil.getAppLineCorrectBgColor(d), ColorsUtil.getAppBgWhiteOrBlackColor(d)));

        fragmentComicInfoCatalogList.setLayoutManager(new MyContentLinearLayoutManager(d));
        comicChapterCatalogs = new ArrayList<>();
        // The cast holds because the list was just created as an ArrayList.
        comicChapterCatalogAdapter = new ComicChapterCatalogAdapter((ArrayList<ComicChapter>) comicChapterCatalogs, d, baseComic, -1L);
        fragmentComicInfoCatalogList.setAdapter(comicChapterCatalogAdapter);

        // The catalog header and the latest-update row both open the same full catalog dialog.
        fragmentComicInfoCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComicCatalogDialog();
            }
        });
        fragmentComicInfoCatalogUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComicCatalogDialog();
            }
        });
    }

    private void openComicCatalogDialog() {
        new ComicCatalogDialog(d, baseComic).showAllowingStateLoss(d.getSupportFragmentManager(), "comicCatalogDialog");
    }

    /**
     * Appends rather than replaces, so a second call with the same catalog shows each chapter
     * twice. A null or empty catalog hides the whole catalog section, and nothing here shows it
     * again. comic.comic must be non-null.
     */
    public void AddCatalogList(ComicInfo comic) {
        if (comic.catalog != null && !comic.catalog.isEmpty()) {
            comicChapterCatalogs.addAll(comic.catalog);
            comicChapterCatalogAdapter.notifyDataSetChanged();
        } else {
            fragment_comic_info_catalog_lay.setVisibility(View.GONE);
        }
        // The title and flag replace the current text only when non-empty, so a blank value keeps
        // whatever the views already show.
        if (!TextUtils.isEmpty(comic.comic.last_chapter_title)) {
            fragmentComicInfoCatalogUpdateChappter.setText(comic.comic.last_chapter_title);
        }
        if (!TextUtils.isEmpty(comic.comic.flag)) {
            fragmentComicInfoCatalogUpdateTime.setText(comic.comic.flag);
        }
    }


    /**
     * Left empty: this tab gets its content through the public setters rather than from JSON.
     */
    @Override
    public void initInfo(String json) {

    }

    /**
     * The adapters are refreshed so their rows rebind and pick up the new theme colours.
     */
    @Override
    public void onThemeChanged() {
        descBtnTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        commentTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
        if (SystemUtil.isAppDarkMode(d)) {
            descBtn.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        } else {
            descBtn.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24_black);
        }
        commentLine.setBackgroundColor(ColorsUtil.getAppLineBgColor(d));
        likeLine.setBackgroundColor(ColorsUtil.getAppBackGroundColor(d));
        space.setBackgroundColor(ColorsUtil.getAppBackGroundColor(d));
        if (commentAdapter != null)
            commentAdapter.notifyDataSetChanged();
        if (publicMainAdapter != null)
            publicMainAdapter.notifyDataSetChanged();

    }

    /**
     * baseBookComic must be non-null, since total_chapters and description are read from it
     * straight away. It is stored before setDesc, which reads the field rather than the argument.
     * The comment preview is built last, through setComment.
     */
    public void senddata(BaseBookComic baseBookComic, List<Comment> bookInfoComments, BaseLabelBean stroreComicLable, BaseAd baseAd, int total_comment) {
        if (stroreComicLable != null) {
            labelBeans.clear();
            labelBeans.add(stroreComicLable);
        }
        // The divider above the recommendations shows only if a label has been received, now or in
        // an earlier call.
        likeLine.setVisibility(labelBeans.isEmpty() ? View.GONE : View.VISIBLE);

        this.baseBookComic = baseBookComic;
        fragmentComicInfoCatalogTotal.setText(String.format(LanguageUtil.getString(d, R.string.comic_catalog_total), baseBookComic.total_chapters));
        if (!TextUtils.isEmpty(baseBookComic.description)) {
            descBtnTitle.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.VISIBLE);
            setDesc(isCloseDesc, baseBookComic.description);
        } else {
            // An empty description hides the title, the text and the tappable layout together.
            desLayout.setVisibility(View.GONE);
            descBtnTitle.setVisibility(View.GONE);
            descTv.setVisibility(View.GONE);
        }

        //广告
        if (baseAd != null) {
            // With an ad, the plain spacer is swapped for the ad container and the ad renders into
            // it. Without an ad, the container is hidden and the spacer returns.
            space.setVisibility(View.GONE);
            list_ad_view_layout.setVisibility(View.VISIBLE);
            baseAd.setAd(d, list_ad_view_layout, 1);
        } else {
            list_ad_view_layout.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
        }
        //评论
        setComment(bookInfoComments, total_comment);

    }

    //设置描述
    private void setDesc(boolean isfull, String text) {
        // Callers pass isCloseDesc, so true here is the collapsed state and uses the overload
        // taking 1. False uses the plain overload. The guard checks the stored description, not
        // text.
        if (TextUtils.isEmpty(baseBookComic.description)) return;

        if (isfull) {
            descTv.setAutoText(text, 1, setAutoTextOver);
        } else {
            descTv.setAutoText(text, setAutoTextOver);
        }
    }

    //设置评论
    public void setComment(List<Comment> commentlist, int total_comment) {
        // A null or empty list leaves any earlier comment adapter untouched. Each non-empty list
        // gets a fresh adapter, and tapping a row opens the comment screen for that comment.
        if (commentlist != null && !commentlist.isEmpty()) {
            commentAdapter = new CommentAdapter(d, commentlist, new SCOnItemClickListener<Comment>() {
                @Override
                public void OnItemClickListener(int flag, int position, Comment comment) {
                    intentComment(comment);
                }

                @Override
                public void OnItemLongClickListener(int flag, int position, Comment comment) {

                }
            });
            fragment_comment_rcy.setLayoutManager(new LinearLayoutManager(d));
            fragment_comment_rcy.setAdapter(commentAdapter);

        }
        // The "more" label is always shown, even with no comments, so the comment screen stays
        // reachable.
        if (!activity_Book_info_content_comment_more_text.isShown()) {
            activity_Book_info_content_comment_more_text.setVisibility(View.VISIBLE);
        }
        // A total of 12 is formatted into the "view comments" string. Zero or a negative count
        // shows the no-comment string instead.
        if (total_comment > 0) {
            activity_Book_info_content_comment_more_text.setText(String.format(LanguageUtil.getString(d, R.string.CommentListActivity_lookpinglun), total_comment));
        } else {
            activity_Book_info_content_comment_more_text.setText(LanguageUtil.getString(d, R.string.CommentListActivity_no_pinglun));
        }

        //猜你喜欢
        if (!Constant.getRecommend())
            fragment_like_rcy.setVisibility(View.GONE);
        // The recommendation list is rebuilt on every call from labelBeans. When recommendations
        // are off it is only hidden and still gets an adapter, and nothing here makes it visible
        // again.
        fragment_like_rcy.setLayoutManager(new LinearLayoutManager(d));
        publicMainAdapter = new PublicMainAdapter(labelBeans, 1, d, false, false);
        fragment_like_rcy.setAdapter(publicMainAdapter);

    }

    /**
     * Requires baseBookComic, since comic_id is read unconditionally. The comment extra is added
     * only when a specific comment was tapped.
     */
    private void intentComment(Comment comment) {
        Intent intent = new Intent(d, CommentActivity.class);
        if (comment != null)
            intent.putExtra("comment", comment);
        intent.putExtra("current_id", baseBookComic.comic_id);
        intent.putExtra("productType", 1);
        startActivity(intent);
    }

    /**
     * 设置action
     *
     * @param vipTips
     */
    public void setVipTips(final ComicInfo.VipTips vipTips, Comic comic) {
        // baseComic is updated even when no tip is shown. Without tip text the method returns
        // before touching the banner, leaving its visibility as the layout set it.
        baseComic = comic;
        if (vipTips == null || vipTips.getText() == null) return;
        fragment_comic_info_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label is copied into title before the tip is used as an
                // ActionSkipModel, so the skip target receives the button text as its title. A
                // null intent means the tap does nothing.
                vipTips.title = vipTips.getButton();
                ActionSkipModel skipModel = vipTips;
                Intent intent = IntentClickSkipUtils.BannerPushSkip(d, skipModel.skip_type, skipModel.skip_content, skipModel.content_type, skipModel.title);
                if (intent != null)
                    d.startActivity(intent);
            }
        });
        fragment_comic_info_action.setVisibility(View.VISIBLE);
        fragment_comic_info_action_des.setText(vipTips.getText());
        fragment_comic_info_action_button.setText(vipTips.getButton());
        // Fully rounded button with a 30dp radius, filled with the app colour.
        fragment_comic_info_action_button.setBackground(MyShape.setMyshape(ImageUtil.dp2px(d, 30), ContextCompat.getColor(d, R.color.app_color)));
        // The image is loaded as a Bitmap so its pixel size is available to size the banner.
        Glide.with(d).asBitmap().load(vipTips.getBg_img())
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        MyToast.Log("onResourceReady", "111" + (e != null ? e.getMessage() : null));
                        // Returning true stops Glide from handling the failure itself, so the
                        // image view keeps its current content.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        MyToast.Log("onResourceReady", resource.getWidth() + "  " + resource.getHeight());
                        fragment_comic_info_action_img.setImageBitmap(resource);
                        // The banner width is set to the screen width minus 40dp, and its height
                        // keeps the image's aspect ratio. For example, a 1080px screen at density
                        // 3 gives a width of 960. A 750×250 image then gives a height of
                        // 960×250/750 = 320. The zero check avoids dividing by zero, and returning
                        // true means the bitmap set above is the only one applied.
                        if (resource.getWidth() != 0) {
                            ViewGroup.LayoutParams layoutParams = fragment_comic_info_action.getLayoutParams();
                            layoutParams.width = ScreenSizeUtils.getInstance(d).getScreenWidth() - ImageUtil.dp2px(d, 40);
                            layoutParams.height = layoutParams.width * resource.getHeight() / resource.getWidth();
                            fragment_comic_info_action.setLayoutParams(layoutParams);
                        }
                        return true;
                    }
                }).into(fragment_comic_info_action_img);
    }

}
