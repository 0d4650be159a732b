// Stand-in for DanmakuFlameMaster (not served): one bullet comment, its text.
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
}
