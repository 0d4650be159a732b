/*
 * Shows the about screen. initView sets the version line and binds the shared list to a
 * MineListAdapter, and initData requests /service/about. initInfo refills that list from the
 * response and sets the company line. onThemeChanged recolours the page and redraws the rows.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.BuildConfig;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.AboutBean;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.ui.adapter.MineListAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们：版本号，服务端给的联系方式、协议等行（点击复制或打开），公司名
 */
public class AboutUsActivity extends BaseActivity {
    private LinearLayout layout;
    private ImageView backImg;
    private TextView company;
    private final List<MineModel> list = new ArrayList<>();
    private MineListAdapter adapter;

    @Override
    public int initContentView() {
        // Inherited flags are set before the layout id is returned: shared title bar with this
        // title, and theme use.
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.AboutUsActivity_title;
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        layout = findViewById(R.id.linear_layout);
        backImg = findViewById(R.id.back_img);
        company = findViewById(R.id.bottom_title);
        TextView version = findViewById(R.id.tv_title_content);
        // The build's version name, prefixed with " V", follows the app name.
        version.setText(LanguageUtil.getString(activity, R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds the same list instance, so initInfo only has to change the list and
        // notify.
        adapter = new MineListAdapter(activity, list, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestUrl = "/service/about";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        AboutBean aboutBean = gson.fromJson(json, AboutBean.class);
        // A null result, such as from empty JSON, keeps the current rows.
        if (aboutBean == null) {
            return;
        }
        list.clear();
        // With no about rows the list stays cleared, so the page shows none.
        if (aboutBean.getAbout() != null) {
            list.addAll(aboutBean.getAbout());
        }
        company.setText(aboutBean.getCompany());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Rows are rebound so they pick up the new theme colours.
        adapter.notifyDataSetChanged();
    }
}
