/*
 * Data-layer payload in which every field is nullable, and SerializedName maps the hyphenated and
 * underscored JSON keys to camel-case properties.
 */
package de.draveria.shared.web.entities

import com.google.gson.annotations.SerializedName

data class Datalayer(
    val pageType: String?,
    val platform: String?,
    @SerializedName("user-id")
    val userId: String?,
    @SerializedName("user-login_check")
    val userLoginCheck: Float?,
    val event: String?,
    val ecommerce: Ecommerce?,
    @SerializedName("productcode_json")
    val productcodeJson: String?
)
