/*
 * Spinner that, when constructed, moves its dropdown down by its own on-screen Y position if it
 * sits in the lower half of the screen.
 */
package de.draveria.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import de.draveria.android.Utils;

public class WSpinner extends AppCompatSpinner {

    public WSpinner(
            final Context context,
            AttributeSet attrs) {
        super(context, attrs);

        adjustDropDownOffset();
    }

    public WSpinner(
            final Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        adjustDropDownOffset();
    }

    public void adjustDropDownOffset() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // For example, with a screen height of 2000 and a spinner at y=1200, 1200 > 1000, so the
        // offset becomes 1200. At y=800 the offset is left as it is.
        if (location[1] > Utils.getScreenHeight(getContext()) / 2) {
            setDropDownVerticalOffset(location[1]);
        }
    }
}
