package app.compose.drag

import android.content.ClipData

/**
 * Data carried by a drag
 */
class DragData(
    val clipData: ClipData?,
    val localState: Any?,
    val flags: Int,
)
