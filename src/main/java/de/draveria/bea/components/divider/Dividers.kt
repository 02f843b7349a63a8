/*
 * Draws a full-width horizontal divider, one dp thick, in the theme's light grey, with the
 * caller's modifier applied.
 */
package de.draveria.bea.components.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors2

@Composable
fun PrimaryDivider(
    modifier: Modifier = Modifier,
) {
    HorizontalDivider(modifier, 1.dp, AppColors2.lightGrey)
}
