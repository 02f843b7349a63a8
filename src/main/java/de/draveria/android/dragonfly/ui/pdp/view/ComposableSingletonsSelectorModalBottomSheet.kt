/*
 * Holds the bottom-sheet drag handle lambda as one shared reference.
 */
package de.draveria.android.dragonfly.ui.pdp.view

import androidx.compose.runtime.Composable

object ComposableSingletonsSelectorModalBottomSheetKt {
    val dragHandle: @Composable () -> Unit = DragHandleContent
}
