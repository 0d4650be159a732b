/*
 * Sets its layout and finishes right away in onCreate, so it closes itself as soon as it is
 * created.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import com.sytalio.com.R;

public class PendingIntentActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_intent);
        finish();
    }
}
