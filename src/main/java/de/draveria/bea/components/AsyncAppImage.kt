package de.draveria.bea.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * An image loaded from its URL by the app's image loader; the placeholder shows while it loads and
 * when it fails.
 */
@Composable
fun AsyncAppImage(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String?,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}
