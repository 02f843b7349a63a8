/*
 * Holds one bitmap in a volatile field, so a read sees the latest write from any thread.
 */
package de.draveria.android.presentation.utils;

import android.graphics.Bitmap;

public class PdpTransitionCache {

    private volatile Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

}
