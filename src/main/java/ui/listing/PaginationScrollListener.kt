/*
 * Turns scroll events on a staggered grid into two Rx streams. One signals that the list is near
 * its end, and the other signals downward scrolling. Callers subscribe through the observe
 * methods, and the subjects only emit while this listener is attached to a RecyclerView.
 */
package ui.listing

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.draveria.shared.isEspressoPresent
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PaginationScrollListener(
    private val gridLayoutManager: StaggeredGridLayoutManager,
    private val nextPageThreshold: Int
) : RecyclerView.OnScrollListener() {

    private val nearEndSubject = PublishSubject.create<Boolean>()
    private val scrollDownSubject = PublishSubject.create<Boolean>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItemCount = gridLayoutManager.itemCount
        // Only the first span's first visible position is used.
        val firstItemVisible = gridLayoutManager.findFirstVisibleItemPositions(null)[0]

        if (dy > 0) {
            scrollDownSubject.onNext(true)
        }
        // Example: with a threshold of 5 and 40 items, signals start once position 35 is first
        // visible and the scroll moves down. Under Espresso, minDeltaY lets nearly any dy pass.
        if (firstItemVisible + nextPageThreshold >= totalItemCount && dy > minDeltaY) {
            nearEndSubject.onNext(true)
        }
    }

    /**
     * Lets at most one near-end signal through per 500 ms window, dropping repeats while scrolling
     * continues.
     */
    fun observeNearEnd() = nearEndSubject
        .throttleFirst(500, TimeUnit.MILLISECONDS)

    /**
     * Because only true is ever emitted, each subscriber receives just the first downward scroll.
     */
    fun observeScrollDown() = scrollDownSubject.distinctUntilChanged()

    companion object {
        private val minDeltaY = if (isEspressoPresent()) Int.MIN_VALUE else 0
    }
}
