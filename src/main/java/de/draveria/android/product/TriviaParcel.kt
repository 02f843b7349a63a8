/*
 * Parcelable copy of a Trivia domain value with text and type. fromTrivia passes null through, and
 * toTrivia rebuilds the domain object. writeToParcel and the creator handle the two strings in the
 * same order.
 */
package de.draveria.android.product

import android.os.Parcel
import android.os.Parcelable

import de.draveria.domain.entities.product.Trivia

data class TriviaParcel(
        private val text: String,
        private val type: String
) : Parcelable {

    companion object TriviaParcelFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<TriviaParcel> = TriviaParcelCreator()

        fun fromTrivia(trivia: Trivia?): TriviaParcel? {
            return trivia?.let {
                TriviaParcel(
                        text = it.text,
                        type = it.type
                )
            }
        }
    }

    fun toTrivia(): Trivia {
        return Trivia(
                text = this.text,
                type = this.type
        )
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@TriviaParcel.text)
            writeString(this@TriviaParcel.type)
        }
    }

    class TriviaParcelCreator : Parcelable.Creator<TriviaParcel> {

        override fun createFromParcel(source: Parcel): TriviaParcel {
            return source.run {
                // Both strings are asserted non-null, so a parcel that stored a null text or type
                // makes reading throw.
                TriviaParcel(
                        text = readString()!!,
                        type = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<TriviaParcel?> {
            return Array(size) { null }
        }
    }
}
