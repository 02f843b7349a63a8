package ui.appbar2

import androidx.recyclerview.widget.RecyclerView
import de.draveria.shared.view.DraveriaAppBarLayout
import kotlin.jvm.internal.Ref

/**
 * Tracks the vertical scroll offset of this list, starting at [initialScrollY], reports it to
 * [callback] and shows the title of [appBarLayout] once the offset passes [isPastScrollThreshold].
 */
fun RecyclerView.syncScrollWithAppBar(
    appBarLayout: DraveriaAppBarLayout,
    initialScrollY: Int?,
    callback: ((Int) -> Unit)?
) {
    // Shared mutable offset captured by the listener; it starts at initialScrollY, or 0 when null.
    val scrolled = Ref.IntRef().apply {
        element = initialScrollY ?: 0
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Offset is summed from dy deltas and clamped so it never goes below 0.
            scrolled.element += dy
            if (scrolled.element < 0) {
                scrolled.element = 0
            }

            callback?.invoke(scrolled.element)
            appBarLayout.setTitleShown(isPastScrollThreshold(scrolled.element))
        }
    })
}

fun RecyclerView.isPastScrollThreshold(scrolledY: Int): Boolean {
    val screenHeight = this.resources.displayMetrics.heightPixels
    // On a 2000 px tall screen the title shows from 200 px of scroll.
    val scrollThreshold: Float = screenHeight * 0.10f

    return scrolledY >= scrollThreshold
}
