/*
 * Draws a row of five stars for a rating, followed by the review count, and makes the row
 * clickable only when onClick is given. Rating picks a StarType for each position from the whole
 * and fractional parts of the rating. Star renders each one as a tinted 16dp icon.
 */
package de.draveria.bea.components.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import app.theme.CurrentAppTheme

@Composable
fun Rating(
    modifier: Modifier = Modifier,
    rating: Double,
    reviews: Int,
    onClick: (() -> Unit)? = null,
) {
    val clickableModifier = if (onClick != null) {
        Modifier.safeClickable { onClick() }
    } else {
        Modifier
    }

    // Truncation gives the full-star count, so 3.9 gives 3. The check below divides by at least 1,
    // so 3.5 % 3 = 0.5 adds a half star, 4.0 % 4 = 0 adds none, and 0.5 % 1 = 0.5 still adds one.
    val fullStars = rating.toInt()
    // any fractional part of the rating shows one half star
    val halfStars = if (rating % fullStars.coerceAtLeast(1) > 0) 1 else 0

    Row(
        modifier = modifier
            .then(clickableModifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        repeat(NUMBER_OF_STARS) {
            // Positions before fullStars are full and the next is half when halfStars is 1, so 3.5
            // gives full, full, full, half, empty.
            when {
                (it in 0 until fullStars) -> Star(StarType.FULL_STAR)
                ((halfStars > 0) && (fullStars + halfStars - 1 == it)) -> Star(StarType.HALF_STAR)
                else -> Star(StarType.EMPTY_STAR)
            }
        }

        // The count is shown in parentheses, so 12 reads as (12).
        StyledText(
            text = "($reviews)",
            style = CurrentAppTheme.typography.caption01Light,
            color = CurrentAppTheme.colors.raven75,
        )
    }
}

@Composable
fun Star(starType: StarType) {
    Icon(
        painter = painterResource(starType.resourceId),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = CurrentAppTheme.colors.turquoiseMedium,
    )
}

private const val NUMBER_OF_STARS = 5
