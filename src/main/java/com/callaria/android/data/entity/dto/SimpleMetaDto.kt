/*
 * Holds one simple product's metadata as Gson parses it from JSON, with no logic of its own. Every
 * field is nullable, so code that reads it must handle keys the payload leaves out.
 */
package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties read the quoted JSON key, such as "_images" for images. The rest match
 * their own names, so soldOut reads the key "soldOut", not "sold_out".
 */
data class SimpleMetaDto(
    val sku: String?,
    val price: PriceDto?,
    val links: List<LinkDto>?,
    @SerializedName("special_price")
    val specialPrice: PriceDto?,
    val quantity: String?,
    val size: String?,
    @SerializedName("details_pdp")
    val pdpDetails: List<DetailsPdpDto>?,
    @SerializedName("color_variants")
    val colorVariants: List<String>?,
    @SerializedName("delivery_info")
    val deliveryInfo: List<DeliveryInfoDto>?,
    @SerializedName("_images")
    val images: ImagesDto?,
    @SerializedName("_videos")
    val videos: List<VideoDto>?,
    val soldOut: Boolean?,
    val installments: InstallmentsDto?,
    @SerializedName("is_requested_simple")
    val isRequestedSimple: Boolean?,
    @SerializedName("text_badge")
    val textBadgeDto: TextBadgeDto?,
    @SerializedName("ar_model")
    val arModelDto: ArModelDto?,
    @SerializedName("energy_efficiency")
    val energyEfficiency: EnergyEfficiencyDto?,
    val position: Int?,
    @SerializedName("assembly_service")
    val assemblyService: AssemblyServiceDto?,
    @SerializedName("additional_products")
    val additionalProductsInfo: AdditionalProductsInfoDto?
)
