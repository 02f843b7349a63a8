/*
 * Holds a title, call-to-action text and deeplink for a slider entry. Equality, hashing and the
 * text form are all built from these three strings.
 */
package app.catalog

class SliderCtaItem(
    val title: String,
    val ctaText: String,
    val deeplink: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderCtaItem) return false

        if (title != other.title) return false
        if (ctaText != other.ctaText) return false
        if (deeplink != other.deeplink) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three string hashes with factor 31, in the same order that equals compares
        // them.
        var result = title.hashCode()
        result = 31 * result + ctaText.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String {
        return "SliderCtaItem(title=$title, ctaText=$ctaText, deeplink=$deeplink)"
    }
}
