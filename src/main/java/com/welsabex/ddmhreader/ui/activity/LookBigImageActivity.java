package com.welsabex.ddmhreader.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.base.BaseActivity;
import com.welsabex.ddmhreader.model.BaseComicImage;
import com.welsabex.ddmhreader.ui.utils.MyGlide;

import java.util.List;

/**
 * 看大图：一话的图片左右翻看，打开时停在长按的那一页
 */
@SuppressLint("NonConstantResourceId")
public class LookBigImageActivity extends BaseActivity {

    @BindView(R.id.activity_lookbigimage_view_pager2)
    ViewPager2 activityLookbigimageViewPager2;
    /*章节名*/
    @BindView(R.id.activity_lookbigimage_title1)
    TextView activityLookbigimageTitle1;
    /*第几页/共几页*/
    @BindView(R.id.activity_lookbigimage_title2)
    TextView activityLookbigimageTitle2;

    private List<BaseComicImage> images;

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_lookbigimage;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        images = (List<BaseComicImage>) intent.getSerializableExtra("images");
        activityLookbigimageTitle1.setText(intent.getStringExtra("title"));
        activityLookbigimageViewPager2.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BaseComicImage image = images.get(position);
                MyGlide.GlideImage(activity, image.width, image.height, image, (ImageView) holder.itemView, () -> {
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        int position = intent.getIntExtra("position", 0);
        activityLookbigimageTitle2.setText((position + 1) + "/" + images.size());
        activityLookbigimageViewPager2.setCurrentItem(position, false);
        activityLookbigimageViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                activityLookbigimageTitle2.setText((position + 1) + "/" + images.size());
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick(R.id.activity_lookbigimage_back)
    public void getEvent(View view) {
        finish();
    }

    @Override
    public void onThemeChanged() {
    }
}
