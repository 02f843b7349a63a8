/*
 * Builds a FilterDto from a filter object, turning its "values" into a string-to-string map keyed
 * as in the JSON. The values are first written back to text so that the literal false, which may
 * come in place of an object, can be spotted and replaced with an empty map. Any other value is
 * parsed as a map.
 */
package com.callaria.android.data.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.FilterDto
import java.lang.reflect.Type
import java.util.LinkedHashMap

class FilterDtoAdapter: JsonDeserializer<FilterDto> {

    private val mapType: Type by lazy { object : TypeToken<Map<String, String>>() {}.type }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext) =
        if (json == null || json.isJsonNull) {
            null
        } else {
            val jObject = json.asJsonObject
            val valuesString = jObject.get("values").toString()
            val values = if (valuesString.equals("false", true)) {
                LinkedHashMap<String, String>() //to avoid crashes in filters. we send an empty hashmap in case "values": false
            } else {
                val parser = Gson()
                parser.fromJson<Map<String, String>>(valuesString, mapType)!! as Map<String, String>
            }
            // name, display_name and type must all be present, since asString is called on them
            // without a null check.
            FilterDto(
                    name = jObject.get("name").asString,
                    displayName = jObject.get("display_name").asString,
                    type = jObject.get("type").asString,
                    values = values
            )
        }
}
