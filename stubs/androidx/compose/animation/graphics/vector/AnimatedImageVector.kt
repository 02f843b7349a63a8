// Stand-in for androidx.compose.animation:animation-graphics (AnimatedImageVector), which no
// registry here serves in the Compose version the build uses: an animated vector's image and the
// length of its animation, the members the app calls (the Shop's LoadingIndicator).
package androidx.compose.animation.graphics.vector

import androidx.compose.ui.graphics.vector.ImageVector

class AnimatedImageVector internal constructor(
    val imageVector: ImageVector,
    /** Milliseconds until the longest of its animations ends. */
    val totalDuration: Int
) {
    companion object
}
