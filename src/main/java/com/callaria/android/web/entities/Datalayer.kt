/*
 * Holds one Gson-parsed record; @SerializedName maps the hyphenated and underscored JSON keys, and
 * a missing key leaves its nullable property null.
 */
package com.callaria.android.web.entities

import com.google.gson.annotations.SerializedName

data class Datalayer(
    val pageType: String?,
    val platform: String?,
    @SerializedName("user-id") val userId: String?,
    @SerializedName("user-login_check") val userLoginCheck: Float?,
    val event: String?,
    val ecommerce: Ecommerce?,
    @SerializedName("productcode_json") val productcodeJson: String?
)
