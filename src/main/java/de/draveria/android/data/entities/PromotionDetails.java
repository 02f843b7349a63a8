/*
 * Holds a message, read from the capitalized JSON key Message, and three image description
 * strings.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.SerializedName;

public class PromotionDetails {

    @SerializedName(value = "Message")
    public String message;

    public String imageDescription1;
    public String imageDescription2;
    public String imageDescription3;

}
