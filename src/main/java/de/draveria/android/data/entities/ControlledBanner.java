/*
 * Describes a banner image, its link, a list position and a pixel size, all optional; the helpers
 * substitute defaults for missing values.
 */
package de.draveria.android.data.entities;

import android.support.annotation.Nullable;

public class ControlledBanner {

    private static final float DEFAULT_RATIO = 0.3015625F;

    @Nullable
    public String imageUrl;

    @Nullable
    public String imageLink;

    @Nullable
    public Integer position;

    @Nullable
    public Integer width;

    @Nullable
    public Integer height;

    /**
     * Height over width, e.g. height 300 and width 1000 give 0.3; DEFAULT_RATIO applies if either
     * is null.
     */
    public float getRatio() {
        return width == null || height == null ? DEFAULT_RATIO : ((float) height) / width;
    }

    /**
     * Accepts only non-null positions from 0 to campaignCount minus 1.
     */
    public boolean hasValidPosition(int campaignCount) {
        return position != null && (position >= 0 && position < campaignCount);
    }

    public int getPosition() {
        return position == null ? 0 : position;
    }

}
