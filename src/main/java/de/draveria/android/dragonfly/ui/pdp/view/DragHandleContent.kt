/*
 * Draws the Material 3 bottom-sheet drag handle at 48 by 4 dp, tinted with the theme's raven50
 * colour.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.CurrentAppTheme

/**
 * The opt-in is needed because BottomSheetDefaults.DragHandle is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val DragHandleContent: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(
        width = 48.dp,
        height = 4.dp,
        color = CurrentAppTheme.colors.raven50
    )
}
