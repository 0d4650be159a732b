/*
 * Shows a centered dialog that lists lines of text. The first string goes into the layout's own
 * text view, and each later string becomes a new TextView appended to the content container.
 * initView sizes the dialog box from the screen width and gives it a rounded background, and the
 * close control dismisses it.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

import java.util.List;

public class DescriptionDialogFragment extends BaseDialogFragment {
    @BindView(R.id.dialog_content)
    LinearLayout dialogContent;
    @BindView(R.id.dialog_text)
    TextView dialogText;
    /**
     * Lines to display; a null or empty list leaves the dialog's text as the layout defines it.
     */
    private List<String> content;
    @BindView(R.id.description_dialog_layout)
    RelativeLayout dialogLayout;

    public DescriptionDialogFragment() {
    }

    @Override
    public void initInfo(String json) {

    }

    public DescriptionDialogFragment(FragmentActivity context, List<String> content) {
        super(Gravity.CENTER, context);
        this.content = content;
    }

    @Override
    public void initData() {
        if (content!=null&&!content.isEmpty()){
            for (int i = 0; i < content.size(); i++) {
                String s = content.get(i);
                if (i==0){
                    dialogText.setText(s);
                }else {
                    // Each later line is built in code with 14dp text in gray_9 and a 5dp margin
                    // above and below, so all appended lines share one style whatever the first
                    // text view uses.
                    TextView textView = new TextView(hostActivity);
                    textView.setText(s);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    textView.setTextColor(ContextCompat.getColor(hostActivity,R.color.gray_9));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.
                            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = ImageUtil.dp2px(hostActivity,5);
                    layoutParams.bottomMargin = ImageUtil.dp2px(hostActivity,5);
                    dialogContent.addView(textView,layoutParams);
                }
            }
        }
    }

    @Override
    public void initView() {

        ViewGroup.LayoutParams dialogLayout_LayoutParams = dialogLayout.getLayoutParams();
        // Width is the screen width less 100dp, and height keeps a 48:53 ratio; for example,
        // 1080px at density 3 gives 1080 - 300 = 780px wide and 780 * 48 / 53 = 706px high after
        // integer division.
        int width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() - ImageUtil.dp2px(hostActivity, 100);
        dialogLayout_LayoutParams.width = width;
        dialogLayout_LayoutParams.height = width * 48 /53;
        dialogLayout.setLayoutParams(dialogLayout_LayoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(hostActivity, 10, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_description;
    }

    @OnClick(R.id.dialog_description_close)
    public void movieTicketClick(View view){
        // Any click on the close control dismisses the dialog, using the state-loss variant so it
        // does not throw after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
