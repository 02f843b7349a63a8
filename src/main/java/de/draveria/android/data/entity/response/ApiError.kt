/*
 * Holds one API error, with an optional code and localized message, and known error code values to
 * compare against.
 */
package de.draveria.android.data.entity.response

data class ApiError(
    val errorCode: String? = null,
    val localizedErrorMessage: String? = null
) {
    companion object {
        const val CUSTOMER_EMAIL_NOT_EXISTS = "CUSTOMER_EMAIL_NOT_EXISTS"
        const val CAMPAIGN_EXPIRED = "CAMPAIGN_EXPIRED"
        const val CAMPAIGN_NOT_STARTED = "ERROR_CAMPAIGN_UPCOMING"
    }
}
