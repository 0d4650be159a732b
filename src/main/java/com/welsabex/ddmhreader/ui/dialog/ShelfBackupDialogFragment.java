/*
 * Shows a centered, non-cancelable dialog that offers to back up or to synchronize the shelf,
 * depending on type. initView sizes the card from the screen width, gives it a rounded background
 * and fills the texts and top image for the chosen mode. The check row toggles isCheck, and the
 * close and confirm views report the outcome to the listener before dismissing.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.welsabex.ddmhreader.utils.ScreenSizeUtils;
import com.sytalio.com.R;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ShelfBackupDialogFragment extends BaseDialogFragment {

    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * The order matches the id list: index 0 is the title, 1 the title content, 2 the confirm text
     * and 3 the content; initView relies on these indices.
     */
    @BindViews({R.id.tv_title, R.id.tv_title_content, R.id.tv_confirm, R.id.tv_content})
    List<TextView> textViews;

    /**
     * Index 0 is the top image chosen per type; index 1 is the check mark toggled on click.
     */
    @BindViews({R.id.iv_image, R.id.iv_check})
    List<ImageView> imageViews;

    //类型：1.备份，2.同步
    private int type=2;

    //是否勾选
    private boolean isCheck=true;

    private OnShelfBackupDialogListener listener=null;

    /**
     * Leaves type at 2 and listener null, so a dialog made this way shows the synchronize texts
     * and reports to no one.
     */
    public ShelfBackupDialogFragment() {
    }

    public ShelfBackupDialogFragment(FragmentActivity hostActivity, int type,OnShelfBackupDialogListener listener) {
        super(Gravity.CENTER, hostActivity);
        // Back presses and outside touches do not dismiss it.
        this.setCancelable(false);
        this.type=type;
        this.listener=listener;
    }


    @Override
    public int initContentView() {
        return R.layout.dialog_backup;
    }

    @Override
    public void initView() {
        // For example, on a 1080 px screen where dp2px returns 150 for 50, the card is 930 px
        // wide.
        int width= ScreenSizeUtils.getInstance(hostActivity).getScreenWidth()-ImageUtil.dp2px(hostActivity,50);
        ViewGroup.LayoutParams params= layout.getLayoutParams();
        params.width=width;
        layout.setLayoutParams(params);
        layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity,10), ColorsUtil.getAppBgWhiteOrBlackColor(hostActivity)));
        // Any type other than 1 falls into the synchronize branch.
        if (type==1){
            textViews.get(0).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_backups));
            textViews.get(1).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_backups_info));
            textViews.get(2).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_backups_now));
            textViews.get(3).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_backup_save_shelf));
            imageViews.get(0).setImageResource(R.drawable.backup_login);
        }else {
            textViews.get(0).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_synchronization));
            textViews.get(1).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_synchronization_info));
            textViews.get(2).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_synchronization_now));
            textViews.get(3).setText(LanguageUtil.getString(hostActivity,R.string.BackupActivity_synchronization_save_shelf));
            imageViews.get(0).setImageResource(R.drawable.backup_gift);
        }
    }

    @OnClick({R.id.layout_check, R.id.iv_close, R.id.tv_confirm})
    @SuppressLint("NonConstantResourceId")
    public void onDialogBackupOnclick(View view) {
        switch (view.getId()){
            case R.id.layout_check:
                // The image is picked from the state before the flip: a checked box shows
                // backup_check1 and becomes false, while an unchecked one shows backup_check2 and
                // becomes true.
                if (!isCheck){
                    imageViews.get(1).setImageResource(R.drawable.backup_check2);
                }else{
                    imageViews.get(1).setImageResource(R.drawable.backup_check1);
                }
                isCheck=!isCheck;
                break;
            case R.id.iv_close:
                if(listener!=null){
                    // Closing reports not done and not saved, whatever the check state.
                    listener.onComfit(false,false);
                }
                // Allowing state loss keeps the dismissal from throwing if the host's state was
                // already saved.
                this.dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                if(listener!=null){
                    listener.onComfit(true,isCheck);
                }
                this.dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {

    }


    public interface OnShelfBackupDialogListener{
        /**
         * isdo is true only on confirm; isSave carries the check state, which starts as true.
         */
        void onComfit(boolean isdo,boolean isSave);
    }
}
