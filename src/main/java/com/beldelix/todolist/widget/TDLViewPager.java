package com.beldelix.todolist.widget;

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

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    /**
     * While isSlide is false, the default, the pager never takes touches away from its children.
     * Once it is true, the pager takes over a horizontal drag as a ViewPager does.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSlide && super.onInterceptTouchEvent(ev);
    }
}
