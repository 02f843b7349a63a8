/*
 * Parcelable mirror of MessageLine, converted with fromMessageLine and toMessageLine, which copy
 * type, text, style and styleColor field by field.
 */
package de.draveria.android.product

import android.os.Parcelable
import de.draveria.domain.entities.MessageLine
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageLineParcel(
    private val type: MessageLine.Type,
    private val text: String?,
    private val style: MessageLine.Style,
    private val styleColor: String?
) : Parcelable {

    fun toMessageLine() = MessageLine(type, text, style, styleColor)

    companion object {
        // A null MessageLine yields null, so callers can pass an optional line straight through.
        fun fromMessageLine(messageLine: MessageLine?): MessageLineParcel? =
            messageLine?.run {
                MessageLineParcel(
                    type,
                    text,
                    style,
                    styleColor
                )
            }
    }

}
