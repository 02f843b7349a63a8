/*
 * Holds a line of text and its color, with the color mapped from the JSON key style_color, and
 * passes both through a Parcel as two strings in a fixed order. The public no-arg constructor
 * serves plain creation, and CREATOR reaches the protected Parcel constructor.
 */
package de.draveria.android.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageLine2 implements Parcelable {

    private String text;

    @SerializedName("style_color")
    private String styleColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStyleColor() {
        return styleColor;
    }

    public void setStyleColor(String styleColor) {
        this.styleColor = styleColor;
    }

    public MessageLine2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the text first, then the color, and the Parcel constructor reads them back in
        // this order.
        dest.writeString(this.text);
        dest.writeString(this.styleColor);
    }

    protected MessageLine2(Parcel in) {
        this.text = in.readString();
        this.styleColor = in.readString();
    }

    public static final Creator<MessageLine2> CREATOR = new Creator<MessageLine2>() {
        public MessageLine2 createFromParcel(Parcel source) {
            return new MessageLine2(source);
        }

        public MessageLine2[] newArray(int size) {
            return new MessageLine2[size];
        }
    };
}
