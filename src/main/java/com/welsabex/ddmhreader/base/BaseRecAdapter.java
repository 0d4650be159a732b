/*
 * Adapts a list to a RecyclerView. The item count is the list size, or 0 for a null list.
 * onCreateViewHolder delegates to onCreateHolder without the parent or view type, and binding
 * passes the item at that position to onHolder.
 */
package com.welsabex.ddmhreader.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ddmhreader.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的公共适配器：子类只需创建ViewHolder并填充数据
 */
public abstract class BaseRecAdapter<T, V extends BaseRecViewHolder> extends RecyclerView.Adapter<V> {

    public List<T> list;
    public Activity activity;
    /*不显示分割线的位置*/
    public int NoLinePosition = -1;
    protected SCOnItemClickListener BasescOnItemClickListener;
    /*列表里已渲染的广告视图*/
    public List<View> viewList = new ArrayList<>();

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public BaseRecAdapter(List<T> list, Activity activity, SCOnItemClickListener scOnItemClickListener) {
        this(list, activity);
        this.BasescOnItemClickListener = scOnItemClickListener;
    }

    public abstract V onCreateHolder();

    public abstract void onHolder(V holder, T bean, int position);

    public View getViewByRes(int res) {
        // The view is inflated with a null parent, so the layout_width and layout_height of the
        // layout's root are not applied.
        return LayoutInflater.from(activity).inflate(res, null);
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All positions use one kind of holder, and viewType is ignored.
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
