/*
 * Builds a centred horizontal row of dot images that marks which page of a set is current. create
 * adds one image per page with the first one selected. setCurrent later swaps the images so only
 * the dot at the given position shows the selected picture.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.DensityUtil;

/**
 * des：指示器
 */
public class IndicatorLayout extends LinearLayout {
	public IndicatorLayout(Context context) {
		this(context, null);
	}

	public IndicatorLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

	}

	/**
	 * 创建默认指示器，默认选中第一个
	 *
	 * @param size
	 */
	public void create(int size) {
		ImageView imageView;
		// Appends size views without removing existing children, so a second call adds another
		// full set of dots; a size of 0 or below adds nothing.
		for (int i = 0; i < size; i++) {
			imageView = new ImageView(getContext());
			LayoutParams layoutParams = new LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			// 3dp on each side gives 6dp between neighbouring dots.
			int padding = DensityUtil.dip2px(Global.mContext, 3);
			imageView.setPadding(padding, 0, padding, 0);
			imageView.setImageResource(i == 0 ? R.mipmap.ic_play_page_indicator_selected : R.mipmap.ic_play_page_indicator_unselected);
			addView(imageView);
		}

	}

	/**
	 * 设置当前选中position 的 指示器
	 *
	 * @param currentPos
	 */
	public void setCurrent(int currentPos) {
		int childCount = getChildCount();
		// A position outside 0..childCount-1 leaves every dot unselected. Each child must be an
		// ImageView or the cast fails.
		for (int i = 0; i < childCount; i++) {
			ImageView imageView = (ImageView) getChildAt(i);
			if (i == currentPos) {
				imageView.setImageResource(R.mipmap.ic_play_page_indicator_selected);
			} else {
				imageView.setImageResource(R.mipmap.ic_play_page_indicator_unselected);
			}
		}
	}
}
