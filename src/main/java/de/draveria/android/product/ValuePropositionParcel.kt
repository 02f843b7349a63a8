/*
 * Parcelable form of a ValueProposition: a description, a required image and an optional link. The
 * conversions map the image through ImageParcel in both directions. writeToParcel and the creator
 * handle the description, then the image fields inline, then the link, in that order.
 */
package de.draveria.android.product

import android.os.Parcel
import android.os.Parcelable

import de.draveria.domain.entities.product.ValueProposition

data class ValuePropositionParcel(
        private val description: String,
        private val image: ImageParcel,
        private val link: String?
) : Parcelable {

    companion object ValuePropositionParcelFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<ValuePropositionParcel> = ValuePropositionParcelCreator()

        fun fromValueProposition(valueProposition: ValueProposition): ValuePropositionParcel {
            return ValuePropositionParcel(
                    description = valueProposition.description,
                    image = ImageParcel.fromImage(valueProposition.image),
                    link = valueProposition.link
            )
        }
    }

    fun toValueProposition(): ValueProposition {
        return ValueProposition(
                description = this.description,
                image = this.image.toImage(),
                link = this.link
        )
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@ValuePropositionParcel.description)
            // The image is never null here, so it is written inline with no presence marker and
            // read back by ImageParcel.CREATOR at the same position.
            this@ValuePropositionParcel.image.writeToParcel(this, flags)
            writeString(this@ValuePropositionParcel.link)
        }
    }

    class ValuePropositionParcelCreator : Parcelable.Creator<ValuePropositionParcel> {

        override fun createFromParcel(source: Parcel): ValuePropositionParcel {
            return source.run {
                // description is asserted non-null and throws if null was stored; link may come
                // back null. The image read sits between them and must consume the fields
                // image.writeToParcel wrote so that link lines up.
                ValuePropositionParcel(
                        description = readString()!!,
                        image = ImageParcel.CREATOR.createFromParcel(this),
                        link = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ValuePropositionParcel?> {
            return Array(size) { null }
        }
    }
}
