/*
 * A centered dialog fragment that the user cannot cancel and that offers two choices, refuse or go
 * on, reported through the AccessCommit given at construction. The base class supplies the layout
 * id from initContentView. initData wires the two buttons so that each one dismisses the dialog
 * before its callback runs. initView gives the container a rounded white background.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.sytalio.com.R;

@SuppressLint("NonConstantResourceId")
public class AccessPermission extends BaseDialogFragment {


    @BindView(R.id.access_permission_refuse)

    TextView mAccessPermissionRefuse;
    @BindView(R.id.access_permission_go_on)

    TextView mAccessPermissionGoOn;
    @BindView(R.id.access_permission_layout)
    LinearLayout access_permission_layout;
    /**
     * Both click handlers call this without a null check, so it must be non-null.
     */
    private  final AccessCommit accessCommit;


    public AccessPermission(FragmentActivity activity, AccessCommit accessCommit) {
        super(Gravity.CENTER, activity);
        // With cancel disabled, back press and outside taps do not close the dialog, so it closes
        // through the two buttons, each of which fires a callback.
        setCancelable(false);
        this.accessCommit=accessCommit;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_fragment_main_permission;
    }

    @Override
    public void initInfo(String info) {


    }

    @Override
    public void initData() {
        mAccessPermissionRefuse.setOnClickListener(v ->{
            // Dismissing with state loss allowed lets this run even after the host has saved its
            // state, and the dialog is gone before the callback acts.
            dismissAllowingStateLoss();
            accessCommit.refuse();
        });
        mAccessPermissionGoOn.setOnClickListener(v ->{
            dismissAllowingStateLoss();
            accessCommit.success();
        });
    }

    @Override
    public void initView() {
        // 10 dp is converted to pixels for the shape, which is filled with the white color
        // resource.
        access_permission_layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity,10),
                ContextCompat.getColor(hostActivity,R.color.white)));
    }
    public interface AccessCommit {
        void success();
        void refuse();
    }
}
