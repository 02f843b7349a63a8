/*
 * Turns one JSON product-list element into either a promotion DTO or a product DTO, chosen by its
 * type field, and parses both with a private Gson that has the brand adapter registered.
 */
package com.callaria.android.data.entity.typeadapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.callaria.android.data.entity.BrandAdapter
import com.callaria.android.data.entity.dto.BrandDto
import com.callaria.android.data.entity.dto.IdsPromotionDto
import com.callaria.android.data.entity.dto.ProductDto
import com.callaria.android.data.entity.dto.ProductListItemDto
import java.lang.reflect.Type

private const val TYPE_KEY = "type"
private const val CONTENT_KEY = "content"
private const val INFUSION = "infusion"

class ProductListItemTypeAdapter : JsonDeserializer<ProductListItemDto<*>?> {

    /**
     * Built on first use; the passed context is ignored, so brand fields are parsed through this
     * instance.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(BrandDto::class.java, BrandAdapter())
            .create()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProductListItemDto<*>? {
        // A missing element or JSON null yields null instead of an item.
        return if (json != null && !json.isJsonNull) {
            val jsonObject = json.asJsonObject

            // Only the infusion type takes this branch and parses the content field; a missing
            // type falls through to a product.
            if (jsonObject.get(TYPE_KEY)?.asString == INFUSION) {
                gson.fromJson(
                    jsonObject.get(CONTENT_KEY),
                    IdsPromotionDto::class.java
                )
            } else {
                gson.fromJson(
                    json,
                    ProductDto::class.java
                )
            }
        } else null
    }
}
