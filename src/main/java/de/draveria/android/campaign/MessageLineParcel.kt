/*
 * Parcels a MessageLine by storing its Type and Style as their int values and turning them back
 * into typed values with from. fromMessageLine flattens the line to two ints and two nullable
 * strings. writeToParcel and CREATOR move int, string, int, string in that order, and toModel
 * rebuilds the domain object.
 */
package de.draveria.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.draveria.domain.entities.MessageLine

data class MessageLineParcel(
    private val type: Int,
    private val text: String?,
    private val style: Int,
    private val styleColor: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageLineParcel> {
            // text and styleColor may be null, so readString is used without the !! that the other
            // parcels here apply.
            override fun createFromParcel(source: Parcel): MessageLineParcel {
                return MessageLineParcel(
                    type = source.readInt(),
                    text = source.readString(),
                    style = source.readInt(),
                    styleColor = source.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageLineParcel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromMessageLine(messageLine: MessageLine) = MessageLineParcel(
            messageLine.type.value,
            messageLine.text,
            messageLine.style.value,
            messageLine.styleColor
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // dest.run lets the writes call Parcel methods directly; their order must match
        // createFromParcel: type, text, style, styleColor.
        dest.run {
            writeInt(type)
            writeString(text)
            writeInt(style)
            writeString(styleColor)
        }
    }

    fun toModel() = MessageLine(
        MessageLine.Type.from(type),
        text,
        MessageLine.Style.from(style),
        styleColor
    )
}
