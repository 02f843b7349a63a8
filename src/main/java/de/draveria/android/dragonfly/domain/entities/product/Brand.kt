/*
 * A serializable brand with a title and an optional URL, read from the JSON keys title and url.
 */
package de.draveria.android.dragonfly.domain.entities.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Brand(
    @SerialName("title")
    val title: String,
    @SerialName("url")
    val url: String?
) {
    /**
     * Sample brands, one with a URL and two without, which cover both forms of the nullable url.
     */
    companion object {
        val example1 = Brand("Homestead Line", "https://brand.example/n/homesteadline/")
        val example2 = Brand("Casa Elegante Designs", null)
        val example3 = Brand("Opulent Orchid Home Furnishings", null)
    }
}
