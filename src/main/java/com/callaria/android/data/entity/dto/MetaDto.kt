package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so absent keys can be held as null. "_images" fills imagesDto and
 * "images" fills the separate images field; these are two distinct JSON keys, not aliases.
 */
data class MetaDto(
    val sku: String?,
    val name: String?,
    val brand: BrandDto?,
    @JsonFieldName("related_products")
    val relatedProducts: List<String>?,
    @JsonFieldName("_images")
    val imagesDto: ImagesDto?,
    val images: BigImagesDto?,
    val link: String?,
    @JsonFieldName("additional_info")
    val additionalInfo: String?,
    val ratingsInfo: RatingsInfoDto?,
    val hotspot: HotspotDto?,
    @JsonFieldName("black_friday_deal")
    val blackFridayDeal: Boolean?,
    @JsonFieldName("cyber_monday_deal")
    val cyberMondayDeal: Boolean?,
    @JsonFieldName("enable_fabric_sample")
    val enableFabricSamples: Boolean?,
    @JsonFieldName("sustainability_info")
    val sustainabilityInfo: SustainabilityInfoDto?,
    @JsonFieldName("assembly_service_info")
    val assemblyServiceInfo: AssemblyServiceInfoDto?,
    @JsonFieldName("real_col")
    val colorName: String?,
    @JsonFieldName("shipping_fee_info")
    val shippingFeeInfo: ShippingFeeInfoDto?,
    val position: Int?
)
