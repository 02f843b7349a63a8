/*
 * Reads a brand that the JSON may send either as a full object or as a bare string. An object is
 * read key by key, each missing key becoming null, and its "links" array is parsed by a new Gson
 * with the list type. A string becomes a BrandDto holding only the name, and any other primitive
 * yields null.
 */
package com.callaria.android.data.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.BrandDto
import com.callaria.android.data.entity.dto.LinkDto
import java.lang.reflect.Type

class BrandAdapter : JsonDeserializer<BrandDto> {

    private val listType: Type by lazy { object : TypeToken<List<LinkDto>>() {}.type }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext) =
        when {
            json != null && json.isJsonObject -> {
                val jsonBrand = json.asJsonObject
                val parser = Gson()
                // A missing "links" key gives a null string, for which Gson's fromJson returns
                // null, so links stays null instead of failing.
                val links: List<LinkDto>? = parser.fromJson(jsonBrand.get("links")?.toString(), listType)
                BrandDto(jsonBrand.get("id_catalog_brand")?.asString,
                         jsonBrand.get("name")?.asString,
                         jsonBrand.get("url_key")?.asString,
                         jsonBrand.get("brand_show")?.asBoolean,
                         links,
                         jsonBrand.get("href")?.asString,
                         jsonBrand.get("description")?.asString)
            }
            else -> {
                // A plain string value carries only the brand name
                val primitive = json as JsonPrimitive
                // Numbers and booleans are not taken as names, so they produce no brand at all.
                if (primitive.isString) {
                    BrandDto(id = null,
                             name = primitive.asString,
                             urlKey = null,
                             isShown = null,
                             links = null,
                             href = null,
                             description = null)
                } else {
                    null
                }
            }
        }
}
