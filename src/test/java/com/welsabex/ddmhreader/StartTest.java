/*
 * Tests the launch sequence starting at SplashActivity: consent, the opened database, the config,
 * the next screen, updates and night mode. `splash` starts the splash with an empty intent.
 * `consent` idles the main looper first, then looks the dialog up by tag, so an absent dialog
 * comes back as null rather than failing. Some tests change shared server data,
 * `ServiceApi.setting` or a comic in `server.store.comics`. They restore it in a finally block so
 * later tests see the original values.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.ui.activity.FirstStartActivity;
import com.welsabex.ddmhreader.ui.activity.MainActivity;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;
import com.welsabex.ddmhreader.ui.dialog.UpAppDialogFragment;
import com.welsabex.ddmhreader.ui.utils.BrightnessUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;

import org.junit.Test;

import java.io.File;

import server.Comics;
import server.ServiceApi;

/**
 * Issue 2: the application, the splash with its consent dialog, the config request, the screen the
 * splash opens, night mode.
 */
public class StartTest extends AppTest {

    private SplashActivity splash() {
        return start(SplashActivity.class, new Intent());
    }

    private DialogFragment consent(SplashActivity splash, String tag) {
        // DialogFragment.show commits its transaction asynchronously, so idling first makes a
        // freshly shown dialog findable.
        idle();
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void agreeingStartsSdksLoadsConfigAndOpensFirstStart() {
        SplashActivity splash = splash();
        assertFalse(Constant.isAgreeUser(app()));
        // Before consent nothing is agreed and there is no BoxStore.
        assertNull(app().getBoxStore());
        DialogFragment dialog = consent(splash, "AuthorityDialogFragment");
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.authority_content)).getText().toString().startsWith("欢迎使用漫画阅读！"));
        // 弹窗浮在启动页上，不是铺满的窗口
        assertTrue(dialog.getDialog().getWindow().isFloating());
        dialog.getDialog().findViewById(R.id.dialog_authority_ok).performClick();

        assertTrue(Constant.isAgreeUser(app()));
        // Checked right after the click, with no waiting: agreeing creates the BoxStore on the
        // spot.
        assertNotNull(app().getBoxStore());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(FirstStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // the config was cached raw and its switches stored; the push device id reached the server
        assertTrue(ShareUitls.getString(app(), "Update", "").contains("version_update"));
        assertTrue(Constant.USE_VIP() && Constant.USE_Recharge());
        String deviceId = ShareUitls.getString(app(), "PUSH_TOKEN", "");
        // The stored PUSH_TOKEN value must appear among the server's registered devices.
        waitFor(() -> server.store.devices.containsValue(deviceId));
    }

    @Test
    public void firstRunListsComicsForEachChoiceAndShelvesTheTickedOne() {
        SplashActivity splash = splash();
        consent(splash, "AuthorityDialogFragment").getDialog().findViewById(R.id.dialog_authority_ok).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        FirstStartActivity first = start(FirstStartActivity.class, shadowOf(splash).getNextStartedActivity());
        GridView grid = first.findViewById(R.id.first_start_book_grid_view);
        // The default choice lists three comics; position 1 is 星河守望者.
        waitFor(() -> grid.getCount() == 3);
        assertEquals("星河守望者", ((Comic) grid.getItemAtPosition(1)).name);
        // 换成女生：按新的偏好重新取列表
        Comics.Comic comic = server.store.comics.get(103);
        String name = comic.name;
        // Renaming comic 103 on the server only changes the first grid item if the list is fetched
        // again after the new choice. The finally block restores the name.
        comic.name = "猫咪咖啡馆续";
        try {
            click(first.findViewById(R.id.first_start_choose_girl_image));
            waitFor(() -> "猫咪咖啡馆续".equals(((Comic) grid.getItemAtPosition(0)).name));
        } finally {
            comic.name = name;
        }
        // Ticking position 1 and committing must leave exactly that comic on the new shelf.
        grid.performItemClick(null, 1, 1);
        click(first.findViewById(R.id.first_start_commit));
        MainActivity main = start(MainActivity.class, shadowOf(first).getNextStartedActivity());
        RecyclerView shelf = main.findViewById(R.id.fragment_shelf_rv);
        shelf.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        shelf.layout(0, 0, 320, 2000);
        assertEquals("星河守望者", ((TextView) shelf.getChildAt(0).findViewById(R.id.item_shelf_name)).getText().toString());
        assertEquals(1, ObjectBoxUtils.getShelfComics().size());
    }

    @Test
    public void refusingTwiceClosesTheSplash() {
        SplashActivity splash = splash();
        consent(splash, "AuthorityDialogFragment").getDialog().findViewById(R.id.authority_cancel).performClick();
        // The first refusal shows a second dialog under its own tag; refusing that one finishes
        // the splash without starting another screen.
        DialogFragment again = consent(splash, "AuthorityDialogFragmentAgain");
        assertNotNull(again);
        again.getDialog().findViewById(R.id.authority_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(Constant.isAgreeUser(app()));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aRecreatedSplashAsksOnceMoreAndGoesOn() {
        // After recreation, exactly one fragment must remain once consent is given, so the
        // recreated splash does not keep a second dialog.
        SplashActivity splash = recreate(splash());
        consent(splash, "AuthorityDialogFragment").getDialog().findViewById(R.id.dialog_authority_ok).performClick();
        assertEquals(1, splash.getSupportFragmentManager().getFragments().size());
        assertTrue(Constant.isAgreeUser(app()));
    }

    @Test
    public void laterRunsOpenTheMainScreenAndUseTheCachedConfigOffline() {
        agree();
        ShareUitls.putBoolean(app(), "isfirst", false);
        // isfirst false sends the splash to MainActivity. The hand-written cached config has a
        // check_status switch but no version_update section.
        ShareUitls.putString(app(), "Update", "{\"system_setting\":{\"check_status\":1},\"switch_info\":{\"vip_switch\":1}}");
        offline(() -> {
            SplashActivity splash = splash();
            assertNull(consent(splash, "AuthorityDialogFragment"));
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Offline, the cached config is kept rather than cleared.
            assertTrue(ShareUitls.getString(app(), "Update", "").contains("check_status\":1"));
            // 缓存的配置里没有版本信息：主页照常打开，不提示更新
            MainActivity main = start(MainActivity.class, next);
            assertNull(main.getSupportFragmentManager().findFragmentByTag("UpAppDialogFragment"));
        });
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() {
        // Raising the server's version to 9.0.0 makes the app offer an update. The finally block
        // puts 2.0.0 back.
        ServiceApi.setting.getAsJsonObject("version_update").addProperty("version", "9.0.0");
        try {
            agree();
            ShareUitls.putBoolean(app(), "isfirst", false);
            SplashActivity splash = splash();
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
            UpAppDialogFragment dialog = (UpAppDialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpAppDialogFragment");
            assertNotNull(dialog);
            dialog.getDialog().findViewById(R.id.dialog_updateapp_yes).performClick();
            // action() tolerates null because peekNextStartedActivity returns null until something
            // has been started.
            waitFor(() -> Intent.ACTION_VIEW.equals(action(shadowOf(main).peekNextStartedActivity())));
            assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
            // The download must have written a non-empty update.apk into the external files
            // directory.
            assertTrue(new File(main.getExternalFilesDir(null), "update.apk").length() > 0);
        } finally {
            ServiceApi.setting.getAsJsonObject("version_update").addProperty("version", "2.0.0");
        }
    }

    private static String action(Intent intent) {
        return intent == null ? null : intent.getAction();
    }

    @Test
    public void nightModeIsStoredAndLowersTheBrightnessOfOpenScreens() {
        agree();
        FirstStartActivity screen = start(FirstStartActivity.class, new Intent());
        // setUseNightMode toggles and returns the new state: true here, false on the second call.
        assertTrue(app().setUseNightMode());
        assertTrue(app().isUseNightMode());
        WindowManager.LayoutParams params = screen.getWindow().getAttributes();
        // DefNightBrightness is on a 0 to 255 scale and screenBrightness on 0 to 1, hence the
        // division. For example, a default of 51 would allow at most 0.2.
        assertTrue(params.screenBrightness > 0 && params.screenBrightness <= BrightnessUtil.DefNightBrightness / 255f);
        assertFalse(app().setUseNightMode());
        // BRIGHTNESS_OVERRIDE_NONE (-1) hands brightness back to the system; the delta of 0
        // requires an exact match.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, screen.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void objectBoxKeepsTheShelfEntities() {
        agree();
        Comic comic = new Comic();
        comic.comic_id = 101;
        comic.name = "竹林剑影";
        comic.current_chapter_id = 1002;
        comic.BookselfPosition = 3;
        comic.isRecommend = true;
        // Each field set above must come back unchanged through ObjectBoxUtils.getComic.
        ObjectBoxUtils.addData(comic, Comic.class);
        Comic stored = ObjectBoxUtils.getComic(101);
        assertEquals("竹林剑影", stored.name);
        assertEquals(1002, stored.current_chapter_id);
        assertEquals(3, stored.BookselfPosition);
        assertTrue(stored.isRecommend);
    }
}
