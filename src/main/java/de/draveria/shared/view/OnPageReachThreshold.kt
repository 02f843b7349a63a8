/*
 * Emits a next-page signal whenever the list is scrolled to within threshold items of its end.
 * Emissions are debounced by one second and delivered on the main thread.
 */
package de.draveria.shared.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class OnPageReachThreshold<T : LinearLayoutManager>(private val layoutManager: T, private val threshold: Int) :
    RecyclerView.OnScrollListener() {

    private val loadNextPageSubject = PublishSubject.create<Boolean>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val totalItemCount = layoutManager.itemCount

        // For example, with 50 items and threshold 5, last visible position 45 gives 45 + 5 >= 50
        // and fires. Every further scroll event in that range fires again.
        if (layoutManager.findLastVisibleItemPosition() + threshold >= totalItemCount) {
            loadNextPageSubject.onNext(true)
        }
    }

    fun observeNextPage(): Observable<Boolean> {
        // Debounce passes a signal on only after 1000 ms without a newer one, so a burst of scroll
        // signals becomes a single emission. The subject keeps nothing, so signals sent before
        // subscribing are lost.
        return loadNextPageSubject.debounce(
            1000,
            TimeUnit.MILLISECONDS
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
    }
}
