/*
 * Makes a TwoMHObject parcelable, including its optional overlay. The factory converts from the
 * domain object through OverlayParcel.fromOverlay, and toTwoMHObject converts back. writeToParcel
 * and the creator exchange fields in one fixed sequence: id, price, priceFormatted, label, overlay
 * marker, overlay fields, then shipmentCostFormatted. The read side must consume exactly what the
 * write side produced, or every later field is misread.
 */
package de.draveria.android.product

import android.os.Parcel
import android.os.Parcelable

import de.draveria.domain.entities.product.TwoMHObject

data class TwoMHObjectParcel(
        private val id: Int,
        private val price: Float,
        private val priceFormatted: String,
        private val label: String,
        private val overlay: OverlayParcel?,
        private val shipmentCostFormatted: String
) : Parcelable {

    companion object TwoMHObjectParcelFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<TwoMHObjectParcel> = TwoMHObjectParcelCreator()

        fun fromTwoMHObject(twoMHObject: TwoMHObject): TwoMHObjectParcel {
            return TwoMHObjectParcel(
                    id = twoMHObject.id,
                    price = twoMHObject.price,
                    priceFormatted = twoMHObject.priceFormatted,
                    label = twoMHObject.label,
                    overlay = OverlayParcel.fromOverlay(twoMHObject.overlay),
                    shipmentCostFormatted = twoMHObject.shipmentCostFormatted
            )
        }
    }

    fun toTwoMHObject(): TwoMHObject {
        return TwoMHObject(
                id = this.id,
                price = this.price,
                priceFormatted = this.priceFormatted,
                label = this.label,
                overlay = this.overlay?.toOverlay(),
                shipmentCostFormatted = this.shipmentCostFormatted
        )
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(this@TwoMHObjectParcel.id)
            writeFloat(this@TwoMHObjectParcel.price)
            writeString(this@TwoMHObjectParcel.priceFormatted)
            writeString(this@TwoMHObjectParcel.label)
            // Overlay is nullable, so a 0/1 int marker tells the reader whether overlay fields
            // follow; with no overlay only the 0 is written before shipmentCostFormatted.
            if (this@TwoMHObjectParcel.overlay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The overlay is written inline into this same parcel rather than as a separate
                // Parcelable, so the creator reads it back with OverlayParcel.CREATOR directly.
                this@TwoMHObjectParcel.overlay.writeToParcel(this, flags)
            }
            writeString(this@TwoMHObjectParcel.shipmentCostFormatted)
        }
    }

    class TwoMHObjectParcelCreator : Parcelable.Creator<TwoMHObjectParcel> {

        override fun createFromParcel(source: Parcel): TwoMHObjectParcel {
            return source.run {
                TwoMHObjectParcel(
                        id = readInt(),
                        price = readFloat(),
                        priceFormatted = readString()!!,
                        label = readString()!!,
                        overlay = if (readInt() == 0) {
                            // Marker 0 means nothing else was written for the overlay, so reading
                            // continues directly with shipmentCostFormatted.
                            null
                        } else {
                            // Reads the overlay fields inline from the same parcel, advancing its
                            // position before shipmentCostFormatted is read.
                            OverlayParcel.CREATOR.createFromParcel(this)
                        },
                        shipmentCostFormatted = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<TwoMHObjectParcel?> {
            return Array(size) { null }
        }
    }
}
