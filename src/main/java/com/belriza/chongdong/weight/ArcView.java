/*
 * Draws a filled band whose bottom edge bows downward: a rectangle ending mArcHeight above the
 * bottom, then a quadratic curve across the remaining strip. The fill is either a solid colour or
 * a two-colour gradient running left to right, chosen from XML attributes that are read once in
 * the constructor. onMeasure stores only exact width and height specs, and onDraw uses those
 * stored values.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.belriza.chongdong.R;

public class ArcView extends View {
    private Context mContext;
    /**
     * 宽高
     */
    private int mWidth, mHeight;
    /**
     * 弧高
     */
    private int mArcHeight;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 背景颜色,默认透明
     */
    private int mBgColor;
    /**
     * 是否需要底部背景渐变
     */
    private boolean isGradient;
    /**
     * 渐变开始颜色
     */
    private int colorStart;
    /**
     * 渐变结束颜色
     */
    private int colorEnd;
    /**
     * 渐变角度 暂未实现
     */
    private int angle;
    /**
     * 渐变
     */
    private LinearGradient backGradient;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcView);

        // Attributes are read by raw index into the ArcView styleable, so these numbers must match
        // its generated order.
        mArcHeight = array.getDimensionPixelSize(1, 0);
        mBgColor = array.getColor(2, getResources().getColor(R.color.transparent));
        isGradient = array.getBoolean(4, false);
        angle = array.getInteger(0, 0);
        colorStart = array.getColor(5, getResources().getColor(R.color.color_gradient_startColor));
        colorEnd = array.getColor(3, getResources().getColor(R.color.color_gradient_endColor));
        array.recycle();

        mContext = context;
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient is rebuilt on every draw so that it spans the current mWidth from the left
        // edge to the right edge.
        if (isGradient) {
            //前两个参数是起点x0，y0；第三、四个参数是终点x1，y1，渐变沿该矢量方向进行
            //第五个参数是渐变的颜色的数组
            //第六个参数是颜色的相对位置数组，为null时颜色均匀分布
            //第七个参数是端模式
            backGradient = new LinearGradient(0, 0, mWidth, 0,
                    new int[]{
                            colorStart,
                            colorEnd
                    },
                    null, Shader.TileMode.CLAMP);
            // Once a shader is set it overrides the paint colour, so mBgColor has no visible
            // effect in gradient mode.
            mPaint.setShader(backGradient);
        } else {
            mPaint.setColor(mBgColor);
        }
        mPaint.setStyle(Paint.Style.FILL);
        // The flat body runs from the top down to where the arc begins.
        canvas.drawRect(new Rect(0, 0, mWidth, mHeight - mArcHeight), mPaint);

        /**
         * 画弯曲的矩形
         */
        Path path = new Path();
        // With its control point on the bottom edge, a quadratic curve reaches only halfway there.
        // For example, height 200 and arc height 40 end the flat part at 160, and the middle of
        // the curve dips to 180. Filling the path closes it with a straight line along y = 160.
        path.moveTo(0, mHeight - mArcHeight);
        // 参数1、2 表示控制点P1的坐标，控制点在边框外，（用于控制弧度）
        // 参数3、4 分别代表弧形终点X、Y坐标（起点为Path初始点即上一次的终点）
        path.quadTo(mWidth / 2, mHeight, mWidth, mHeight - mArcHeight);
        canvas.drawPath(path, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 获取尺寸大小
         */
        int w = MeasureSpec.getSize(widthMeasureSpec);
        /**
         * 获取尺寸模式：
         * UNSPECIFIED ：未指定尺寸
         * EXACTLY ：精确尺寸，一般是设置了明确的值或者是MATCH_PARENT
         * AT_MOST ：最大尺寸，一般是WRAP_CONTENT
         */
        int wMode = MeasureSpec.getMode(widthMeasureSpec);

        int h = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);


        // Only EXACTLY specs update the stored size. For other modes the earlier values are kept
        // (zero on the first pass), and setMeasuredDimension reports those values.
        if (wMode == MeasureSpec.EXACTLY) {
            //宽度固定直接赋值
            mWidth = w;
        }

        if (hMode == MeasureSpec.EXACTLY) {
            //高度固定直接赋值
            mHeight = h;
        }

        //传入测量后的 宽、高
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Repaints with the new colour, which is visible only when the gradient attribute is off.
     */
    public void setmBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
        this.invalidate();
    }
}
