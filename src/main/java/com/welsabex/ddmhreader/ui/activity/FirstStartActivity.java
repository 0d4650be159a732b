package com.welsabex.ddmhreader.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.util.List;

/**
 * 首次启动：选择阅读偏好（男生/女生），保存后进入首页
 */
public class FirstStartActivity extends BaseActivity {

    FrameLayout layout;
    ImageView chooseBoyImage;
    ImageView chooseGirlImage;
    GridView bookGridView;
    TextView commit;
    List<TextView> textViews;
    List<LinearLayout> linearLayouts;

    private int sex = 1;

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_first_start;
    }

    @Override
    public void initView() {
        commit.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 22), ContextCompat.getColor(activity, R.color.mainColor)));
        setSex(ShareUitls.getInt(activity, "sex", 1));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    /*选中的偏好加上主题色边框*/
    private void setSex(int sex) {
        this.sex = sex;
        for (int i = 0; i < linearLayouts.size(); i++) {
            boolean checked = i == sex - 1;
            linearLayouts.get(i).setBackground(checked ? MyShape.setMyshapeStroke(activity, 8, 2, ContextCompat.getColor(activity, R.color.mainColor)) : null);
            textViews.get(i).setTextColor(checked ? ContextCompat.getColor(activity, R.color.mainColor) : ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }

    public void getEvent(View view) {
        if (view == chooseBoyImage) {
            setSex(1);
        } else if (view == chooseGirlImage) {
            setSex(2);
        } else {
            ShareUitls.putInt(activity, "sex", sex);
            ShareUitls.putBoolean(activity, "isfirst", false);
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
    }
}
