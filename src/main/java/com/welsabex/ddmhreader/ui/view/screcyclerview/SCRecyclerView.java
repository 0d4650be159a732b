/*
 * Wraps any adapter set on this RecyclerView in WrapAdapter, which puts the registered header
 * views first, then the caller's items, then a single footer TextView. Pull-to-refresh is detected
 * in dispatchTouchEvent from the raw Y distance between press and release when the list was at the
 * top. Load-more fires in onScrollStateChanged when scrolling stops with the last position
 * visible. Both set a busy flag that refreshComplete or loadMoreComplete must clear before another
 * callback can come. Optionally, each scroll step posts a StoreScrollStatus event with the
 * accumulated offset.
 */
package com.welsabex.ddmhreader.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.eventbus.StoreScrollStatus;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views, pull-down refresh (a drag down from the top past 60dp) and
 * load-more when the last item is reached. Both report through LoadingListener.
 */
public class SCRecyclerView extends RecyclerView {

    /**
     * Header types count down from -1000 (first header -1000, second -1001), staying above
     * TYPE_FOOTER while there are fewer than 1000 headers; the inner adapter's view types must
     * stay outside this range.
     */
    private static final int TYPE_HEADER = -1000, TYPE_FOOTER = -2000;
    private final List<View> headerViews = new ArrayList<>();
    private TextView footView;
    private LoadingListener loadingListener;
    /**
     * refreshing and loading are the busy flags; pull-refresh starts enabled and load-more starts
     * disabled.
     */
    private boolean pullRefreshEnabled = true, loadingMoreEnabled, refreshing, loading;
    /**
     * -1 means there is no usable press point: either no gesture is in progress or the list was
     * not at the top.
     */
    private float downY = -1;
    private boolean scrollStatus, isChangeBg;
    private int productType;
    /**
     * Running sum of dy since scroll reporting was turned on.
     */
    public int onScrolled_y;

    public SCRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        footView = new TextView(context);
        footView.setGravity(Gravity.CENTER);
        int padding = ImageUtil.dp2px(context, 12);
        footView.setPadding(0, padding, 0, padding);
        footView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer stays hidden until setFootViewText gives it non-empty text while load-more is
        // off.
        footView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Re-checks footer visibility with the current text, since turning load-more on hides the
        // footer.
        setFootViewText(footView.getText().toString());
    }

    /*底部文字是列表的结束语：加载更多关闭后才显示*/
    public void setFootViewText(String text) {
        footView.setText(text);
        // With text "no more" and load-more off, the footer shows; the same text with load-more on
        // keeps it hidden.
        footView.setVisibility(text == null || text.isEmpty() || loadingMoreEnabled ? GONE : VISIBLE);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A header added after setAdapter needs a full refresh, so the wrapper recounts positions.
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    /*滚动时发送StoreScrollStatus*/
    public void setStoreScrollStatusInterface(boolean isChangeBg, int productType) {
        // Nothing in this class turns scroll reporting off again once it is on.
        scrollStatus = true;
        this.isChangeBg = isChangeBg;
        this.productType = productType;
    }

    public void refreshComplete() {
        // Must be called once the onRefresh work is done, or later pulls are ignored.
        refreshing = false;
    }

    public void loadMoreComplete() {
        // Must be called once the onLoadMore work is done; load-more is also blocked while
        // refreshing is true.
        loading = false;
    }

    public void setAdapter(Adapter adapter, boolean loadingMoreEnabled) {
        // The flag is set before the adapter is wrapped.
        setLoadingMoreEnabled(loadingMoreEnabled);
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter is wrapped, so getAdapter returns the WrapAdapter and its positions
        // include the headers and the footer.
        super.setAdapter(new WrapAdapter(adapter));
    }

    /*在分发处记录按下点：按在可点的条目上时 ACTION_DOWN 不会到 onTouchEvent*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // canScrollVertically(-1) is true when content lies above, meaning the list is not
                // at the top, so the gesture is ignored.
                downY = canScrollVertically(-1) ? -1 : e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && pullRefreshEnabled && !refreshing && loadingListener != null
                        && e.getRawY() - downY > ImageUtil.dp2px(getContext(), 60)) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                downY = -1;
                break;
        }
        // The event is always passed on, so normal scrolling and clicks carry on.
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollStatus) {
            onScrolled_y += dy;
            // The posted offset is clamped at 0, but the stored sum itself can go negative.
            EventBus.getDefault().post(new StoreScrollStatus(Math.max(onScrolled_y, 0), isChangeBg, productType));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !loading && !refreshing && loadingListener != null
                && layoutManager instanceof LinearLayoutManager && getAdapter() != null
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            loading = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /*加上头部和底部*/
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Position 1 with headers present gives type -1001.
            if (position < headerViews.size()) return TYPE_HEADER - position;
            // The footer always takes the last position.
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            // The header count is subtracted to get the inner adapter's position.
            return adapter.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every footer holder wraps the same footView; an anonymous subclass is used because
            // ViewHolder is abstract.
            if (viewType == TYPE_FOOTER) return new ViewHolder(footView) {
            };
            // The range test picks out header types, and TYPE_HEADER - viewType gets the index
            // back: -1001 gives header 1.
            if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
                View header = headerViews.get(TYPE_HEADER - viewType);
                // A header added without layout params gets full width and wrapped height.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int index = position - headerViews.size();
            // Header and footer positions fall outside this range and are never bound, so their
            // views show as they were built.
            if (index >= 0 && index < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, index);
            }
        }

        @Override
        public int getItemCount() {
            // The extra one is the footer, which is counted even while it is GONE.
            return headerViews.size() + adapter.getItemCount() + 1;
        }
    }
}
