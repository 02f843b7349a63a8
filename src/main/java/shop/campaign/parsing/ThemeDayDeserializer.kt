package shop.campaign.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import de.draveria.android.data.entity.dto.campaign.ThemeDayDto
import java.lang.reflect.Type

/**
 * Accepts an object, in which either banner may be absent, or a bare string. Any other input, or
 * null, yields null.
 */
class ThemeDayDeserializer : JsonDeserializer<ThemeDayDto> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ThemeDayDto? {
        return if (json?.isJsonObject == true) {
            val jsonObject = json.asJsonObject
            // An explicit JSON null maps to a null banner rather than a string.
            val detailBanner = jsonObject["banner_detail"]?.takeUnless { it.isJsonNull }?.asString
            val mainBanner = jsonObject["banner_homepage"]?.takeUnless { it.isJsonNull }?.asString
            return ThemeDayDto(mainBanner, detailBanner)
        } else if (json is JsonPrimitive && json.isString){
            // a plain string value is taken as the detail banner
            val detailBanner = json.asString
            ThemeDayDto(null, detailBanner)
        } else {
            null
        }
    }
}
