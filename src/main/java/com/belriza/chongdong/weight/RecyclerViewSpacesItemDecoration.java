package com.belriza.chongdong.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Gives every item of a RecyclerView the same spacing on each side. The map holds the spacing in
 * pixels under "top_decoration", "bottom_decoration", "left_decoration" and "right_decoration";
 * a side that is not in the map gets none.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TOP_DECORATION = "top_decoration";
    private static final String BOTTOM_DECORATION = "bottom_decoration";
    private static final String LEFT_DECORATION = "left_decoration";
    private static final String RIGHT_DECORATION = "right_decoration";

    private final HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> mSpaceValueMap) {
        this.mSpaceValueMap = mSpaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = valueOf(TOP_DECORATION);
        outRect.bottom = valueOf(BOTTOM_DECORATION);
        outRect.left = valueOf(LEFT_DECORATION);
        outRect.right = valueOf(RIGHT_DECORATION);
    }

    private int valueOf(String key) {
        Integer value = mSpaceValueMap.get(key);
        return value == null ? 0 : value;
    }
}
