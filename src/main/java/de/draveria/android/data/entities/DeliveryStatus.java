/*
 * Holds whether an item is deliverable, read from the JSON key is_deliverable.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.SerializedName;

public class DeliveryStatus {

    @SerializedName("is_deliverable")
    public Boolean isDeliverable;

}
