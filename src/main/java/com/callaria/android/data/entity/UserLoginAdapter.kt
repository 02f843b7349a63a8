/*
 * Reads a login response into UserLoginDto, folding the optional "errors" object into a
 * UserLoginErrorDto. Errors start as three empty lists and are replaced only when "errors" is a
 * JSON object. In that case each of password, email and facebook becomes a one-element list
 * holding the message, or an empty string when that key is missing.
 */
package com.callaria.android.data.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.callaria.android.data.entity.dto.UserLoginDto
import com.callaria.android.data.entity.dto.UserLoginErrorDto
import java.lang.reflect.Type

class UserLoginAdapter : JsonDeserializer<UserLoginDto> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserLoginDto? {
        return when {
            json == null || json.isJsonNull -> null
            else -> {
                val jObject = json.asJsonObject
                    var errors = UserLoginErrorDto(listOf(), listOf(), listOf())
                    // Any other form, such as an array, a null or a missing key, keeps the three
                    // empty lists.
                    if (jObject.get("errors")?.isJsonObject == true){
                        val jErrors = jObject.get("errors").asJsonObject
                        // For example {"email":"bad"} gives password [""], email ["bad"] and
                        // facebook [""].
                        errors = UserLoginErrorDto(
                            password = listOf(
                                jErrors["password"]?.asString ?: ""
                            ),
                            email = listOf(
                                jErrors["email"]?.asString ?: ""
                            ),
                            facebook = listOf(
                                jErrors["facebook"]?.asString ?: ""
                            )
                        )
                    }
                // errorsEmpty is always an empty list. shouldShowDataPolicyOverlay must be
                // present, since it is the only field read without a null check.
                UserLoginDto(
                    isLoggedIn = jObject.get("isLoggedIn")?.asBoolean,
                    errorsEmpty = listOf(),
                    errorsNotEmpty = errors,
                    shouldShowDataPolicyOverlay = jObject.get("shouldShowDataPolicyOverlay").asBoolean,
                    loginHash = jObject.get("loginHash")?.asString,
                    redirectUrl = jObject.get("redirect_url")?.asString
                )
            }
        }
    }
}
