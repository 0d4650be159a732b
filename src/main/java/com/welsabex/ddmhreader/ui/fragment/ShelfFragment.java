/*
 * Lists the comics saved in ObjectBox and lets the user reopen them or delete a selection of them.
 * initData reloads the list from ObjectBox each time and is the single refresh path for the
 * events, the mode changes and the deletions. A delete mode, held in deleteMode and the selected
 * id set, changes what a tap does. refreshDeleteBar and the adapter read that state to draw the
 * check marks and the bottom bar. Entering delete mode, by long-press or by the manage button,
 * posts ToStore(true), and leaving it posts ToStore(false).
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.base.BaseRecAdapter;
import com.welsabex.ddmhreader.base.BaseRecViewHolder;
import com.welsabex.ddmhreader.eventbus.AddShelfSuccess;
import com.welsabex.ddmhreader.eventbus.LoginRefreshShelf;
import com.welsabex.ddmhreader.eventbus.RefreshComicShelf;
import com.welsabex.ddmhreader.eventbus.RefreshShelf;
import com.welsabex.ddmhreader.eventbus.RefreshShelfCurrent;
import com.welsabex.ddmhreader.eventbus.ShelfBackupRefresh;
import com.welsabex.ddmhreader.eventbus.ShelfDeleteRefresh;
import com.welsabex.ddmhreader.eventbus.ToStore;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.BackupActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.ShelfOperationUtil;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架：ObjectBox里收藏的漫画，点击续读（未读过的打开详情），长按或“管理”进入删除状态
 */
public class ShelfFragment extends BaseFragment {

    /**
     * Filters the RefreshShelf and AddShelfSuccess events. The store button also sends productType
     * - 1 in ToStore.
     */
    private int productType;
    private final List<Comic> list = new ArrayList<>();
    /*删除状态下选中的漫画*/
    private final Set<Long> selected = new HashSet<>();
    /**
     * When true, a tap toggles selection instead of opening the comic, and each row shows its
     * check box.
     */
    private boolean deleteMode;
    private View deleteLayout, emptyLayout;
    private TextView countText, allText, delText;
    private Adapter adapter;

    public ShelfFragment() {
    }

    public ShelfFragment(int productType, int position) {
        this.productType = productType;
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_shelf;
    }

    @Override
    public void initView() {
        SCRecyclerView recyclerView = rootView.findViewById(R.id.fragment_shelf_rv);
        deleteLayout = rootView.findViewById(R.id.fragment_shelf_delete);
        emptyLayout = rootView.findViewById(R.id.fragment_shelf_empty);
        countText = rootView.findViewById(R.id.fragment_shelf_count);
        allText = rootView.findViewById(R.id.fragment_shelf_all);
        delText = rootView.findViewById(R.id.fragment_shelf_del);
        setupRecyclerView(recyclerView, RecyclerView.VERTICAL, 3);
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        // One listener serves all six buttons and branches on the clicked view id.
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.fragment_shelf_backup) {
                startActivity(new Intent(activity, BackupActivity.class));
            } else if (id == R.id.fragment_shelf_manage) {
                // Delete mode is not entered on an empty shelf, since there is nothing to select.
                if (!list.isEmpty()) setDeleteMode(true);
            } else if (id == R.id.fragment_shelf_go) {
                EventBus.getDefault().post(new ToStore(productType - 1));
            } else if (id == R.id.fragment_shelf_all) {
                // Toggles select-all. With 3 comics and 2 selected, the sizes differ, so all 3 ids
                // are added. Adding ids already in the set changes nothing.
                if (selected.size() == list.size()) {
                    selected.clear();
                } else {
                    for (Comic comic : list) selected.add(comic.comic_id);
                }
                refreshDeleteBar();
            } else if (id == R.id.fragment_shelf_del) {
                // Comics are collected by matching their ids against the selection. Leaving delete
                // mode afterwards clears the selection and reloads from ObjectBox.
                List<Comic> remove = new ArrayList<>();
                for (Comic comic : list) {
                    if (selected.contains(comic.comic_id)) remove.add(comic);
                }
                ShelfOperationUtil.deleteShelf(activity, remove);
                setDeleteMode(false);
            } else if (id == R.id.fragment_shelf_done) {
                setDeleteMode(false);
            }
        };
        for (int id : new int[]{R.id.fragment_shelf_backup, R.id.fragment_shelf_manage, R.id.fragment_shelf_go,
                R.id.fragment_shelf_all, R.id.fragment_shelf_del, R.id.fragment_shelf_done}) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public void initData() {
        list.clear();
        // Reads the shelf from ObjectBox on every call. No network request is made.
        list.addAll(ObjectBoxUtils.getShelfComics());
        countText.setText(String.format(LanguageUtil.getString(d, R.string.ShelfFragment_count), list.size()));
        emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter shares this list, so a notify is enough to show the reload.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initInfo(String json) {
    }

    /*进入删除状态时隐藏底部导航，退出时显示*/
    private void setDeleteMode(boolean open) {
        deleteMode = open;
        // Clearing the selection on both entry and exit means each delete session starts with
        // nothing selected.
        selected.clear();
        deleteLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        EventBus.getDefault().post(new ToStore(open));
        // refreshDeleteBar runs before initData, so the bar's sizes use the list as it was just
        // before the reload.
        refreshDeleteBar();
        initData();
    }

    private void refreshDeleteBar() {
        // The button shows the cancel label when everything is selected. With an empty list, 0
        // equals 0, so it also shows the cancel label.
        allText.setText(selected.size() == list.size() ? R.string.ShelfFragment_all_cancel : R.string.ShelfFragment_all);
        delText.setText(String.format(LanguageUtil.getString(d, R.string.ShelfFragment_delete), selected.size()));
        // Delete stays disabled until at least one comic is selected.
        delText.setEnabled(!selected.isEmpty());
        // Rebinds every row so the check images match the selection.
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(Comic comic) {
        if (deleteMode) {
            // Set.remove returns false when the id was absent, and then the id is added, so one
            // call toggles it.
            if (!selected.remove(comic.comic_id)) selected.add(comic.comic_id);
            refreshDeleteBar();
        } else if (comic.is_read == 1) {
            // A comic the user has read opens straight in the reader with the whole Comic object.
            // An unread one opens its detail page by id.
            startActivity(new Intent(activity, ComicLookActivity.class).putExtra("baseComic", comic));
        } else {
            startActivity(new Intent(activity, ComicInfoActivity.class).putExtra("comic_id", comic.comic_id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShelf event) {
        // Only reloads for events about this fragment's product type.
        if (event.productType == productType) initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshComicShelf event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShelfCurrent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LoginRefreshShelf event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AddShelfSuccess event) {
        if (event.productType == productType) initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShelfBackupRefresh event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShelfDeleteRefresh event) {
        // Leaving delete mode also reloads the list through setDeleteMode.
        if (deleteMode) setDeleteMode(false);
    }

    @Override
    public void onThemeChanged() {
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(d));
    }

    /**
     * Built over the fragment's own list, so the fragment's in-place changes need only a notify to
     * show.
     */
    private class Adapter extends BaseRecAdapter<Comic, Holder> {

        Adapter() {
            super(ShelfFragment.this.list, ShelfFragment.this.activity);
        }

        @Override
        public Holder onCreateHolder() {
            return new Holder(getViewByRes(R.layout.item_shelf_comic));
        }

        @Override
        public void onHolder(Holder holder, Comic comic, int position) {
            MyGlide.GlideImageNoSize(activity, comic.vertical_cover, holder.cover);
            holder.name.setText(comic.name);
            // Read comics show their current chapter name, and unread ones show the unread label.
            holder.progress.setText(comic.is_read == 1 ? comic.current_chapter_name : LanguageUtil.getString(activity, R.string.ShelfFragment_unread));
            holder.check.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            holder.check.setImageResource(selected.contains(comic.comic_id) ? R.drawable.backup_check2 : R.drawable.backup_check1);
            holder.itemView.setOnClickListener(v -> onItemClick(comic));
            // A long-press outside delete mode enters it, which clears the selection, and then
            // selects the pressed comic. Returning true keeps the normal click from also toggling
            // it back.
            holder.itemView.setOnLongClickListener(v -> {
                if (!deleteMode) setDeleteMode(true);
                onItemClick(comic);
                return true;
            });
        }
    }

    class Holder extends BaseRecViewHolder {
        final ImageView cover, check;
        final TextView name, progress;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_shelf_cover);
            check = itemView.findViewById(R.id.item_shelf_check);
            name = itemView.findViewById(R.id.item_shelf_name);
            progress = itemView.findViewById(R.id.item_shelf_progress);
        }
    }
}
