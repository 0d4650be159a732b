/*
 * Shows a centred purchase-choice dialog built from a JSON description: a title, one text row per
 * description line and one tappable row per option. initView builds the rows from the
 * PurchaseOption parsed in the constructor. Each option row either opens the recharge screen or
 * spends gold on a ticket vote for the book and count stored by setId. Because book_id and num are
 * static, setId must be called before the exchange row is tapped, and the latest call applies to
 * every instance. Any option tap closes the dialog, and vote results are reported through toasts
 * and EventBus events.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.BookBottomTabRefresh;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.MineModel;
import com.welsabex.ddmhreader.model.PurchaseOption;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.SizeAnmotionTextview;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteTipsDialogFragment extends BaseDialogFragment {
    private PurchaseOption purchaseOption;
    /**
     * Shared by every instance; it is set through setId and read when the exchange option fires.
     */
    public static long book_id = 0;
    /**
     * Zero means no vote count has been set, and in that case the exchange action sends nothing.
     */
    public static int num = 0;

    @BindView(R.id.dialog_layout)
    FrameLayout dialogLayout;
    @BindView(R.id.dialog_tips)
    TextView dialogTips;
    @BindView(R.id.dialog_des)
    LinearLayout dialogDes;
    @BindView(R.id.dialog_button)
    LinearLayout dialogButton;

    public static void setId(long _id, int nums) {
        book_id = _id;
        num = nums;
    }

    public VoteTipsDialogFragment() {
    }

    /**
     * The JSON is parsed once here; initView later reads title, desc and items from the result.
     */
    public VoteTipsDialogFragment(FragmentActivity activity, String inforjson) {
        super(Gravity.CENTER, activity);
        purchaseOption = HttpUtils.getGson().fromJson(inforjson, PurchaseOption.class);
    }

    /**
     * Only the cancel button is wired to this method. dismissAllowingStateLoss avoids the
     * exception a plain dismiss throws after the host has saved its state.
     */
    @OnClick({R.id.dialog_cancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancle:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.layout_vote_tips_dialog;
    }

    @Override
    public void initInfo(String inforjson) {

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // Leaves an 80dp total margin across the screen. For example, if dp2px returns 240 for
        // 80dp on a screen 1080 pixels wide, the dialog is 840 pixels wide.
        layoutParams.width = ScreenSizeUtils.getInstance(hostActivity).getScreenWidth() - ImageUtil.dp2px(hostActivity, 80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyShape(hostActivity, 5, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        dialogTips.setText(purchaseOption.title);

        // A null or empty desc array adds no description rows.
        if (purchaseOption.desc != null && purchaseOption.desc.length > 0) {
            for (String value : purchaseOption.desc) {
                // Each description row is 25dp tall and indented 38dp from the left.
                LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(hostActivity, 25));
                SizeAnmotionTextview tv = new SizeAnmotionTextview(hostActivity);
                tv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(hostActivity));
                tv.setMyText(hostActivity, value, 1, ContextCompat.getColor(hostActivity, R.color.white), 0);
                tv.setTextSize(15);
                tv.setPadding(ImageUtil.dp2px(hostActivity, 38), 0, 0, 0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                dialogDes.addView(tv, layoutParamss);
            }
        }

        // Option rows are 45dp tall, centred and in white text, and they are added in the order of
        // the items list.
        if (purchaseOption.items != null && !purchaseOption.items.isEmpty()) {
            for (MineModel item : purchaseOption.items) {
                LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(hostActivity, 45));
                SizeAnmotionTextview tv = new SizeAnmotionTextview(hostActivity);
                tv.setMyText(hostActivity, item.title, 1, ContextCompat.getColor(hostActivity, R.color.white), 0);
                tv.setTextSize(15);
                tv.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                tv.setGravity(Gravity.CENTER);
                dialogButton.addView(tv, layoutParamss);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recharge opens only when the recharge flag allows it; otherwise the tap
                        // just closes the dialog.
                        if (item.action.equals("recharge") && Constant.USE_Recharge()) {
                            Intent intent = new Intent(hostActivity, RechargeActivity.class);
                            intent.putExtra("RechargeTitle", Constant.getCurrencyUnit(hostActivity) + LanguageUtil.getString(hostActivity, R.string.MineNewFragment_chongzhi));
                            intent.putExtra("RechargeRightTitle", LanguageUtil.getString(hostActivity, R.string.BaoyueActivity_chongzhijilu));
                            intent.putExtra("RechargeType", "gold");
                            hostActivity.startActivity(intent);
                        } else if (item.action.equals("exchange") && num != 0) {
                            ReaderParams params = new ReaderParams(hostActivity);
                            params.putExtraParams("book_id", book_id);
                            params.putExtraParams("num", num);
                            // use_gold is always 1, so the vote is paid in gold. book_id and num
                            // are read from the static fields at tap time, not at construction.
                            params.putExtraParams("use_gold", 1);
                            HttpUtils.getInstance().sendRequestRequestParams(hostActivity, "/reward/ticket-vote", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                @Override
                                public void onErrorResponse(String status) {
                                    // Only a status beginning with 902 is reported, as
                                    // insufficient balance; other failures show nothing.
                                    if (!TextUtils.isEmpty(status) && status.startsWith("902")) {
                                        MyToast.ToashError(hostActivity, LanguageUtil.getString(hostActivity, R.string.balance_not_enough));
                                    }
                                }

                                @Override
                                public void onResponse(String inforStr) {
                                    MyToast.ToashSuccess(hostActivity, LanguageUtil.getString(hostActivity, R.string.MonthTicket_success));
                                    // The profile refresh is posted before the body is parsed, so
                                    // it fires even when the body is empty or malformed.
                                    EventBus.getDefault().post(new RefreshMine(3));
                                    if (!TextUtils.isEmpty(inforStr)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(inforStr);
                                            // When the reply carries ticket_num, its string value
                                            // is forwarded so the book's bottom tab can show the
                                            // new count. A JSON parse error skips this step
                                            // without any message.
                                            if (jsonObject.has("ticket_num"))
                                                EventBus.getDefault().post(new BookBottomTabRefresh(2, jsonObject.getString("ticket_num")));

                                        } catch (JSONException e) {

                                        }
                                    }
                                }
                            });
                        }
                        // Runs for every option tap, before any vote request has answered, so the
                        // response callbacks run against hostActivity after the dialog has closed.
                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    }

    @Override
    public void initData() {

    }
}
