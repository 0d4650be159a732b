/*
 * Fills the rows of a list of Downoption entries, each using
 * R.layout.activity_book_down_dialog_list_item. getOwnView receives the row view and binds a
 * ViewHolder to it. It then sets a loading spinner, the label, an optional tag and a marker from
 * the entry's flags and text, and returns the same view.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.model.Downoption;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class BookDownDialogAdapter extends BaseListAdapter<Downoption> {
    public BookDownDialogAdapter(Activity context, List<Downoption> list) {
        super(context, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.activity_book_down_dialog_list_item;
    }

    @Override
    public View getOwnView(int position, Downoption been, View view, ViewGroup parent) {
        // A new holder binds the row's views on every call; it is not kept on the view between
        // calls.
        ViewHolder viewHolder = new ViewHolder(view);
        // The spinner is visible only while isDowning is true and is removed from layout
        // otherwise.
        if (been.isDowning) {
            viewHolder.loadingIndicatorView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.loadingIndicatorView.setVisibility(View.GONE);
        }
        viewHolder.textViews.get(0).setText(been.label);
        // The tag gets a shaped background in colorShufangColor, with 5 passed to
        // MyShape.setMyShape. It is set before the visibility check, so a hidden tag carries it
        // too.
        viewHolder.textViews.get(1).setBackground((MyShape.setMyShape(activity, 5, ContextCompat.getColor(activity,
                R.color.colorShufangColor))));
        // A null or empty tag hides the tag view entirely rather than showing blank text.
        if (!TextUtils.isEmpty(been.tag)) {
            viewHolder.textViews.get(1).setVisibility(View.VISIBLE);
            viewHolder.textViews.get(1).setText(been.tag);
        } else {
            viewHolder.textViews.get(1).setVisibility(View.GONE);
        }
        // When isdown is true the marker shows and the label text turns colorWithe100; the else
        // branch only hides the marker.
        if (been.isdown) {
            viewHolder.textViews.get(2).setVisibility(View.VISIBLE);
            viewHolder.textViews.get(0).setTextColor(ContextCompat.getColor(activity, R.color
                    .colorWithe100));
        } else {
            viewHolder.textViews.get(2).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds one row's views; textViews follows the BindViews id order: label, tag, then the isdown
     * marker.
     */
    public class ViewHolder {
        @BindViews({R.id.tvLabel, R.id.tvTag, R.id.tvIsdown,})
        List<TextView> textViews;
        @BindView(R.id.loadingIndicatorView)
        AVLoadingIndicatorView loadingIndicatorView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }


}
