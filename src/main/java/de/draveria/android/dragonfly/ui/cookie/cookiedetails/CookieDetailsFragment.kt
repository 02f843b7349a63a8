/*
 * Supplies CookieDetailsScreen as this class's Compose content, with CookieDetailsViewModel given
 * to its base class.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiedetails

import androidx.compose.runtime.Composable

internal class CookieDetailsFragment : HiltCookieDetailsFragment(
    CookieDetailsViewModel::class
) {

    @Composable
    override fun Content() = CookieDetailsScreen()

}
