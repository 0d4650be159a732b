/*
 * Renders each string in the list as one row of a ranking tag column and highlights the row whose
 * index equals choosepossition. The highlighted row gets the alternate background, a visible
 * marker view and orange text. Every other row gets the default background, a hidden marker and
 * tab_text coloured text. getViewByRes names the row layout whose views getOwnView looks up in
 * convertView.
 */
package com.welsabex.ddmhreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.R;
import com.welsabex.ddmhreader.base.BaseListAdapter;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;

import java.util.List;

public class NewRankingAdapter extends BaseListAdapter<String>
{
    
    /**
     * Set from outside the adapter to pick the highlighted row. It starts at 0, so the first row
     * is highlighted until a caller changes it.
     */
    public int choosepossition;

    @Override
    public int getViewByRes() {
        return R.layout.bw_item_ranking_left_tag;
    }

    public NewRankingAdapter(Activity activity, List<String> list)
    {
        super(activity, list);
    }
    
    @Override
    public View getOwnView(int position, String been, View convertView, ViewGroup parent) {


        RelativeLayout ranking_left = convertView.findViewById(R.id.item_ranking_left);
        View view_item_ranking = convertView.findViewById(R.id.view_item_ranking);
        TextView item_ranking_left_tag = convertView.findViewById(R.id.item_ranking_left_tag);

        // Both branches set the background, the marker visibility and the text colour. A row view
        // reused for another position therefore cannot keep the previous row's highlight.
        if(choosepossition==position)
        {
            ranking_left.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            view_item_ranking.setVisibility(View.VISIBLE);
            item_ranking_left_tag.setTextColor(ContextCompat.getColor(activity,R.color.mian_text_orange));
        }else
        {
            ranking_left.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
            view_item_ranking.setVisibility(View.GONE);
            item_ranking_left_tag.setTextColor(ContextCompat.getColor(activity,R.color.tab_text));
        }

        item_ranking_left_tag.setText(been);




        return convertView;
    }


}
