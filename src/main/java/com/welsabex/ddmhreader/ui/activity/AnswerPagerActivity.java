/*
 * Shows a quiz page and pays a reward when every answer is right. initData requests the paper from
 * /answer/paper. initInfo fills questionList, which is the same list the adapter reads, and sets
 * every question to unanswered. Each choice re-checks whether all questions have an answer and
 * enables or disables the confirm button. Confirm counts the press and puts the adapter into
 * confirm mode; if every chosen index equals the question's r_a, the answers go to /answer/award
 * and a red-packet dialog shows the reward. A theme change resets the press count and leaves
 * confirm mode.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.AnswerPagerBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.adapter.AnswerPagerAdapter;
import com.welsabex.ddmhreader.ui.dialog.AnswerRedPacketsDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, which supplies the shared activity reference, the gson parser, the title
 * bar views and the responseListener used by initData.
 */
@SuppressLint("NonConstantResourceId")
public class AnswerPagerActivity extends BaseActivity {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.back_img)
    ImageView backImg;
    //答题活动说明
    @BindView(R.id.answer_notes_txt)
    TextView notes;
    //选择题列表
    @BindView(R.id.answer_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.answer_confirm_btn)
    TextView answerConfirmBtn;

    /**
     * Built in initView over questionList itself, so changing that list and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private AnswerPagerAdapter answerPagerAdapter;
    private List<AnswerPagerBean.Question> questionList;
    //改卷计数器
    private int count;
    @Override
    public int initContentView() {
        // These flags and the title resource tell BaseActivity to apply the theme and show the
        // shared title bar with the quiz title.
        useTheme = true;
        showPublicBar =true;
        titleResId =R.string.Answer_title;
        return R.layout.activity_answer_pager;
    }

    @Override
    public void initData() {
        // The paper request sends only the base parameters; the reply reaches the inherited
        // responseListener.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/answer/paper", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initView() {
        // The button starts disabled with the "choose all" label, because count is still 0 and no
        // answers exist yet.
        setConfirmUI(false);
        questionList = new ArrayList<>();
        answerPagerAdapter = new AnswerPagerAdapter(questionList, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(answerPagerAdapter);
        // Every choice re-runs the "all answered" check, so the button turns on only when no
        // question is still at index -1.
        answerPagerAdapter.setOnChooseListener(new AnswerPagerAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position) {
                setConfirmUI(isChooseAll(false));
            }
        });
    }

    @Override
    public void initInfo(String txt) {
        if(!TextUtils.isEmpty(txt)){
            // The note is shown even when the paper has no questions; an empty or missing question
            // list returns early and keeps the previous list.
            AnswerPagerBean paperBean=gson.fromJson(txt,AnswerPagerBean.class);
            notes.setText(paperBean.getNote());
            if(paperBean.getChoice_question()==null || paperBean.getChoice_question().isEmpty())
                return;
            questionList.clear();
            questionList.addAll(paperBean.getChoice_question());
            // Every question starts at index -1, which isChooseAll(false) treats as unanswered, so
            // the button stays disabled until each one is picked.
            for (AnswerPagerBean.Question question : questionList)
                question.setChooseIndex(-1);
            answerPagerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.answer_confirm_btn)
    public void onPagerClick(View view) {
        // The count is raised before grading; once it is above 0, the disabled button shows the
        // "modify" label instead of "choose all".
        count++;
        // Confirm mode is switched on and the rows are redrawn whether or not the answers are
        // right.
        answerPagerAdapter.setConfirm(true);
        answerPagerAdapter.notifyDataSetChanged();
        // The award request goes out only when every chosen index matches r_a; otherwise the page
        // only redraws in confirm mode.
        if(isChooseAll(true))
            getAward();
    }

    /**
     * 领取奖励
     */
    private void getAward() {
        // A fresh ReaderParams keeps the award request from carrying parameters over from the
        // paper request.
        readerParams =new ReaderParams(activity);
        JSONArray answers = new JSONArray();
        // The answers array holds one chosen index per question, in list order. For example, picks
        // of 2, 0 and 1 are sent as [2,0,1].
        for (AnswerPagerBean.Question question : questionList)
            answers.put(question.getChooseIndex());
        readerParams.putExtraParams("answers", answers);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/answer/award", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String txt) {
                if(!TextUtils.isEmpty(txt)){
                    try {
                        JSONObject jsonObject=new JSONObject(txt);
                        // A missing "reward" or "unit" key leaves that value as an empty string
                        // rather than failing the parse.
                        String reward = "";
                        if(jsonObject.has("reward"))
                            reward =jsonObject.getString("reward");
                        String unit = "";
                        if(jsonObject.has("unit"))
                            unit =jsonObject.getString("unit");
                        // The dialog receives the reward and the unit exactly as the server sent
                        // them.
                        AnswerRedPacketsDialogFragment fragment=new AnswerRedPacketsDialogFragment(activity, reward, unit);
                        fragment.show(getSupportFragmentManager(), "AnswerRedPacketsDialogFragment");
                    } catch (JSONException e) {
                        
                    }
                }
            }

            @Override
            public void onErrorResponse(String err) {
                
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    /**
     * 确认是否全部选中
     * @param isRight 选择是否正确
     */
    private boolean isChooseAll(boolean isRight) {
        // With isRight true, a question counts when its chosen index equals r_a; with false, it
        // counts when the index is not -1. For picks {0,-1,2}, the false mode counts 2 of 3 and
        // returns false. An empty list gives 0 == 0 and returns true.
        int rightCount = 0;
        for (AnswerPagerBean.Question question : questionList) {
                if(isRight ? (question.getChooseIndex() == question.getR_a()) : (question.getChooseIndex()!=-1))
                    rightCount++;
        }
        return rightCount == questionList.size();
    }
    private void setConfirmUI(boolean flag){
        // The disabled state uses the theme's confirm colors, and its label depends on whether
        // confirm has been pressed before.
        if(!flag){
            answerConfirmBtn.setEnabled(false);
            answerConfirmBtn.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getComfitBgColor(activity)));
            answerConfirmBtn.setTextColor(ColorsUtil.getComfitTextBgColor(activity));
            if(count > 0)
                answerConfirmBtn.setText(LanguageUtil.getString(activity, R.string.Answer_modify_all));
            else
                answerConfirmBtn.setText(LanguageUtil.getString(activity, R.string.Answer_choose_all));
        }else{
            answerConfirmBtn.setEnabled(true);
            // The enabled state uses a fixed orange gradient with corners of 30dp, converted to
            // pixels, whatever the theme.
            answerConfirmBtn.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity,30.0F),0));
            answerConfirmBtn.setTextColor(ContextCompat.getColor(activity, R.color.answerTopText));
            answerConfirmBtn.setText(LanguageUtil.getString(activity, R.string.Answer_now));
        }
    }
    @Override
    public void onThemeChanged() {
        // The theme is reapplied before recoloring, so the ColorsUtil lookups below return the new
        // mode's colors.
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        //重置改卷状态
        count = 0;
        // Because count has just been reset, a page that is not fully answered shows "choose all"
        // again rather than "modify".
        boolean isAll = isChooseAll(false);
        setConfirmUI(isAll);
        answerPagerAdapter.setConfirm(false);
        answerPagerAdapter.notifyDataSetChanged();
    }
}
