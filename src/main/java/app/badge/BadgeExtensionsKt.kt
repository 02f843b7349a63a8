/*
 * Extension helpers that style a Material BadgeDrawable with the app's colors and then update its
 * count, visibility and offsets.
 */
package app.badge

import app.theme.AppColors2
import com.google.android.material.badge.BadgeDrawable
import androidx.compose.ui.graphics.toArgb

fun BadgeDrawable.applyDefaults() {
    maxCharacterCount = 3
    backgroundColor = AppColors2.softPink.toArgb()
    badgeTextColor = AppColors2.blueGrey.toArgb()
}

fun BadgeDrawable.updateBadge(value: Int, horizontalOffset: Int, verticalOffset: Int) {
    number = value
    // A value of zero hides the badge, and any other value, negatives included, shows it.
    isVisible = value != 0
    this.verticalOffset = verticalOffset
    this.horizontalOffset = horizontalOffset
}
