/*
 * Picks, for each grid element, the DTO class Gson should parse it into, and parses it with a
 * lazily created plain Gson instance.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import de.draveria.android.data.entity.dto.campaign.GridContentDto
import de.draveria.android.data.entity.dto.product.ProductDto

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

private const val HEADLINE = "headline"

class ContentInfusionTypeAdapter : JsonDeserializer<GridContentDto<*>> {
    private val gson by lazy { Gson() }

    // Content infusions are recognized by their headline field, everything else is a product
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GridContentDto<*> {
        // The search covers the whole serialized element, so "headline" anywhere, even in a nested
        // value, selects ContentInfusionDto; a null element selects ProductDto.
        val jsonClass = if (json == null || !json.toString().contains(HEADLINE)) {
            ProductDto::class.java
        } else {
            ContentInfusionDto::class.java
        }
        return gson.fromJson(json, jsonClass)
    }
}
