/*
 * Shows a bottom dialog listing a comic's chapters. initView looks up the views, sizes the layout
 * from the screen height, and creates an empty chapter list shared with
 * ComicChapterCatalogAdapter. initData asks the Comic for its catalog and copies the result into
 * that list. One click listener handles closing and toggling order; toggling reverses the shared
 * list in place and passes the new order flag to the adapter. The list and adapter are created in
 * initView and used in initData's callback, so view setup must come before the catalog arrives.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.ui.adapter.ComicChapterCatalogAdapter;
import com.welsabex.ddmhreader.ui.fragment.ComicInfoCatalogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComicCatalogDialog extends BaseDialogFragment {

    private AppBarLayout dialog_comic_catalog_list_appBarLayout;
    private ImageView dialog_comic_catalog_list_close;
    private ImageView dialog_comic_catalog_list_sort;
    private RecyclerView fragment_comic_info_catalog_list;
    private RelativeLayout dialog_comic_catalog_layout;
    private CollapsingToolbarLayout dialog_comic_catalog_list_collapsingToolbarLayout;
    private TextView dialog_comic_catalog_list_title;
    private TextView fragment_comic_info_catalog_total;
    private CoordinatorLayout dialog_comic_catalog_list_coordinatorLayout;
    private TextView fragment_comicinfo_mulu_xu;
    private RelativeLayout dialog_comic_catalog_list_relativeLayout;
    private ComicChapterCatalogAdapter comicChapterCatalogAdapter;
    private Comic baseComic;
    /**
     * The same list instance the adapter displays; it is only cleared, filled and reversed in
     * place, never replaced, so the adapter always sees the current contents.
     */
    private List<ComicChapter> comicChapterCatalogs;
    /**
     * Sort state, false at start; each sort click flips it and reverses the list, so true means
     * the list is in the reverse of the order the catalog delivered.
     */
    private boolean shunxu;



    /**
     * Kept for framework re-creation; the comic is supplied only through the other constructor.
     */
    public ComicCatalogDialog() {
    }

    public ComicCatalogDialog(FragmentActivity context, Comic comic) {
        super(Gravity.BOTTOM, context);
        baseComic = comic;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_comic_catalog;
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initData() {
        // The callback replaces the list contents only when chapters come back; a null or empty
        // result keeps what is shown, and the total is written either way, for example 0 if no
        // chapters were ever loaded.
        baseComic.GetCOMIC_catalog(hostActivity, new ComicInfoCatalogFragment.GetCOMIC_catalogList() {
            @Override
            public void GetCOMIC_catalogList(List<ComicChapter> mComicChapters) {
                if(!(mComicChapters == null||mComicChapters.isEmpty())){
                    comicChapterCatalogs.clear();
                    comicChapterCatalogs.addAll(mComicChapters);
                    comicChapterCatalogAdapter.notifyDataSetChanged();
                }
                fragment_comic_info_catalog_total.setText(String.format(LanguageUtil.getString(hostActivity
                        , R.string.comic_catalog_total)
                        , comicChapterCatalogs.size()));
            }
        });
    }

    @Override
    public void initView() {
        fragment_comic_info_catalog_list = rootView.findViewById(R.id.fragment_comic_info_catalog_list);
        dialog_comic_catalog_layout = rootView.findViewById(R.id.dialog_comic_catalog_layout);
        dialog_comic_catalog_list_appBarLayout = rootView.findViewById(R.id.dialog_comic_catalog_list_appBarLayout);
        dialog_comic_catalog_list_collapsingToolbarLayout = rootView.findViewById(R.id.dialog_comic_catalog_list_collapsingToolbarLayout);
        dialog_comic_catalog_list_title = rootView.findViewById(R.id.dialog_comic_catalog_list_title);
        dialog_comic_catalog_list_close = rootView.findViewById(R.id.dialog_comic_catalog_list_close);
        dialog_comic_catalog_list_sort = rootView.findViewById(R.id.dialog_comic_catalog_list_sort);
        fragment_comic_info_catalog_total = rootView.findViewById(R.id.fragment_comic_info_catalog_total);
        dialog_comic_catalog_list_coordinatorLayout = rootView.findViewById(R.id.dialog_comic_catalog_list_coordinatorLayout);
        dialog_comic_catalog_list_relativeLayout = rootView.findViewById(R.id.dialog_comic_catalog_list_relativeLayout);
        fragment_comicinfo_mulu_xu = rootView.findViewById(R.id.fragment_comicinfo_mulu_xu);

        // The coordinator spans the full screen height, and the collapsing toolbar takes half of
        // it less 15dp; for example, a 2340px screen at density 3 gives (2340 - 90) / 2 = 1125px,
        // and a click on that area closes the dialog.
        ViewGroup.LayoutParams coordinatorLayout_LayoutParams = dialog_comic_catalog_list_coordinatorLayout.getLayoutParams();
        coordinatorLayout_LayoutParams.height = ScreenSizeUtils.getInstance(hostActivity).getScreenHeight();
        dialog_comic_catalog_list_coordinatorLayout.setLayoutParams(coordinatorLayout_LayoutParams);

        ViewGroup.LayoutParams collapsingToolbarLayout_LayoutParams = dialog_comic_catalog_list_collapsingToolbarLayout.getLayoutParams();
        collapsingToolbarLayout_LayoutParams.height = (ScreenSizeUtils.getInstance(hostActivity).getScreenHeight() - ImageUtil.dp2px(hostActivity,30))/2;
        dialog_comic_catalog_list_collapsingToolbarLayout.setLayoutParams(collapsingToolbarLayout_LayoutParams);
        // The background shape gets 10dp for its first two radius arguments and 0 for the other
        // two, filled with the app's white-or-black background color.
        dialog_comic_catalog_list_relativeLayout.setBackground(MyShape.setMyshape(
                ImageUtil.dp2px(hostActivity,10),ImageUtil.dp2px(hostActivity,10)
                ,0,0, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        fragment_comic_info_catalog_list.setLayoutManager(new MyContentLinearLayoutManager(hostActivity));
        comicChapterCatalogs = new ArrayList<ComicChapter>();
        // The adapter receives the shared list, the comic and its current chapter id, and then
        // gets a reference back to this dialog.
        comicChapterCatalogAdapter  = new ComicChapterCatalogAdapter(comicChapterCatalogs, hostActivity, baseComic, baseComic.current_chapter_id);
        fragment_comic_info_catalog_list.setAdapter(comicChapterCatalogAdapter);
        dialog_comic_catalog_list_title.setText(baseComic.name);
        comicChapterCatalogAdapter.setComicCatalogDialog(this);
        // The relative layout and the order label also get this listener but have no case in the
        // switch, so a click on them does nothing.
        dialog_comic_catalog_list_collapsingToolbarLayout.setOnClickListener(clickListener);
        dialog_comic_catalog_list_relativeLayout.setOnClickListener(clickListener);
        dialog_comic_catalog_list_close.setOnClickListener(clickListener);
        dialog_comic_catalog_list_sort.setOnClickListener(clickListener);
        fragment_comicinfo_mulu_xu.setOnClickListener(clickListener);
    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Both the area above the list and the close icon dismiss the dialog.
                case R.id.dialog_comic_catalog_list_collapsingToolbarLayout:
                case R.id.dialog_comic_catalog_list_close:
                    dismissAllowingStateLoss();
                    break;
                case R.id.dialog_comic_catalog_list_sort:
                    // An empty list is not toggled, so the label and icon stay in step with the
                    // data.
                    if(comicChapterCatalogs.isEmpty())return;
                    // On the first click shunxu becomes true, the label and icon switch to
                    // ascending and the list is reversed; a second click switches back to
                    // descending and reverses the list again.
                    shunxu = !shunxu;
                    if(!shunxu){
                        fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(hostActivity, R.string.comic_catalog_desc));
                        dialog_comic_catalog_list_sort.setImageResource(R.mipmap.catalog_sort_desc);
                    }else {
                        fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(hostActivity, R.string.comic_catalog_asc));
                        dialog_comic_catalog_list_sort.setImageResource(R.mipmap.catalog_sort_asc);
                    }
                    Collections.reverse(comicChapterCatalogs);//開始倒序排列
                    comicChapterCatalogAdapter.notifyDataSetChanged();
                    // The adapter keeps its own order flag; it is set right after
                    // notifyDataSetChanged, which only schedules the rebind, so rows bound
                    // afterwards see the new value.
                    comicChapterCatalogAdapter.shunxu = shunxu;
                    break;
            }
        }
    };
}
