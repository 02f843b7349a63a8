/*
 * Holds a customer coupon's code, discount, subtotal, end date, type and display text, and moves
 * it between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * read and write the fields in the same sequence, and that sequence differs from the declaration
 * order because to_date comes second. CREATOR rebuilds instances through that constructor.
 */
package de.draveria.android.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class CustomerCoupon implements Parcelable {

    public String code;
    public float discount_amount;
    public String discount_amount_formatted;
    public float subtotal;
    public String subtotal_formatted;
    public String to_date;
    public String discount_type;
    public String frontend_description;

    public CustomerCoupon() {
    }

    /**
     * Reads in exactly the writeToParcel order, so a new field must be added at the same spot in
     * both methods, or every later value shifts onto the wrong field.
     */
    public CustomerCoupon(@NonNull Parcel source) {
        code = source.readString();
        to_date = source.readString();
        discount_amount = source.readFloat();
        discount_amount_formatted = source.readString();
        subtotal = source.readFloat();
        subtotal_formatted = source.readString();
        discount_type = source.readString();
        frontend_description = source.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(to_date);
        dest.writeFloat(discount_amount);
        dest.writeString(discount_amount_formatted);
        dest.writeFloat(subtotal);
        dest.writeString(subtotal_formatted);
        dest.writeString(discount_type);
        dest.writeString(frontend_description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerCoupon> CREATOR = new Creator<CustomerCoupon>() {
        @Override
        public CustomerCoupon createFromParcel(@NonNull Parcel source) {
            return new CustomerCoupon(source);
        }

        @Override
        public CustomerCoupon[] newArray(int size) {
            return new CustomerCoupon[size];
        }
    };
}
