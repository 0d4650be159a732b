/*
 * A non-cancelable red-packet result dialog that shows an amount and its unit. Its panel is scaled
 * to the screen width, and its children are placed at margins proportional to the panel height.
 * initView sets a width of screen minus 120 dp and derives the height from a 765:972 ratio. It
 * then scales each top margin from a 972-unit design height and fills in num and unit. The single
 * button dismisses the dialog, finishes the host activity, and posts AnswerRefresh on the default
 * EventBus so that listeners can reload.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.eventbus.AnswerRefresh;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;


public class AnswerRedPacketsDialogFragment extends BaseDialogFragment {


    @BindView(R.id.dialog_answer_layout)
    FrameLayout dialogLayout;
    @BindView(R.id.dialog_answer_linear)
    LinearLayout linearLayout;
    @BindView(R.id.dialog_answer_btn)
    Button button;
    /**
     * The order here sets the list indices: 0 is text1, 1 is text2, and 2 is the bottom text.
     * initView relies on those indices.
     */
    @BindViews({R.id.dialog_answer_text1,R.id.dialog_answer_text2,R.id.dialog_answer_text})
    List<TextView> textViews;
    @BindViews({R.id.dialog_answer_packets_num,R.id.dialog_answer_packets_unit})
    List<TextView> packetsTexts;
    private String num,unit;
    /**
     * This constructor skips the base setup and leaves num and unit null, so the amount texts
     * would be set to null.
     */
    public AnswerRedPacketsDialogFragment() {

    }
    public AnswerRedPacketsDialogFragment(FragmentActivity activity,String num,String unit) {
        super(Gravity.CENTER, activity);
        setCancelable(false);
        this.num=num;
        this.unit=unit;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_answer_red_packet;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        int width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth()-ImageUtil.dp2px(hostActivity,120);
        // Multiplying before dividing keeps the 765:972 ratio without early integer truncation.
        // For example, a width of 765 gives a height of 972, and a width of 600 gives 762.
        int height = 972*width/765;
        ViewGroup.LayoutParams params = dialogLayout.getLayoutParams();
        params.width=width;
        params.height=height;
        dialogLayout.setLayoutParams(params);
        // These casts need each view's parent to be a RelativeLayout, otherwise getLayoutParams
        // returns another type and the cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)textViews.get(0).getLayoutParams();
        // Each margin is a design offset out of 972 scaled to the real height. For example, a
        // height of 762 gives 100*762/972 = 78 px here.
        layoutParams.topMargin=100*height/972;
        textViews.get(0).setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)textViews.get(1).getLayoutParams();
        layoutParams1.topMargin=200*height/972;
        textViews.get(1).setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)linearLayout.getLayoutParams();
        layoutParams2.topMargin=330*height/972;
        linearLayout.setLayoutParams(layoutParams2);
        packetsTexts.get(0).setText(num);
        packetsTexts.get(1).setText(unit);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams)textViews.get(2).getLayoutParams();
        layoutParams3.topMargin=550*height/972;
        textViews.get(2).setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams)button.getLayoutParams();
        // The button is anchored from the bottom rather than the top, using 62 of 972 units.
        layoutParams4.bottomMargin=62*height/972;
        button.setLayoutParams(layoutParams4);
        button.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity,30),
                ContextCompat.getColor(hostActivity, R.color.theme_color)));
    }

    @Override
    public void initInfo(String info) {

    }


    @OnClick(R.id.dialog_answer_btn)
    public void onClick(View view){

        // The dialog is dismissed before the host finishes, and the refresh event is posted last,
        // after both.
        dismissAllowingStateLoss();
        hostActivity.finish();
        EventBus.getDefault().post(new AnswerRefresh());

    }
}
