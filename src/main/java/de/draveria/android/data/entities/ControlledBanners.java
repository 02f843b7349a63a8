/*
 * Carries the mobile banner, which Gson maps from the JSON key copbannermobile.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.SerializedName;

public class ControlledBanners {

    @SerializedName(value = "copbannermobile")
    public ControlledBanner copBannerMobile;

}
