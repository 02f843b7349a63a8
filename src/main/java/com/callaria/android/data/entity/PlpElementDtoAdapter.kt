/*
 * Chooses the concrete product-listing element from the object's "type" string and builds a
 * PlpBannerElementDto or a PlpSliderElementDto. Both branches hand the "content" element to a new
 * Gson with a lazily built type token, so content is parsed with Gson defaults rather than through
 * the calling context. A null input, a missing type, or any type other than the two known ones
 * yields null.
 */
package com.callaria.android.data.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.PlpBannerElementDto
import com.callaria.android.data.entity.dto.PlpBannerItemContentDto
import com.callaria.android.data.entity.dto.PlpElementDto
import com.callaria.android.data.entity.dto.PlpSliderElementDto
import com.callaria.android.data.entity.dto.PlpSliderItemContentListDto
import java.lang.reflect.Type

class PlpElementDtoAdapter: JsonDeserializer<PlpElementDto> {

    private val plpBannerElementContentType: Type by lazy { object : TypeToken<PlpBannerItemContentDto>() {}.type }
    private val plpSliderElementContentType: Type by lazy { object : TypeToken<PlpSliderItemContentListDto>() {}.type }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): PlpElementDto? {
        if (json == null || json.isJsonNull) return null

        // The type is checked first, so an element without one is dropped before its content is
        // read.
        val type = json.asJsonObject.get("type")?.asString ?: return null
        val jObject = json.asJsonObject

        return when (type) {
            "plp_banner" -> {
                val content: PlpBannerItemContentDto =
                    Gson().fromJson(jObject.get("content"), plpBannerElementContentType)
                // Banners carry a name but no title or row position.
                PlpBannerElementDto(
                    type = type,
                    name = jObject.get("name")?.asString,
                    content = content
                )
            }
            "plp_slider" -> {
                val title = jObject.get("title")?.asString
                // Stays null when the key is absent; when present it must be a number that fits an
                // Int.
                val positionAfterProductRows = jObject.get("positionAfterProductRows")?.asInt
                val content: PlpSliderItemContentListDto =
                    Gson().fromJson(jObject.get("content"), plpSliderElementContentType)
                PlpSliderElementDto(
                    type = type,
                    title = title,
                    positionAfterProductRows = positionAfterProductRows,
                    content = content
                )
            }
            else -> null
        }
    }
}
