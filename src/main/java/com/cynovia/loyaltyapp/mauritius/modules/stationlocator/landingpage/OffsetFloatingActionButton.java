/*
 * A floating action button that shifts itself upward: every vertical offset applied to it is
 * reduced by half its height plus 20 px, and after each layout a zero offset is passed through
 * that override so the shift is reapplied even when nothing else moves the button.
 */
package com.cynovia.loyaltyapp.mauritius.modules.stationlocator.landingpage;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OffsetFloatingActionButton extends FloatingActionButton {
    public OffsetFloatingActionButton(Context context) {
        this(context, null);
    }

    public OffsetFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OffsetFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        // For example, with a height of 56 px an offset of 100 becomes 100 - (28 + 20) = 52.
        super.offsetTopAndBottom((int) (offset - (getHeight() * 0.5f + 20)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        androidx.core.view.ViewCompat.offsetTopAndBottom(this, 0);
    }
}
