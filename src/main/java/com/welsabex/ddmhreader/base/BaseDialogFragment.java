/*
 * Provides a base for dialogs shown at the bottom or centre of the screen. The two-argument
 * constructor records gravity and host, onCreate applies the FloatDialog style, and onCreateView
 * inflates the layout and binds views. onViewCreated then creates the request helpers and
 * optionally registers for EventBus before calling initView and initData, and onStart sizes the
 * window to match gravity. startHttp posts to a fixed path, and the response listener passes
 * results to initInfo or errorInfo before closing the state of any list set up through
 * setupRecyclerView.
 */
package com.welsabex.ddmhreader.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.welsabex.ddmhreader.ui.view.screcyclerview.SCRecyclerView;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment implements BaseInterface {

    /*Fragment所在Activity*/
    protected FragmentActivity hostActivity;
    /*是否正在刷新、加载更多*/
    protected boolean refreshing, loadingMore;
    /*位置，80：底部，17：居中*/
    protected int gravity = Gravity.BOTTOM;
    /*请求参数对象*/
    protected ReaderParams readerParams;
    /*请求*/
    protected HttpUtils httpUtils;
    /*是否使用EventBus*/
    protected boolean useEventBus = false;
    /*根视图*/
    protected View rootView;
    /*数据列表*/
    protected SCRecyclerView recyclerView;

    /*方法：初始化RecyclerView内容*/
    protected void setupRecyclerView(SCRecyclerView rv, int orientation, int spanCount) {
        recyclerView = rv;
        // Follows the same rule as the activity: 0 gives a linear list, and any other value gives
        // a grid with that many spans.
        if (spanCount == 0) {
            MyContentLinearLayoutManager contentLayoutManager = new MyContentLinearLayoutManager(hostActivity);
            contentLayoutManager.setOrientation(orientation);
            rv.setLayoutManager(contentLayoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, spanCount);
            layoutManager.setOrientation(orientation);
            rv.setLayoutManager(layoutManager);
        }
        rv.setLoadingListener(loadingListener);
    }

    /**
     * There is no page counter here, so initData can tell refresh from load-more only by the two
     * flags.
     */
    protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
           /*刷新数据*/
            refreshing = true;
            initData();
        }

        @Override
        public void onLoadMore() {
           /*加载更多数据*/
            loadingMore = true;
            initData();
        }
    };

    /**
     * Empty by default. The response listener closes the list states itself after calling it.
     */
    @Override
    public void errorInfo(String errorInfo) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only Gravity.BOTTOM and Gravity.CENTER are handled, and both use the same no-frame
        // FloatDialog style. Any other gravity keeps the default style and gets no window changes
        // in onStart.
        if (gravity == Gravity.BOTTOM) {
            /*底部*/
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FloatDialog);
        } else if (gravity == Gravity.CENTER) {
            /*居中*/
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FloatDialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view in its dialog
        // itself.
        rootView = inflater.inflate(initContentView(), container, false);
        // Views are bound against rootView here, so the bound fields exist before onViewCreated
        // calls initView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (readerParams != null) {
            readerParams.destroy();
        }
        // The isRegistered checks here and in onViewCreated keep registration and unregistration
        // from running twice.
        if (useEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        /*调整其位置*/
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Bottom dialogs span the full width, while centred dialogs wrap their content.
            if (gravity == Gravity.BOTTOM) {
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.gravity = Gravity.BOTTOM;
            } else if (gravity == Gravity.CENTER) {
                windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                windowParams.gravity = Gravity.CENTER;
            }
            window.setAttributes(windowParams);
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // hostActivity is set only by the two-argument constructor. After the no-argument
        // constructor it is null, so httpUtils and readerParams stay null and startHttp sends
        // nothing.
        if (hostActivity != null && !hostActivity.isFinishing()) {
            httpUtils = HttpUtils.getInstance();
            // readerParams is created only when the stored "IsShowAccessPermission" flag is false.
            // A missing flag counts as true, so no request is sent.
            if (!ShareUitls.getBoolean(hostActivity, "IsShowAccessPermission", true)) {
                readerParams = new ReaderParams(hostActivity);
            }
        }
        // useEventBus must be set before the view is created for registration to happen.
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }


    public void showAllowingStateLoss(final FragmentManager manager, final String tag) {
        try {
            // Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe
            // to true, the flags show() itself sets. If either field cannot be found or set, the
            // stack trace is printed and the dialog is still added.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (
                NoSuchFieldException ex) {
            ex.printStackTrace();
        } catch (
                IllegalAccessException ex) {
            ex.printStackTrace();
        }
        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (
                NoSuchFieldException ex) {
            ex.printStackTrace();
        } catch (
                IllegalAccessException ex) {
            ex.printStackTrace();
        }

        final FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike commit, commitAllowingStateLoss does not throw when the host has already saved
        // its state. In that case the dialog can be missing after the state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void startHttp() {
        if (readerParams != null) {
            // The path is fixed, so any subclass needing another request has to override
            // startHttp.
            httpUtils.sendRequestRequestParams(hostActivity, "/novel/share-novel", readerParams.generateParamsJson(), responseListener);
        }
    }

    protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onErrorResponse(String error) {
            /*网络请求异常后的处理*/
            errorInfo(error);
            if (refreshing && recyclerView != null) {
                recyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && recyclerView != null) {
                recyclerView.loadMoreComplete();
                loadingMore = false;
            }
        }

        @Override
        public void onResponse(String result) {
            // initInfo runs before the flags are cleared, so it can still read which kind of load
            // produced the result.
            initInfo(result);
            if (refreshing && recyclerView != null) {
                recyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && recyclerView != null) {
                recyclerView.loadMoreComplete();
                loadingMore = false;
            }
        }
    };

    /**
     * The no-argument constructor lets the system recreate the fragment. It leaves hostActivity
     * null and gravity at BOTTOM.
     */
    protected BaseDialogFragment() {
    }

    protected BaseDialogFragment(int gravity, FragmentActivity hostActivity) {
        this.gravity = gravity;
        this.hostActivity = hostActivity;
    }
}
