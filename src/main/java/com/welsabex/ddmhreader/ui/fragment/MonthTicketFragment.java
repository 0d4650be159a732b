/*
 * Shows a book's monthly-ticket standing and lets the user pick how many tickets to vote. initData
 * requests the options for book_id with the base class callback, and initInfo parses the reply,
 * fills the header and refills options with the first entry selected. Grid taps and the vote
 * button both rely on the isChose flag on each option, and choose is where that flag is set. A
 * successful vote posts events, and the type 2 one also matches this fragment's refresh
 * subscriber, which reloads the figures.
 */
package com.welsabex.ddmhreader.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseFragment;
import com.welsabex.ddmhreader.eventbus.BookBottomTabRefresh;
import com.welsabex.ddmhreader.eventbus.RefreshMine;
import com.welsabex.ddmhreader.model.MonthTicketBean;
import com.welsabex.ddmhreader.model.MonthTicketListBean;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.net.ReaderParams;
import com.welsabex.ddmhreader.ui.dialog.DescriptionDialogFragment;
import com.welsabex.ddmhreader.ui.dialog.VoteTipsDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.LoginUtils;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.view.SizeAnmotionTextview;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给一部作品投月票：作品的月票和排名、可选张数；月票不足时弹出金币兑换
 */
@SuppressLint("NonConstantResourceId")
public class MonthTicketFragment extends BaseFragment {
    @BindView(R.id.fragment_dialog_base_head_cover)
    ImageView fragmentDialogBaseHeadCover;
    @BindView(R.id.fragment_dialog_base_head_title)
    TextView fragmentDialogBaseHeadTitle;
    @BindView(R.id.fragment_dialog_base_head_month_tv)
    SizeAnmotionTextview fragmentDialogBaseHeadMonthTv;
    @BindView(R.id.fragment_dialog_base_head_rank_tv)
    SizeAnmotionTextview fragmentDialogBaseHeadRankTv;
    @BindView(R.id.fragment_dialog_base_head_ranking)
    SizeAnmotionTextview fragmentDialogBaseHeadRanking;
    @BindView(R.id.fragment_month_ticket_grv)
    GridView fragmentMonthTicketGrv;
    @BindView(R.id.dialog_total_month_ticket)
    SizeAnmotionTextview dialogTotalMonthTicket;
    @BindView(R.id.dialog_directions_img)
    ImageView dialogDirectionsImg;
    @BindView(R.id.dialog_month_ticket_content)
    SizeAnmotionTextview dialogMonthTicketContent;
    @BindView(R.id.dialog_month_ticket_btn)
    TextView dialog_month_ticket_btn;

    /**
     * Book whose tickets are shown; it stays 0 when the no-argument constructor is used, as when
     * Android recreates the fragment.
     */
    private long book_id;
    /**
     * Last parsed reply; null until initInfo succeeds, and onClick ignores taps until then.
     */
    private MonthTicketBean monthTicketBean;
    /**
     * Single list instance shared by the grid adapter and the click handlers; initInfo refills it
     * in place and never replaces it.
     */
    private final List<MonthTicketListBean> options = new ArrayList<>();
    private BaseAdapter adapter;

    public MonthTicketFragment() {
    }

    public MonthTicketFragment(long book_id) {
        this.book_id = book_id;
    }

    @Override
    public int initContentView() {
        // Turns on the base class's event bus flag, which the refresh subscriber below needs.
        useEventBus = true;
        return R.layout.fragment_month_ticket;
    }

    @Override
    public void initView() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(int i) {
                return options.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup parent) {
                // Reuses a recycled view when one is given; the root of item_month_ticket must be
                // a TextView for this cast.
                TextView textView = (TextView) (view == null ? View.inflate(activity, R.layout.item_month_ticket, null) : view);
                MonthTicketListBean option = options.get(i);
                textView.setText(option.title);
                int main = ContextCompat.getColor(activity, R.color.main_color);
                // Disabled options (enabled == 0) always get the muted colour, even if flagged
                // chosen; among enabled ones the chosen option uses the main colour.
                textView.setTextColor(option.enabled == 0 ? ColorsUtil.getComfitTextBgColor(activity) : option.isChose ? main : ColorsUtil.getFontWhiteOrBlackColor(activity));
                // Stroke uses the main colour only for the chosen option, otherwise the line
                // colour, with radius 6 and width 1.
                textView.setBackground(MyShape.setMyshapeStroke(activity, 6, 1, option.isChose ? main : ColorsUtil.getAppLineBgColor(activity)));
                return textView;
            }
        };
        fragmentMonthTicketGrv.setAdapter(adapter);
        fragmentMonthTicketGrv.setOnItemClickListener((parent, view, position, id) -> {
            // Taps on disabled options leave the current selection unchanged.
            if (options.get(position).enabled == 1) {
                choose(position);
            }
        });
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("book_id", book_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/ticket-option", readerParams.generateParamsJson(), callback);
    }

    @Override
    public void initInfo(String json) {
        monthTicketBean = gson.fromJson(json, MonthTicketBean.class);
        // When the reply parses to nothing or lacks ticket_info, the previous header and options
        // stay on screen.
        if (monthTicketBean == null || monthTicketBean.ticket_info == null) {
            return;
        }
        int main = ContextCompat.getColor(activity, R.color.main_color);
        MyGlide.GlideImageNoSize(activity, monthTicketBean.ticket_info.cover, fragmentDialogBaseHeadCover);
        fragmentDialogBaseHeadTitle.setText(monthTicketBean.ticket_info.name);
        fragmentDialogBaseHeadMonthTv.setMyText(activity, monthTicketBean.ticket_info.current_month_get, 1, main, 0);
        fragmentDialogBaseHeadRankTv.setMyText(activity, monthTicketBean.ticket_info.rank_tips, 1, main, 0);
        fragmentDialogBaseHeadRanking.setMyText(activity, monthTicketBean.ticket_info.last_distance, 1, main, 0);
        dialogTotalMonthTicket.setMyText(activity, monthTicketBean.ticket_info.monthly_tips, 1, main, 0);
        // can_vote == 1 shows the vote label; any other value shows the login label.
        dialog_month_ticket_btn.setText(LanguageUtil.getString(activity, monthTicketBean.ticket_info.can_vote == 1 ? R.string.MonthTicket_vote : R.string.MonthTicket_login));
        // Options are replaced wholesale; with three new options, choose(0) leaves index 0 chosen
        // and 1 and 2 cleared.
        options.clear();
        if (monthTicketBean.ticket_option != null) {
            options.addAll(monthTicketBean.ticket_option);
        }
        // On an empty list choose(0) does no harm: the loop runs zero times and the text update is
        // skipped.
        choose(0);
    }

    /*选中一档张数*/
    private void choose(int position) {
        // Callers pass 0 or a tapped grid position, so at most one option ends flagged and
        // position is valid whenever the list is non-empty.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).isChose = i == position;
        }
        if (!options.isEmpty()) {
            dialogMonthTicketContent.setMyText(activity, String.format(LanguageUtil.getString(activity, R.string.MonthTicket_chose), options.get(position).num),
                    1, ContextCompat.getColor(activity, R.color.main_color), 0);
        }
        // Redraws the grid so the colours follow the new flags.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.dialog_directions_img, R.id.dialog_month_ticket_btn})
    public void onClick(View view) {
        if (monthTicketBean == null) {
            return;
        }
        // Each line of ticket_rule becomes one entry in the description dialog.
        if (view.getId() == R.id.dialog_directions_img) {
            new DescriptionDialogFragment(activity, Arrays.asList(monthTicketBean.ticket_info.ticket_rule.split("\n")))
                    .show(activity.getSupportFragmentManager(), "DescriptionDialogFragment");
        } else if (LoginUtils.goToLogin(activity)) {
            // num stays 0 when no option is flagged, for example with an empty option list, and
            // that 0 is what gets sent.
            int num = 0;
            for (MonthTicketListBean option : options) {
                // If several options were flagged the last would win, but choose keeps only one
                // flagged.
                if (option.isChose) num = option.num;
            }
            vote(num);
        }
    }

    /*投月票；月票不足时服务端给出兑换选项*/
    private void vote(int num) {
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("book_id", book_id);
        readerParams.putExtraParams("num", num);
        readerParams.putExtraParams("use_gold", 0);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/ticket-vote", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The fragment may have lost its activity before the reply arrived, so nothing is
                // shown then.
                if (activity == null) return;
                try {
                    JSONObject object = new JSONObject(response);
                    // A reply that carries items is handled by VoteTipsDialogFragment, which
                    // receives the raw reply and, through setId, the book and the vote count.
                    if (object.has("items")) {
                        VoteTipsDialogFragment.setId(book_id, num);
                        new VoteTipsDialogFragment(activity, response).show(activity.getSupportFragmentManager(), "VoteTipsDialogFragment");
                        return;
                    }
                    MyToast.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.MonthTicket_success));
                    // RefreshMine(3) and the type 2 BookBottomTabRefresh tell other subscribers
                    // about the vote; the second also reaches refresh below, reloading this
                    // screen.
                    EventBus.getDefault().post(new RefreshMine(3));
                    // If ticket_num is absent, getString throws after the toast and RefreshMine
                    // have already gone out, so only this event is skipped.
                    EventBus.getDefault().post(new BookBottomTabRefresh(2, object.getString("ticket_num")));
                } catch (JSONException e) {
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /*投票后（含金币兑换）刷新月票数和排名*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BookBottomTabRefresh refresh) {
        // Only type 2 events trigger a reload; other types are ignored.
        if (refresh.type == 2) {
            initData();
        }
    }

    @Override
    public void onThemeChanged() {
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        fragmentDialogBaseHeadTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Rebinding the grid recomputes each item's theme-dependent text and stroke colours.
        adapter.notifyDataSetChanged();
    }
}
