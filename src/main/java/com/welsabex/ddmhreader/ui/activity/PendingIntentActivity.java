package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class PendingIntentActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427394);
        // Closes right away, so it never stays on screen; only launching it has an effect.
        finish();
    }
}
