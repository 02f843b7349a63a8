/*
 * Lets Gson read a theme-day value that arrives either as an object with banner_homepage and
 * banner_detail keys or as a bare string. An object fills both fields, and a missing or JSON-null
 * key becomes null. A bare string fills only the detail banner. A null input, a number or a
 * boolean yields null.
 */
package de.draveria.android.data.retrofit.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.draveria.android.data.entity.dto.campaign.ThemeDayDto

import java.lang.reflect.Type

class ThemeDayTypeAdapter : JsonDeserializer<ThemeDayDto> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ThemeDayDto? {

        if (json != null && !json.isJsonPrimitive) {
            val jsonObject = json.asJsonObject
            // The check `?.isJsonNull != false` is true both when the key is absent (get returns
            // null, so null != false holds) and when the key holds JSON null.
            val bannerDetail = if (jsonObject.get("banner_detail")?.isJsonNull != false) {
                null
            } else {
                jsonObject.get("banner_detail").asString
            }
            val bannerHomepage = if (jsonObject.get("banner_homepage")?.isJsonNull != false) {
                null
            } else {
                jsonObject.get("banner_homepage").asString
            }
            return ThemeDayDto(
                bannerHomepage = bannerHomepage,
                bannerDetail = bannerDetail
            )
        } else {
            // A plain string value is treated as the detail banner only
            return json?.takeIf { it.isJsonPrimitive }?.takeIf { it.asJsonPrimitive.isString }?.let {
                ThemeDayDto(
                    bannerHomepage = null,
                    bannerDetail = it.asString
                )
            }
        }
    }
}
