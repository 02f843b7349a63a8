/*
 * Raw content of a product looks slider, which ProductLooksDto validates and maps.
 */
package com.callaria.android.data.entity.dto

data class ProductLooksContentDto(
    val type: String?,
    val title: String,
    val button: HomeItemButtonDto?,
    val items: List<ProductLooksItemDto>,
    val productTheme: ThemeDto?
)
