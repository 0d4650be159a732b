// Stand-in for DanmakuFlameMaster (not served): makes a bullet comment of a type (all scroll right to left here).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku() {
        };
    }
}
