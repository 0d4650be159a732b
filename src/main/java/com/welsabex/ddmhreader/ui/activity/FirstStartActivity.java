/*
 * First-run screen. The user picks a channel preference (1 or 2) and ticks works from that channel
 * to add to the shelf. setSex stores the choice and highlights its option. initData loads that
 * channel's works, and initInfo replaces the grid contents and clears all ticks. getEvent handles
 * the taps. Any view other than the two choice images saves the preference, clears the first-run
 * flag, opens the main screen and closes this one. Only the commit button also adds the ticked
 * works to the shelf.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.ShelfOperationUtil;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动：选择阅读偏好（男生/女生），下方列出该频道的作品，勾选的在开始阅读时加入书架，保存后进入首页
 */
public class FirstStartActivity extends BaseActivity {

    FrameLayout layout;
    ImageView chooseBoyImage;
    ImageView chooseGirlImage;
    GridView bookGridView;
    TextView commit;
    List<TextView> textViews;
    List<LinearLayout> linearLayouts;

    /**
     * Current channel. It indexes the option lists as sex - 1, is sent as channel_id, and is saved
     * under the sex key when leaving.
     */
    private int sex = 1;
    private final List<Comic> comics = new ArrayList<>();
    private BaseListAdapter<Comic> adapter;

    /*作品列表的一页，按书架上的漫画读*/
    static class ComicList {
        List<Comic> list;
    }

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_first_start;
    }

    @Override
    public void initView() {
        commit.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 22), ContextCompat.getColor(activity, R.color.mainColor)));
        // Starts from the saved preference, with 1 as the default when nothing is stored.
        setSex(ShareUitls.getInt(activity, "sex", 1));
        adapter = new BaseListAdapter<Comic>(activity, comics) {
            @Override
            public int getViewByRes() {
                return R.layout.item_task_center_sign_book;
            }

            @Override
            public View getOwnView(int position, Comic comic, View view, ViewGroup parent) {
                MyGlide.GlideImageNoSize(activity, comic.vertical_cover, view.findViewById(R.id.item_task_center_sign_book_img));
                ((TextView) view.findViewById(R.id.item_task_center_sign_book_title)).setText(comic.name);
                ((CheckBox) view.findViewById(R.id.item_task_center_sign_book_check)).setChecked(bookGridView.isItemChecked(position));
                return view;
            }
        };
        bookGridView.setAdapter(adapter);
        bookGridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // The GridView toggles the item's checked state itself. The click only redraws so the
        // CheckBoxes follow it.
        bookGridView.setOnItemClickListener((parent, view, position, id) -> adapter.notifyDataSetChanged());
    }

    /*所选频道的作品（发现列表的第一页）*/
    @Override
    public void initData() {
        // channel_id is sent as a string, for example "2" for the second option.
        readerParams.putExtraParams("channel_id", sex + "");
        requestUrl = "/comic/discover";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        ComicList page = gson.fromJson(json, ComicList.class);
        comics.clear();
        if (page != null && page.list != null) {
            comics.addAll(page.list);
        }
        // A new list clears all ticks, so ticks never point at works from the previous channel.
        bookGridView.clearChoices();
        adapter.notifyDataSetChanged();
    }

    /*选中的偏好加上主题色边框*/
    private void setSex(int sex) {
        this.sex = sex;
        for (int i = 0; i < linearLayouts.size(); i++) {
            // Option i is highlighted when it matches the channel. For example, sex 2 highlights
            // index 1 with a 2-width stroke in the main colour and leaves index 0 plain.
            boolean checked = i == sex - 1;
            linearLayouts.get(i).setBackground(checked ? MyShape.setMyshapeStroke(activity, 8, 2, ContextCompat.getColor(activity, R.color.mainColor)) : null);
            textViews.get(i).setTextColor(checked ? ContextCompat.getColor(activity, R.color.mainColor) : ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }

    public void getEvent(View view) {
        if (view == chooseBoyImage) {
            setSex(1);
            initData();
        } else if (view == chooseGirlImage) {
            setSex(2);
            // Switching channel reloads the grid right away. initInfo then drops the old works and
            // ticks.
            initData();
        } else {
            if (view == commit) {
                List<Comic> checked = new ArrayList<>();
                // Collects the ticked works by matching grid positions to the comics list, in grid
                // order.
                for (int i = 0; i < comics.size(); i++) {
                    if (bookGridView.isItemChecked(i)) checked.add(comics.get(i));
                }
                ShelfOperationUtil.addBeanIntoShelf(activity, 1, checked, true, null);
            }
            // Saving the preference and clearing isfirst runs for every exit path, with or without
            // ticked works.
            ShareUitls.putInt(activity, "sex", sex);
            ShareUitls.putBoolean(activity, "isfirst", false);
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }
}
