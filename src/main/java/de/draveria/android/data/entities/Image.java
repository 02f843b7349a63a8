/*
 * Describes a remote image by URL and pixel dimensions, and classifies it by area and by
 * height-to-width ratio.
 */
package de.draveria.android.data.entities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Image {

    /**
     * Pixel areas, matched against size().
     */
    private static final int SMALL = 787200;
    private static final int STANDARD = 1413024;
    private static final int TALL = 1968000;
    private static final int EXTRA_TALL = 2361600;

    private static final Set<Integer> TABLET_SIZES = new HashSet<>(Arrays.asList(
            STANDARD,
            SMALL,
            TALL,
            EXTRA_TALL
    ));

    private String url;

    private int imageWidth;

    private int imageHeight;

    public String getUrl() {
        return url;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    /**
     * Matches the exact area only, so any width and height whose product equals a listed value
     * qualify.
     */
    public boolean isThreeByOneImage() {
        return TABLET_SIZES.contains(size());
    }

    public int size() {
        // A zero dimension yields -1, which matches no listed area.
        if (imageWidth == 0 || imageHeight == 0) {
            return -1;
        }
        return imageWidth * imageHeight;
    }

    public float imageRatio() {
        // E.g. height 600 and width 1800 give 0.333; -1 flags a missing dimension.
        if (imageWidth == 0 || imageHeight == 0) {
            return -1;
        }
        return getImageHeight() / getImageWidth();
    }
}
