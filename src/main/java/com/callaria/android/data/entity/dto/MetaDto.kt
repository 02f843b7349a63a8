/*
 * Holds product metadata that Gson parses from JSON, with @SerializedName mapping snake_case or
 * otherwise differing keys onto Kotlin property names. Every property is nullable, so a key absent
 * from the payload leaves that property null.
 */
package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName

/**
 * Two image keys exist side by side: "_images" fills imagesDto while "images" fills images, and
 * each has its own DTO type.
 */
data class MetaDto(
    val sku: String?,
    val name: String?,
    val brand: BrandDto?,
    @SerializedName("related_products")
    val relatedProducts: List<String>?,
    @SerializedName("_images")
    val imagesDto: ImagesDto?,
    val images: BigImagesDto?,
    val link: String?,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    val ratingsInfo: RatingsInfoDto?,
    val hotspot: HotspotDto?,
    @SerializedName("black_friday_deal")
    val blackFridayDeal: Boolean?,
    @SerializedName("cyber_monday_deal")
    val cyberMondayDeal: Boolean?,
    @SerializedName("enable_fabric_sample")
    val enableFabricSamples: Boolean?,
    @SerializedName("sustainability_info")
    val sustainabilityInfo: SustainabilityInfoDto?,
    @SerializedName("assembly_service_info")
    val assemblyServiceInfo: AssemblyServiceInfoDto?,
    @SerializedName("real_col")
    val colorName: String?,
    @SerializedName("shipping_fee_info")
    val shippingFeeInfo: ShippingFeeInfoDto?,
    val position: Int?
)
