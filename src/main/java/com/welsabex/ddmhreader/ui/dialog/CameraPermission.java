/*
 * A centred dialog fragment explains a permission request. The value falg picks the icon, title
 * and message that initView puts into the injected views. In initData the two buttons get click
 * handlers that close the dialog and then report the choice through CameraCommit.
 */
package com.welsabex.ddmhreader.ui.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.welsabex.ddmhreader.base.BaseDialogFragment;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.welsabex.ddmhreader.utils.LanguageUtil;
import com.sytalio.com.R;

@SuppressLint("NonConstantResourceId")
public class CameraPermission extends BaseDialogFragment {
    @BindView(R.id.access_permission_refuse)
    TextView mAccessPermissionRefuse;
    @BindView(R.id.access_permission_go_on)
    TextView mAccessPermissionGoOn;
    @BindView(R.id.access_permission_layout)
    LinearLayout access_permission_layout;
    @BindView(R.id.avover)
    ImageView avover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    private final CameraCommit cameraCommit;
    private final int falg;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment; it leaves
     * cameraCommit null and falg 0.
     */
    public CameraPermission() {
        this(null, null, 0);
    }

    public CameraPermission(FragmentActivity hostActivity, CameraCommit cameraCommit, int falg) {
        super(Gravity.CENTER, hostActivity);
        // With cancelable off, the back key and outside touches don't close the dialog, so it ends
        // through one of the two buttons.
        setCancelable(false);
        this.cameraCommit = cameraCommit;
        this.falg = falg;
    }

    @Override
    public int initContentView() {
        return R.layout.access_permission_dialog;
    }

    @Override
    public void initView() {
        // Rounded background with a 10dp radius converted to pixels, filled with the dialog_color
        // resource.
        access_permission_layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(hostActivity, 10.0F), ContextCompat.getColor(hostActivity, R.color.dialog_color)));
        // A value of 0 shows the camera texts and 1 the storage texts; 2 shows the image texts
        // with the storage icon. Any other value leaves the icon and texts as the layout defines
        // them.
        if (falg == 0) {
            avover.setImageResource(R.mipmap.ic_red_camera);
            title.setText(LanguageUtil.getString(hostActivity, R.string.AccessPermission_CAMERA));
            content.setText(LanguageUtil.getString(hostActivity, R.string.AccessPermission_CAMERA_Content));
        } else if (falg == 1) {
            avover.setImageResource(R.mipmap.ic_red_storage);
            title.setText(LanguageUtil.getString(hostActivity, R.string.AccessPermission_STORAGE));
            content.setText(LanguageUtil.getString(hostActivity, R.string.AccessPermission_STORAGE_Content));
        } else if (falg == 2) {
            avover.setImageResource(R.mipmap.ic_red_storage);
            title.setText(LanguageUtil.getString(hostActivity, R.string.AccessPermission_IMAGE));
            content.setText(LanguageUtil.getString(hostActivity, R.string.AccessPermission_IMAGE_Content));
        }
    }

    @Override
    public void initInfo(String info) {

    }

    @Override
    public void initData() {
        mAccessPermissionRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where dismiss would throw. The callback runs after the dismiss is
                // requested.
                dismissAllowingStateLoss();
                cameraCommit.refuse();
            }
        });
        mAccessPermissionGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                cameraCommit.success();
            }
        });
    }

    /**
     * The host implements this callback: success is called for the go-on button and refuse for the
     * refuse button.
     */
    public interface CameraCommit {
        void success();

        void refuse();
    }
}
