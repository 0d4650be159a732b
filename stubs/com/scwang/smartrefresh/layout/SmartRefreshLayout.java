// Stand-in for SmartRefreshLayout (not served): wraps one content view; pulling it down past a threshold
// while the content is at its top shows the header and calls onRefresh until finishRefresh(); pulling it
// up at its bottom calls onLoadMore until finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop, headerHeight;
    private ClassicsHeader header;
    private View content;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing, loading, enableLoadMore = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    /**
     * Without a call here the layout has no header at all in this stub, whereas the library
     * supplies a default refresh header.
     */
    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        moveContent(0);
        return this;
    }

    // 有监听且内容已到底部时可上拉加载
    private boolean canLoadMore() {
        return enableLoadMore && onLoadMoreListener != null && (content == null || !content.canScrollVertically(1));
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /**
     * In this stub the content snaps back at once, whereas the library animates the header closed.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing && header != null) header.setState(3);
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        moveContent(0);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading
                && (dy > touchSlop && (content == null || !content.canScrollVertically(-1)) || dy < -touchSlop && canLoadMore());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return true;
        float dy = Math.max(0, ev.getY() - downY), up = Math.min(0, ev.getY() - downY);
        boolean pullUp = up < 0 && canLoadMore();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullUp) {
                    // Pulling up only shifts the content in this stub and shows no footer view,
                    // whereas the library draws a load-more footer.
                    moveContent(Math.max(up, -headerHeight));
                    break;
                }
                if (header != null) {
                    header.setVisibility(VISIBLE);
                    header.setState(dy >= headerHeight ? 1 : 0);
                }
                moveContent(Math.min(dy, headerHeight));
                break;
            case MotionEvent.ACTION_UP:
                if (pullUp && up <= -headerHeight) {
                    // 上拉过头部高度松手即加载
                    loading = true;
                    onLoadMoreListener.onLoadMore(this);
                    break;
                }
                if (dy >= headerHeight) {
                    // 拉过头部高度松手即刷新
                    refreshing = true;
                    if (header != null) header.setState(2);
                    if (onRefreshListener != null) onRefreshListener.onRefresh(this);
                    break;
                }
            case MotionEvent.ACTION_CANCEL:
                finishRefresh();
        }
        return true;
    }

    private void moveContent(float offset) {
        if (content != null) content.setTranslationY(offset);
    }
}
