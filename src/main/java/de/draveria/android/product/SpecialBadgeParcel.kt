/*
 * Carries a SpecialBadge domain value across Parcel boundaries. fromSpecialBadge maps a nullable
 * badge, giving null for null, and toSpecialBadge rebuilds the domain object. writeToParcel and
 * the creator write and read the three strings in the same order: text, color, backgroundColor.
 * Reordering either side would shift the fields on read.
 */
package de.draveria.android.product

import android.os.Parcel
import android.os.Parcelable

import de.draveria.domain.entities.product.SpecialBadge

data class SpecialBadgeParcel(
        private val text: String,
        private val color: String,
        private val backgroundColor: String?
) : Parcelable {

    companion object SpecialBadgeParcelFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<SpecialBadgeParcel> = SpecialBadgeParcelCreator()

        fun fromSpecialBadge(specialBadge: SpecialBadge?): SpecialBadgeParcel? {
            return specialBadge?.let {
                SpecialBadgeParcel(
                        text = it.text,
                        color = it.color,
                        backgroundColor = it.backgroundColor
                )
            }
        }
    }

    fun toSpecialBadge(): SpecialBadge {
        return SpecialBadge(
                text = this.text,
                color = this.color,
                backgroundColor = this.backgroundColor
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@SpecialBadgeParcel.text)
            writeString(this@SpecialBadgeParcel.color)
            writeString(this@SpecialBadgeParcel.backgroundColor)
        }
    }

    class SpecialBadgeParcelCreator : Parcelable.Creator<SpecialBadgeParcel> {

        override fun createFromParcel(source: Parcel): SpecialBadgeParcel {
            return source.run {
                // text and color are asserted non-null on read, so a parcel that stored null there
                // makes reading throw; backgroundColor may come back null.
                SpecialBadgeParcel(
                        text = readString()!!,
                        color = readString()!!,
                        backgroundColor = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<SpecialBadgeParcel?> {
            return Array(size) { null }
        }
    }
}
