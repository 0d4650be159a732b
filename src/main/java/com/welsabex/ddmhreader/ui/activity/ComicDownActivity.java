/*
 * Lets the user pick chapters of baseComic to save offline, with one Downoption per chapter
 * holding its download state. initData asks /comic-chapter/down-index for all chapters and VIP
 * status, and initInfo pairs each chapter with its stored Downoption or a new one. down checks VIP
 * and purchase needs, and startDown marks the picks as downloading and appends them to the static
 * QUEUE. downNext and savePages then work through the queue one chapter at a time. Progress flows
 * back to any open page as Downoption events, and DownOver is posted once the queue empties.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.DownOver;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.Downoption;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.OkHttp3;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.BookDownDialogAdapter;
import com.welsabex.ddmhreader.ui.dialog.DownLoadTipDialog;
import com.welsabex.ddmhreader.ui.dialog.PublicPurchaseDialog;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.FileManager;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 漫画下载：选择章节，未购买的付费章节先购买（会员章节需会员），
 * 逐话把图片存到本地，Downoption 记录进度，全部完成后发 DownOver
 */
@SuppressLint("NonConstantResourceId")
public class ComicDownActivity extends BaseActivity {

    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.back)
    ImageView backImg;
    @BindView(R.id.activity_comicdown_status)
    RelativeLayout statusLayout;
    @BindView(R.id.activity_comicdown_choose_count)
    TextView activity_comicdown_choose_count;
    @BindView(R.id.activity_comicdown_download_all_status)
    TextView fragment_comicinfo_mulu_zhuangtai;
    @BindView(R.id.activity_comicdown_quanxuan)
    TextView activity_comicdown_quanxuan;
    @BindView(R.id.activity_comicdown_down)
    TextView activity_comicdown_down;
    @BindView(R.id.activity_comicdown_gridview)
    GridView activity_comicdown_gridview;
    @BindView(R.id.fragment_bookshelf_noresult)
    LinearLayout fragment_bookshelf_noresult;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    RelativeLayout fragment_comicinfo_mulu_layout;
    @BindView(R.id.fragment_comicinfo_mulu_xu)
    TextView fragment_comicinfo_mulu_xu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    ImageView fragment_comicinfo_mulu_xu_img;

    /*下载队列（跨页面），逐话下载*/
    private static final List<ComicChapter> QUEUE = Collections.synchronizedList(new ArrayList<>());
    /**
     * One worker thread, so image saving for different chapters never overlaps.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Queue removal and the next request are posted here, so they happen on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Comic baseComic;
    /*章节和对应的下载记录，顺序一致*/
    private final List<ComicChapter> chapters = new ArrayList<>();
    /**
     * Index i in options is the record for index i in chapters; every reorder reverses both lists
     * together.
     */
    private final List<Downoption> options = new ArrayList<>();
    private BookDownDialogAdapter adapter;
    /**
     * isVip comes from the server's vip field; reverse is whether the lists are shown reversed
     * from server order.
     */
    private boolean isVip, reverse;

    /*down-index 的应答：全部章节和用户是否会员*/
    static class DownIndex {
        List<ComicChapter> down_list;
        /**
         * 1 means the user is a member.
         */
        int vip;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_comicdown;
    }

    @Override
    public void initView() {
        baseComic = (Comic) intent.getSerializableExtra("baseComic");
        backImg.setOnClickListener(v -> finish());
        adapter = new BookDownDialogAdapter(activity, options);
        activity_comicdown_gridview.setAdapter(adapter);
        // Selection lives in the GridView's checked state, not in the records; checked() reads it
        // back by index.
        activity_comicdown_gridview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        activity_comicdown_gridview.setOnItemClickListener((parent, view, position, id) -> {
            // 已下载或下载中的不能再选
            Downoption option = options.get(position);
            // The click has already toggled the item, so a saved or downloading chapter is
            // unchecked again.
            if (option.isdown || option.isDowning) activity_comicdown_gridview.setItemChecked(position, false);
            refreshCount();
        });
    }

    @Override
    public void initData() {
        readerParams.putExtraParams("comic_id", baseComic.comic_id);
        readerParams.putExtraParams("chapter_id", "");
        requestUrl = "/comic-chapter/down-index";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        DownIndex index = gson.fromJson(json, DownIndex.class);
        // Any vip value other than 1 counts as non-member.
        isVip = index.vip == 1;
        List<Downoption> saved = ObjectBoxUtils.getDownoptions(baseComic.comic_id);
        chapters.clear();
        options.clear();
        for (ComicChapter chapter : index.down_list) {
            Downoption option = null;
            for (Downoption o : saved) {
                // Records are matched by chapter id; if several match, the last one wins.
                if (o.s_chapter == chapter.chapter_id) option = o;
            }
            if (option == null) {
                option = new Downoption();
                option.book_id = baseComic.comic_id;
                option.s_chapter = chapter.chapter_id;
                option.bookname = baseComic.name;
                option.cover = baseComic.vertical_cover;
                // A new record spans a single chapter, so start and end order are both its display
                // order.
                option.start_order = option.end_order = chapter.display_order;
            }
            option.label = chapter.chapter_title;
            // Label and VIP tag are refreshed from the server even for saved records.
            option.tag = chapter.is_vip == 1 ? "VIP" : null;
            // isDowning is rebuilt from the live queue, so a record saved as downloading but no
            // longer queued shows as free.
            option.isDowning = inQueue(chapter.chapter_id);
            chapters.add(chapter);
            options.add(option);
        }
        if (reverse) {
            Collections.reverse(chapters);
            Collections.reverse(options);
        }
        fragment_bookshelf_noresult.setVisibility(chapters.isEmpty() ? View.VISIBLE : View.GONE);
        // Old checks refer to positions that may now hold other chapters, so they are cleared.
        activity_comicdown_gridview.clearChoices();
        adapter.notifyDataSetChanged();
        refreshCount();
    }

    /**
     * Linear scan of the shared queue by chapter id.
     */
    private static boolean inQueue(long chapter_id) {
        for (ComicChapter chapter : QUEUE) {
            if (chapter.chapter_id == chapter_id) return true;
        }
        return false;
    }

    private List<Integer> checked() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (activity_comicdown_gridview.isItemChecked(i)) list.add(i);
        }
        return list;
    }

    private void refreshCount() {
        int down = 0;
        for (Downoption option : options) {
            if (option.isdown) down++;
        }
        // For example, 20 chapters with 5 saved fill the status format with 20 and 5; the choice
        // line shows how many items are checked.
        fragment_comicinfo_mulu_zhuangtai.setText(String.format(LanguageUtil.getString(activity, R.string.ComicDownActivity_status), chapters.size(), down));
        activity_comicdown_choose_count.setText(String.format(LanguageUtil.getString(activity, R.string.ComicDownActivity_choose), checked().size()));
    }

    @OnClick({R.id.activity_comicdown_quanxuan, R.id.activity_comicdown_down, R.id.fragment_comicinfo_mulu_layout})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_comicdown_quanxuan://全选，再点取消
                // If anything is checked, everything is unchecked; otherwise every chapter that is
                // neither saved nor downloading is checked. For example, with 3 chapters, one
                // saved and none checked, the other two get checked, and a second click clears
                // them.
                boolean all = !checked().isEmpty();
                for (int i = 0; i < options.size(); i++) {
                    activity_comicdown_gridview.setItemChecked(i, !all && !options.get(i).isdown && !options.get(i).isDowning);
                }
                refreshCount();
                break;
            case R.id.activity_comicdown_down://下载
                down();
                break;
            case R.id.fragment_comicinfo_mulu_layout://正序、倒序
                reverse = !reverse;
                fragment_comicinfo_mulu_xu.setText(reverse ? R.string.ComicDownActivity_desc : R.string.ComicDownActivity_asc);
                fragment_comicinfo_mulu_xu_img.setImageResource(reverse ? R.mipmap.catalog_sort_desc : R.mipmap.catalog_sort_asc);
                Collections.reverse(chapters);
                Collections.reverse(options);
                // Checks are cleared because the positions now point at different chapters.
                activity_comicdown_gridview.clearChoices();
                adapter.notifyDataSetChanged();
                refreshCount();
                break;
        }
    }

    /*选中的章节：有未购买的会员章节且不是会员时提示开通会员，有未购买的先购买，再下载*/
    private void down() {
        List<ComicChapter> chosen = new ArrayList<>();
        List<String> locked = new ArrayList<>();
        boolean needVip = false;
        for (int i : checked()) {
            ComicChapter chapter = chapters.get(i);
            chosen.add(chapter);
            // is_preview 1 marks a chapter not yet bought; only those go to the purchase list and
            // can require VIP.
            if (chapter.is_preview == 1) {
                locked.add(String.valueOf(chapter.chapter_id));
                // A single VIP chapter is enough to need membership when the user is not a member.
                needVip |= chapter.is_vip == 1 && !isVip;
            }
        }
        // Checks run in order: nothing chosen, then membership, then purchase. The purchase dialog
        // appears only when no VIP block applies.
        if (chosen.isEmpty()) {
            MyToast.ToashError(activity, R.string.ComicDownActivity_choose_none);
        } else if (needVip) {
            new DownLoadTipDialog(Gravity.CENTER, activity, LanguageUtil.getString(activity, R.string.ComicDownActivity_vip_tip))
                    .show(getSupportFragmentManager(), "DownLoadTipDialog");
        } else if (!locked.isEmpty()) {
            PublicPurchaseDialog dialog = new PublicPurchaseDialog(activity, 1, true, (ids, num) -> {
                // After the purchase callback, every chosen chapter is treated as bought before
                // the download starts.
                for (ComicChapter chapter : chosen) chapter.is_preview = 0;
                startDown(chosen);
            }, true);
            dialog.show();
            // Locked ids are sent comma-joined, for example "12,15".
            dialog.initData(baseComic.comic_id, String.join(",", locked), true, null, baseComic.name);
        } else {
            startDown(chosen);
        }
    }

    private void startDown(List<ComicChapter> chosen) {
        for (ComicChapter chapter : chosen) {
            // indexOf finds the chapter in the current order so the matching record is marked. The
            // record is saved so that savePages can load it from the database.
            Downoption option = options.get(chapters.indexOf(chapter));
            option.isDowning = true;
            option.downTime = System.currentTimeMillis();
            ObjectBoxUtils.addData(option, Downoption.class);
        }
        activity_comicdown_gridview.clearChoices();
        adapter.notifyDataSetChanged();
        refreshCount();
        // The queue is checked before adding: a new chain starts only if it was empty. Otherwise
        // the running chain reaches these chapters itself.
        boolean idle = QUEUE.isEmpty();
        QUEUE.addAll(chosen);
        if (idle) downNext();
    }

    /*取下一话的图片地址，在后台线程存图片*/
    private static void downNext() {
        if (QUEUE.isEmpty()) {
            // Reached after the last queued chapter has been removed.
            EventBus.getDefault().post(new DownOver());
            return;
        }
        // The head is read, not removed; savePages removes it when done.
        ComicChapter chapter = QUEUE.get(0);
        // The application context is used because this static chain is not tied to a page.
        ReaderParams params = new ReaderParams(BWNApplication.applicationContext);
        params.putExtraParams("comic_id", chapter.comic_id);
        params.putExtraParams("chapter_id", chapter.chapter_id);
        HttpUtils.getInstance().sendRequestRequestParams(BWNApplication.applicationContext, "/comic-chapter/images", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                ComicChapter c = HttpUtils.getGson().fromJson(response, ComicChapter.class);
                EXECUTOR.execute(() -> savePages(c));
            }

            @Override
            public void onErrorResponse(String error) {
                // A failed request still goes through savePages with null, which marks the chapter
                // failed and moves the queue on.
                EXECUTOR.execute(() -> savePages(null));
            }
        });
    }

    /*存一话的图片并记录进度；c 为 null 或图片失败时这一话下载失败*/
    private static void savePages(ComicChapter c) {
        // Still the head, because nothing removes it before this save ends.
        ComicChapter queued = QUEUE.get(0);
        Downoption option = null;
        for (Downoption o : ObjectBoxUtils.getDownoptions(queued.comic_id)) {
            if (o.s_chapter == queued.chapter_id) option = o;
        }
        // A response that still reports the chapter as preview counts as failed.
        boolean ok = c != null && c.is_preview == 0;
        if (ok) {
            // down_num is the page total and down_cunrrent_num counts pages done; for example, 12
            // pages give 1 through 12.
            option.down_num = c.image_list.size();
            try {
                for (int i = 0; i < c.image_list.size(); i++) {
                    File file = FileManager.getLocalComicImageFile(c.image_list.get(i));
                    // Images already on disk are not fetched again, so a retry continues from the
                    // saved files.
                    if (!file.exists()) {
                        // A blocking call on the executor thread; try-with-resources closes the
                        // response and the file.
                        try (Response response = OkHttp3.getInstance(null).getClient().newCall(new Request.Builder().url(c.image_list.get(i).image).build()).execute();
                             FileOutputStream out = new FileOutputStream(file)) {
                            // A non-2xx reply becomes an IOException, which fails the whole
                            // chapter.
                            if (!response.isSuccessful()) throw new IOException(response.message());
                            out.write(response.body().bytes());
                        }
                    }
                    option.down_cunrrent_num = i + 1;
                    ObjectBoxUtils.addData(option, Downoption.class);
                    // Each saved page posts the record, which onDown uses to update progress.
                    EventBus.getDefault().post(option);
                }
            } catch (Exception e) {
                // Any failure, a write error included, fails the chapter; pages already saved stay
                // on disk.
                ok = false;
            }
        }
        if (ok) {
            // 保留阅读位置，记下图片，离线时按本地读
            ComicChapter local = ObjectBoxUtils.getComicChapter(c.chapter_id);
            if (local != null) {
                c.current_read_img_order = local.current_read_img_order;
                c.current_read_img_image_id = local.current_read_img_image_id;
                c.IsRead = local.IsRead;
            }
            c.downStatus = 1;
            // The image list is kept as JSON text on the chapter record.
            c.ImagesText = HttpUtils.getGson().toJson(c.image_list);
            ObjectBoxUtils.addData(c, ComicChapter.class);
            option.isdown = true;
        }
        // isDowning is cleared on success and failure alike, so a failed chapter can be picked
        // again.
        option.isDowning = false;
        ObjectBoxUtils.addData(option, Downoption.class);
        EventBus.getDefault().post(option);
        Comic comic = ObjectBoxUtils.getComic(queued.comic_id);
        if (comic != null && ok) {
            int down = 0;
            // down_chapters is recounted from the records rather than incremented, so repeated
            // downloads cannot inflate it.
            for (Downoption o : ObjectBoxUtils.getDownoptions(comic.comic_id)) {
                if (o.isdown) down++;
            }
            comic.down_chapters = down;
            ObjectBoxUtils.addData(comic, Comic.class);
            EventBus.getDefault().post(comic);
        }
        // Removal and the next request run on the main thread, after this chapter is fully
        // recorded.
        MAIN.post(() -> {
            QUEUE.remove(0);
            downNext();
        });
    }

    /*下载进度：更新列表里对应的一项*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDown(Downoption down) {
        for (Downoption option : options) {
            // Records are matched by chapter id; only the state flags and page progress are copied
            // into the shown record.
            if (option.s_chapter == down.s_chapter) {
                option.isdown = down.isdown;
                option.isDowning = down.isDowning;
                option.down_cunrrent_num = down.down_cunrrent_num;
            }
        }
        adapter.notifyDataSetChanged();
        refreshCount();
    }

    @Override
    public void onThemeChanged() {
    }
}
