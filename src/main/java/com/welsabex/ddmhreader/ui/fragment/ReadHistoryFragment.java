/*
 * Lists comics from local ObjectBox storage in a vertical SCRecyclerView. When down is set it
 * shows comics with downloads; otherwise it shows the read history. initData refills the shared
 * list and resets the adapter, the footer text and the login prompt. It runs again whenever a
 * RefreshShelfCurrent or LoginRefreshShelf event arrives. Each row opens the reader or the
 * download screen and passes the comic as the baseComic extra.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.eventbus.LoginRefreshShelf;
import com.welsabex.ddmhreader.eventbus.RefreshShelfCurrent;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginTypeJudge;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.DateUtils;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读历史：读过的漫画，最近读的在前，点击从上次的章节续读；未登录时底部提示登录。
 * down 时为下载记录：有已下载章节的漫画，点击进入其下载页
 */
@SuppressLint("NonConstantResourceId")
public class ReadHistoryFragment extends BaseFragment {

    @BindView(R.id.main2)
    RelativeLayout layout;
    @BindView(R.id.fragment_main_rv)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_readhistory_pop)
    LinearLayout mFragmentReadhistoryPop;
    @BindView(R.id.fragment_history_text)
    TextView mFragmentHistoryText;
    @BindView(R.id.fragment_history_gologin)
    TextView mFragmentHistoryGoLogin;

    /**
     * Same instance handed to the adapter; initData refills it in place so the adapter keeps
     * seeing current data.
     */
    private final List<Comic> list = new ArrayList<>();
    private BaseRecAdapter<Comic, Holder> adapter;
    /**
     * Defaults to false, so the no-argument and one-argument constructors both give the
     * read-history view.
     */
    private boolean down;

    public ReadHistoryFragment() {
    }

    public ReadHistoryFragment(int productType) {
    }

    public ReadHistoryFragment(int productType, boolean down) {
        this.down = down;
    }

    @Override
    public int initContentView() {
        // Event bus is turned on so the two refresh subscribers below receive events.
        useEventBus = true;
        return R.layout.fragment_readhistory;
    }

    @Override
    public void initView() {
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        adapter = new BaseRecAdapter<Comic, Holder>(list, activity) {
            @Override
            public Holder onCreateHolder() {
                return new Holder(getViewByRes(R.layout.item_read_history));
            }

            @Override
            public void onHolder(Holder holder, Comic comic, int position) {
                MyGlide.GlideImageNoSize(activity, comic.vertical_cover, holder.cover);
                holder.name.setText(comic.name);
                holder.chapter.setText(comic.current_chapter_name);
                // last_chapter_time is a numeric string; an empty one leaves the time blank, and a
                // non-numeric one makes parseLong throw.
                holder.time.setText(TextUtils.isEmpty(comic.last_chapter_time) ? "" : DateUtils.getRange(activity, Long.parseLong(comic.last_chapter_time)));
                // Download rows hide the continue-reading marker.
                holder.goOn.setVisibility(down ? View.GONE : View.VISIBLE);
                // The listener captures this row's comic, so a recycled holder rebound to another
                // comic gets a new listener for it.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(activity, down ? ComicDownActivity.class : ComicLookActivity.class).putExtra("baseComic", comic)));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Clearing and refilling keeps the list instance the adapter was built with.
        list.clear();
        list.addAll(down ? ObjectBoxUtils.getDownComics() : ObjectBoxUtils.getReadHistory());
        // An empty list sets the footer to the matching empty message (history or downloads); an
        // empty string clears it otherwise.
        recyclerView.setFootViewText(list.isEmpty() ? LanguageUtil.getString(d, down ? R.string.ReadHistoryFragment_down_empty : R.string.ReadHistoryFragment_empty) : "");
        adapter.notifyDataSetChanged();
        // The prompt shows only to logged-out users and is recomputed on every reload, so a
        // LoginRefreshShelf event after login hides it.
        mFragmentReadhistoryPop.setVisibility(UserUtils.isLogin(d) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick(R.id.fragment_history_gologin)
    public void onClick(View view) {
        new LoginTypeJudge().gotoLogin(activity);
    }

    /**
     * Both handlers share the name refresh and are told apart by parameter type; each simply
     * reloads from storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShelfCurrent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LoginRefreshShelf event) {
        initData();
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(d));
        mFragmentHistoryText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(d));
    }

    /**
     * Caches a row's cover, name, chapter, time and continue views once per inflated
     * item_read_history row, so binding does no repeated lookups.
     */
    static class Holder extends BaseRecViewHolder {
        final ImageView cover;
        final TextView name, chapter, time;
        final View goOn;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_shelf_cover);
            name = itemView.findViewById(R.id.item_shelf_name);
            chapter = itemView.findViewById(R.id.item_shelf_progress);
            time = itemView.findViewById(R.id.item_read_history_time);
            goOn = itemView.findViewById(R.id.item_read_history_goon);
        }
    }
}
