/*
 * Resolves a domain text style to a Compose text style from the current theme's typography,
 * choosing the tablet or mobile variant where a style has both.
 */
package app.ui.mappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import de.draveria.android.dragonfly.domain.entities.common.TextStyle
import app.theme.CurrentAppTheme

@Composable
fun TextStyle.toComposeTextStyle(isTablet: Boolean = false): ComposeTextStyle {
    val typography = CurrentAppTheme.typography
    return when (this) {
        TextStyle.SUBTITLE01 -> typography.subtitle01Light
        TextStyle.HEADLINE01 -> if (!isTablet) typography.headline01Mobile else typography.headline01Tablet
        TextStyle.HEADLINE02 -> if (!isTablet) typography.headline02Mobile else typography.headline02Tablet
        TextStyle.HEADLINE03 -> if (!isTablet) typography.headline03Mobile else typography.headline03Tablet
        TextStyle.DISPLAY01 -> if (!isTablet) typography.display01Mobile else typography.display01Tablet
        TextStyle.DISPLAY02 -> if (!isTablet) typography.display02Mobile else typography.display02Tablet
    }
}
