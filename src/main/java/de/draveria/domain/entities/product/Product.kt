/*
 * Holds a product's catalogue, pricing, stock and delivery data, with its variants kept as nested
 * Product instances in the variants list. The helper methods work out availability from those
 * variants. The "all variants" checks return false when there are no variants. The single-variant
 * checks find the variant whose sku matches this product's own sku. The product also serves as
 * grid content and turns itself into an add-to-cart parameter.
 */
package de.draveria.domain.entities.product

import app.cart.AddToCartParameter
import de.draveria.domain.entities.MessageLine
import de.draveria.domain.entities.campaign.GridContent
import de.draveria.domain.entities.campaign.SharingOptions

data class Product(
    val campaignSlug: String? = null,
    val sku: String,
    val simpleSku: String? = null,
    val name: String,
    val displayAsOutOfStock: Int? = null,
    val specialBadge: SpecialBadge? = null,
    val hasStandardPriceType: Boolean = true,
    val price: Float? = null,
    val priceFormatted: String? = null,
    val originalPrice: Float? = null,
    val originalPriceFormatted: String? = null,
    val basePrice: String? = null,
    val installments: String? = null,
    val quantity: Int = 0,
    val reservedQuantity: Int? = null,
    val imageHighRes: String? = null,
    val brandNameForThemeCampaigns: String? = null,
    val showPromotionIcon: Int = 0,
    val variantHash: String? = null,
    val variants: ArrayList<Product> = ArrayList<Product>(),
    val isReserved: Boolean = false,
    val isSoldOut: Boolean = false,
    val color: String? = null,
    val mainMaterial: String? = null,
    val measures: String? = null,
    val details: String? = null,
    val careLabel: String? = null,
    val description: String? = null,
    val descriptionLabel: String? = null,
    val shipmentCostComment: String? = null,
    val shippingRuleDescription: String? = null,
    val images: List<ProductImage> = emptyList(),
    val deliveryPeriod: String? = null,
    val deliveryPromise: String? = null,
    val productSize: String? = null,
    val trivia: Trivia? = null,
    val brandDescription: String? = null,
    val skuSupplierConfig: String? = null,
    val availableStock: Int? = null,
    val profitContribution: String? = null,
    val messageLineObject: MessageLine? = null,
    val messageLineObject2: MessageLine? = null,
    val twoMHObject: List<TwoMHObject> = emptyList(),
    val singleBrandCampaign: Boolean? = null,
    val sharingOptions: SharingOptions? = null,
    val campaigns: List<String> = emptyList(),
    val valuePropositions: List<ValueProposition> = emptyList(),
    val lastCheapestPrice: Float? = null,
    val formattedLastCheapestPrice: String? = null,
    val shippingInfoOverlayLink: String? = null,
) : GridContent {

    companion object {
        @JvmStatic
        fun fromSkuAndSlug(sku: String, campaignSlug: String?): Product {
            // Only sku and campaign slug are set; name is required, so it gets an empty string,
            // and every other field keeps its default.
            return Product(
                campaignSlug = campaignSlug,
                sku = sku,
                name = ""
            )
        }
    }

    fun hasVariants(): Boolean = variants.isNotEmpty()

    // True when every variant is either sold out or reserved
    fun noVariantsAvailable(): Boolean = hasVariants() && variants.all { it.isSoldOut || it.isReserved }

    // Like the other aggregate checks, this is false for a product with an empty variants list,
    // even though all() alone would return true there.
    fun allVariantsSoldOut() = hasVariants() && variants.all { it.isSoldOut }

    fun allVariantsReserved() = hasVariants() && variants.all { it.isReserved }

    // True only when every variant has a null or blank productSize.
    fun allVariantsWithWrongName() = hasVariants() && variants.all { it.productSize.isNullOrBlank() }

    // Data class copy is shallow, so the returned product holds the same ArrayList instance as
    // from, not a copy of it.
    fun copyVariants(from: Product): Product = copy(variants = from.variants)

    // Finds the variant whose sku equals this product's sku. The result is false when there are no
    // variants or none of them matches.
    fun isVariantSoldOut(): Boolean = if (hasVariants()) {
        val variantToExam = variants.find { it.sku == sku }
        variantToExam != null && variantToExam.isSoldOut
    } else {
        false
    }

    fun isVariantReserved(): Boolean = if (hasVariants()) {
        val variantToExam = variants.find { it.sku == sku }
        variantToExam != null && variantToExam.isReserved
    } else {
        false
    }

    // A null messageLineObject makes the comparison false; messageLineObject2 is not checked.
    fun isDeliveryHighlighted(): Boolean {
        return messageLineObject?.type == MessageLine.Type.HIGHLIGHT_DELIVERY_TIMES
    }

    // The quantity argument shadows the quantity property, so the caller's value is what gets
    // sent. twoMH takes the id of the first TwoMHObject and falls back to 0 when the list is
    // empty.
    fun toAddToCartParameter(quantity: Int): AddToCartParameter {
        val twoMH = twoMHObject.firstOrNull()?.id ?: 0
        return AddToCartParameter(
            sku, simpleSku, campaignSlug, twoMH, deliveryPromise, quantity
        )
    }
}
