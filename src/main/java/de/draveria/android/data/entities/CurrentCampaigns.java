/*
 * Groups the current campaign list with a banner, a theme day and controlled banners; Gson maps
 * the last of these from the key controlled_banners.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CurrentCampaigns {

    public ArrayList<Campaign> current;
    public Banner banner;
    public ThemeDay themeday;

    @SerializedName(value = "controlled_banners")
    public ControlledBanners controlBanners;

}
