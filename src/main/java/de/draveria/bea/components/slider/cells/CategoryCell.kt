/*
 * Draws a slider cell as a centered column: a round image above a title of at most two lines. The
 * whole column carries the click handler and a test tag.
 */
package de.draveria.bea.components.slider.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme
import de.draveria.bea.components.AsyncAppImage
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable

/**
 * One cell of a category slider: the category's round image with its title below. A tap anywhere
 * on the cell calls onClick.
 */
@Composable
fun CategoryCell(
    modifier: Modifier,
    imageUrl: String,
    title: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("CategoryCell")
            .safeClickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping a square to a circle gives the round shape. Crop fills that square, so
        // non-square pictures lose their edges. The title doubles as the image's description.
        AsyncAppImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(CircleShape),
            url = imageUrl,
            contentDescription = title,
            contentScale = ContentScale.Crop,
        )
        // Centered under the image and cut after two lines; the top padding spaces it from the
        // circle.
        StyledText(
            text = title,
            style = CurrentAppTheme.typography.caption01Bold,
            color = CurrentAppTheme.colors.raven100,
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
