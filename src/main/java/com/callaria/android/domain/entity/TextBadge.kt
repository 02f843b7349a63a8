/*
 * Models a text badge with an optional text color, background and type; it is a plain class, so
 * its value equality and hashing are written by hand.
 */
package com.callaria.android.domain.entity

class TextBadge(
    val text: String,
    val color: String?,
    val background: String?,
    val badgeType: BadgeType?
) {
    /**
     * An empty companion that gives TextBadge a receiver for companion extension functions.
     */
    companion object {}

    enum class BadgeType(val value: String) {
        SALE_BADGE("SALE_BADGE"),
        SOLDOUT("SOLDOUT_BADGE"),
        SUSTAINABLE("SUSTAINABLE_BADGE");

        companion object {
            /**
             * Matches the exact, case-sensitive value and not the constant name: "SOLDOUT_BADGE"
             * gives SOLDOUT, while "SOLDOUT" or null gives null.
             */
            fun fromValue(badgeType: String?): BadgeType? =
                values().firstOrNull { it.value == badgeType }
        }
    }

    override fun toString(): String {
        return "TextBadge(text=$text, color=$color, background=$background, badgeType=$badgeType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBadge) return false

        if (text != other.text) return false
        if (color != other.color) return false
        if (background != other.background) return false
        if (badgeType != other.badgeType) return false

        return true
    }

    /**
     * Uses the same four fields as equals, and nulls hash to 0, so equal badges always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (badgeType?.hashCode() ?: 0)
        return result
    }
}
