/*
 * Turns the Gson-deserialized overlay titles, selector texts and links into the domain
 * AdditionalProductsInfo. The four title and hint fields and the first link's href are all
 * required: if any of them is null, map returns null instead of a partly filled object. The two
 * bedding prefixes are optional.
 */
package com.callaria.android.data.entity.dto

import app.catalog.AdditionalProductsInfo
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class AdditionalProductsInfoDto(
    @SerializedName("main_select_overlay_title") val mainSelectionOverlayTitle: String?,
    @SerializedName("additional_select_overlay_title") val additionalSelectorOverlayTitle: String?,
    @SerializedName("additional_select_default") val additionalSelectorHint: String?,
    @SerializedName("additional_select_empty_selection") val additionalSelectorEmptySelection: String?,
    @SerializedName("additional_select_bedding_prefix") val additionalSelectorBeddingPrefix: String?,
    @SerializedName("main_select_bedding_prefix") val mainSelectorBeddingPrefix: String?,
    val links: List<LinkDto>?
) : Mappable<AdditionalProductsInfo> {

    /**
     * The nested let calls act as an all-non-null guard, and each check must pass before the
     * constructor is reached.
     */
    override fun map(): AdditionalProductsInfo? = mainSelectionOverlayTitle?.let {
        additionalSelectorOverlayTitle?.let {
            additionalSelectorHint?.let {
                additionalSelectorEmptySelection?.let {
                    // An absent or empty links list, or a first link without an href, makes the
                    // result null; links after the first are never read.
                    links?.firstOrNull()?.href?.let {

                        AdditionalProductsInfo(
                            mainSelectionOverlayTitle = mainSelectionOverlayTitle,
                            additionalSelectorOverlayTitle = additionalSelectorOverlayTitle,
                            additionalSelectorHint = additionalSelectorHint,
                            additionalSelectorEmptySelection = additionalSelectorEmptySelection,
                            productsLink = it,
                            additionalSelectorBeddingPrefix = additionalSelectorBeddingPrefix.orEmpty(),
                            mainSelectorBeddingPrefix = mainSelectorBeddingPrefix.orEmpty()
                        )
                    }
                }
            }
        }
    }
}
