/*
 * A ViewPager whose swiping can be switched off: it intercepts touches only after setSlide(true)
 * has been called.
 */
package com.beldelix.jsyq.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TDLViewPager extends ViewPager {
    private boolean isSlide = false;

    public TDLViewPager(Context context) {
        super(context);
    }

    public TDLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否拦截触摸事件
     * @param slide true拦截，false不拦截
     */
    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // isSlide starts false, so by default no touch is taken from child views, and the
        // short-circuit also skips the superclass's gesture tracking.
        return isSlide && super.onInterceptTouchEvent(ev);
    }

}
