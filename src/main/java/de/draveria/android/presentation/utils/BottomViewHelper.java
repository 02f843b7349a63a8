/*
 * Turns raw scroll offsets from a WebView or a list into direction-change notifications on an
 * OnContentScrollListener. Each init method installs a listener that tracks its own last position
 * and passes moves of at least the threshold to onScrollPositionChanged, which keeps the shared
 * direction state. The listener receives onScrollDown or onScrollUp only when the direction flips,
 * not on every move.
 */
package de.draveria.android.presentation.utils;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AbsListView;

import de.draveria.android.presentation.activities.OnContentScrollListener;
import de.draveria.android.presentation.views.ObservableWebView;

public class BottomViewHelper {

    private static final int SCROLL_TO_TOP = -1;
    private static final int SCROLL_TO_BOTTOM = 1;
    /**
     * With a threshold of 1, any change of at least one pixel counts as movement.
     */
    private static final int SCROLL_DIRECTION_CHANGE_THRESHOLD = 1;

    private int mScrollDirection = 0;

    private OnContentScrollListener onContentScrollListener;

    /**
     * The two flags start in the scrolling-up state, so the first upward scroll produces no
     * callback while the first downward one does.
     */
    private boolean isScrollingDown = false;
    private boolean isScrollingUp = true;

    public BottomViewHelper(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public void initPoppyViewOnObservableWebView(@NonNull ObservableWebView webView) {
        webView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {

            int mScrollPosition;

            @Override
            public void onScrollChanged(ObservableWebView view, int l, int t, int oldLeft, int oldTop) {
                // mScrollPosition starts at 0 and advances only when the threshold is met, so each
                // distance is measured from the last recorded position.
                int scrollDistance = Math.abs(t - mScrollPosition);
                if (scrollDistance >= SCROLL_DIRECTION_CHANGE_THRESHOLD) {
                    BottomViewHelper.this.onScrollPositionChanged(mScrollPosition, t);
                    mScrollPosition = t;
                }
            }

        });

    }

    public void initPoppyViewOnListView(@NonNull AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            int mScrollPosition;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(@NonNull AbsListView view, int scrollPosition, int visibleItemsOnScreen, int currentVisibleItems) {
                int currentScrollPosition = 0;

                View childFirst = view.getChildAt(0);
                if (childFirst != null) {
                    // Estimates the offset as if every row had the first visible child's height.
                    // For example, first visible position 3, height 100 and top -40 give 340.
                    currentScrollPosition = (view.getFirstVisiblePosition() * childFirst.getHeight()) - childFirst.getTop();
                }

                int scrollDistance = Math.abs(currentScrollPosition - mScrollPosition);
                if (scrollDistance >= SCROLL_DIRECTION_CHANGE_THRESHOLD) {
                    BottomViewHelper.this.onScrollPositionChanged(mScrollPosition, currentScrollPosition);
                }

                // Unlike the WebView path, the position is recorded on every callback, so
                // distances are measured between consecutive callbacks.
                mScrollPosition = currentScrollPosition;
            }

        });
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    private void onScrollPositionChanged(int oldScrollPosition, int newScrollPosition) {
        // Equal positions would count as downward, but callers reach this only after a move of at
        // least the threshold. Example: old 120 and new 80 give SCROLL_TO_TOP.
        final int newDirection = (newScrollPosition < oldScrollPosition) ? SCROLL_TO_TOP : SCROLL_TO_BOTTOM;

        if (newDirection != mScrollDirection) {
            mScrollDirection = newDirection;
        }

        // Without a listener the direction is still tracked but the flags keep their values, so a
        // listener set later is told about the next move that differs from them.
        if (onContentScrollListener != null) {
            if (mScrollDirection == SCROLL_TO_BOTTOM) {
                if (!isScrollingDown) {
                    onContentScrollListener.onScrollDown(true);
                    isScrollingDown = true;
                    isScrollingUp = false;
                }
            } else {
                if (!isScrollingUp) {
                    onContentScrollListener.onScrollUp(true);
                    isScrollingUp = true;
                    isScrollingDown = false;
                }
            }

        }
    }

}
