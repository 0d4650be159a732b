// Stand-in for DanmakuFlameMaster (not served): a set of bullet comments.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    Collection<BaseDanmaku> getCollection();
}
