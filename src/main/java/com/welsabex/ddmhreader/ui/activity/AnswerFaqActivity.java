/*
 * Shows an FAQ page: a banner image, a note, and a list of questions loaded from "/answer/faq",
 * plus a button that opens AnswerPagerActivity. initView sizes the banner, creates faqList and its
 * adapter, and wires the button. initData sends the request, and initInfo fills the banner, note
 * and list from the parsed AnswerFaqBean. An AnswerRefresh event closes the screen.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.eventbus.AnswerRefresh;
import com.welsabex.ddmhreader.model.AnswerFaqBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.AnswerFaqAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class AnswerFaqActivity extends BaseActivity {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.answer_faq_title)
    TextView title;
    @BindView(R.id.answer_faq_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.answer_fap_btn)
    TextView answerFapBtn;

    /**
     * Backing list for answerFaqAdapter; initInfo refills it in place.
     */
    private List<AnswerFaqBean.Faq> faqList;
    private AnswerFaqAdapter answerFaqAdapter;

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.Answer_title;
        return R.layout.activity_answer_faq;
    }

    @Override
    public void initData() {
        // Builds a new ReaderParams on each call, replacing the one inherited from BaseActivity.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/answer/faq", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        // An empty result leaves the banner, note and list as they were.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        AnswerFaqBean answerFaqBean = gson.fromJson(result, AnswerFaqBean.class);
        Glide.with(activity).load(answerFaqBean.getBanner()).centerCrop().into(imageView);
        title.setText(answerFaqBean.getNote());
        // Returns before faqList is cleared, so a response with no questions keeps any questions
        // already shown while the banner and note are still updated.
        if (answerFaqBean.getFaq() == null || answerFaqBean.getFaq().isEmpty()) {
            return;
        }
        faqList.clear();
        faqList.addAll(answerFaqBean.getFaq());
        answerFaqAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        faqList = new ArrayList<>();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams(); //取控件imageView当前的布局参数
        // Sets the banner height to 21/75 of the screen width. The multiply happens before the
        // integer divide, so little precision is lost: a 1080 px width gives 22680 / 75 = 302 px.
        linearParams.height = ScreenSizeUtils.getInstance(activity).getScreenWidth() * 21 / 75;// 控件的高强制设成
        imageView.setLayoutParams(linearParams);
        answerFapBtn.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity, 30), 0));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        answerFaqAdapter = new AnswerFaqAdapter(faqList, activity);
        recyclerView.setAdapter(answerFaqAdapter);
        // The button listener is attached only after the adapter exists, at the end of view setup.
        initListener();
    }

    /**
     * Any AnswerRefresh event on the main thread closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh(AnswerRefresh answerRefresh) {
        finish();
    }

    private void initListener() {
        answerFapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, AnswerPagerActivity.class));
            }
        });
    }

    /**
     * Reapplies theme colors to the root, title bar, back icon, title and scroll area, then
     * rebinds the FAQ rows through the adapter. Because it reads answerFaqAdapter, it relies on
     * initView having run.
     */
    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        nestedScrollView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        answerFaqAdapter.notifyDataSetChanged();
    }
}
