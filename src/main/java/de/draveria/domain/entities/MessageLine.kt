/*
 * Describes a message line by kind, optional text, style and optional colour string, with enums
 * decoding integer codes.
 */
package de.draveria.domain.entities

data class MessageLine(
    val type: Type,
    val text: String?,
    val style: Style,
    val styleColor: String?
) {

    enum class Style(val value: Int) {
        DEFAULT(0),
        CHRISTMAS(1);

        companion object {
            /**
             * Unknown codes fall back to DEFAULT, so from(5) gives DEFAULT.
             */
            fun from(style: Int): Style = values().find { it.value == style } ?: DEFAULT
        }
    }

    enum class Type(val value: Int) {
        DELIVERY_BEFORE_CHRISTMAS(0),
        HIGHLIGHT_DELIVERY_TIMES(1),
        FREE_SHIPPING(2);

        companion object {
            /**
             * Unknown codes give DELIVERY_BEFORE_CHRISTMAS rather than failing.
             */
            fun from(type: Int): Type = values().find { it.value == type } ?: DELIVERY_BEFORE_CHRISTMAS
        }
    }
}
