/*
 * Response envelope whose nullable metadata holds a list of MenuBanner entries.
 */
package de.draveria.android.data.entities;

import android.support.annotation.Nullable;

import java.util.List;

public class MenuBannerEntity extends BaseEntity {

    @Nullable
    public List<MenuBanner> metadata;

}
