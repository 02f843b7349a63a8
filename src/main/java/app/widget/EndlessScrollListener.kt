/*
 * Signals when a linear list is scrolled near its end so that the next page can be loaded. Each
 * scroll that brings the last visible position within nextPageThreshold of the item count pushes
 * true into a subject. loadMoreEvents debounces these pulses and delivers them on the Android main
 * thread.
 */
package app.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class EndlessScrollListener<T: LinearLayoutManager>(
        private val layoutManager: T,
        private val nextPageThreshold: Int = 10,
        private val headersAndFootersCount: Int = 0
): RecyclerView.OnScrollListener() {

    private val loadMoreSubject = PublishSubject.create<Boolean>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount = layoutManager.itemCount
        // The counting includes header and footer rows, so with 2 headers and footers and 2 items
        // in total nothing is signalled.
        if (totalItemCount <= headersAndFootersCount) {
            return // No items besides headers and footers, so skip
        }
        val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
        // With 50 items and a threshold of 10, a last visible index of 40 triggers the signal
        // because 40 + 10 >= 50, while index 39 does not.
        if (lastVisibleItemIndex + nextPageThreshold >= totalItemCount) {
            loadMoreSubject.onNext(true)
        }
    }

    /**
     * A burst of scroll pulses collapses into one emission after a second with no new pulse, and a
     * PublishSubject gives late subscribers no earlier pulses.
     */
    fun loadMoreEvents(): Observable<Boolean> {
        return loadMoreSubject
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
    }

    companion object
}
