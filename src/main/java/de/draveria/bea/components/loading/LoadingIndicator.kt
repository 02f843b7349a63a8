/*
 * Wraps the Material 3 circular progress indicator as an indeterminate spinner tinted with the
 * theme's raven100 color, passing the caller's modifier through.
 */
package de.draveria.bea.components.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.CurrentAppTheme

/**
 * Circular loading indicator in the theme's primary color
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = CurrentAppTheme.colors.raven100,
    )
}
