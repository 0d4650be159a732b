/*
 * Help and feedback page. It lists the common questions from the server and links to the feedback
 * form and the user's past feedback. initData requests the help list, and initInfo replaces the
 * shared list that the list adapter draws. A single click handler chooses which feedback screen to
 * open. onThemeChanged recolours the header and list for the current theme.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈：常见问题列表，入口去我的反馈、我要反馈
 */
@SuppressLint("NonConstantResourceId")
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.activity_feedback_head_layout)
    LinearLayout headLayout;
    @BindView(R.id.activity_feedback_head_layout_line)
    View headLine;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Both header labels are kept in one list so onThemeChanged can recolour them in a loop.
     */
    @BindViews({R.id.activity_feedback_history_text, R.id.activity_feedback_send_text})
    List<TextView> textViews;

    /**
     * Help entries. Each MineModel supplies a title as the question and a desc as the answer.
     */
    private final List<MineModel> list = new ArrayList<>();
    private BaseListAdapter<MineModel> adapter;

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.FeedBackActivity_title;
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        adapter = new BaseListAdapter<MineModel>(activity, list) {
            @Override
            public int getViewByRes() {
                return R.layout.item_message;
            }

            @Override
            public View getOwnView(int position, MineModel been, View convertView, ViewGroup parent) {
                TextView question = convertView.findViewById(R.id.name);
                question.setText(been.title);
                // Text colour is set on every bind, so a theme change only needs
                // notifyDataSetChanged to repaint the rows.
                question.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                ((TextView) convertView.findViewById(R.id.item_desc)).setText(been.desc);
                return convertView;
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestUrl = "/feedback/help";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        // Gson parses the body as a JSON array of MineModel through TypeToken. An empty or null
        // body gives null.
        List<MineModel> help = gson.fromJson(json, new TypeToken<List<MineModel>>() {
        }.getType());
        // The list is always cleared first, so a null result shows an empty list and not stale
        // entries.
        list.clear();
        if (help != null) {
            list.addAll(help);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.send_message, R.id.activity_feedback_history})
    public void onClick(View view) {
        // The send_message view opens the feedback form. The only other bound view,
        // activity_feedback_history, opens the list of past feedback.
        startActivity(new Intent(activity, view.getId() == R.id.send_message ? FeedBackPostActivity.class : FeedBackListActivity.class));
    }

    @Override
    public void onThemeChanged() {
        // The theme is reapplied and the status bar fitting is set from dark mode before the views
        // are recoloured.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        headLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // The divider uses the app background colour, while the header rows use the white-or-black
        // background.
        headLine.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        for (TextView textView : textViews) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
        adapter.notifyDataSetChanged();
    }
}
