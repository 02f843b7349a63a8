/*
 * Models an authentication reply: a status string plus string maps of request parameters and
 * response data, whose known keys the getters read.
 */
package de.draveria.android.data.entity.response

import de.draveria.android.data.entity.dto.campaign.ErrorDto
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Only this exact status counts as success, and the comparison is case sensitive.
 */
private const val SUCCESS_STATUS = "success"
private const val LOGIN_HASH = "loginHash"
private const val USER_ID = "user_id"
private const val REDIRECT_URL = "redirect_url"

data class AuthResponse(
    val status: String,
    val message: String?,
    @SerializedName("request_params")
    val requestParams: HashMap<String, String> = HashMap(),
    @SerializedName("response_data")
    val response: HashMap<String, String> = HashMap(),
    val error: ErrorDto?
) {
    val isSuccess
        get() = SUCCESS_STATUS == status

    /**
     * Each of these getters returns null when its key is absent from response_data.
     */
    val loginHash: String?
        get() = response[LOGIN_HASH]

    val userId: String?
        get() = response[USER_ID]

    val redirectUrl: String?
        get() = response[REDIRECT_URL]

    val errorMessage: String?
        get() = error?.message
}
