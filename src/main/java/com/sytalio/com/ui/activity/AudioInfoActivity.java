/*
 * Shows the comic details page for intents that carry audio_id by copying that id into comic_id
 * each time getIntent is called, using 0 when audio_id is absent.
 */
package com.sytalio.com.ui.activity;

import android.content.Intent;

import com.welsabex.ddmhreader.ui.activity.ComicInfoActivity;

/**
 * 旧版音频详情：本应用的作品详情即 ComicInfoActivity，audio_id 当作 comic_id
 */
public class AudioInfoActivity extends ComicInfoActivity {
    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        return intent.putExtra("comic_id", intent.getLongExtra("audio_id", 0));
    }
}
