package app.cookies.details

import androidx.annotation.StringRes

/**
 * One cookie category of the cookie details list: its title and its description.
 */
data class CookieDetailsItem(
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int,
)
