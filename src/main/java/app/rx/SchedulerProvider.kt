package app.rx

import io.reactivex.rxjava3.schedulers.Schedulers
import app.core.mvi.TransformerFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

class SchedulerProvider : TransformerFactory {

    /**
     * Returns the main-thread scheduler itself rather than a transformer.
     */
    override fun flowableTransformer(): Scheduler = AndroidSchedulers.mainThread()

    override fun <T> observableTransformer(): ObservableTransformer<T, T> = ObservableTransformer { observeMaybeOnMain(it) }
    /**
     * One IO scheduler is shared by all three transformers.
     */
    val ioScheduler: Scheduler = Schedulers.io()
    override fun completableTransformer(): CompletableTransformer = CompletableTransformer { observeCompletableOnMain(it) }

    override fun <T> singleTransformer(): SingleTransformer<T, T> = SingleTransformer { observeSingleOnMain(it) }

    private fun observeCompletableOnMain(completable: Completable): Completable {
        // Work subscribes on the IO pool and results arrive on the main thread, so subscribers can
        // update views directly.
        return completable.subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> observeSingleOnMain(single: Single<T>): Single<T> {
        return single
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> observeMaybeOnMain(observable: Observable<T>): Observable<T> {
        return observable
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
