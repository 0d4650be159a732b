/*
 * Builds the comic store page for one channel. initData posts channel_id to /comic/store, and
 * initInfo parses the reply into StoreBean. The banners and menu entries are drawn as views in a
 * header on the recycler. The label sections go into labels, which PublicMainAdapter renders below
 * that header. Each load clears the header rows and the labels first, so a pull-to-refresh
 * replaces the content instead of adding to it.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.model.BannerBottomItem;
import com.welsabex.ddmhreader.model.BaseLabelBean;
import com.welsabex.ddmhreader.model.PublicIntent;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.PublicMainAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城精选：轮播图、入口菜单和各个栏目，下拉刷新
 */
@SuppressLint("ValidFragment")
public class StoreFragment extends BaseFragment {

    private int productType, channel;
    private SCRecyclerView recyclerView;
    private LinearLayout bannerLayout, menuLayout;
    /**
     * Passed to PublicMainAdapter and changed in place, so a notify shows new sections.
     */
    private final List<BaseLabelBean> labels = new ArrayList<>();
    private PublicMainAdapter adapter;

    /**
     * Gson fills these fields by name from the response. Any of them may be null when its key is
     * missing.
     */
    static class StoreBean {
        List<PublicIntent> banner;
        List<BannerBottomItem> menus;
        List<BaseLabelBean> label;
    }

    public StoreFragment() {
    }

    public StoreFragment(int productType, int channel) {
        this.productType = productType;
        this.channel = channel;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        setupRecyclerView(recyclerView, LinearLayoutManager.VERTICAL, 0);
        View head = getLayoutInflater().inflate(R.layout.fragment_store_head, recyclerView, false);
        bannerLayout = head.findViewById(R.id.store_banner_layout);
        menuLayout = head.findViewById(R.id.store_menu_layout);
        // The banner and menu rows sit in one header view, so they scroll with the label list.
        recyclerView.addHeaderView(head);
        adapter = new PublicMainAdapter(labels, productType, activity, false, false);
        recyclerView.setAdapter(adapter, false);
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Concatenated into a string, so the channel is sent as text.
        readerParams.putExtraParams("channel_id", channel + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comic/store", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        StoreBean bean = gson.fromJson(json, StoreBean.class);
        if (bean == null) {
            return;
        }
        // Removes the old banners before adding new ones, so a reload does not duplicate them.
        bannerLayout.removeAllViews();
        if (bean.banner != null) {
            int margin = ImageUtil.dp2px(activity, 10);
            for (PublicIntent banner : bean.banner) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                MyGlide.GlideImageNoSize(activity, banner.image, imageView);
                imageView.setOnClickListener(v -> banner.intentBannerTo(activity));
                // Each banner is 300dp wide, fills the row height and sits 10dp after the previous
                // one.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ImageUtil.dp2px(activity, 300), LinearLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = margin;
                bannerLayout.addView(imageView, params);
            }
        }
        menuLayout.removeAllViews();
        if (bean.menus != null) {
            for (BannerBottomItem menu : bean.menus) {
                View view = getLayoutInflater().inflate(R.layout.item_store_menu, menuLayout, false);
                MyGlide.GlideImageNoSize(activity, menu.getIcon(), view.findViewById(R.id.item_store_cover));
                TextView title = view.findViewById(R.id.item_store_name);
                title.setText(menu.getTitle());
                title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                // Passes this fragment's productType and 1 to the menu item's navigation.
                view.setOnClickListener(v -> menu.intentOption(activity, productType, 1));
                menuLayout.addView(view);
            }
        }
        labels.clear();
        // A missing label key leaves the list empty instead of keeping the old sections.
        if (bean.label != null) {
            labels.addAll(bean.label);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        // Can be called before initView, when the views and the adapter do not exist yet. It does
        // nothing then.
        if (recyclerView == null) {
            return;
        }
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Rebinds the label rows so they pick up the new mode's colors.
        adapter.notifyDataSetChanged();
    }
}
