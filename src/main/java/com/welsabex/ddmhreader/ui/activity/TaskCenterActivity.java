/*
 * Hosts the welfare center screen: in full-screen mode, initView places a WelfareCenterFragment in
 * the FrameLayout container under the tag "WelfareCenterFragment", while the data, info and theme
 * hooks do nothing.
 */
package com.welsabex.ddmhreader.ui.activity;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.ui.fragment.WelfareCenterFragment;
import com.sytalio.com.R;

// 任务中心
public class TaskCenterActivity extends BaseActivity {
    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_task_center;
    }

    @Override
    public void initView() {
        BaseFragment.addFragmentToFrameLayout(activity,R.id.FrameLayout, new WelfareCenterFragment(),"WelfareCenterFragment");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void onThemeChanged() {

    }
}
