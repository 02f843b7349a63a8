/*
 * Turns an applied-filter JSON object into an AppliedFilterDto whose values are a list of strings.
 * The "type" field decides how "values" is read: for the range filter type it is an object whose
 * values are kept, otherwise it is an array of strings. The chosen list is stored in a field,
 * overwritten on every call, and then passed to the DTO with the raw type string.
 */
package com.callaria.android.data.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.AppliedFilterDto
import com.callaria.android.domain.product.plp.FilterType
import java.lang.reflect.Type

class AppliedFilterDtoAdapter : JsonDeserializer<AppliedFilterDto> {

    private val mapType: Type by lazy { object : TypeToken<Map<String, String>>() {}.type }
    private val listType: Type by lazy { object : TypeToken<List<String>>() {}.type }
    private lateinit var valuesElement: ArrayList<String>

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ) =
        if (json == null || json.isJsonNull) {
            null
        } else {
            val jObject = json.asJsonObject
            // The match ignores letter case, so the server's spelling of the type may differ in
            // case from the enum text.
            if (jObject.get("type").asString.equals(
                    FilterType.RANGE.toString(),
                    ignoreCase = true
                )
            ) {
                val parser = Gson()
                val mapValues =
                    parser.fromJson<Map<String, String>>(jObject.get("values").asJsonObject, mapType) as Map<String, String>
                // Only the map's values are kept and its keys are dropped, in JSON order; e.g.
                // {"min":"10","max":"50"} yields ["10","50"].
                valuesElement = ArrayList(mapValues.values)
            } else {
                val parser = Gson()
                val arrayValues: ArrayList<String> =
                    parser.fromJson(jObject.get("values").toString(), listType)!!
                valuesElement = arrayValues
            }
            AppliedFilterDto(type = jObject.get("type").asString, values = valuesElement)
        }
}
