/*
 * Pairs a proposal text with participation details, mapped from the hyphenated JSON keys
 * proposal-text and participate-text.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.SerializedName;

public class Promotion {

    @SerializedName(value = "proposal-text")
    public String proposalText;

    @SerializedName(value = "participate-text")
    public PromotionDetails participateText;


}
