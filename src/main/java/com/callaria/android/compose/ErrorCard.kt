/*
 * Draws a full-screen error panel: a stretched background drawable with a centred title, a message
 * and an action button with square corners stacked on top. Callers can replace either text, the
 * button label or the click handler, and the title and message default to resource strings. The
 * composable keeps no state, so the same arguments always give the same layout.
 */
package com.callaria.android.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.R
import app.ui.theme.TextStyles
import app.ui.theme.ThemeColors

/**
 * Shared base for the three full-width children; each padding call builds a new chain from it, so
 * one child's padding never leaks into another.
 */
private val fullWidthModifier = Modifier.fillMaxWidth()

/**
 * The title and message defaults go through stringResource, so they are read in composition and
 * follow the current locale; buttonText stays a resource id until the button resolves it.
 */
@Composable
fun ErrorCard(
    title: String = stringResource(id = R.string.oops_something_went_wrong),
    message: String = stringResource(id = R.string.please_try_to_reload_in_a_little_while),
    @StringRes buttonText: Int = R.string.reload,
    onButtonClick: (() -> Unit)? = null
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .testTag("error_card")) {
        // A null contentDescription marks the image as decorative, and FillBounds stretches it to
        // the box without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.error_card),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
        ) {
            // The title starts 90dp below the top, and the column's 24dp side padding narrows it.
            Text(
                text = title,
                modifier = fullWidthModifier.padding(top = 90.dp),
                color = Color(ThemeColors.getColor28().toULong()),
                style = TextStyles.getTextStyle3(),
                textAlign = TextAlign.Center
            )
            Text(
                text = message,
                modifier = fullWidthModifier.padding(top = 20.dp),
                color = Color(ThemeColors.getColor28().toULong()),
                style = TextStyles.getTextStyle10(),
                textAlign = TextAlign.Center
            )
            // A null handler still leaves a clickable button whose click does nothing;
            // wrapContentWidth centres it at its own width inside the full-width slot.
            Button(
                onClick = { onButtonClick?.invoke() },
                modifier = fullWidthModifier
                    .padding(top = 20.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                // Square corners instead of the theme's rounded ones
                shape = MaterialTheme.shapes.medium.copy(CornerSize(0.dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(ThemeColors.getColor5().toULong()),
                    contentColor = Color.White,
                )
            ) {
                // The resource id is resolved here, and the 24dp side padding widens the button
                // around its label.
                Text(
                    text = stringResource(id = buttonText),
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    style = TextStyles.getTextStyle13()
                )
            }
        }
    }
}
