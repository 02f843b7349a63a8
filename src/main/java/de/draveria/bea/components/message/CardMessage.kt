/*
 * Shows a full-width message card with its text on the left and a close icon on the right. The
 * background color comes from the CardMessageStyle. The card keeps no visibility state: tapping
 * the icon only calls onCloseClick, so hiding the card is up to the caller.
 */
package de.draveria.bea.components.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable
import resources.R
import app.theme.CurrentAppTheme

@Composable
fun CardMessage(
    modifier: Modifier = Modifier,
    text: String,
    style: CardMessageStyle,
    onCloseClick: () -> Unit,
) {
    // This when is used as an exhaustive expression, so a new CardMessageStyle value will not
    // compile until it gets a color here.
    val colorBackground = when (style) {
        CardMessageStyle.SUCCESS -> CurrentAppTheme.colors.successSustainability10
        CardMessageStyle.ERROR -> CurrentAppTheme.colors.criticalChristmas10
        CardMessageStyle.WARNING -> CurrentAppTheme.colors.warning10
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorBackground)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row {
            // The weight lets the text take all the width left over, which keeps the icon at the
            // end of the row.
            StyledText(
                text = text,
                style = CurrentAppTheme.typography.paragraph02Light,
                color = CurrentAppTheme.colors.raven100,
                modifier = Modifier.weight(1f),
            )
            // The padding comes after safeClickable, so the 12dp gap before the icon is part of
            // its tap area. The test tag lets UI tests find the icon.
            Icon(
                modifier = Modifier
                    .testTag("CardMessage.CloseIcon")
                    .safeClickable { onCloseClick() }
                    .padding(start = 12.dp),
                painter = painterResource(R.drawable.close),
                contentDescription = null,
                tint = CurrentAppTheme.colors.raven100,
            )
        }
    }
}
