/*
 * A NestedScrollView whose scrolling can be switched off, and which leaves mostly horizontal drags
 * to its children. onInterceptTouchEvent adds up absolute movement from each ACTION_DOWN to decide
 * whether to pass the gesture on. onTouchEvent refuses new gestures while scrolling is disabled.
 * setScrollingEnabled flips the shared flag that both methods read.
 */
package de.draveria.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class LockableScrollView extends NestedScrollView {

    /**
     * Position of the previous event in the current gesture; each move is measured against it.
     */
    private float lastTouchX;
    private float lastTouchY;
    private boolean scrollingEnabled = true;
    /**
     * Total absolute x and y travel since the last ACTION_DOWN, where both are reset to zero.
     */
    private float totalDeltaX;
    private float totalDeltaY;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                this.totalDeltaX = 0;
                this.totalDeltaY = 0;
                this.lastTouchX = ev.getX();
                this.lastTouchY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final float y = ev.getY();
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;
                // Absolute values make back-and-forth motion add up. Moves of +5 then -5 in x give
                // a total of 10, not 0.
                this.totalDeltaX += Math.abs(dx);
                this.totalDeltaY += Math.abs(dy);
                this.lastTouchX = x;
                this.lastTouchY = y;
                // Mostly horizontal drags are left to the children
                if (this.totalDeltaX > this.totalDeltaY) {
                    // Returning here skips the call to super, so the scroll view does not take
                    // this move. For example, a first move of dx=8, dy=3 gives totals 8 > 3, so
                    // the child keeps the event.
                    return false;
                }
            }
        }
        // Down events, and moves where vertical travel is at least horizontal, reach super only
        // when scrolling is enabled. The && operator skips super entirely when it is disabled.
        return this.scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for ACTION_DOWN while disabled means this view does not claim the
        // gesture, so it gets no further events from that gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.scrollingEnabled) {
                return super.onTouchEvent(ev);
            } else {
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollingEnabled(final boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
