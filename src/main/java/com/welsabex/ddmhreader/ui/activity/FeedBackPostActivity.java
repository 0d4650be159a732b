/*
 * Feedback form. It has a required text, up to three picked images and an optional contact field.
 * Picked images are kept as Uri strings in the photos list, which the grid adapter draws together
 * with an add cell. The adapter opens the system picker, and onActivityResult appends the result.
 * On submit, post checks the text, turns each Uri into an entry of a JSON array and sends
 * everything to the feedback endpoint. The success answer shows a message through
 * MyToast.setDelayedFinash.
 */
package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.ui.utils.MyOpenCameraAlbum;
import com.welsabex.ddmhreader.ui.utils.MyToast;
import com.welsabex.ddmhreader.ui.utils.SoftInputUtil;
import com.welsabex.ddmhreader.ui.utils.StatusBarUtil;
import com.welsabex.ddmhreader.ui.view.GridViewForScrollView;
import com.welsabex.ddmhreader.utils.SystemUtil;
import com.sytalio.com.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要反馈：内容（必填，最多200字）、最多3张图片、联系方式，提交后可在我的反馈里看到回复
 */
@SuppressLint("NonConstantResourceId")
public class FeedBackPostActivity extends BaseActivity {
    /**
     * MAX_PHOTO caps both the grid cells and the accepted picks. PICK_PHOTO is the request code
     * matched in onActivityResult.
     */
    private static final int MAX_PHOTO = 3, PICK_PHOTO = 1;

    @BindView(R.id.activity_feedback_post_layout)
    FrameLayout layout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.activity_feedback_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.activity_feedback_content)
    EditText activityFeedbackContent;
    /*已输入字数*/
    @BindView(R.id.activity_feedback_percentage)
    TextView percentage;
    @BindView(R.id.activity_feedback_photo)
    GridViewForScrollView activityFeedbackPhoto;
    @BindView(R.id.activity_edit_photo_number_layout)
    RelativeLayout activityEditPhotoNumberLayout;
    /*联系方式*/
    @BindView(R.id.activity_edit_photo_number)
    EditText activityEditPhotoNumber;

    /**
     * Uri strings of the chosen images, in the order they were picked. They are shared by the grid
     * adapter, onActivityResult and post.
     */
    private final List<String> photos = new ArrayList<>();
    private BaseAdapter photoAdapter;

    @Override
    public int initContentView() {
        showPublicBar = true;
        useTheme = true;
        titleResId = R.string.FeedBackPostActivity_title;
        return R.layout.activity_feedback_post;
    }

    @Override
    public void initView() {
        activityFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, for example 57/200. Input is not cut here.
                percentage.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 已选的图片，不满3张时最后一格为添加；点图片删除
        photoAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // An add cell follows the photos until the cap is reached. For example, 0 photos
                // give 1 cell, 2 photos give 3 cells (2 + add), and 3 photos give 3 cells with no
                // add cell.
                return Math.min(photos.size() + 1, MAX_PHOTO);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when there is one. Otherwise it inflates the photo
                // item, whose root must be an ImageView for this cast.
                ImageView imageView = (ImageView) (convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_feedback_photo, parent, false));
                if (position < photos.size()) {
                    MyGlide.GlideImageNoSize(activity, photos.get(position), imageView);
                    imageView.setOnClickListener(v -> {
                        // Removes by the int index of the bound cell, then redraws so the later
                        // photos shift left and the add cell comes back.
                        photos.remove(position);
                        notifyDataSetChanged();
                    });
                } else {
                    imageView.setImageResource(android.R.drawable.ic_input_add);
                    imageView.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
                }
                return imageView;
            }
        };
        activityFeedbackPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful PICK_PHOTO result that carries a Uri, and only while under the
        // cap. This keeps the list at three or fewer even if the picker was opened from a stale
        // cell.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null && photos.size() < MAX_PHOTO) {
            photos.add(data.getData().toString());
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.activity_feedback_content, R.id.activity_edit_photo_number, R.id.activity_feedback_submit, R.id.feed_back_post_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_content:
            case R.id.activity_edit_photo_number:
                // Taps on either text field explicitly bring up the soft keyboard for that field.
                SoftInputUtil.showSoftInputFrom(view);
                break;
            case R.id.activity_feedback_submit:
                post();
                break;
            case R.id.feed_back_post_history:
                startActivity(new Intent(activity, FeedBackListActivity.class));
                break;
        }
    }

    private void post() {
        String content = activityFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.ToashError(activity, R.string.FeedBackPostActivity_content_null);
            return;
        }
        JSONArray images = new JSONArray();
        for (String photo : photos) {
            // Each stored Uri string is parsed back and converted by MyOpenCameraAlbum.dataUrl.
            // The results go into the JSON array in pick order.
            images.put(MyOpenCameraAlbum.dataUrl(activity, Uri.parse(photo)));
        }
        readerParams.putExtraParams("content", content);
        // The contact value is sent even when empty. Only the content is required.
        readerParams.putExtraParams("contact", activityEditPhotoNumber.getText().toString().trim());
        readerParams.putExtraParams("images", images);
        // requestUrl is set here rather than in initData, so the only request this screen makes
        // comes from submitting.
        requestUrl = "/feedback/post";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        // Any answer that reaches initInfo is handled as a successful submission.
        MyToast.setDelayedFinash(activity, R.string.FeedBackPostActivity_success);
    }

    /**
     * Left empty, so nothing is requested when the form opens.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        publicBarHeader.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        contentLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        activityEditPhotoNumberLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        activityFeedbackContent.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        activityEditPhotoNumber.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
