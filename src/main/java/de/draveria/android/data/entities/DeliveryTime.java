/*
 * Holds the delivery period text, mapped from the JSON key delivery_period.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.SerializedName;

public class DeliveryTime {

    @SerializedName("delivery_period")
    public String deliveryPeriod;

}
