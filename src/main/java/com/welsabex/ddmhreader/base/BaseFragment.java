/*
 * Gives content fragments one shared lifecycle. onCreateView inflates the layout from
 * initContentView, binds ButterKnife views and registers with EventBus when asked, and
 * onViewCreated then runs initView and initData. Pull-to-refresh and load-more on a list passed to
 * setupRecyclerView reset or advance pageNum and call initData again. The shared response callback
 * hands each result to initInfo and then stops whichever spinner is running. Once the fragment
 * detaches, the activity reference is cleared and late callbacks are ignored.
 */
package com.welsabex.ddmhreader.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.theme.ThemeManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base page: subclasses supply the layout id, initView, initData and initInfo. Set useEventBus in
 * initContentView to receive EventBus events. The host activity is kept as activity, context and d.
 */
public abstract class BaseFragment extends Fragment implements BaseInterface, ThemeManager.OnThemeChangeListener {

    /*所在Activity*/
    protected FragmentActivity activity, context, d;
    /*为true时注册EventBus*/
    protected boolean useEventBus;
    /*刘海高度*/
    protected int notchHeight;
    /*首次数据是否已加载*/
    protected int loaded, loadState, loadStage;
    /*网络请求的页数*/
    protected int pageNum = 1;
    /**
     * The loading listener sets these flags and complete() clears them; only one spinner is
     * stopped per response.
     */
    protected boolean refreshing, loadingMore;
    protected ReaderParams readerParams, params;
    protected Gson gson = HttpUtils.getGson();
    protected View rootView;
    /**
     * Holds the list whose spinners complete() stops; until setupRecyclerView runs it is null, and
     * complete() then does nothing.
     */
    private SCRecyclerView recyclerView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // All three names point at the same activity, so subclasses may use any of them; onDetach
        // clears them together.
        activity = this.context = d = (FragmentActivity) context;
        // Constant caches the value after the first successful lookup, so later fragments reuse
        // it.
        notchHeight = Constant.GETNotchHeight(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initContentView runs before ButterKnife.bind and before the EventBus check, so a
        // subclass that sets useEventBus inside it gets registered; setting the flag any later has
        // no effect.
        rootView = inflater.inflate(initContentView(), container, false);
        ButterKnife.bind(this, rootView);
        // The isRegistered check stops a second register call when the view is created again for
        // the same fragment, which EventBus would reject with an exception.
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the views are set up before any data loading starts.
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView, when no views exist yet; in that
        // case the hook is skipped.
        if (rootView != null) {
            onVisibleToUserChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding through the FragmentManager drives the same hook, with the flag
        // inverted.
        onVisibleToUserChanged(!hidden);
    }

    /*页面对用户可见或不可见*/
    protected void onVisibleToUserChanged(boolean visibleToUser) {
    }

    /*方法：初始化RecyclerView内容*/
    protected void setupRecyclerView(SCRecyclerView rv, int orientation, int spanCount) {
        recyclerView = rv;
        // A spanCount of 0 selects a linear list; any other value builds a grid with that many
        // columns, or that many rows when the orientation is horizontal.
        if (spanCount == 0) {
            MyContentLinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
            layoutManager.setOrientation(orientation);
            rv.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
            layoutManager.setOrientation(orientation);
            rv.setLayoutManager(layoutManager);
        }
        rv.setLoadingListener(loadingListener);
    }

    /**
     * Connects the list gestures to paging: each gesture sets its flag, adjusts pageNum and calls
     * initData again.
     */
    protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            refreshing = true;
            // A refresh starts again from page 1, so a request built from pageNum asks for the
            // first page.
            pageNum = 1;
            initData();
        }

        @Override
        public void onLoadMore() {
            loadingMore = true;
            // pageNum is raised before initData runs, so the first load-more goes from 1 to 2; it
            // is not lowered if that request fails.
            pageNum++;
            initData();
        }
    };

    /*结束刷新或加载更多*/
    private void complete() {
        // If both flags are set, the refresh is completed first; the load-more flag stays set
        // until the next response.
        if (refreshing && recyclerView != null) {
            recyclerView.refreshComplete();
            refreshing = false;
        } else if (loadingMore && recyclerView != null) {
            recyclerView.loadMoreComplete();
            loadingMore = false;
        }
    }

    @Override
    public void errorInfo(String errorInfo) {
        // A failure only stops the spinner; a subclass that overrides this needs to call super to
        // keep that step.
        complete();
    }

    @Override
    public void startHttp() {
    }

    @Override
    public void onThemeChanged() {
    }

    protected HttpUtils.ResponseListener callback = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            // activity is null after onDetach, so responses that arrive late are dropped instead
            // of reaching a detached fragment.
            if (activity == null) return;
            // initInfo runs before complete(), so the list is filled before its spinner stops.
            initInfo(response);
            complete();
        }

        @Override
        public void onErrorResponse(String error) {
            if (activity == null) return;
            errorInfo(error);
        }
    };
    /**
     * Both names refer to the same listener object as callback.
     */
    protected HttpUtils.ResponseListener responseHandler = callback, requestCallback = callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until onDestroy, so a fragment whose view has been destroyed can
        // still receive events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing these here lets the response callback tell that the fragment has left its
        // activity.
        activity = context = d = null;
    }

    /*把页面放进activity的容器id中*/
    public static void addFragmentToFrameLayout(FragmentActivity activity, int id, Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, but the add can then be lost when the activity is restored.
        activity.getSupportFragmentManager().beginTransaction().add(id, fragment, tag).commitAllowingStateLoss();
    }
}
