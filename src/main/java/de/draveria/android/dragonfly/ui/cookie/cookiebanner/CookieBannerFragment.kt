/*
 * Passes CookieBannerViewModel's class to its Hilt base class and renders CookieBannerScreen, with
 * no arguments, as its Compose content.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiebanner

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CookieBannerFragment : HiltCookieBannerFragment(
    CookieBannerViewModel::class
) {

    @Composable
    override fun Content() {
        CookieBannerScreen()
    }
}
