/*
 * Models one purchasable variant of a product, with its prices, stock, media, delivery options and
 * extras. Derived fields choose the price to show. compareTo orders variants by position.
 * findDeliveryInfo maps a chosen quantity onto delivery entries by running total. Equality,
 * hashing and the text form are written by hand instead of being left to the data class, and all
 * three leave out product and bigImage.
 */
package app.catalog

import com.callaria.android.domain.entity.TextBadge

data class SimpleProduct(
    val product: Product2,
    val sku: String,
    val backInRenreZo: String? = null,
    val price: Price2,
    val specialPrice: Price2?,
    val size: String,
    val quantity: Int,
    val images: List<String> = emptyList(),
    val bigImage: String,
    val videos: List<Video2> = emptyList(),
    val colorVariants: List<String>,
    val details: List<DetailsSection> = emptyList(),
    val brandDetails: String = "",
    val deliveryInfo: List<DeliveryInfo> = emptyList(),
    val isSoldOut: Boolean = false,
    val installments: Installments? = null,
    val isRequestedSimple: Boolean? = null,
    val textBadge: TextBadge? = null,
    val arModel: ArModel? = null,
    val energyEfficiency: EnergyEfficiency2? = null,
    val position: Int,
    val assemblyService: AssemblyService? = null,
    val additionalProductsInfo: AdditionalProductsInfo? = null,
    val colorName: String? = null
) : Comparable<SimpleProduct> {

    /**
     * The special price wins when present; otherwise the regular price is used.
     */
    val finalPrice = specialPrice ?: price
    val hasSpecialPrice = specialPrice != null
    /**
     * Holds the regular price only when a special price replaces it, and null otherwise.
     */
    val originalPriceIfDiscounted = if (hasSpecialPrice) price else null

    /**
     * Orders by position alone, so two variants at the same position compare as 0 even when equals
     * says they differ.
     */
    override fun compareTo(other: SimpleProduct): Int {
        return position.compareTo(other.position)
    }

    /**
     * Walks deliveryInfo in order, adds up each entry's quantity, and returns the first entry
     * whose running total covers selectedQuantity. For quantities 2 and 3 with selectedQuantity 4,
     * the total is 2 after the first entry and 5 after the second, so the second entry is
     * returned. A selectedQuantity of 0 or less returns the first entry.
     */
    fun findDeliveryInfo(selectedQuantity: Int): DeliveryInfo? {
        var totalQuantity = 0
        for (delivery in deliveryInfo) {
            totalQuantity += delivery.quantity
            if (totalQuantity >= selectedQuantity) {
                return delivery
            }
        }
        // If the total never reaches the request, entries that all carry quantity 0 still yield
        // the first entry, and an empty list yields null. A positive total that falls short also
        // yields null.
        return if (totalQuantity == 0) {
            deliveryInfo.firstOrNull()
        } else null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, and a null other fails here as well.
        if (javaClass != other?.javaClass) return false

        other as SimpleProduct

        // Compares every constructor field except product and bigImage, so variants that differ
        // only in those two are equal.
        if (sku != other.sku) return false
        if (backInRenreZo != other.backInRenreZo) return false
        if (price != other.price) return false
        if (specialPrice != other.specialPrice) return false
        if (size != other.size) return false
        if (quantity != other.quantity) return false
        if (images != other.images) return false
        if (videos != other.videos) return false
        if (colorVariants != other.colorVariants) return false
        if (details != other.details) return false
        if (brandDetails != other.brandDetails) return false
        if (deliveryInfo != other.deliveryInfo) return false
        if (isSoldOut != other.isSoldOut) return false
        if (installments != other.installments) return false
        if (isRequestedSimple != other.isRequestedSimple) return false
        if (textBadge != other.textBadge) return false
        if (arModel != other.arModel) return false
        if (energyEfficiency != other.energyEfficiency) return false
        if (position != other.position) return false
        if (assemblyService != other.assemblyService) return false
        if (additionalProductsInfo != other.additionalProductsInfo) return false
        if (colorName != other.colorName) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes a subset of the fields compared in equals, and each nullable field counts as 0
        // when null, so equal variants always get equal hashes.
        var result = sku.hashCode()
        result = 31 * result + (backInRenreZo?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (specialPrice?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + quantity
        result = 31 * result + images.hashCode()
        result = 31 * result + videos.hashCode()
        result = 31 * result + colorVariants.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + brandDetails.hashCode()
        result = 31 * result + deliveryInfo.hashCode()
        result = 31 * result + isSoldOut.hashCode()
        result = 31 * result + (installments?.hashCode() ?: 0)
        result = 31 * result + (isRequestedSimple?.hashCode() ?: 0)
        result = 31 * result + (textBadge?.hashCode() ?: 0)
        result = 31 * result + (arModel?.hashCode() ?: 0)
        result = 31 * result + (energyEfficiency?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        result = 31 * result + (assemblyService?.hashCode() ?: 0)
        result = 31 * result + (additionalProductsInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints under the label Simple with the short key energyEff, and leaves out product and
        // bigImage.
        return "Simple(" +
            "sku='$sku', " +
            "backInRenreZo=$backInRenreZo, " +
            "price=$price, " +
            "specialPrice=$specialPrice, " +
            "size='$size', " +
            "quantity=$quantity, " +
            "images=$images, " +
            "videos=$videos, " +
            "colorVariants=$colorVariants, " +
            "details=$details, " +
            "brandDetails='$brandDetails', " +
            "deliveryInfo=$deliveryInfo, " +
            "arModel=$arModel, " +
            "isSoldOut=$isSoldOut, " +
            "installments=$installments, " +
            "isRequestedSimple=$isRequestedSimple, " +
            "textBadge=$textBadge, " +
            "energyEff=$energyEfficiency, " +
            "assemblyService=$assemblyService, " +
            "position=$position, " +
            "additionalProductsInfo=$additionalProductsInfo, " +
            "colorName=$colorName" +
            ")"
    }
}
