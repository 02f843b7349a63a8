package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName as JsonFieldName

data class SimpleMetaDto(
    val sku: String?,
    val price: PriceDto?,
    val links: List<LinkDto>?,
    @JsonFieldName("special_price")
    val specialPrice: PriceDto?,
    val quantity: String?,
    val size: String?,
    @JsonFieldName("details_pdp")
    val pdpDetails: List<DetailsPdpDto>?,
    @JsonFieldName("color_variants")
    val colorVariants: List<String>?,
    @JsonFieldName("delivery_info")
    val deliveryInfo: List<DeliveryInfoDto>?,
    @JsonFieldName("_images")
    val images: ImagesDto?,
    @JsonFieldName("_videos")
    val videos: List<VideoDto>?,
    val soldOut: Boolean?,
    val installments: InstallmentsDto?,
    @JsonFieldName("is_requested_simple")
    val isRequestedSimple: Boolean?,
    @JsonFieldName("text_badge")
    val textBadgeDto: TextBadgeDto?,
    @JsonFieldName("ar_model")
    val arModelDto: ArModelDto?,
    @JsonFieldName("energy_efficiency")
    val energyEfficiency: EnergyEfficiencyDto?,
    val position: Int?,
    @JsonFieldName("assembly_service")
    val assemblyService: AssemblyServiceDto?,
    @JsonFieldName("additional_products")
    val additionalProductsInfo: AdditionalProductsInfoDto?
)
