package app.compose.drag

import androidx.compose.ui.geometry.Offset

/**
 * Position of the drag event, built from the x and y of the platform event
 */
val DragEvent.positionInRoot: Offset inline get() = dragEvent.run { Offset(x, y) }
