/*
 * Holds a styled text line, with type and style each given as a numeric id and a name, plus the
 * text and a color. Gson fills it from snake_case keys, and it passes between components as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package de.draveria.android.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MessageLine implements Parcelable {

    @SerializedName(value = "type_id")
    public int typeId;

    public String type;
    public String text;

    @SerializedName(value = "style_id")
    public int styleId;

    public String style;
    @SerializedName(value = "style_color")
    public String styleColor;

    /**
     * Reads the two ints and four strings in writeToParcel's order, so changing one method without
     * the other misaligns every later field.
     */
    public MessageLine(@NonNull Parcel source) {
        typeId = source.readInt();
        type = source.readString();
        text = source.readString();
        styleId = source.readInt();
        style = source.readString();
        styleColor = source.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(type);
        dest.writeString(text);
        dest.writeInt(styleId);
        dest.writeString(style);
        dest.writeString(styleColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageLine> CREATOR = new Creator<MessageLine>() {
        @Override
        public MessageLine createFromParcel(@NonNull Parcel source) {
            return new MessageLine(source);
        }

        @Override
        public MessageLine[] newArray(int size) {
            return new MessageLine[size];
        }
    };

}
