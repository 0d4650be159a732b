// Stand-in for DanmakuFlameMaster (not served): the reader's bullet comment view. It keeps the
// comments it is given and draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class DanmakuView extends View {

    private final List<BaseDanmaku> danmakus = new ArrayList<>();

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.add(item);
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
    }

    /** Nothing scrolls here, so every kept comment is current. */
    public IDanmakus getCurrentVisibleDanmakus() {
        List<BaseDanmaku> copy = new ArrayList<>(danmakus);
        return () -> copy;
    }
}
