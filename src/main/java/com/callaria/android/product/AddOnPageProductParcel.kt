/*
 * Carries a product's name, optional brand name and image URL between Android components as a
 * Parcelable. It can be built from either a size-selection product or a simple catalog product.
 * writeToParcel and the private creator must handle the three strings in the same order: name,
 * then brand, then image URL.
 */
package com.callaria.android.product

import android.os.Parcel
import android.os.Parcelable
import app.catalog.SimpleProduct
import product.slider.SizeSelection

data class AddOnPageProductParcel(
    val name: String,
    val brandName: String?,
    val imageUrl: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(brandName)
        out.writeString(imageUrl)
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<AddOnPageProductParcel> = ParcelCreator()

        fun fromAdditionalProduct(additionalProduct: SizeSelection.ProductSizeSelection): AddOnPageProductParcel {
            return AddOnPageProductParcel(
                name = additionalProduct.product.name,
                brandName = additionalProduct.product.brandName,
                imageUrl = additionalProduct.product.imageUrl,
            )
        }

        /**
         * The brand name is null when the product has no brand. The image comes from bigImage
         * rather than from the product itself.
         */
        fun fromSimple(simple: SimpleProduct): AddOnPageProductParcel {
            return AddOnPageProductParcel(
                name = simple.product.name,
                brandName = simple.product.brand?.name,
                imageUrl = simple.bigImage,
            )
        }
    }

    private class ParcelCreator : Parcelable.Creator<AddOnPageProductParcel> {

        /**
         * name and imageUrl are asserted non-null, so a parcel holding null in either slot throws
         * NullPointerException. Only brandName may read back as null.
         */
        override fun createFromParcel(parcel: Parcel): AddOnPageProductParcel? {
            return AddOnPageProductParcel(
                name = parcel.readString()!!,
                brandName = parcel.readString(),
                imageUrl = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<out AddOnPageProductParcel?>? {
            return arrayOfNulls(size)
        }
    }
}
