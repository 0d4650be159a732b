/*
 * Callback for one ad load: either an error code and message, or the rendered view and its size.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.view.View;

/**
 * 广告加载结果
 */
public interface SdkAdLoadResult {

    void onError(int code, String msg);

    void onRenderSuccess(View view, int adWidth, int adHeight);
}
