/*
 * Shows the sign-in center: the gold total, the signed-in day count, a sign-in button and a grid
 * of days. initData posts /welfare/sign-center, and initInfo stores the parsed bean and rebuilds
 * the grid adapter from it. The button posts /welfare/sign. A tap on a status-2 day opens
 * RepairSignDialogFragment. Both of these end in refresh, which reloads this page and posts
 * RefreshMine.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.SignCenterBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.RepairSignDialogFragment;
import com.welsabex.ddmhreader.ui.dialog.TaskCenterSignDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到中心（BaseOptionActivity OPTION 107）：签到领金币，点漏签的日子补签
 */
public class SignCenterFragment extends BaseFragment {
    private TextView gold, days, signBtn;
    private GridView gridView;
    /**
     * Set only by initInfo. The grid has no adapter, and so no items to tap, until then, so the
     * click handler always finds bean set.
     */
    private SignCenterBean bean;

    @Override
    public int initContentView() {
        return R.layout.fragment_sign_center;
    }

    @Override
    public void initView() {
        gold = rootView.findViewById(R.id.sign_center_gold);
        days = rootView.findViewById(R.id.sign_center_days);
        signBtn = rootView.findViewById(R.id.sign_center_btn);
        gridView = rootView.findViewById(R.id.sign_center_grid);
        // Rounded background in the main color. The 22 is passed straight to MyShape.
        signBtn.setBackground(MyShape.setMyShape(activity, 22, ContextCompat.getColor(activity, R.color.main_color)));
        signBtn.setOnClickListener(v -> sign());
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            SignCenterBean.Day day = bean.days.get(position);
            // Only status-2 days can be repaired, and taps on other days do nothing. The dialog
            // gets the day's title with the repair suffix, its date, bean.repair, and refresh as
            // the callback to run afterwards.
            if (day.status == 2) {
                new RepairSignDialogFragment(activity, day.title + LanguageUtil.getString(activity, R.string.SigninActivity_repair), day.date, bean.repair,
                        this::refresh).show(activity.getSupportFragmentManager(), "RepairSignDialogFragment");
            }
        });
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/sign-center", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        // The adapter below reads this field, so each reload replaces the data that the grid
        // draws.
        bean = gson.fromJson(json, SignCenterBean.class);
        gold.setText(String.format(LanguageUtil.getString(activity, R.string.SigninActivity_gold), bean.gold));
        days.setText(String.format(LanguageUtil.getString(activity, R.string.SigninActivity_days), bean.sign_days));
        // A sign_status of 0 shows the sign-in label, and any other value shows the already-signed
        // label.
        signBtn.setText(LanguageUtil.getString(activity, bean.sign_status == 0 ? R.string.SigninActivity_title : R.string.SigninActivity_yiqiandao));
        // A new adapter is set on each load, so the grid redraws fully from the new bean.
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return bean.days.size();
            }

            @Override
            public Object getItem(int i) {
                return bean.days.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup parent) {
                // Reuses the recycled cell when there is one and inflates only for a new cell.
                if (view == null) {
                    view = View.inflate(activity, R.layout.item_sign_day, null);
                }
                SignCenterBean.Day day = bean.days.get(i);
                ((TextView) view.findViewById(R.id.item_sign_day_title)).setText(day.title);
                TextView award = view.findViewById(R.id.item_sign_day_award);
                award.setText(day.award);
                // 已签主题色，漏签灰色，未到的日子白底
                int color = day.status == 1 ? ContextCompat.getColor(activity, R.color.main_color)
                        : day.status == 2 ? ColorsUtil.getComfitBgColor(activity) : ColorsUtil.getAppBgWhiteOrBlackColor(activity);
                // Every cell keeps a main-color outline, and only the fill changes with the
                // status.
                view.setBackground(MyShape.setMyshapeStroke(activity, 6, 1, ContextCompat.getColor(activity, R.color.main_color), color));
                // Signed days use white text on the main-color fill. Other days use the mode's
                // normal text color.
                award.setTextColor(day.status == 1 ? ContextCompat.getColor(activity, R.color.white) : ColorsUtil.getFontWhiteOrBlackColor(activity));
                return view;
            }
        });
    }

    /*今天已签过时服务端拒绝并提示*/
    private void sign() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/sign", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Returns without acting when activity is null, because refresh and the dialog
                // both need it.
                if (activity == null) return;
                refresh();
                // The dialog is given the raw response string to display.
                new TaskCenterSignDialogFragment(activity, true, response).show(activity.getSupportFragmentManager(), "TaskCenterSignDialogFragment");
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /*签到或补签后刷新本页和金币*/
    private void refresh() {
        initData();
        // Notifies other screens that read RefreshMine after this page starts reloading.
        EventBus.getDefault().post(new RefreshMine(3));
    }

    @Override
    public void onThemeChanged() {
        // Called at the end of initView, after the views are looked up, so the fields here are
        // already set.
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        gold.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        days.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
