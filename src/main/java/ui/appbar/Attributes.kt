/*
 * App bar settings: toolbar mode, elevation defaulting to on, and a title drawable resource with a
 * default.
 */
package ui.appbar

import androidx.annotation.DrawableRes
import branding.R
import com.callaria.android.compose.ToolbarAction

data class Attributes(
    val mode: ToolbarAction,
    val elevated: Boolean = true,
    @DrawableRes val appBarTitleImageRes: Int = R.drawable.ic_app_logo
)
