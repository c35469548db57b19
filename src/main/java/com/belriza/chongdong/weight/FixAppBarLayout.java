/*
 * An AppBarLayout behavior that, on each touch-down, stops any scroll animation still running in
 * its inherited OverScroller before normal intercept handling. The scroller is reached by
 * reflection in a private field, so nothing here depends on a public API for it.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayout extends AppBarLayout.Behavior {

    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayout() {

    }

    public FixAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The lookup goes two superclass levels above the runtime class, so it finds the field
            // only when this exact class is the instance's type; a subclass would search one level
            // too low.
            Object state = getSuperSuperField(this, "mScroller");
            // A null result means the lookup failed, and the touch is then handled without
            // stopping the animation.
            if (state != null && state instanceof OverScroller) {
                OverScroller overScroller = (OverScroller) state;
                overScroller.abortAnimation();
            }
        }
        // Delegating afterwards keeps the default drag and intercept behavior for every event.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 获取父类的父类的成员变量值
     *
     * @param instance 实例
     * @param fieldName 成员变量名称
     * @return 成员变量值
     */
    private Object getSuperSuperField(Object instance, String fieldName) {
        Field field;
        Object o = null;
        try {
            // getDeclaredField matches only fields declared on that exact class, not inherited
            // ones.
            field = instance.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            o =  field.get(instance);
        } catch (Exception e) {
            // Any reflection failure, such as a missing field or denied access, is printed and
            // null is returned.
            e.printStackTrace();
        }
        return o;

    }
}
