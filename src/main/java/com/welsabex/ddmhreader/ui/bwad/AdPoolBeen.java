/*
 * Holds one cached ad with its view, ad data, time, slot position, and book and chapter ids. Two
 * entries count as equal when their positions match, whatever the other fields hold.
 */
package com.welsabex.ddmhreader.ui.bwad;

import android.view.View;

import androidx.annotation.Nullable;

public class AdPoolBeen {
    //视图view
    public View view;

    //广告
    public BaseAd baseAd;

    //广告计时
    public long addTime;

    //广告位置
    public int position;

    //书id
    public long book_id;

    //章节id
    public long chapter_id;

    public int positionFlag;

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean same = false;
        try {
            // A null argument, or an object of another type, throws inside the try block, so the
            // catch makes it compare unequal.
            AdPoolBeen adPoolBeen = (AdPoolBeen) obj;
            if (position == adPoolBeen.position) {
                same = true;
            } else {
                same = false;
            }
        } catch (Exception e) {
            same = false;
        }
        return same;
    }

    @Override
    public int hashCode() {
        // Hashing by position alone keeps the hash consistent with equals, which compares only
        // position.
        return position;
    }
}
