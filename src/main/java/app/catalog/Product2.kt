/*
 * Models a catalog product around a list of simple variants, and derives from that list the first,
 * cheapest and preselected simple. The cheapest simple is found by parsing each finalPrice amount
 * as a Double: for example, amounts "12.5", "abc" and "9" give "9", because an unparsable amount
 * counts as Double.MAX_VALUE. The image to display follows displayStyle. A product counts as a
 * placeholder only when its sku is "placeholder" and it has no simples. Equality and hashing cover
 * all nineteen constructor properties, while toString prints only some of them and reduces
 * placeholders to a fixed label.
 */
package app.catalog

import app.brands.Brand as Brand2
import com.callaria.android.domain.entity.DisplayStyle
import app.catalog.Hotspot as Hotspot2

class Product2(
        val sku: String,
        val name: String,
        val standardImage: Image2,
        val heroImage: Image2,
        val brand: Brand2?,
        val price: Price2,
        val isPriceFrom: Boolean = false,
        val simples: ArrayList<SimpleProduct>,
        val relatedProducts: List<String> = listOf(),
        val link: String,
        val additionalInfo: String? = null,
        val ratingsInfo: RatingsInfo? = null,
        val hotspot: Hotspot2? = null,
        val displayStyle: DisplayStyle = DisplayStyle.NORMAL,
        private val enableFabricSamples: Boolean = false,
        val sustainabilityInfo: SustainabilityInfo? = null,
        val assemblyServiceInfo: AssemblyServiceInfo? = null,
        val shippingFeeInfo: ShippingFeeInfo? = null,
        val position: Int = 0
) : ProductBase() {

    /**
     * Only NORMAL uses standardImage; every other DisplayStyle value gets heroImage.
     */
    val displayImage: Image2
        get() = if (displayStyle == DisplayStyle.NORMAL) standardImage else heroImage

    /**
     * Always returns the standard image, whatever displayStyle is, unlike displayImage.
     */
    val image: Image2
        get() = standardImage

    /**
     * Exposes the private constructor flag as read-only; equals and hashCode still compare the
     * flag itself.
     */
    val isFabricSamplesEnabled: Boolean
        get() = enableFabricSamples

    /**
     * Both conditions must hold, so a product with sku "placeholder" and at least one simple is
     * treated as a real product and printed in full by toString.
     */
    val isPlaceholder: Boolean
        get() = sku == "placeholder" && simples.isEmpty()

    /**
     * Null when simples is empty, which is also the fallback result of cheapestSimple and
     * preselectedSimple in that case.
     */
    val firstSimple: SimpleProduct?
        get() = simples.firstOrNull()

    // Simple with the lowest final price, falling back to the first one
    val cheapestSimple: SimpleProduct?
        get() = simples.minByOrNull { it.finalPrice.amount.toDoubleOrNull() ?: Double.MAX_VALUE } ?: firstSimple

    /**
     * Only a simple whose isRequestedSimple is exactly true matches, and the first such simple in
     * list order wins. When none matches, the result is firstSimple.
     */
    val preselectedSimple: SimpleProduct?
        get() = simples.find { it.isRequestedSimple == true } ?: firstSimple

    /**
     * Returns true at once for the same instance. Otherwise it compares every property in turn, so
     * a difference in any single field, even position, makes two products unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product2) return false

        if (sku != other.sku) return false
        if (name != other.name) return false
        if (standardImage != other.standardImage) return false
        if (heroImage != other.heroImage) return false
        if (brand != other.brand) return false
        if (price != other.price) return false
        if (isPriceFrom != other.isPriceFrom) return false
        if (simples != other.simples) return false
        if (relatedProducts != other.relatedProducts) return false
        if (link != other.link) return false
        if (additionalInfo != other.additionalInfo) return false
        if (ratingsInfo != other.ratingsInfo) return false
        if (hotspot != other.hotspot) return false
        if (displayStyle != other.displayStyle) return false
        if (enableFabricSamples != other.enableFabricSamples) return false
        if (sustainabilityInfo != other.sustainabilityInfo) return false
        if (assemblyServiceInfo != other.assemblyServiceInfo) return false
        if (shippingFeeInfo != other.shippingFeeInfo) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Folds each property into the result with the usual multiply-by-31 step, using 0 for null
     * optionals. It covers the same fields that equals compares, so equal products get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + standardImage.hashCode()
        result = 31 * result + heroImage.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + isPriceFrom.hashCode()
        result = 31 * result + simples.hashCode()
        result = 31 * result + relatedProducts.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        result = 31 * result + (ratingsInfo?.hashCode() ?: 0)
        result = 31 * result + (hotspot?.hashCode() ?: 0)
        result = 31 * result + displayStyle.hashCode()
        result = 31 * result + enableFabricSamples.hashCode()
        result = 31 * result + (sustainabilityInfo?.hashCode() ?: 0)
        result = 31 * result + (assemblyServiceInfo?.hashCode() ?: 0)
        result = 31 * result + (shippingFeeInfo?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        return result
    }

    /**
     * Leaves out relatedProducts, link, ratingsInfo, hotspot, displayStyle, position and other
     * fields, so two unequal products can print the same text.
     */
    override fun toString(): String =
        if (isPlaceholder) {
            "Product(placeholder)"
        } else {
            "Product(sku='$sku', " +
                "name='$name', " +
                "standardImage='$standardImage', " +
                "heroImage=$heroImage, " +
                "brand=$brand, " +
                "price='$price', " +
                "isPriceFrom=$isPriceFrom, " +
                "simples=$simples, " +
                "sustainabilityInfo=$sustainabilityInfo"
        }

    /**
     * Declares no members itself, but gives Product2.Companion as a receiver that extension
     * functions can attach to.
     */
    companion object
}
