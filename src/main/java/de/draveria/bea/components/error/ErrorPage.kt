/*
 * Shows a full-screen error view with a cropped background picture behind a column holding a
 * centered title, a subtitle and a large retry button, all text taken from ErrorPageTexts. The
 * enabled flag is only used to choose the column's layout: a fixed-width, top-centered column when
 * true, or a padded column at the box's top-left when false. The button forwards taps straight to
 * onClick in both cases.
 */
package de.draveria.bea.components.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.button.PrimaryBigButton
import de.draveria.bea.components.util.conditional
import errors2.ErrorPageIds
import resources.R

@Composable
fun ErrorPage(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    texts: ErrorPageTexts,
    onClick: () -> Unit
) {
    // The box is the stack for the whole page: children added later draw on top, so the background
    // image goes first.
    Box(modifier = modifier.fillMaxSize()) {
        // Crop scales the drawable until it covers the whole box and clips any overflow, so no
        // bare edges show at any aspect ratio. contentDescription is null because the picture is
        // decorative.
        Image(
            painter = painterResource(id = R.drawable.error_background),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // With enabled true the column is 390dp wide, starts 36dp down and is centered through the
        // Box's align. With false it has no alignment, so it stays at top-start with 20dp padding
        // on all sides plus 24dp more on top, 44dp in total.
        Column(
            modifier = Modifier
                .conditional(
                    condition = enabled,
                    ifTrue = {
                        this.width(390.dp)
                            .padding(top = 36.dp)
                            .align(Alignment.TopCenter)
                    },
                    ifFalse = {
                        this.padding(20.dp)
                            .padding(top = 24.dp)
                    }
                ),
            verticalArrangement = Arrangement.Top
        ) {
            StyledText(
                text = texts.title,
                style = CurrentAppTheme.typography.headline04,
                color = CurrentAppTheme.colors.raven100,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            StyledText(
                text = texts.subtitle,
                style = CurrentAppTheme.typography.paragraph01Light,
                color = CurrentAppTheme.colors.raven100,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                textAlign = TextAlign.Center
            )

            // The test tag from ErrorPageIds lets UI tests find and tap this retry button.
            PrimaryBigButton(
                text = texts.buttonText,
                modifier = Modifier
                    .testTag(ErrorPageIds.retryButtonKey)
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                onClick = onClick
            )
        }
    }
}
