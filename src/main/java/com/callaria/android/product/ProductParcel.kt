package com.callaria.android.product

import android.os.Parcelable
import app.brands.Brand
import app.catalog.Image2 as Image
import app.catalog.Product2 as Product
import app.catalog.SimpleProduct
import kotlinx.parcelize.Parcelize

/**
 * Parcelable model for the [SimpleProduct].
 */
@Parcelize
class ProductParcel internal constructor(
    val sku: String,
    val simpleSku: String,
    private val simpleBigImageUrl: String,
    private val name: String,
    private val standardImage: ImageParcel?,
    private val heroImage: ImageParcel?,
    private val brand: String?,
    private val price: PriceParcel,
    private val specialPrice: PriceParcel?,
    private val size: String,
    private val colorVariants: List<String>,
    private val numberOfSimples: Int,
    private val quantity: Int,
    private val deliveryInfoBase: DeliveryInfoParcel?,
    private val arModel: ArModelParcel?,
    private val energyEfficiency: EnergyEfficiencyParcel?,
    private val simplePosition: Int,
    private val assemblyService: AssemblyServiceParcel?,
    private val assemblyServiceInfo: AssemblyServiceInfoParcel?,
    private val textBadge: TextBadgeParcel?,
    private val images: List<String>,
    private val videos: List<VideoParcel>
) : Parcelable {

    /**
     * Compares every constructor field, nullable ones included. The class is not a data class, so
     * a field added to the constructor must also be added here, in hashCode and in toString to
     * keep the three consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductParcel) return false

        if (sku != other.sku) return false
        if (simpleSku != other.simpleSku) return false
        if (simpleBigImageUrl != other.simpleBigImageUrl) return false
        if (name != other.name) return false
        if (standardImage != other.standardImage) return false
        if (heroImage != other.heroImage) return false
        if (brand != other.brand) return false
        if (price != other.price) return false
        if (specialPrice != other.specialPrice) return false
        if (size != other.size) return false
        if (colorVariants != other.colorVariants) return false
        if (numberOfSimples != other.numberOfSimples) return false
        if (quantity != other.quantity) return false
        if (deliveryInfoBase != other.deliveryInfoBase) return false
        if (arModel != other.arModel) return false
        if (energyEfficiency != other.energyEfficiency) return false
        if (simplePosition != other.simplePosition) return false
        if (assemblyService != other.assemblyService) return false
        if (assemblyServiceInfo != other.assemblyServiceInfo) return false
        if (textBadge != other.textBadge) return false
        if (images != other.images) return false
        if (videos != other.videos) return false

        return true
    }

    /**
     * Folds each field in the same order as equals with the usual multiply-by-31 step, counting a
     * null field as 0, so equal parcels always hash alike; Int overflow simply wraps. For example,
     * if sku and simpleSku hash to 1 and 2, the running value after the next line is 31 * 1 + 2 =
     * 33.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + simpleSku.hashCode()
        result = 31 * result + simpleBigImageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (standardImage?.hashCode() ?: 0)
        result = 31 * result + (heroImage?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (specialPrice?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + colorVariants.hashCode()
        result = 31 * result + numberOfSimples.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (deliveryInfoBase?.hashCode() ?: 0)
        result = 31 * result + (arModel?.hashCode() ?: 0)
        result = 31 * result + (energyEfficiency?.hashCode() ?: 0)
        result = 31 * result + simplePosition.hashCode()
        result = 31 * result + (assemblyService?.hashCode() ?: 0)
        result = 31 * result + (assemblyServiceInfo?.hashCode() ?: 0)
        result = 31 * result + (textBadge?.hashCode() ?: 0)
        result = 31 * result + images.hashCode()
        result = 31 * result + videos.hashCode()
        return result
    }

    /**
     * Lists every field, including private ones, so a logged parcel shows its full content.
     */
    override fun toString(): String =
        "ProductParcel(sku=$sku, simpleSku=$simpleSku, simpleBigImageUrl=$simpleBigImageUrl, name=$name" +
            ", standardImage=$standardImage, heroImage=$heroImage, brand=$brand, price=$price" +
            ", specialPrice=$specialPrice, size=$size, colorVariants=$colorVariants" +
            ", numberOfSimples=$numberOfSimples, quantity=$quantity, deliveryInfoBase=$deliveryInfoBase" +
            ", arModel=$arModel, energyEfficiency=$energyEfficiency, simplePosition=$simplePosition" +
            ", assemblyService=$assemblyService, assemblyServiceInfo=$assemblyServiceInfo" +
            ", textBadge=$textBadge, images=$images, videos=$videos)"

    /**
     * Rebuilds a domain simple together with a fresh parent product. The price is mapped once and
     * the same result is given to both the product and the simple.
     */
    fun toDomainProduct(shouldMapImage: Boolean = false): SimpleProduct {
        val domainBrand = brand?.let { Brand(name = it) }
        val domainPrice = price.map()
        val domainSpecialPrice = specialPrice?.map()
        val domainDeliveryInfo = deliveryInfoBase?.map()
        // Used for both images when shouldMapImage is false or the parcel holds no image, for
        // instance after a factory call with shouldIncludeImage false, so the rebuilt product
        // always gets non-null images.
        val placeholderImage = Image("placeholder", 0, 0)
        val image =
            if (shouldMapImage) standardImage?.map() ?: placeholderImage else placeholderImage
        val heroImage =
            if (shouldMapImage) heroImage?.map() ?: placeholderImage else placeholderImage

        // The parent starts with an empty simples list and an empty link, since neither is stored
        // in the parcel; simples is filled below once the simple exists.
        val product = Product(
            sku = sku,
            name = name,
            standardImage = image,
            heroImage = heroImage,
            brand = domainBrand,
            price = domainPrice,
            simples = arrayListOf(),
            link = "",
            assemblyServiceInfo = assemblyServiceInfo?.map()
        )

        // A stored delivery info becomes a one-element list, and a missing one becomes an empty
        // list.
        val domainSimple = SimpleProduct(
            product = product,
            sku = simpleSku,
            price = domainPrice,
            specialPrice = domainSpecialPrice,
            size = size,
            quantity = quantity,
            images = images,
            bigImage = simpleBigImageUrl,
            videos = videos.map { it.map() },
            colorVariants = colorVariants,
            deliveryInfo = domainDeliveryInfo?.let { arrayListOf(it) } ?: arrayListOf(),
            arModel = arModel?.map(),
            energyEfficiency = energyEfficiency?.map(),
            position = simplePosition,
            assemblyService = assemblyService?.map(),
            textBadge = textBadge?.map()
        )

        // Restores the parent's simples count by adding the same instance numberOfSimples times.
        // With 3, product.simples holds this one object three times; with 0 it stays empty and the
        // returned simple is absent from its own product's list.
        repeat(numberOfSimples) { product.simples.add(domainSimple) }
        // Returns the simple, not the product; callers reach the product through its product
        // field.
        return domainSimple
    }

    companion object {
        /**
         * Takes all variant data from product.firstSimple, which the not-null assertions require
         * to be present, or a NullPointerException is thrown. Other simples contribute only their
         * count through numberOfSimples. Images are copied only when shouldIncludeImage is true
         * and are null otherwise.
         */
        fun fromDomainProduct(
            product: Product,
            shouldIncludeImage: Boolean = false
        ): ProductParcel =
            ProductParcel(
                sku = product.sku,
                simpleSku = product.firstSimple!!.sku,
                simpleBigImageUrl = product.firstSimple!!.bigImage,
                name = product.name,
                standardImage = if (shouldIncludeImage) ImageParcel.fromImage(product.standardImage) else null,
                heroImage = if (shouldIncludeImage) ImageParcel.fromImage(product.heroImage) else null,
                brand = product.brand?.name,
                price = PriceParcel.fromPrice(product.firstSimple!!.price),
                specialPrice = product.firstSimple!!.specialPrice?.let { PriceParcel.fromPrice(it) },
                quantity = product.firstSimple!!.quantity,
                size = product.firstSimple!!.size,
                colorVariants = product.firstSimple!!.colorVariants,
                numberOfSimples = product.simples.size,
                deliveryInfoBase = DeliveryInfoParcel.fromDeliveryInfo(product.firstSimple!!.deliveryInfo),
                arModel = product.firstSimple!!.arModel?.let(ArModelParcel.Factory::fromArModel),
                energyEfficiency = product.firstSimple!!.energyEfficiency?.let(
                    EnergyEfficiencyParcel.Companion::fromEnergyEfficiency
                ),
                simplePosition = product.firstSimple!!.position,
                assemblyService = product.firstSimple!!.assemblyService?.let(
                    AssemblyServiceParcel.Factory::fromAssemblyService
                ),
                assemblyServiceInfo = product.assemblyServiceInfo?.let(
                    AssemblyServiceInfoParcel.Factory::fromAssemblyServiceInfo
                ),
                textBadge = product.firstSimple!!.textBadge?.let(TextBadgeParcel.Companion::fromTextBadge),
                images = product.firstSimple!!.images,
                videos = product.firstSimple!!.videos.map { VideoParcel.fromVideo(it) }
            )

        /**
         * Same mapping as fromDomainProduct, but from the given simple. Name, brand, images,
         * assembly service info and the simples count are read from its owning product, so no
         * not-null assertion is needed.
         */
        fun fromSimpleProduct(
            simple: SimpleProduct,
            shouldIncludeImage: Boolean = false
        ): ProductParcel =
            ProductParcel(
                sku = simple.product.sku,
                simpleSku = simple.sku,
                simpleBigImageUrl = simple.bigImage,
                name = simple.product.name,
                standardImage = if (shouldIncludeImage) ImageParcel.fromImage(simple.product.standardImage) else null,
                heroImage = if (shouldIncludeImage) ImageParcel.fromImage(simple.product.heroImage) else null,
                brand = simple.product.brand?.name,
                price = PriceParcel.fromPrice(simple.price),
                specialPrice = simple.specialPrice?.let { PriceParcel.fromPrice(it) },
                quantity = simple.quantity,
                size = simple.size,
                colorVariants = simple.colorVariants,
                numberOfSimples = simple.product.simples.size,
                deliveryInfoBase = DeliveryInfoParcel.fromDeliveryInfo(simple.deliveryInfo),
                arModel = simple.arModel?.let(ArModelParcel.Factory::fromArModel),
                energyEfficiency = simple.energyEfficiency?.let(
                    EnergyEfficiencyParcel.Companion::fromEnergyEfficiency
                ),
                simplePosition = simple.position,
                assemblyService = simple.assemblyService?.let(
                    AssemblyServiceParcel.Factory::fromAssemblyService
                ),
                assemblyServiceInfo = simple.product.assemblyServiceInfo?.let(
                    AssemblyServiceInfoParcel.Factory::fromAssemblyServiceInfo
                ),
                textBadge = simple.textBadge?.let(TextBadgeParcel.Companion::fromTextBadge),
                images = simple.images,
                videos = simple.videos.map { VideoParcel.fromVideo(it) }
            )
    }
}
