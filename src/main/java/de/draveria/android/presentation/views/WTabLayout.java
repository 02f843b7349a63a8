/*
 * TabLayout that gives each tab's text views the regular font when the tab is added. After every
 * measure pass, it resizes all tab labels to the smallest text size among them. Both methods walk
 * the same child structure: child 0 is the strip of tab views, and each tab view's children are
 * scanned for TextViews.
 */
package de.draveria.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import de.draveria.android.FontUtils;
import de.draveria.android.R;

public class WTabLayout extends TabLayout {

    public WTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void addTab(TabLayout.Tab tab) {
        super.addTab(tab);
        // super.addTab must run first so the tab's view exists in the strip at tab.getPosition().
        ViewGroup pager = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        final int tabViewCount = pager.getChildCount();
        for (int i = 0; i < tabViewCount; i++) {
            View tabViewChild = pager.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(FontUtils.getTypeface(getContext(), R.font.font_regular));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup group = (ViewGroup) getChildAt(0);

        // All tab labels get the smallest text size found among them
        float minTextSize = Float.MAX_VALUE;

        // If no tab holds a TextView, minTextSize stays at Float.MAX_VALUE, and the second loop
        // finds nothing to resize.
        for(int i = 0; i < getTabCount(); i++) {

            ViewGroup pager = (ViewGroup) group.getChildAt(i);
            final int tabViewCount = pager.getChildCount();

            for (int j = 0; j < tabViewCount; j++) {
                View tabViewChild = pager.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    // Label sizes of 42, 36 and 48 px give a minTextSize of 36, so all three
                    // labels are set to 36 px.
                    minTextSize = Math.min(minTextSize, ((TextView)tabViewChild).getTextSize());
                }
            }
        }

        for(int i = 0; i < getTabCount(); i++) {

            ViewGroup pager = (ViewGroup) group.getChildAt(i);
            final int tabViewCount = pager.getChildCount();

            for(int j = 0; j < tabViewCount; j++) {
                View tabViewChild = pager.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    ((TextView)tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
                }
            }
        }
    }
}
