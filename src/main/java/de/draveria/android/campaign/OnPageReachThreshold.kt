/*
 * Turns a staggered grid's scroll events into two RxJava streams: one for when downward scrolling
 * starts, and one for when the first visible position comes within threshold of the item count.
 */
package de.draveria.android.campaign

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class OnPageReachThreshold(
    private val layoutManager: StaggeredGridLayoutManager,
    private val threshold: Int
) : RecyclerView.OnScrollListener() {

    private val loadNextPageSubject = PublishSubject.create<Boolean>()
    private val scrollingStartedSubject = PublishSubject.create<Boolean>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount = layoutManager.j0()
        val firstVisibleItemPositions = layoutManager.s2(null)
        val firstVisibleItem = firstVisibleItemPositions[0]

        if (dy > 0) scrollingStartedSubject.onNext(true)
        // With threshold 5 and 40 items, a first visible position of 35 gives 35 + 5 = 40 and
        // emits. This repeats on every scroll event past that point, in either direction.
        if (firstVisibleItem + threshold >= totalItemCount) loadNextPageSubject.onNext(true)
    }

    fun observeLoadNextPage(): Observable<Boolean> {
        return loadNextPageSubject
            .B(500, TimeUnit.MILLISECONDS)
    }

    /**
     * Only true is ever emitted, so each subscriber receives at most one value.
     */
    fun observeScrollingStarted(): Observable<Boolean> = scrollingStartedSubject.distinctUntilChanged()
}
