/*
 * Follows the app's real start path one screen at a time. `next` reads the most recent intent
 * started by the current screen, loads its component class by name, and starts that activity with
 * the same intent. The path therefore goes through whichever screens the app chooses. The
 * first-run preference screen is passed through when it appears. NATIVE graphics mode lets the
 * final decor view be drawn into a real bitmap.
 */
package com.welsabex.ddmhreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.activity.FirstStartActivity;
import com.welsabex.ddmhreader.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: boots the app from its launcher activity against the stub server,
 * agrees to the consent dialog, follows the splash to the next screen, saves a PNG of it and prints
 * which screen is showing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @SuppressWarnings("unchecked")
    private Activity next(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    @Test
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launch);
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AuthorityDialogFragment");
        consent.getDialog().findViewById(R.id.dialog_authority_ok).performClick();
        // peek leaves the intent queued, so next() can then consume it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity screen = next(splash);
        // FirstStartActivity appears only on a first run; its commit button leads to the following
        // screen.
        if (screen instanceof FirstStartActivity) {
            // 首次启动：选择偏好后进入首页
            screen.findViewById(R.id.first_start_commit).performClick();
            screen = next(screen);
        }
        assertTrue(screen instanceof FragmentActivity);
        View root = screen.getWindow().getDecorView();
        // The fixed 1080x1920 size is applied by measuring and laying out the decor view before
        // drawing, because Robolectric does not size the window to the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen showing: " + screen.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")");
    }
}
