/*
 * Bottom share panel: initView fills the platform list from the share apps Constant enables and
 * shows it as a four-column grid of text cells. initData requests the share content and initInfo
 * parses it into shareBean. A tap shares shareBean to the chosen platform through MyShare and
 * closes the panel, so taps do nothing until the response has been parsed. With flag 1 and a
 * nonzero id the request carries comic_id; otherwise no id is sent.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.ShareBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.MyShare;
import com.sytalio.com.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板：取 /novel/share-novel 的分享内容，点平台后分享
 */
public class ShareDialogFragment extends BaseDialogFragment {

    LinearLayout linearLayout;
    RecyclerView recyclerView;

    /**
     * 1 means a comic; any other value adds no id to the request.
     */
    private int flag;
    private long id;
    /**
     * Filled by initInfo from the server JSON and read again on every platform tap.
     */
    private ShareBean shareBean;
    /**
     * Filled in initView with two entries per enabled app, so the grid has 0, 2 or 4 cells.
     */
    private final List<SHARE_MEDIA> platforms = new ArrayList<>();

    public ShareDialogFragment() {
    }

    /*flag 1 漫画，id 为0时分享应用*/
    public ShareDialogFragment(FragmentActivity activity, int flag, long id) {
        super(Gravity.BOTTOM, activity);
        this.flag = flag;
        this.id = id;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView() {
        // The background colour comes from ColorsUtil, so the panel follows the app's light or
        // dark colours.
        linearLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 10), ImageUtil.dp2px(hostActivity, 10),
                0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        if (Constant.isUseWeChat(hostActivity)) {
            platforms.add(SHARE_MEDIA.WEIXIN);
            platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if (Constant.isUseQQ(hostActivity)) {
            platforms.add(SHARE_MEDIA.QQ);
            platforms.add(SHARE_MEDIA.QZONE);
        }
        // Labels are looked up by each platform's enum ordinal, not by the cell's position in the
        // grid.
        final int[] names = {R.string.share_wechat, R.string.share_wechat_circle, R.string.share_qq, R.string.share_qzone};
        // Four columns, so the entries for two enabled apps fit on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each cell is a centred TextView built in code; no item layout is inflated.
                TextView textView = new TextView(hostActivity);
                textView.setGravity(Gravity.CENTER);
                int pad = ImageUtil.dp2px(hostActivity, 15);
                textView.setPadding(0, pad, 0, pad);
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SHARE_MEDIA platform = platforms.get(position);
                TextView textView = (TextView) holder.itemView;
                textView.setText(LanguageUtil.getString(hostActivity, names[platform.ordinal()]));
                textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(hostActivity));
                // The listener is set again on every bind, so it captures the platform for the
                // current position.
                textView.setOnClickListener(v -> {
                    // 分享内容未取到时不分享
                    if (shareBean == null) return;
                    new MyShare(hostActivity).ShareWeb(shareBean, platform);
                    // dismissAllowingStateLoss lets the panel close even after the activity has
                    // saved its state.
                    dismissAllowingStateLoss();
                });
            }

            @Override
            public int getItemCount() {
                return platforms.size();
            }
        });
    }

    @Override
    public void initData() {
        // Without readerParams no request is made, shareBean stays null and taps do nothing.
        if (readerParams != null) {
            if (flag == 1 && id != 0) {
                readerParams.putExtraParams("comic_id", id);
            }
            startHttp();
        }
    }

    @Override
    public void initInfo(String json) {
        // For an empty body Gson returns null, so shareBean stays null and taps keep being
        // ignored.
        shareBean = HttpUtils.getGson().fromJson(json, ShareBean.class);
    }

    /**
     * Any view wired to this handler closes the panel.
     */
    public void onClickOption(View view) {
        dismissAllowingStateLoss();
    }
}
