/*
 * Reference to a video by its Vimeo ID, plus whether the video is square.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.SerializedName;

public class Video {
    private String vimeoVideoID;
    /**
     * Gson fills this from the JSON key "is_square"; there is no setter, so it is only set that
     * way.
     */
    @SerializedName("is_square")
    private boolean isSquare;

    public String getVimeoVideoID() {
        return vimeoVideoID;
    }

    public void setVimeoVideoID(String vimeoVideoID) {
        this.vimeoVideoID = vimeoVideoID;
    }

    public boolean isSquare() {
        return isSquare;
    }
}
