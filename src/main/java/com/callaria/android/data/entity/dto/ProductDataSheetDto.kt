/*
 * Product data sheet link, mapped to the domain type only when both its text and url are present;
 * otherwise null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.ProductDataSheet
import com.callaria.android.data.entity.Mappable

data class ProductDataSheetDto(
    val text: String?,
    val url: String?
) : Mappable<ProductDataSheet> {
    override fun map(): ProductDataSheet? = if (text != null && url != null) {
        ProductDataSheet(text, url)
    } else {
        null
    }
}
