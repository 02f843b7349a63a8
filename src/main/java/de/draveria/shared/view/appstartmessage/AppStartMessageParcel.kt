/*
 * Wraps an AppStartMessage so it can be passed as a Parcelable. fromMessage copies every field in,
 * writeToParcel flattens the fields, CREATOR rebuilds an instance from a Parcel, and toMessage
 * turns it back into an AppStartMessage. A Parcel stores no field names, so the write order in
 * writeToParcel and the read order in createFromParcel must stay identical.
 */
package de.draveria.shared.view.appstartmessage

import android.os.Parcel
import android.os.Parcelable
import app.startmessage2.AppStartMessage

data class AppStartMessageParcel(
    private val id: String,
    private val title: String?,
    private val body: String?,
    private val ctaText: String?,
    private val ctaUrl: String,
    private val dismissible: Boolean,
    private val imageUrl: String?,
    private val imageHeight: Int,
    private val imageWidth: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The trailing let {} discards the Parcel returned by apply, so the override returns Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.apply {
        writeString(id)
        writeString(title)
        writeString(body)
        writeString(ctaText)
        writeString(ctaUrl)
        // The Boolean goes out as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (dismissible) 1 else 0)
        writeString(imageUrl)
        writeInt(imageHeight)
        writeInt(imageWidth)
    }.let {}

    class AppStartMessageCreator : Parcelable.Creator<AppStartMessageParcel> {
        /**
         * id and ctaUrl are non-null properties, so writeToParcel always writes real strings for
         * them and the !! reads hold for parcels it produced.
         */
        override fun createFromParcel(source: Parcel) =
            AppStartMessageParcel(
                id = source.readString()!!,
                title = source.readString(),
                body = source.readString(),
                ctaText = source.readString(),
                ctaUrl = source.readString()!!,
                dismissible = source.readInt() != 0,
                imageUrl = source.readString(),
                imageHeight = source.readInt(),
                imageWidth = source.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<AppStartMessageParcel>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Parcelable unmarshalling looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppStartMessageParcel> = AppStartMessageCreator()

        fun fromMessage(message: AppStartMessage) = AppStartMessageParcel(
            id = message.id,
            title = message.title,
            body = message.body,
            ctaText = message.ctaText,
            ctaUrl = message.ctaUrl,
            dismissible = message.dismissible,
            imageUrl = message.imageUrl,
            imageHeight = message.imageHeight,
            imageWidth = message.imageWidth
        )
    }

    fun toMessage() = AppStartMessage(
        id = id,
        title = title,
        body = body,
        ctaText = ctaText,
        ctaUrl = ctaUrl,
        dismissible = dismissible,
        imageUrl = imageUrl,
        imageHeight = imageHeight,
        imageWidth = imageWidth
    )
}
