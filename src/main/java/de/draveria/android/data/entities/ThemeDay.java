/*
 * Holds the three strings of a themed day, two banner references and a colour code, and lets
 * Android pass them between components as a Parcel. writeToParcel writes the fields and the Parcel
 * constructor reads them back in the same order, which keeps each value in its own field.
 */
package de.draveria.android.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class ThemeDay implements Parcelable {

    public String banner_homepage;
    public String banner_detail;
    public String colorcode;

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so it must stay public and keep this name.
     */
    public static final Creator<ThemeDay> CREATOR = new Creator<ThemeDay>() {
        @Override
        public ThemeDay createFromParcel(@NonNull Parcel in) {
            return new ThemeDay(in);
        }

        @Override
        public ThemeDay[] newArray(int size) {
            return new ThemeDay[size];
        }
    };

    /**
     * Reads must follow the order of writeToParcel; swapping two lines would silently put each
     * value into the other field.
     */
    public ThemeDay(@NonNull Parcel in) {
        banner_homepage = in.readString();
        banner_detail = in.readString();
        colorcode = in.readString();
    }

    public ThemeDay() {
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(banner_homepage);
        dest.writeString(banner_detail);
        dest.writeString(colorcode);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
