/*
 * SurfaceView that can be given a fixed width through setMeasure. onMeasure then uses that width
 * instead of the size the parent offers, while the height always comes from the parent spec.
 */
package com.belriza.chongdong.weight;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

public class MysurfaceView extends SurfaceView {
	public float width1;
	public float height1;

	public MysurfaceView(Context context) {
		super(context);
	}

	public void setMeasure(float widht2, float height2) {
		this.width1 = widht2;
		this.height1 = height2;
	}

	public MysurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MysurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MysurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		// A width of 0 or less keeps the parent's size. A positive value is truncated, so 720.9
		// becomes 720. The spec modes are ignored.
		if( width1 > 0){
			width = (int)width1;
		}
		setMeasuredDimension(width, height);
	}
}
