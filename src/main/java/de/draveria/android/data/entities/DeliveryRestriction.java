/*
 * Carries whether delivery is possible to a city and whether a restriction is active, and travels
 * between components as a Parcelable. The constructor and writeToParcel use the same field order
 * on the parcel.
 */
package de.draveria.android.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class DeliveryRestriction implements Parcelable {

    public String deliveryIsAvailable;
    public String toCity;
    public Boolean restrictionIsEnabled;

    public DeliveryRestriction() {
    }

    public DeliveryRestriction(@NonNull Parcel source) {
        deliveryIsAvailable = source.readString();
        toCity = source.readString();
        // readValue with a null class loader returns the Boolean or null that writeValue stored,
        // so an unset flag survives the round trip as null rather than false.
        restrictionIsEnabled = (Boolean) source.readValue(null);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(deliveryIsAvailable);
        dest.writeString(toCity);
        dest.writeValue(restrictionIsEnabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryRestriction> CREATOR = new Creator<DeliveryRestriction>() {
        @Override
        public DeliveryRestriction createFromParcel(@NonNull Parcel source) {
            return new DeliveryRestriction(source);
        }

        @Override
        public DeliveryRestriction[] newArray(int size) {
            return new DeliveryRestriction[size];
        }
    };
}
