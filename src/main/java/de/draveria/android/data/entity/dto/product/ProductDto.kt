/*
 * Turns a product record parsed by Gson into a domain Product, renaming snake-case JSON fields
 * through SerializedName and passing text through translate with an optional AppTranslator. map
 * gives null when the SKU or the translated name is missing. Otherwise it settles the campaign
 * slug and maps the variants one level deep. It then derives the sold-out flag, the reserved flag
 * and the formatted prices from whether any variant survived mapping. Nested DTOs map themselves,
 * and list entries that map to null are dropped. mapGridContent lets the class serve as grid
 * content by calling map with default arguments.
 */
package de.draveria.android.data.entity.dto.product

import text.translate

import de.draveria.android.data.entity.dto.campaign.GridContentDto
import de.draveria.android.data.entity.dto.campaign.MessageLineDto
import de.draveria.android.data.entity.dto.campaign.SharingOptionsDto
import de.draveria.domain.entities.product.Product

import com.google.gson.annotations.SerializedName

import translation.AppTranslator

/**
 * Value of prices_display_type that isStandardPrice treats as the one non-standard price type.
 */
const val PRICE_TYPE_OUR = "our_price"

/**
 * Every constructor parameter has a default, so an instance can come from JSON that carries any
 * subset of fields; variants and the two variant flags are var and can be replaced after parsing.
 */
data class ProductDto(
    val campaignSlug: String? = null,
    val sku: String? = null,
    @SerializedName("simple_sku")
    val simpleSku: String? = null,
    val name: String? = null,
    val displayAsOutOfStock: Int? = null,
    val specialBadge: SpecialBadgeDto? = null,
    @SerializedName("prices_display_type")
    val priceType: String? = null,
    val price: Float? = null,
    @SerializedName("price_formatted")
    val priceFormatted: String? = null,
    val originalPrice: Float? = null,
    @SerializedName("originalPrice_formatted")
    val originalPriceFormatted: String? = null,
    val basePrice: String? = null,
    val lastCheapestPrice: Float? = null,
    val formattedLastCheapestPrice: String? = null,
    @SerializedName("value_propositions")
    val valuePropositions: List<ValuePropositionDto>? = emptyList(),
    val installments: String? = null,
    val reserved: Int? = null,
    val soldOut: Int? = null,
    val quantity: Int? = null,
    val reservedQuantity: Int? = null,
    val imageHighRes: String? = null,
    val brandNameForThemeCampaigns: String? = null,
    val showPromotionIcon: Int = 0,
    val variantHash: String? = null,
    var variants: List<ProductDto>? = null,
    var variantSoldOut: Int = 0,
    var variantReserved: Int = 0,
    val color: String? = null,
    val mainMaterial: String? = null,
    val measures: String? = null,
    val details: String? = null,
    val careLabel: String? = null,
    val description: String? = null,
    val descriptionLabel: String? = null,
    val shipmentCostComment: String? = null,
    @SerializedName("shipping_rule_description")
    val shippingRuleDescription: String? = null,
    val images: List<ProductImageDto>? = null,
    val deliveryPeriod: String? = null,
    @SerializedName("deliveryPromiseRaw")
    val deliveryPromise: String? = null,
    val productSize: String? = null,
    val trivia: TriviaDto? = null,
    val brandDescription: String? = null,
    val skuSupplierConfig: String? = null,
    val availableStock: Int? = null,
    @SerializedName("expectedPC2")
    val profitContribution: String? = null,
    @SerializedName("message_line_object")
    val messageLineObject: MessageLineDto? = null,
    @SerializedName("message_line2_object")
    val messageLineObject2: MessageLineDto? = null,
    val twoMHObject: List<TwoMHObjectDto>? = null,
    val singleBrandCampaign: Boolean? = null,
    @SerializedName("sharing_options")
    val sharingOptions: SharingOptionsDto? = null,
    val campaigns: List<CampaignSlugDto>? = emptyList(),
    val shippingInfoOverlayLink: String? = null
) : GridContentDto<Product> {

    // Minimal product holding only SKU, price and quantity
    constructor(
        sku: String?,
        price: Float,
        quantity: Int,
    ) : this(
        sku = sku,
        price = price as Float?,
        quantity = quantity,
    )

    // True for a null type and for any string other than "our_price"; for example "sale" gives
    // true and "our_price" gives false.
    private val isStandardPrice: Boolean
        get() = priceType == null || priceType != "our_price"

    // ignoreVariants skips variant mapping entirely, and a non-null campaignSlug argument
    // overrides the slugs stored on this record.
    fun map(ignoreVariants: Boolean = false, campaignSlug: String? = null, appTranslator: AppTranslator? = null): Product? {
        val productSku = sku ?: return null
        val translatedName = translate(name, appTranslator) ?: return null
        // The local shadows the parameter, with precedence argument, then the first campaigns
        // entry, then the own field; with a null argument and campaigns = [CampaignSlugDto(null)],
        // firstOrNull() yields a null slug, so the own campaignSlug is used.
        val campaignSlug = campaignSlug ?: campaigns?.firstOrNull()?.campaignSlug ?: this.campaignSlug
        val productVariants: ArrayList<Product> = when (ignoreVariants) {
            true -> arrayListOf()
            // Variants are mapped with ignoreVariants = true so their own variants are never
            // expanded, and they receive the resolved slug; variants lacking a SKU or name are
            // dropped, so this list can be empty even when variants is not.
            false -> arrayListOf(*(variants?.mapNotNull { it.map(true, campaignSlug, appTranslator) } ?: emptyList()).toTypedArray())
        }

        // The flags are Ints where only 1 counts, and 0, 2 or null all mean false; with no mapped
        // variants, soldOut 0 and displayAsOutOfStock 1 still give true.
        val isSoldOut: Boolean = when (productVariants.isNotEmpty()) {
            true -> variantSoldOut == 1
            false -> {
                when {
                    soldOut == 1 -> true
                    displayAsOutOfStock == 1 -> true
                    else -> false
                }
            }
        }

        // With mapped variants only variantReserved decides, and the record's own reserved value
        // is ignored.
        val isReserved: Boolean = when (productVariants.isNotEmpty()) {
            true -> variantReserved == 1
            false -> reserved == 1
        }

        // The formatted string goes through translate only when variants were mapped; otherwise it
        // is passed on unchanged, and a null priceFormatted stays null in both cases.
        val price = when (productVariants.isNotEmpty()) {
            true -> priceFormatted?.let { translate(it, appTranslator) }
            false -> priceFormatted
        }
        val originalPrice = when (productVariants.isNotEmpty()) {
            true -> originalPriceFormatted?.let { translate(it, appTranslator) }
            false -> originalPriceFormatted
        }

        // The local price and originalPrice shadow the properties and fill only the formatted
        // fields, while this.price and this.originalPrice pass the raw floats. A null quantity
        // becomes 0, and null lists become empty lists.
        return Product(
            campaignSlug = campaignSlug,
            sku = productSku,
            simpleSku = simpleSku,
            name = translatedName,
            displayAsOutOfStock = displayAsOutOfStock,
            specialBadge = specialBadge?.map(appTranslator),
            hasStandardPriceType = isStandardPrice,
            price = this.price,
            priceFormatted = price,
            originalPrice = this.originalPrice,
            originalPriceFormatted = originalPrice,
            basePrice = basePrice,
            installments = translate(installments, appTranslator),
            quantity = quantity ?: 0,
            reservedQuantity = reservedQuantity,
            imageHighRes = imageHighRes,
            brandNameForThemeCampaigns = brandNameForThemeCampaigns,
            showPromotionIcon = showPromotionIcon,
            variantHash = variantHash,
            variants = productVariants,
            isReserved = isReserved,
            isSoldOut = isSoldOut,
            color = translate(color, appTranslator),
            mainMaterial = translate(mainMaterial, appTranslator),
            measures = translate(measures, appTranslator),
            details = translate(details, appTranslator),
            careLabel = translate(careLabel, appTranslator),
            description = translate(description, appTranslator),
            descriptionLabel = translate(descriptionLabel, appTranslator),
            shipmentCostComment = translate(shipmentCostComment, appTranslator),
            shippingRuleDescription = translate(shippingRuleDescription, appTranslator),
            images = images?.mapNotNull { it.map() } ?: emptyList(),
            deliveryPeriod = translate(deliveryPeriod, appTranslator),
            deliveryPromise = translate(deliveryPromise, appTranslator),
            productSize = productSize,
            trivia = trivia?.map(appTranslator),
            brandDescription = translate(brandDescription, appTranslator),
            skuSupplierConfig = skuSupplierConfig,
            availableStock = availableStock,
            profitContribution = profitContribution,
            messageLineObject = messageLineObject?.map(appTranslator),
            messageLineObject2 = messageLineObject2?.map(appTranslator),
            twoMHObject = twoMHObject?.mapNotNull { it.map(appTranslator) } ?: emptyList(),
            singleBrandCampaign = singleBrandCampaign,
            sharingOptions = sharingOptions?.map(),
            campaigns = campaigns?.mapNotNull { it.campaignSlug } ?: emptyList(),
            valuePropositions = valuePropositions?.mapNotNull { it.map(appTranslator) } ?: emptyList(),
            lastCheapestPrice = lastCheapestPrice,
            formattedLastCheapestPrice = formattedLastCheapestPrice,
            shippingInfoOverlayLink = shippingInfoOverlayLink
        )
    }

    // The type argument is unused; variants are mapped and no slug override is passed.
    override fun mapGridContent(type: String, appTranslator: AppTranslator?): Product? = map(appTranslator = appTranslator)

    // Shows only a few fields, listing just the images that map successfully, so an image missing
    // any of its four fields is left out; a null brand prints as an empty string.
    override fun toString(): String =
        "Product(sku='$sku', name='$name', brand=${brandNameForThemeCampaigns.orEmpty()}, price='$price', images=${images?.mapNotNull { it.map() }.orEmpty()})"
}
