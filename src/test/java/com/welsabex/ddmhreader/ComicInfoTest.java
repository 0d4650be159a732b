/*
 * Tests for the comic detail screen, its catalog dialog, the comment list and comment detail
 * screens, and sharing, all served by the stub server. Details are opened through open or a banner
 * intent, then polled with waitFor until the name field is filled. tap sleeps past the 700 ms
 * click guard before each click. Clicks that need no earlier tap use performClick plus idle.
 * Assertions read view text, lists forced through layout by list, intents captured by the shadow
 * activity, the local ObjectBox copy and the server-side User record.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.activity.CommentActivity;
import com.welsabex.ddmhreader.ui.activity.CommentInfoActivity;
import com.welsabex.ddmhreader.ui.activity.TripartiteAuthActivity;
import com.welsabex.ddmhreader.ui.dialog.ToastDialog;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.User;

/**
 * Issue 6: comic details opened from the store or a banner, its catalog, comments, shelf and share.
 */
public class ComicInfoTest extends AppTest {

    /*商城条目打开详情的 intent*/
    private ComicInfoActivity open(long comicId) {
        // The id goes in as a long extra. The name stays empty until details arrive, so waiting on
        // its length marks the answer as delivered. An id the stub server does not know times out
        // after 10 s.
        ComicInfoActivity a = start(ComicInfoActivity.class, new Intent().putExtra("comic_id", comicId));
        waitFor(() -> a.activity_book_info_content_name.getText().length() > 0);
        return a;
    }

    /*按钮之间有700ms的防连点*/
    private void tap(Activity a, int id) {
        try {
            // 720 ms is 20 ms past the guard. Sleeping before the click means every tap pays the
            // wait, including the first.
            Thread.sleep(720);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        a.findViewById(id).performClick();
        idle();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // MeasureSpec value 0 means UNSPECIFIED with size 0. Laying out at 1080 x 5000 px makes
        // view holders for the rows, without which findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /*评论列表（SCRecyclerView）的条数，不计底部*/
    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = list(a.getWindow().getDecorView(), id).getAdapter();
        // Subtracts the footer row: an adapter of 3 items gives 2 comments. With no adapter yet it
        // returns 0, so waitFor can poll before the list is set up.
        return adapter == null ? 0 : adapter.getItemCount() - 1;
    }

    private static String text(RecyclerView rv, int pos, int id) {
        // pos must already be laid out by list, or the holder lookup is null.
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }


    @Test
    public void bannerOpensDetailsFromServer() {
        agree();
        // The comic id travels as the string "101". The screen must turn it into a number to fetch
        // details.
        Intent banner = IntentClickSkipUtils.BannerPushSkip(app(), IntentClickSkipUtils.ACTION_COMIC, "101", 1, "");
        ComicInfoActivity a = start(ComicInfoActivity.class, banner);
        waitFor(() -> a.activity_book_info_content_name.getText().length() > 0);
        assertEquals("星河守望者", a.activity_book_info_content_name.getText().toString());
        assertEquals("林远", a.activity_book_info_content_author.getText().toString());
        LinearLayout tags = a.activity_book_info_content_tag;
        assertEquals(2, tags.getChildCount());
        assertEquals("科幻", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("少年舰长带着旧飞船穿越星河，寻找失落的故乡。", ((TextView) a.findViewById(R.id.descTv)).getText().toString());
        // The catalog on the detail page counts its adapter items directly, with no footer
        // subtracted as rows does.
        assertEquals(6, list(a.getWindow().getDecorView(), R.id.fragment_comic_info_catalog_list).getAdapter().getItemCount());
        assertEquals("共6话", ((TextView) a.findViewById(R.id.fragment_comic_info_catalog_total)).getText().toString());
        assertEquals("加入书架", a.activity_book_info_content_shoucang.getText().toString());
        RecyclerView comments = list(a.getWindow().getDecorView(), R.id.fragment_comment_rcy);
        // The comment preview is checked through getItemCount directly, not through rows.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("追更小能手", text(comments, 0, R.id.item_comment_nickname));
        assertEquals("查看全部2条评论", ((TextView) a.findViewById(R.id.activity_Book_info_content_comment_more_text)).getText().toString());
        assertEquals(1, list(a.getWindow().getDecorView(), R.id.fragment_like_rcy).getAdapter().getItemCount());
    }

    @Test
    public void bannerWithoutComicIdSendsNoRequest() {
        agree();
        // A non-numeric id, so the screen has no comic to fetch.
        Intent banner = IntentClickSkipUtils.BannerPushSkip(app(), IntentClickSkipUtils.ACTION_COMIC, "abc", 1, "");
        ComicInfoActivity a = start(ComicInfoActivity.class, banner);
        // 无id：不取详情，点收藏无反应
        a.findViewById(R.id.activity_book_info_content_shoucang).performClick();
        idle();
        assertEquals("", a.activity_book_info_content_name.getText().toString());
        // No fragment tagged comicFragment is added, because there is no id.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("comicFragment"));
    }

    @Test
    public void addToShelf() {
        agree();
        User user = signIn("书架读者");
        ComicInfoActivity a = open(102);
        // The count is read before the tap, so the later check can compare against it.
        String favors = a.activity_book_info_content_shoucannum.getText().toString();
        tap(a, R.id.activity_book_info_content_shoucang);
        assertEquals("已收藏", a.activity_book_info_content_shoucang.getText().toString());
        assertFalse(a.activity_book_info_content_shoucang.isEnabled());
        // The local ObjectBox record is marked at once, before the server confirms. The wait on
        // the server shelf follows.
        assertEquals(1, ObjectBoxUtils.getComic(102).is_collect);
        waitFor(() -> user.shelf.contains(102L));
        // 加入成功后重新取详情，收藏数加一
        waitFor(() -> !a.activity_book_info_content_shoucannum.getText().toString().equals(favors));
        // For example, "12" before becomes "13" after. The text must be numeric, or parseInt
        // throws.
        assertEquals(String.valueOf(Integer.parseInt(favors) + 1), a.activity_book_info_content_shoucannum.getText().toString());
        // 再开详情：本地已收藏，按钮不可点
        ComicInfoActivity again = open(102);
        assertFalse(again.activity_book_info_content_shoucang.isEnabled());
    }

    @Test
    public void readAndDownload() {
        agree();
        ComicInfoActivity a = open(104);
        tap(a, R.id.fragment_comicinfo_current_goonread);
        // getNextStartedActivity removes the intent it returns, so each call gets the next one.
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(104, ((Comic) read.getSerializableExtra("baseComic")).comic_id);
        // 阅读后回到详情：显示读到的章节，续读从那里开始
        start(ComicLookActivity.class, read);
        waitFor(() -> a.fragment_comicinfo_current_chaptername.getText().toString().equals("第1话 末班车"));
        assertEquals("继续阅读", a.fragment_comicinfo_current_goonread.getText().toString());
        tap(a, R.id.fragment_comicinfo_current_goonread);
        // The second read passes the stored chapter, which also sits in ObjectBox.
        assertEquals(10401, ((Comic) shadowOf(a).getNextStartedActivity().getSerializableExtra("baseComic")).current_chapter_id);
        assertEquals(10401, ObjectBoxUtils.getComic(104).current_chapter_id);
        tap(a, R.id.activity_comic_info_topbar_downlayout);
        Intent down = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicDownActivity.class.getName(), down.getComponent().getClassName());
        assertEquals("午夜列车", ((Comic) down.getSerializableExtra("baseComic")).name);
    }

    @Test
    public void catalogDialogReversesAndOpensChapter() {
        agree();
        ComicInfoActivity a = open(101);
        a.findViewById(R.id.fragment_comic_info_catalog).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("comicCatalogDialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        // The catalog list loads on its own after the dialog opens, so it is polled.
        waitFor(() -> list(root, R.id.fragment_comic_info_catalog_list).getAdapter().getItemCount() == 6);
        assertEquals("共6话", ((TextView) root.findViewById(R.id.fragment_comic_info_catalog_total)).getText().toString());
        TextView sort = root.findViewById(R.id.fragment_comicinfo_mulu_xu);
        assertEquals("倒序", sort.getText().toString());
        // The click flips the label and the order. With 6 chapters reversed, position 0 is chapter
        // 6, position 1 is chapter 5 and position 5 is chapter 1.
        root.findViewById(R.id.dialog_comic_catalog_list_sort).performClick();
        assertEquals("正序", sort.getText().toString());
        RecyclerView rv = list(root, R.id.fragment_comic_info_catalog_list);
        assertEquals("第6话 归航", text(rv, 0, R.id.item_comic_catalog_title));
        assertEquals("第1话 启程", text(rv, 5, R.id.item_comic_catalog_title));
        // Position 1 after the reversal is chapter 5, hence id 10105.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(10105, ((Comic) read.getSerializableExtra("baseComic")).current_chapter_id);
        // Picking a chapter dismisses the dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("comicCatalogDialog"));
    }

    @Test
    public void postCommentAndSeeItListed() {
        agree();
        signIn("评论读者");
        ComicInfoActivity info = open(103);
        tap(info, R.id.activity_Book_info_content_comment_more_text);
        Intent intent = shadowOf(info).getNextStartedActivity();
        // The comment screen gets the comic id as a long extra named current_id.
        assertEquals(103, intent.getLongExtra("current_id", 0));
        CommentActivity a = start(CommentActivity.class, intent);
        waitFor(() -> rows(a, R.id.comment_list) > 0);
        // The count is taken after the first load, so the new comment shows up as before + 1.
        int before = rows(a, R.id.comment_list);
        ((EditText) a.findViewById(R.id.comment_edit)).setText("猫咪太可爱了");
        a.findViewById(R.id.comment_send).performClick();
        waitFor(() -> rows(a, R.id.comment_list) == before + 1);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.comment_list);
        // The new comment appears at position 0, at the head of the list.
        assertEquals("猫咪太可爱了", text(rv, 0, R.id.item_comment_content));
        assertEquals("评论读者", text(rv, 0, R.id.item_comment_nickname));
        // The input box is cleared after sending.
        assertEquals("", ((EditText) a.findViewById(R.id.comment_edit)).getText().toString());
        // CommentRefresh：详情页的评论预览随之刷新
        waitFor(() -> ((TextView) info.findViewById(R.id.activity_Book_info_content_comment_more_text)).getText().toString()
                .equals("查看全部" + (before + 1) + "条评论"));
        // The detail activity started earlier is still alive, so its preview can be read as well.
        assertEquals("猫咪太可爱了", text(list(info.getWindow().getDecorView(), R.id.fragment_comment_rcy), 0, R.id.item_comment_content));
    }

    @Test
    public void replyAndCommentInfo() {
        agree();
        signIn("回复读者");
        CommentActivity a = start(CommentActivity.class, new Intent().putExtra("current_id", 102L).putExtra("productType", 1));
        waitFor(() -> rows(a, R.id.comment_list) > 0);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.comment_list);
        // Clicking a row sets it as the reply target, which shows in the hint.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditText edit = a.findViewById(R.id.comment_edit);
        assertEquals("回复 青衫客：", edit.getHint().toString());
        edit.setText("同感");
        a.findViewById(R.id.comment_send).performClick();
        // Comic 102 starts with one comment, so 2 rows means the reply was added.
        waitFor(() -> rows(a, R.id.comment_list) == 2);
        rv = list(a.getWindow().getDecorView(), R.id.comment_list);
        // The reply sits at position 0 and quotes the comment it answers. The answered comment, at
        // position 1, shows the reply count.
        assertEquals("青衫客：打斗分镜很有味道，完结撒花。", text(rv, 0, R.id.item_comment_reply));
        assertEquals("1条回复", text(rv, 1, R.id.item_comment_reply_num));
        // The hint returns to its default after the reply is sent.
        assertEquals("说点什么吧…", edit.getHint().toString());
        // 我的评论打开评论详情的 intent：评论和它的回复
        long id = 3;
        // comment_id goes in as a long, with type 1.
        CommentInfoActivity info = start(CommentInfoActivity.class, new Intent().putExtra("type", 1).putExtra("comment_id", id));
        // Two rows: the comment, then its reply.
        waitFor(() -> rows(info, R.id.public_recycleview) == 2);
        RecyclerView replies = list(info.getWindow().getDecorView(), R.id.public_recycleview);
        assertEquals("打斗分镜很有味道，完结撒花。", text(replies, 0, R.id.item_comment_content));
        assertEquals("同感", text(replies, 1, R.id.item_comment_content));
    }

    @Test
    public void emptyOrSignedOutCommentIsNotPosted() {
        agree();
        CommentActivity a = start(CommentActivity.class, new Intent().putExtra("current_id", 104L).putExtra("productType", 1));
        // No user is signed in. Waiting for the empty view ensures the list load has finished
        // before anything is sent.
        waitFor(() -> a.findViewById(R.id.comment_no_result).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.comment_edit)).setText("   ");
        a.findViewById(R.id.comment_send).performClick();
        idle();
        assertEquals("评论内容不能为空", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // 未登录：去登录，不发表
        ((EditText) a.findViewById(R.id.comment_edit)).setText("好看");
        a.findViewById(R.id.comment_send).performClick();
        idle();
        // Signed out, a non-empty comment opens the login screen and keeps the typed text.
        assertEquals(TripartiteAuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("好看", ((EditText) a.findViewById(R.id.comment_edit)).getText().toString());
    }

    @Test
    public void shareComic() {
        agree();
        ComicInfoActivity a = open(101);
        tap(a, R.id.activity_comic_info_topbar_sharelayout);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        RecyclerView rv = list(dialog.getDialog().getWindow().getDecorView(), R.id.share_dialog_image_rv);
        // Four share platforms, with the first labelled by its text view.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("微信", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // 分享内容（/novel/share-novel）到达前点平台不分享
        waitFor(() -> {
            // Clicks repeatedly until an activity start shows up. peekNextStartedActivity leaves
            // the intent in place for the getNextStartedActivity call below.
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        idle();
        // The started intent wraps the actual send intent in EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Text is title, newline, then description, ending with the share path. The message
        // argument prints the full text if the check fails.
        assertTrue(text, text.startsWith("星河守望者\n少年舰长") && text.endsWith("/share/comic-101.html"));
        assertEquals("分享成功", toast());
        // A successful share also closes the dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"));
    }
}
