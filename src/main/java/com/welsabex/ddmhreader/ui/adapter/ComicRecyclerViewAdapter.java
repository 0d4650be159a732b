/*
 * Shows a list of comic page images as RecyclerView rows, plus one footer row after the last page
 * that reuses the supplied footView. Each page row is scaled to WIDTH, keeping the image's aspect
 * ratio, and the first row gets an extra top margin. Pages whose scaled height fits within
 * MAXheigth load through MyGlide into the first image view. Taller pages are decoded as a bitmap,
 * from the local file when one exists and otherwise from image.image, then cut by ImageUtil.split
 * into parts that fill the two image views. The row's tag holds the page it currently shows; late
 * callbacks check it and skip rows that now show another page, and a failed load leaves a
 * placeholder that retries when tapped.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.constant.Constant;
import com.welsabex.ddmhreader.model.BaseComicImage;
import com.welsabex.ddmhreader.model.ComicBitmapResources;
import com.welsabex.ddmhreader.ui.activity.ComicLookActivity;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyGlide;
import com.welsabex.ddmhreader.utils.FileManager;

import java.io.File;
import java.util.List;

public class ComicRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer's position is list.size(), so the footer moves whenever this list changes size.
     */
    private final List<BaseComicImage> list;
    private final Activity activity;
    private final View footView;
    private final int WIDTH;
    /**
     * Read once at construction, so later changes in Constant do not affect this adapter.
     */
    private final int MAXheigth;
    private final ComicLookActivity.ItemOnclick itemOnclick;
    private final int topHeight;

    public ComicRecyclerViewAdapter(Activity activity, int WIDTH, int topHeight, List<BaseComicImage> list, View footView, ComicLookActivity.ItemOnclick itemOnclick) {
        super();
        this.list = list;
        this.activity = activity;
        this.footView = footView;
        this.itemOnclick = itemOnclick;
        this.WIDTH = WIDTH;
        this.topHeight = topHeight;
        MAXheigth = Constant.getMAXheigth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 888 is the footer type returned by getItemViewType. All footer holders wrap the same
        // footView instance.
        if (viewType == 888) {
            return new MyViewHolderFoot(footView);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_comic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The footer position equals list.size(), so it skips this block. That also keeps the cast
        // to MyViewHolder below limited to page rows.
        if(position < list.size()) {
            final BaseComicImage image = list.get(position);
            MyViewHolder holder= (MyViewHolder) viewHolder;
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.item_comic_lay.getLayoutParams();
            // Holders are recycled, so the margin is set on every bind. Without the else branch, a
            // holder reused from row 0 would keep its top gap at any position.
            if(position == 0){
                layoutParams.topMargin = topHeight;
            }else{
                layoutParams.topMargin = 0;
            }
            final FrameLayout.LayoutParams layoutParams2= (FrameLayout.LayoutParams) holder.item_comic_recyclerview_lay.getLayoutParams();
            if(image.width != 0 && image.height != 0) {
                // Multiplying before dividing keeps integer precision. For example, an 800x1200
                // page with WIDTH 1080 gives 1200*1080/800 = 1620.
                layoutParams2.height = image.height * WIDTH / image.width;
                layoutParams2.width = WIDTH;
            }else{
                // When the size is unknown the row wraps its content, and the retry tap in
                // setErrorImg does nothing for such pages.
                layoutParams2.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                layoutParams2.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
            lordImage(position, holder, image, layoutParams2);
        }
    }

    private void lordImage(final int position, final MyViewHolder holder, final BaseComicImage image, FrameLayout.LayoutParams layoutParams2) {
        // A recycled holder may still show the second half of an earlier long page, so it is
        // hidden before any load. The earlier page's retry tap is dropped too, and the row keeps
        // the page it now shows, so a load still on its way for an earlier page is not shown.
        holder.comicImage.get(1).setVisibility(View.GONE);
        holder.item_comic_recyclerview_lay.setOnClickListener(null);
        holder.itemView.setTag(image);
        // WRAP_CONTENT is negative, so a page of unknown size takes this path unless MAXheigth is
        // below it.
        if(layoutParams2.height <= MAXheigth) {
            MyGlide.GlideImage(this.activity, layoutParams2.width, layoutParams2.height, image, holder.comicImage.get(0), new MyGlide.OnGlideLoadListener() {
                @Override
                public void loadFail() {
                    setErrorImg(position, holder, image, layoutParams2);
                }
            });
        }else{  //过长图
            // The same default image serves as placeholder and error image, and the disk cache is
            // skipped for these decoded long pages.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_default_bg)  //图片加载出来前，显示的图片
                    .error(R.mipmap.img_default_bg)        //图片加载失败后，显示的图片
                    .skipMemoryCache(false)		//设置是否跳过内存缓存
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // A cached local file is read whole into a byte array and loaded from memory. Without
            // one, the page is loaded from image.image.
            File file = FileManager.getLocalComicImageFile(image);   //获取本地缓存图片
            if(file != null && file.exists()) {
                byte[] data = FileManager.readFile(file.getAbsolutePath());
                Glide.with(this.activity).asBitmap().load(data).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The comparison is by identity. If the row was rebound to another page
                        // while this decode was running, its result is dropped.
                        if (holder.itemView.getTag() != image) return;
                        // Only the first two parts of the split are shown; any further parts are
                        // ignored.
                        List<ComicBitmapResources> list = ImageUtil.split(resource);
                        setBitmapIntoImage(list, holder.comicImage);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        setErrorImg(position, holder, image, layoutParams2);
                    }
                });
            }else {
                Glide.with(this.activity).asBitmap().load(image.image).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (holder.itemView.getTag() != image) return;
                        List<ComicBitmapResources> list = ImageUtil.split(resource);
                        setBitmapIntoImage(list, holder.comicImage);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        setErrorImg(position, holder, image, layoutParams2);
                    }
                });
            }
        }
    }

    /**
     * An empty list leaves both views as they are. The second view becomes visible only when there
     * is a second part, which undoes the hiding done at the start of lordImage.
     */
    private void setBitmapIntoImage(List<ComicBitmapResources> list, List<ImageView> comicImage) {
        if(list.size() > 0) {
            comicImage.get(0).setImageBitmap(list.get(0).getBitmap());
        }
        if(list.size() > 1) {
            comicImage.get(1).setVisibility(View.VISIBLE);
            comicImage.get(1).setImageBitmap(list.get(1).getBitmap());
        }
    }

    /**
     * Shows the placeholder and makes the row tappable to retry the same load with the same layout
     * params. Nothing changes once the row shows another page.
     */
    private void setErrorImg(int position, MyViewHolder holder, final BaseComicImage image, FrameLayout.LayoutParams layoutParams2){
        // Skips failures from a load that was started for a page this row no longer shows.
        if (holder.itemView.getTag() != image) return;
        holder.comicImage.get(0).setVisibility(View.VISIBLE);
        // Hides a second half left over from an earlier successful long-page load in this row.
        holder.comicImage.get(1).setVisibility(View.GONE);
        holder.comicImage.get(0).setImageResource(R.mipmap.img_default_bg);
        holder.item_comic_recyclerview_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only pages with a known size. lordImage first clears this listener, so
                // each failure installs at most one active retry tap.
                if(image.width != 0 && image.height != 0) {
                    lordImage(position, holder, image, layoutParams2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer at position 0.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 显示尾页
        if (position == list.size()) {
            return 888;
        }
        // Page rows use the default type 0, which onCreateViewHolder inflates as item_comic.
        return super.getItemViewType(position);
    }

    class MyViewHolderFoot extends RecyclerView.ViewHolder {
        public MyViewHolderFoot(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Fields are filled by the binding class. comicImage holds the main view at index 0 and the
     * view for the second half of long pages at index 1.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_comic_recyclerview_lay)
        View item_comic_recyclerview_lay;

        @BindView(R.id.item_comic_lay)
        View item_comic_lay;

        @BindView(R.id.item_comic_layout)
        RelativeLayout item_comic_layout;

        @BindViews({R.id.comic_img, R.id.comic_img_fu})
        List<ImageView> comicImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
