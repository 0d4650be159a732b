/*
 * Robolectric tests that drive the bookshelf through the real activities. Small helpers open a
 * comic's detail page and press one button there, read a comic's first chapter through that page,
 * and read the titles a RecyclerView shows after forcing a layout. The tests chain these helpers
 * to put comics on the shelf. They then check three things against one another: the shelf, history
 * and download-record lists, the local ObjectBox store, and the `shelf` set of the `User` returned
 * by `signIn`. The titles asserted here map to fixed ids: 101 is 星河守望者, 102 竹林剑影, 103 猫咪咖啡馆 and
 * 104 午夜列车.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.BackupActivity;
import com.welsabex.ddmhreader.ui.activity.BaseOptionActivity;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.fragment.app.DialogFragment;
import server.User;

/** Issue 4: the bookshelf tab, delete mode, reading history and the shelf backup. */
public class ShelfTest extends AppTest {

    /*打开详情页（等详情到达），点一个按钮*/
    private ComicInfoActivity details(long comicId, int button) {
        // The comic is chosen only by the "comic_id" long extra.
        ComicInfoActivity info = start(ComicInfoActivity.class, new Intent().putExtra("comic_id", comicId));
        TextView name = info.findViewById(R.id.activity_book_info_content_name);
        // The title view stays empty until the comic's details are shown, so waiting for non-empty
        // text keeps the button click from landing on an unloaded page.
        waitFor(() -> name.getText().length() > 0);
        click(info.findViewById(button));
        // The activity is returned so callers can pull the intent it started from its shadow.
        return info;
    }

    private void addFromDetails(long comicId) {
        // Pressing activity_book_info_content_shoucang is the only step; the tests then expect the
        // comic on the shelf and in user.shelf.
        details(comicId, R.id.activity_book_info_content_shoucang);
    }

    /*从详情页读第一话*/
    private void readFromDetails(long comicId) {
        // Robolectric records started activities instead of launching them, so the reader intent
        // from the goonread button is taken from the shadow and started by hand.
        Intent read = shadowOf(details(comicId, R.id.fragment_comicinfo_current_goonread)).getNextStartedActivity();
        ComicLookActivity look = start(ComicLookActivity.class, read);
        // Reading counts as done once the stored comic's current_chapter_id is non-zero; only then
        // is the reader finished.
        waitFor(() -> ObjectBoxUtils.getComic(comicId).current_chapter_id != 0);
        look.finish();
    }

    /*列表里各项的名字，按显示顺序*/
    private List<String> names(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        // A RecyclerView creates child rows only during layout, so an exact 320x2000 measure and
        // layout are forced before counting children. Only rows that fit in 2000 px are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.item_shelf_name);
            // Children without an item_shelf_name view are skipped, so the list holds titles only.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private View item(Activity a, int listId, String name) {
        RecyclerView rv = a.findViewById(listId);
        // Called only for its layout side effect, so the children exist before the search.
        names(a, listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_shelf_name);
            if (t != null && name.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        // The AssertionError carries the missing title, so the failure names what was not on
        // screen.
        throw new AssertionError(name);
    }


    @Test
    public void addedFromDetailsShowOnShelfNewestFirst() {
        agree();
        User user = signIn("shelf");
        addFromDetails(101);
        addFromDetails(102);
        // The test waits until the signed-in user's shelf holds exactly 101 and 102 before opening
        // MainActivity.
        waitFor(() -> user.shelf.equals(Set.of(101L, 102L)));
        MainActivity main = start(MainActivity.class, new Intent());
        // Newest first: 102 was added after 101, so its title leads.
        assertEquals(List.of("竹林剑影", "星河守望者"), names(main, R.id.fragment_shelf_rv));
        // 书架开着时再加一部，书架随之刷新
        addFromDetails(103);
        // 103 must reach the top of the shelf of a MainActivity that is already open, without
        // restarting it.
        waitFor(() -> names(main, R.id.fragment_shelf_rv).equals(List.of("猫咪咖啡馆", "竹林剑影", "星河守望者")));
        // 没读过的打开详情，读过的续读
        click(item(main, R.id.fragment_shelf_rv, "竹林剑影"));
        // An unread comic opens its detail page, whose intent carries comic_id 102.
        assertEquals(102, shadowOf(main).getNextStartedActivity().getLongExtra("comic_id", 0));
        readFromDetails(101);
        click(item(main, R.id.fragment_shelf_rv, "星河守望者"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), next.getComponent().getClassName());
        // After readFromDetails(101), clicking that comic starts the reader directly, and the
        // passed Comic's current_chapter_id is 10101.
        assertEquals(10101, ((Comic) next.getSerializableExtra("baseComic")).current_chapter_id);
    }

    @Test
    public void deleteModeRemovesChosenAndHidesBar() {
        agree();
        User user = signIn("delete");
        addFromDetails(101);
        addFromDetails(102);
        MainActivity main = start(MainActivity.class, new Intent());
        View bar = main.findViewById(R.id.activity_main_RadioGroup);
        click(main.findViewById(R.id.fragment_shelf_manage));
        // Pressing the manage button hides the bottom RadioGroup.
        assertEquals(View.GONE, bar.getVisibility());
        // In manage mode, the row click marks 竹林剑影 (102) for deletion.
        click(item(main, R.id.fragment_shelf_rv, "竹林剑影"));
        click(main.findViewById(R.id.fragment_shelf_del));
        // Deleting reaches the server: only 101 is left in user.shelf.
        waitFor(() -> user.shelf.equals(Set.of(101L)));
        assertEquals(List.of("星河守望者"), names(main, R.id.fragment_shelf_rv));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // 长按进入删除状态，翻到历史页时退出
        item(main, R.id.fragment_shelf_rv, "星河守望者").performLongClick();
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        ((ViewPager) main.findViewById(R.id.fragment_pubic_main_viewPager)).setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // ObjectBox still holds one shelf comic, so neither the long press nor the page switch
        // removed the remaining comic.
        assertEquals(1, ObjectBoxUtils.getShelfComics().size());
    }

    @Test
    public void historyListsReadComicsNewestFirst() {
        agree();
        signIn("history");
        readFromDetails(101);
        readFromDetails(102);
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.fragment_pubic_main_viewPager)).setCurrentItem(1);
        idle();
        // History is newest first: 102 was read after 101, so 竹林剑影 is listed first.
        assertEquals(List.of("竹林剑影", "星河守望者"), names(main, R.id.fragment_main_rv));
        click(item(main, R.id.fragment_main_rv, "星河守望者"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(10101, ((Comic) next.getSerializableExtra("baseComic")).current_chapter_id);
        ComicLookActivity look = start(ComicLookActivity.class, next);
        // The reader started from history must show the first chapter's title.
        waitFor(() -> "第1话 启程".equals(((TextView) look.findViewById(R.id.comiclook_chapter_name)).getText().toString()));
    }

    @Test
    public void downloadRecordsListDownloadedComicsAndOpenTheirDownloadPage() {
        agree();
        signIn("downrecord");
        // The downlayout button on the detail page starts ComicDownActivity, which is taken from
        // the shadow on the next line.
        ComicInfoActivity info = details(101, R.id.activity_comic_info_topbar_downlayout);
        ComicDownActivity down = start(ComicDownActivity.class, shadowOf(info).getNextStartedActivity());
        GridView grid = down.findViewById(R.id.activity_comicdown_gridview);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        // A null view at position 0 selects the first chapter once the adapter has at least one
        // item.
        grid.performItemClick(null, 0, 0);
        click(down.findViewById(R.id.activity_comicdown_down));
        // The download counts as finished when the stored comic's down_chapters reaches 1.
        waitFor(() -> ObjectBoxUtils.getComic(101).down_chapters == 1);
        // 横幅或推送的 skip_type 27
        BaseOptionActivity page = start(BaseOptionActivity.class, IntentClickSkipUtils.BannerPushSkip(app(), IntentClickSkipUtils.ACTION_DOWN_RECORD, "", 1, "下载记录"));
        assertEquals(List.of("星河守望者"), names(page, R.id.fragment_main_rv));
        click(item(page, R.id.fragment_main_rv, "星河守望者"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ComicDownActivity.class.getName(), next.getComponent().getClassName());
        // A download record opens ComicDownActivity for comic 101, not its detail page.
        assertEquals(101, ((Comic) next.getSerializableExtra("baseComic")).comic_id);
    }

    /*备份页的一个按钮，在弹窗里确认（check 为勾选框最终状态）*/
    private void backup(BackupActivity page, int button, boolean check) {
        click(page.findViewById(button));
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ShelfBackupDialogFragment");
        // layout_check is clicked at most once, and only when check is false, so the helper
        // assumes the box starts ticked.
        if (!check) click(dialog.getDialog().findViewById(R.id.layout_check));
        click(dialog.getDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void backupThenRestoreOnAnotherSignIn() {
        agree();
        User user = signIn("backup");
        addFromDetails(101);
        addFromDetails(102);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.fragment_shelf_backup));
        BackupActivity page = start(BackupActivity.class, shadowOf(main).getNextStartedActivity());
        backup(page, R.id.backup_layout, true);
        waitFor(() -> page.getString(R.string.BackupActivity_backups_success).equals(toast()));
        // 换一台机器：本机书架清空，同一账号再登录后同步
        ObjectBoxUtils.getBox(Comic.class).removeAll();
        addFromDetails(104);
        BackupActivity again = start(BackupActivity.class, new Intent());
        // Unticked, the sync merges: the cloud titles come first, then the local 午夜列车 (104).
        backup(again, R.id.synchronization_layout, false);
        waitFor(() -> again.getString(R.string.BackupActivity_synchronization_success).equals(toast()));
        // The titles are read from the MainActivity started before the sync, so the refresh must
        // reach a screen that is already open.
        assertEquals(List.of("竹林剑影", "星河守望者", "午夜列车"), names(main, R.id.fragment_shelf_rv));
        // 勾选时本机书架换成云端的
        backup(again, R.id.synchronization_layout, true);
        // Ticked, the sync replaces the local shelf, and the change also reaches the server: 104
        // disappears from user.shelf.
        waitFor(() -> !user.shelf.contains(104L));
        assertEquals(List.of("竹林剑影", "星河守望者"), names(main, R.id.fragment_shelf_rv));
    }

    @Test
    public void backupRefusedWhenSignedOut() {
        agree();
        addFromDetails(101);
        // No signIn call precedes this, so both backup and sync must report failure.
        BackupActivity page = start(BackupActivity.class, new Intent());
        backup(page, R.id.backup_layout, true);
        waitFor(() -> page.getString(R.string.BackupActivity_backups_fail).equals(toast()));
        backup(page, R.id.synchronization_layout, true);
        waitFor(() -> page.getString(R.string.BackupActivity_synchronization_fail).equals(toast()));
        // The failed sync leaves the single local comic in place.
        assertEquals(1, ObjectBoxUtils.getShelfComics().size());
    }
}
