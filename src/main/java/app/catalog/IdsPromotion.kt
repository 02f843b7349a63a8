/*
 * Describes a promotion on top of ProductBase, with call-to-action text, its text and button
 * colours, an Image and a deeplink. Two promotions are equal when all five fields match.
 */
package app.catalog

class IdsPromotion(
    val ctaText: String,
    val ctaTextColor: String,
    val ctaButtonColor: String,
    val image: Image,
    val deeplink: String
) : ProductBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdsPromotion) return false

        if (ctaText != other.ctaText) return false
        if (ctaTextColor != other.ctaTextColor) return false
        if (ctaButtonColor != other.ctaButtonColor) return false
        // Image compares by path, width and height, so distinct Image objects with the same values
        // still count as equal here.
        if (image != other.image) return false
        if (deeplink != other.deeplink) return false

        return true
    }

    /**
     * Folds the same five fields that equals compares, multiplying by 31 before each, so equal
     * promotions always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = ctaText.hashCode()
        result = 31 * result + ctaTextColor.hashCode()
        result = 31 * result + ctaButtonColor.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdsPromotion(ctaText=$ctaText, ctaTextColor=$ctaTextColor, ctaButtonColor=$ctaButtonColor, image=$image, deeplink=$deeplink)"
    }
}
