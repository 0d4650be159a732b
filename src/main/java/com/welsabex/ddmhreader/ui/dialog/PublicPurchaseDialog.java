/*
 * Shows a bottom-anchored sheet for buying or download-buying chapters of a novel, comic or audio
 * title, with the server chosen by productType. A caller builds it and shows it, so onCreate binds
 * the views and reads the stored auto-buy flag, then calls initData. The response handler in
 * initData writes to bound views, so binding must happen before that response arrives. initData
 * fetches the options, fills a row of radio buttons, and runs setText for the chosen option, which
 * fills the prices and sets mFlag from login state and balance. The buy button routes by mFlag to
 * login, top-up or purchaseSingleChapter, whose success path updates cached comic chapters, posts
 * ChapterBuyRefresh, calls BuySuccess and closes through Dismiss.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.eventbus.ChapterBuyRefresh;
import com.welsabex.ddmhreader.model.ComicChapter;
import com.welsabex.ddmhreader.model.Downoption;
import com.welsabex.ddmhreader.model.PurchaseDialogBean;
import com.welsabex.ddmhreader.model.PurchaseItem;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.activity.ComicDownActivity;
import com.welsabex.ddmhreader.ui.activity.RechargeActivity;
import com.welsabex.ddmhreader.ui.activity.SettingActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.LoginTypeJudge;
import com.welsabex.ddmhreader.ui.utils.MainFragmentTabUtils;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.welsabex.ddmhreader.utils.UserUtils;
import com.suke.widget.SwitchButton;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the switch in onHeadClick, which uses R.id values as case labels.
 */
@SuppressLint("NonConstantResourceId")
public class PublicPurchaseDialog extends Dialog {


    @BindView(R.id.dialog_purchase_some_tite)
    TextView dialog_purchase_some_tite;
    @BindView(R.id.rb_group)
    RadioGroup radioGroup;
    @BindView(R.id.dialog_purchase_some_total_price)
    TextView dialog_purchase_some_total_price;
    @BindView(R.id.dialog_purchase_some_original_price)
    TextView dialog_purchase_some_original_price;
    @BindView(R.id.dialog_purchase_some_original_price_layout)
    View dialog_purchase_some_original_price_layout;
    @BindView(R.id.dialog_purchase_some_remain)
    TextView dialog_purchase_some_remain;
    @BindView(R.id.dialog_purchase_tips)
    TextView dialog_purchase_tips;

    @BindView(R.id.dialog_purchase_some_buy)
    TextView dialog_purchase_some_buy;
    @BindView(R.id.dialog_discount_tv) //折扣
            TextView dialog_discount_tv;
    /**
     * Index 0 is the divider above the option strip and index 1 the one above the auto-buy row;
     * each is hidden alongside its section.
     */
    @BindViews({R.id.line, R.id.line1})
    List<View> lines;
    @BindView(R.id.purchase_auto_layout)
    RelativeLayout purchaseAutoLayout;
    @BindView(R.id.dialog_purchase_some_auto_buy)
    SwitchButton dialog_purchase_some_auto_buy;

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    private final boolean isdown;
    /**
     * Drives setCanceledOnTouchOutside in onCreate and also gates every dismiss in onHeadClick, so
     * when false the header buttons only notify the listener and leave the dialog open.
     */
    private final boolean CanceledOnTouchOutside;
    boolean auto_sub;
    final Activity activity;
    int mFlag = 0;// -1 去登录,0去支付，1确认购买
    /**
     * Chapter count sent with the purchase: preset from downoption.down_num in initData for
     * non-comic downloads, otherwise taken from the selected option's buy_num in setText.
     */
    int mNum;
    long remain;//虚拟币余额
    final int productType;//0 小说 1漫画 2有声
    /**
     * Suffix from the response, read from coinUnit inside ComicDownActivity and from unit
     * elsewhere; it is null until the first response arrives.
     */
    String unit;
    private final BuySuccess buySuccess;
    private OnPurchaseClickListener onPurchaseClickListener;//返回或者跳转综合目录

    public PublicPurchaseDialog(Activity context, int productType, boolean isdown, BuySuccess buySuccess, boolean CanceledOnTouchOutside) {
        super(context, R.style.CardView_Dark);
        this.isdown = isdown;
        this.productType = productType;
        this.buySuccess = buySuccess;
        this.CanceledOnTouchOutside = CanceledOnTouchOutside;
        activity = context;
    }

    /**
     * Close and the catalogue button notify the listener before dismissing; the plain back and
     * dismiss buttons only dismiss. Each dismissal here runs the overridden dismiss, so it shows
     * the cancel toast unless Dismiss ran earlier.
     */
    @OnClick({R.id.iv_purch_close, R.id.go_comprehensive, R.id.iv_purch_back, R.id.iv_purch_dismiss})
    public void onHeadClick(View view) {
        switch (view.getId()) {
            case R.id.iv_purch_close://返回
                if (onPurchaseClickListener != null)
                    onPurchaseClickListener.onBack();
                if (CanceledOnTouchOutside)
                    dismiss();
                break;
            case R.id.go_comprehensive://综合目录
                if (onPurchaseClickListener != null)
                    onPurchaseClickListener.onGotoList();
                if (CanceledOnTouchOutside)
                    dismiss();
                break;
            case R.id.iv_purch_dismiss:
            case R.id.iv_purch_back:
                if (CanceledOnTouchOutside)
                    dismiss();
                break;
        }
    }

    /**
     * Plain concatenation with no separator, e.g. 120 with unit "coins" gives "120coins".
     */
    final String getText(long price) {
        return price + unit;
    }

    /**
     * Called for the first option after each response and again on every radio change, so mFlag
     * always reflects the latest selected price. For example, with remain 30 and total_price 50 a
     * logged-in user gets mFlag 0 and the top-up label; with remain 80 the same option gives mFlag
     * 1.
     */
    final void setText(PurchaseItem moren) {
        dialog_purchase_some_tite.setText(moren.getLabel());
        final String rechargeInfo = getText(moren.getTotal_price());
        dialog_purchase_some_total_price.setText(rechargeInfo);
        if (!TextUtils.isEmpty(moren.getDiscount())) {
            dialog_purchase_some_original_price_layout.setVisibility(View.VISIBLE);
            dialog_purchase_some_original_price.setText(getText(moren.getOriginal_price()));
        } else
            dialog_purchase_some_original_price_layout.setVisibility(View.GONE);

        // For non-comic downloads mNum keeps the down_num set in initData; comics and normal
        // reading take buy_num from the option.
        if (productType != 1) {
            if (!isdown) {
                mNum = moren.getBuy_num();
            }
        } else {
            mNum = moren.getBuy_num();
        }

        if (!UserUtils.isLogin(activity)) {
            dialog_purchase_some_buy.setText(LanguageUtil.getString(activity, R.string.ReadActivity_login_buy));
            mFlag = -1;
        } else if (remain < moren.getTotal_price()) {
            // In download mode a fixed prefix plus the unit replaces the recharge label.
            dialog_purchase_some_buy.setText(isdown ? "领取" + unit : LanguageUtil.getString(activity, R.string.ReadActivity_chongzhibuy));
            mFlag = 0;
        } else {
            dialog_purchase_some_buy.setText(LanguageUtil.getString(activity, R.string.ReadActivity_buy));
            mFlag = 1;
        }
    }

    /**
     * Once set it is never cleared, so any later dismiss on this instance also skips the toast.
     */
    private boolean MyshelfDismiss;

    /**
     * Closes without the cancel toast; used after a failed option request and after a purchase
     * response.
     */
    public void Dismiss() {
        MyshelfDismiss = true;
        dismiss();
    }

    @Override
    public void dismiss() {
        if (!MyshelfDismiss) {
            MyToast.ToashError(activity, LanguageUtil.getString(activity, R.string.ComicDownActivity_cancle_buy));
        }
        super.dismiss();
    }

    /**
     * The isdown argument shadows the field, so the response handler below follows the argument
     * while setText and onCreate read the field. The comic endpoint switches to the download
     * variant inside ComicDownActivity.
     */
    public void initData(final long Id, final String chapterId, boolean isdown, Downoption downoption, final String title) {
        ReaderParams params = new ReaderParams(activity);
        String url = "";
        if (productType == 0) {//小说
            url = "/chapter/buy-index";
            params.putExtraParams("book_id", Id);
        } else if (productType == 2) {//有声
            url = "/audio-chapter/buy-option";
            params.putExtraParams("audio_id", Id);
        } else if (productType == 1) {//漫画
            url = "/comic-chapter/buy-index";
            if (activity instanceof ComicDownActivity)
                url = "/comic-chapter/down-index";
            params.putExtraParams("comic_id", Id);
        }
        // Only non-comic downloads with a downoption send num; reading mode sends page_from
        // instead, and comic downloads send neither.
        if (isdown) {
            if (productType != 1 && downoption != null) {
                params.putExtraParams("num", downoption.down_num + "");
                mNum = downoption.down_num;
            }
        } else {
            params.putExtraParams("page_from", "read");
        }
        params.putExtraParams("chapter_id", chapterId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(final String ex) {
                // A failed option request closes the sheet silently rather than leaving empty
                // prices shown.
                Dismiss();
            }

            @Override
            public void onResponse(final String result) {
                final PurchaseDialogBean baseBean = HttpUtils.getGson().fromJson(result, PurchaseDialogBean.class);
                final PurchaseDialogBean.BaseInfoBean base_info = baseBean.getBase_info();

                int auto_sub = base_info.getAuto_sub();

                if (!TextUtils.isEmpty(base_info.getTips())) {
                    dialog_purchase_tips.setVisibility(View.VISIBLE);
                    dialog_purchase_tips.setText(base_info.getTips());
                }
                // Inside ComicDownActivity the balance and unit come from the coin fields,
                // matching the task-center route taken when mFlag is 0.
                if (!(activity instanceof ComicDownActivity)) {
                    remain = base_info.getRemain();
                    unit = base_info.getUnit();
                } else {
                    remain = base_info.getCoin_remain();
                    unit = base_info.getCoinUnit();
                }
                dialog_purchase_some_remain.setText(getText(remain));
                final List<PurchaseItem> buy_option = baseBean.getBuy_option();
                List<PurchaseItem> purchaseItemList = new ArrayList<>();

                // Non-comic downloads keep only the first option and hide the strip and its
                // divider, showing its discount as a red rounded badge instead.
                if (productType != 1) {
                    if (!isdown) {
                        purchaseItemList.addAll(buy_option);
                    } else {
                        purchaseItemList.add(buy_option.get(0));
                        horizontalScrollView.setVisibility(View.GONE);

                        lines.get(0).setVisibility(View.GONE);
                        if (null != buy_option.get(0).getDiscount() && !buy_option.get(0).getDiscount().isEmpty()) {
                            dialog_discount_tv.setVisibility(View.VISIBLE);
                            dialog_discount_tv.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 3),
                                    ContextCompat.getColor(activity, R.color.ff3434)));
                            dialog_discount_tv.setText(purchaseItemList.get(0).getDiscount());
                        } else {
                            dialog_discount_tv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    purchaseItemList.addAll(buy_option);
                }

                radioGroup.removeAllViews();
                radioGroup.setOrientation(RadioGroup.HORIZONTAL);
                // Each radio button's id is its list index, so checkedId in the listener below
                // indexes purchaseItemList directly; with three options the ids are 0, 1 and 2 and
                // index 0 starts checked.
                if (!isdown) {
                    for (int i = 0; i < purchaseItemList.size(); i++) {
                        PurchaseItem byOption = purchaseItemList.get(i);
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.item_dialog_down_radiobutton, null, false);
                        radioButton.setId(i);
                        radioButton.setBackgroundResource(R.drawable.purchase_option_bg);
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(activity, 25));
                        // This margin is in raw pixels, while the 25 height above is converted
                        // from dp.
                        params.rightMargin = 10;
                        if (i == 0) {
                            radioButton.setChecked(true);
                        }
                        radioButton.setText(byOption.getLabel());
                        radioGroup.addView(radioButton, params);
                    }
                } else {
                    if (productType != 1) {
                        dialog_purchase_some_tite.setText(title);
                    } else {
                        horizontalScrollView.setVisibility(View.GONE);
                        lines.get(0).setVisibility(View.GONE);
                        dialog_purchase_some_tite.setText(purchaseItemList.get(0).getLabel());
                        if (null != purchaseItemList.get(0).getDiscount() && !purchaseItemList.get(0).getDiscount().isEmpty()) {
                            dialog_discount_tv.setVisibility(View.VISIBLE);
                            dialog_discount_tv.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 3),
                                    ContextCompat.getColor(activity, R.color.ff3434)));
                            dialog_discount_tv.setText(purchaseItemList.get(0).getDiscount());
                        } else {
                            dialog_discount_tv.setVisibility(View.GONE);
                        }
                    }
                }

                // The first button is checked before the listener exists, so setText is called
                // here explicitly for index 0; an empty option list leaves prices and mFlag
                // untouched.
                if (!purchaseItemList.isEmpty()) {
                    setText(purchaseItemList.get(0));
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            setText(purchaseItemList.get(checkedId));

                            if (null != buy_option.get(checkedId).getDiscount() && !buy_option.get(checkedId).getDiscount().isEmpty()) {
                                dialog_discount_tv.setVisibility(View.VISIBLE);
                                dialog_discount_tv.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 3),
                                        ContextCompat.getColor(activity, R.color.ff3434)));
                                dialog_discount_tv.setText(purchaseItemList.get(checkedId).getDiscount());
                            } else {
                                dialog_discount_tv.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // The switch only changes when the server's auto_sub differs from the stored
                // AUTOBUY value, which onCreate read with a default of true. An animated change
                // reports itself when the animation ends, after the listener below is attached,
                // so the switch is set without the animation: no server toggle.
                if (PublicPurchaseDialog.this.auto_sub != (auto_sub == 1)) {
                    PublicPurchaseDialog.this.auto_sub = (auto_sub == 1);

                    dialog_purchase_some_auto_buy.setEnableEffect(false);
                    dialog_purchase_some_auto_buy.setChecked(auto_sub == 1);
                    dialog_purchase_some_auto_buy.setEnableEffect(true);
                    // Persisting the server value makes the next onCreate start from it, so the
                    // two agree and the switch stays put.
                    ShareUitls.putSetBoolean(activity, "AUTOBUY", auto_sub == 1);
                }

                // Every user toggle calls SettingActivity.Auto_sub; isChecked is not passed on and
                // the callback does nothing here.
                dialog_purchase_some_auto_buy.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        SettingActivity.Auto_sub(activity, new SettingActivity.Auto_subSuccess() {
                            @Override
                            public void success(boolean auto_b) {

                            }
                        });
                    }
                });

                // The handler reads mFlag at click time, so it follows whichever option was last
                // passed to setText. Routes -1 and 0 close the sheet silently only in download
                // mode.
                dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PublicPurchaseDialog.this.mFlag == -1) {
                            new LoginTypeJudge().gotoLogin(activity);
                            if (isdown) Dismiss();
                        } else if (PublicPurchaseDialog.this.mFlag == 0) {
                            if (activity instanceof ComicDownActivity) {
                                Intent intent = new Intent(activity, TaskCenterActivity.class);
                                activity.startActivity(intent);
                            } else {
                                if (Constant.USE_Recharge())
                                    activity.startActivity(new Intent(activity, RechargeActivity.class)
                                            .putExtra("RechargeTitle", Constant.getCurrencyUnit(activity) + LanguageUtil.getString(activity, R.string.MineNewFragment_chongzhi))
                                            .putExtra("RechargeRightTitle", LanguageUtil.getString(activity, R.string.BaoyueActivity_chongzhijilu))
                                            .putExtra("RechargeType", "gold"));
                            }
                            if (isdown) Dismiss();
                        } else if (PublicPurchaseDialog.this.mFlag == 1) {
                            purchaseSingleChapter(Id, chapterId, mNum);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Bottom gravity plus the full screen width set below makes the dialog span the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_purchase_some_novel_detail);
        setCanceledOnTouchOutside(CanceledOnTouchOutside);
        ButterKnife.bind(this);
        // Strikes through the original price shown next to a discounted total.
        dialog_purchase_some_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Comic dialogs let touches outside reach the window behind and receive ACTION_OUTSIDE,
        // which onTouchEvent consumes.
        if (productType == 1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
        lp.width = ScreenSizeUtils.getInstance(getContext()).getScreenWidth();
        getWindow().setAttributes(lp);

        // Auto-buy is hidden when downloading or when recharge is turned off, along with the
        // divider above it.
        if (isdown || !Constant.USE_Recharge()) {
            purchaseAutoLayout.setVisibility(View.GONE);
            lines.get(1).setVisibility(View.GONE);
        }

        // Defaults to true when nothing is stored; a false value leaves the switch in its layout
        // state.
        auto_sub = ShareUitls.getSetBoolean(getContext(), "AUTOBUY", true);
        if (auto_sub)
            dialog_purchase_some_auto_buy.setChecked(true);
    }

    /**
     * For other product types an outside touch goes to Dialog, which cancels only when
     * setCanceledOnTouchOutside was given true.
     */
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // ACTION_OUTSIDE only arrives because comic dialogs set FLAG_WATCH_OUTSIDE_TOUCH in onCreate.
        // Consuming it keeps a comic dialog open on an outside tap, while FLAG_NOT_TOUCH_MODAL still
        // passes those touches to the window behind.
        if (productType == 1 && MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Picks the buy endpoint the same way initData picks the option endpoint, with the download
     * variant for comics inside ComicDownActivity, then delegates to the overload below.
     */
    public void purchaseSingleChapter(final long id, final String chapter_id, final int num) {
        ReaderParams params = new ReaderParams(activity);
        String url = "";
        if (productType == 0) {//小说
            url = "/chapter/buy";
            params.putExtraParams("book_id", id);
        } else if (productType == 2) {//有声
            url = "/audio-chapter/buy";
            params.putExtraParams("audio_id", id);
        } else if (productType == 1) {//漫画
            url = "/comic-chapter/buy";
            params.putExtraParams("comic_id", id);
            if (activity instanceof ComicDownActivity)
                url = "/comic-chapter/down-buy";
        }
        purchaseSingleChapter(params, activity, url, id, chapter_id, num);
    }

    /**
     * Receives the chapter ids parsed from the purchase response together with the num that was
     * sent.
     */
    public interface BuySuccess {
        void buySuccess(long[] chapter_ids, int num);//-1是单章购买
    }

    public interface OnPurchaseClickListener {
        void onGotoList();//跳转综合目录

        void onBack();//返回
    }

    public void setIsreaderbook(boolean isreaderbook) {
        this.isreaderbook = isreaderbook;
    }

    private boolean isreaderbook;

    public void setOnPurchaseClickListener(OnPurchaseClickListener onPurchaseClickListener) {
        this.onPurchaseClickListener = onPurchaseClickListener;
    }

    /**
     * A logged-out user is sent to login before any request. A positive num is sent as the chapter
     * count, while -1 sends no count and tags the request "oneBuy"; zero or other negatives send
     * neither.
     */
    public void purchaseSingleChapter(ReaderParams params, final Activity context, String url, long bookId, final String chapterId, final int num) {
        if (!UserUtils.isLogin(context)) {
            new LoginTypeJudge().gotoLogin(context);
            return;
        }
        String url_TAG = null;
        params.putExtraParams("chapter_id", chapterId);//章节id
        if (num > 0) {
            params.putExtraParams("num", num);
        } else if (num == -1) {
            url_TAG = "oneBuy";
        }

        HttpUtils.getInstance().sendRequestRequestParams(context, url, params.generateParamsJson(), url_TAG, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(final String result) {
                // Set before parsing, so it is raised even when the response has no chapter ids.
                MainFragmentTabUtils.UserCenterRefarsh = true;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The chapter_ids value is read as a string and parsed by Gson, e.g.
                    // "[101,102]" becomes a two-element long array.
                    String chapter_ids = jsonObject.getString("chapter_ids");
                    long[] ids = HttpUtils.getGson().fromJson(chapter_ids, long[].class);
                    if (ids != null) {
                        // For comics each bought chapter found in ObjectBox is stored with
                        // is_preview 0, so the cached copy stops counting as a preview; ids not
                        // found locally are skipped.
                        if (productType == 1) {
                            for (long chapter_id : ids) {
                                ComicChapter chapter = ObjectBoxUtils.getComicChapter(chapter_id);
                                if (chapter != null) {
                                    chapter.is_preview = 0;
                                    ObjectBoxUtils.addData(chapter, ComicChapter.class);
                                }
                            }
                        }

                        MyToast.ToashSuccess(context, R.string.ReadActivity_buysuccess);

                        // Listeners get productType, num and ids through EventBus before the
                        // direct BuySuccess callback runs.
                        EventBus.getDefault().post(new ChapterBuyRefresh(productType, num, ids));
                        if (buySuccess != null)
                            buySuccess.buySuccess(ids, num);
                    }
                    // Runs whether or not ids parsed, closing the sheet without the cancel toast.
                    PublicPurchaseDialog.this.Dismiss();
                } catch (JSONException e) {
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }


}
