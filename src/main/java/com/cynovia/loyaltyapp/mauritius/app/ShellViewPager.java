/*
 * ViewPager whose swiping can be turned off. While pagingEnabled is false, both touch hooks return
 * false without calling ViewPager's handling, so touches never change pages.
 */
package com.cynovia.loyaltyapp.mauritius.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;
import timber.log.Timber;


public class ShellViewPager extends ViewPager {

    private boolean pagingEnabled=true;

    public ShellViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: when paging is disabled, super is never called and the pager never steals
        // touches from its children.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    private float mX=0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Finger touches the screen
        if ( event.getAction() == event.ACTION_DOWN) {
            mX = event.getX();
        }

        // Finger is lifted
        if ( event.getAction() == event.ACTION_UP) {
        // since mx is starting point
            float diff=event.getX()-mX;
            // The distance is measured from the last ACTION_DOWN; for example, a down at x=100 and
            // an up at x=300 gives 200, which is above 150 and only logs.
            if(Math.abs(diff)>150){
                Timber.d("LEft to right swipe");
            }
        }

        return (pagingEnabled &&super.onTouchEvent(event));
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
