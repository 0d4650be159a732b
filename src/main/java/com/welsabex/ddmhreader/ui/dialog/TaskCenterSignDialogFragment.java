/*
 * Shows a centred, non-cancelable dialog after a sign-in succeeds, offering up to three
 * recommended titles parsed from the JSON result string. initView sizes the dialog from the screen
 * width and stores that width in layoutWidth. initData then uses it to size the cover images and,
 * for one or two items, to narrow the grid. setViewPager fills the GridView through an inline
 * adapter whose item taps toggle each item's isChoose flag and its membership in
 * addrecommendProducs. The add-to-shelf button in signClick saves the comic items locally,
 * announces them on the EventBus and hands them to ShelfOperationUtil.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.eventbus.RefreshComicShelf;
import com.welsabex.ddmhreader.eventbus.RefreshShelf;
import com.welsabex.ddmhreader.model.Comic;
import com.welsabex.ddmhreader.model.Recommend;
import com.welsabex.ddmhreader.model.SigninSuccess;
import com.welsabex.ddmhreader.net.HttpUtils;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.ui.utils.ShelfOperationUtil;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ObjectBoxUtils;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.welsabex.ddmhreader.utils.ShareUitls;
import com.sytalio.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class TaskCenterSignDialogFragment extends BaseDialogFragment {
    /**
     * Items the user has ticked in the grid, in tap order; read only when isClick is true.
     */
    private final List<Recommend.RecommendProduc> addrecommendProducs = new ArrayList();
    @BindView(R.id.task_center_sign_dialog_layout)
    LinearLayout dialogLayout;
    @BindView(R.id.task_center_sign_grid_view)
    GridView gridView;
    /**
     * When true, the grid shows checkboxes and the shelf button adds only the ticked items; when
     * false, it adds every shown item.
     */
    private boolean isClick;
    /**
     * Dialog width in px, set by initView and reused by initData, so initView must run first or
     * the covers are sized from 0.
     */
    private int layoutWidth;
    /**
     * Raw sign-in result JSON from the constructor; if it is null or empty, initData closes the
     * dialog.
     */
    private String mResult;
    /**
     * Cover size in px for each grid cell, computed in initData before the adapter reads it.
     */
    private int mWidth;
    private int mHeight;
    @BindView(R.id.sign_golds)
    TextView signGolds;
    @BindView(R.id.sign_golds_tomorrow)
    TextView signGoldsTomorrow;
    /**
     * Items shown in the grid: books, then comics, then audio, cut down to at most three.
     */
    private List<Recommend.RecommendProduc> recommendProducs = new ArrayList();

    /**
     * Leaves mResult null, so initData closes the dialog straight away.
     */
    public TaskCenterSignDialogFragment() {
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * Rebuilds the adapter and reapplies the background and award text colour so they follow the
     * current theme. The items' isChoose flags and addrecommendProducs are not reset by it.
     */
    public void onThemeChanged() {
        setViewPager(this.gridView, this.hostActivity, this.isClick);
        this.dialogLayout.setBackground(MyShape.setMyshapeStroke(this.hostActivity, 10, 1, ColorsUtil.getAppBgWhiteOrBlackColor(this.hostActivity)));
        this.signGolds.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(this.hostActivity));
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_task_center_sign;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Every dismissal stores an empty string under "sign_pop" in ShareUitls.
        ShareUitls.putString(this.hostActivity, "sign_pop", "");
    }

    @SuppressLint("SetTextI18n")
    private void setViewPager(GridView gridView, final Activity parentActivity, final boolean showChoose) {
        // One column per item, so the whole list sits in a single row of one to three cells.
        gridView.setNumColumns(this.recommendProducs.size());
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public int getCount() {
                return recommendProducs.size();
            }

            @Override
            public Recommend.RecommendProduc getItem(int i) {
                return recommendProducs.get(i);
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View itemView;
                // Recycled cells are reused; their sizes, checkbox visibility, badge, cover, title
                // and click listener are set again for the new position.
                if (view == null) {
                    itemView = LayoutInflater.from(parentActivity).inflate(R.layout.item_task_center_sign_book, null);
                } else {
                    itemView = view;
                }
                final ImageView imageView = itemView.findViewById(R.id.item_task_center_sign_book_img);
                TextView titleView = itemView.findViewById(R.id.item_task_center_sign_book_title);
                TextView stateView = itemView.findViewById(R.id.item_task_center_sign_book_state);
                RelativeLayout relativeLayout = itemView.findViewById(R.id.item_task_center_sign_book_layout);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = mHeight;
                layoutParams.width = mWidth;
                imageView.setLayoutParams(layoutParams);
                final CheckBox checkBox = itemView.findViewById(R.id.item_task_center_sign_book_check);
                if (showChoose) {
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
                final Recommend.RecommendProduc item = getItem(i);
                // The badge follows the first non-zero id in book, comic, audio order; an item
                // with all three ids zero gets no badge set here.
                if (item.book_id != 0) {
                    stateView.setBackground(MyShape.setMyShape(parentActivity, 5, ContextCompat.getColor(parentActivity, R.color.main_color)));
                    stateView.setText(LanguageUtil.getString(parentActivity, R.string.product_type_book));
                } else if (item.comic_id != 0) {
                    stateView.setBackground(MyShape.setMyShape(parentActivity, 5, ContextCompat.getColor(parentActivity, R.color.red_color)));
                    stateView.setText(LanguageUtil.getString(parentActivity, R.string.product_type_comic));
                } else if (item.audio_id != 0) {
                    stateView.setBackground(MyShape.setMyShape(parentActivity, 5, ContextCompat.getColor(parentActivity, R.color.audio_badge)));
                    stateView.setText(LanguageUtil.getString(parentActivity, R.string.product_type_audio));
                }
                MyGlide.GlideImage(parentActivity, item.cover, imageView, mWidth, mHeight);
                // Concatenating with "" shows "null" rather than throwing when the name is
                // missing.
                titleView.setText("" + item.name);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on the cell toggles the item. isChoose, the checkbox and
                        // addrecommendProducs change together, and because isChoose guards both
                        // branches, a ticked item is in the list once.
                        if (item.isChoose) {
                            item.isChoose = false;
                            checkBox.setChecked(false);
                            addrecommendProducs.remove(item);
                            return;
                        }
                        item.isChoose = true;
                        checkBox.setChecked(true);
                        addrecommendProducs.add(item);
                    }
                });
                return itemView;
            }
        });
    }

    @Override
    public void initData() {
        // The dialog closes at once when there is no content: an empty result, a null parse, or no
        // items in any of the three lists.
        if (TextUtils.isEmpty(this.mResult)) {
            dismissAllowingStateLoss();
            return;
        }
        SigninSuccess signinSuccess = HttpUtils.getGson().fromJson(this.mResult, SigninSuccess.class);
        if (signinSuccess == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (signinSuccess.getBook() != null && !signinSuccess.getBook().isEmpty()) {
            this.recommendProducs.addAll(signinSuccess.getBook());
        }
        if (signinSuccess.getComic() != null && !signinSuccess.getComic().isEmpty()) {
            this.recommendProducs.addAll(signinSuccess.getComic());
        }
        if (signinSuccess.getAudio() != null && !signinSuccess.getAudio().isEmpty()) {
            this.recommendProducs.addAll(signinSuccess.getAudio());
        }
        if (this.recommendProducs.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        // Only the first three items are kept, so books fill the slots before comics, and comics
        // before audio.
        if (this.recommendProducs.size() > 3) {
            this.recommendProducs = this.recommendProducs.subList(0, 3);
        }
        // Each cover is a third of the dialog width less 60dp, with a 3:4 width-to-height ratio.
        // For example, layoutWidth 840 px at density 3 gives (840 - 180) / 3 = 220 px wide and 220
        // * 4 / 3 = 293 px tall.
        this.mWidth = (this.layoutWidth - ImageUtil.dp2px(this.hostActivity, 60.0f)) / 3;
        this.mHeight = (this.mWidth * 4) / 3;
        // With fewer than three items the grid is narrowed to fit them
        if (this.recommendProducs.size() < 3) {
            // With two items the grid width is the dialog width less 50dp less one cover width;
            // with one item it is exactly one cover width. Continuing the example, two items give
            // 840 - 150 - 220 = 470 px.
            int gridWidth = this.recommendProducs.size() == 2 ? (this.layoutWidth - ImageUtil.dp2px(this.hostActivity, 50.0f)) - this.mWidth : this.mWidth;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.gridView.getLayoutParams();
            layoutParams.width = gridWidth;
            this.gridView.setLayoutParams(layoutParams);
        }
        // The adapter is attached only after mWidth and mHeight are set, since getView reads them
        // for every cell.
        setViewPager(this.gridView, this.hostActivity, this.isClick);
        this.signGolds.setText(signinSuccess.getAward());
        this.signGoldsTomorrow.setText(signinSuccess.getTomorrow_award());
    }

    @Override
    public void initView() {
        // The dialog is the screen width less 80dp, and its height allows one cover row plus
        // 200dp. For example, 1080 px at density 3 gives 840 px wide, an estimated cover width of
        // (840 - 420) / 3 = 140 px and a height of 140 * 4 / 3 + 600 = 786 px.
        int screenWidth = ScreenSizeUtils.getInstance(this.hostActivity).getScreenWidth() - ImageUtil.dp2px(this.hostActivity, 80.0f);
        this.layoutWidth = screenWidth;
        int itemWidth = (screenWidth - ImageUtil.dp2px(this.hostActivity, 140.0f)) / 3;
        ViewGroup.LayoutParams layoutParams = this.dialogLayout.getLayoutParams();
        layoutParams.width = this.layoutWidth;
        layoutParams.height = (((itemWidth * 4) / 3) + ImageUtil.dp2px(this.hostActivity, 200.0f));
        this.dialogLayout.setLayoutParams(layoutParams);
        this.dialogLayout.setBackground(MyShape.setMyshapeStroke(this.hostActivity, 10, 1, ColorsUtil.getAppBgWhiteOrBlackColor(this.hostActivity)));
    }

    @OnClick({R.id.task_center_sign_close, R.id.task_center_sign_add_shelf})
    @SuppressLint("NonConstantResourceId")
    public void signClick(View view) {
        int id = view.getId();
        if (id == R.id.task_center_sign_add_shelf) {
            ArrayList comics = new ArrayList();
            // Only comic items become shelf entries. Book and audio items are skipped. With
            // checkboxes shown, only the ticked items are added.
            for (Recommend.RecommendProduc recommendProduc : this.isClick ? this.addrecommendProducs : this.recommendProducs) {
                if (recommendProduc.comic_id != 0) {
                    Comic comic = new Comic();
                    comic.setComic_id(recommendProduc.comic_id);
                    comic.setName(recommendProduc.name);
                    comic.setVertical_cover(recommendProduc.cover);
                    comic.setTotal_chapters(recommendProduc.total_chapter);
                    comic.setDescription(recommendProduc.description);
                    // Each comic is marked collected and saved through ObjectBoxUtils before the
                    // shelf is told about it.
                    comic.is_collect = 1;
                    ObjectBoxUtils.addData(comic, Comic.class);
                    comics.add(comic);
                }
            }
            // When no comic was picked, nothing is posted or sent to the shelf, but the dialog
            // still closes.
            if (!comics.isEmpty()) {
                // addBeanIntoShelf gets its own copy, so the clear below does not empty the list
                // it receives.
                ArrayList shelfComics = new ArrayList<>(comics);
                EventBus.getDefault().post(new RefreshShelf(1, null, new RefreshComicShelf(comics), null));
                ShelfOperationUtil.addBeanIntoShelf(this.hostActivity, 1, shelfComics, true, null);
            }
            comics.clear();
            dismissAllowingStateLoss();
        } else if (id == R.id.task_center_sign_close) {
            dismissAllowingStateLoss();
        }
    }

    public TaskCenterSignDialogFragment(FragmentActivity activity, boolean isOnClick, String result) {
        super(Gravity.CENTER, activity);
        // Because the dialog is not cancelable, back presses and outside taps do not close it; it
        // closes through the code's own dismiss calls.
        setCancelable(false);
        this.mResult = result;
        this.isClick = isOnClick;
    }
}
