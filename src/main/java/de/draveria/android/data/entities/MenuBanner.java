/*
 * Wraps one optional ControlledBanner, and the banner field may be null.
 */
package de.draveria.android.data.entities;

import android.support.annotation.Nullable;

public class MenuBanner {

    @Nullable
    public ControlledBanner banner;
}
