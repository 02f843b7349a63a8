/*
 * Supplies RxJava transformers for Completable, Observable and Single that subscribe on the io
 * scheduler and deliver results on the Android main thread.
 */
package de.draveria.android.base

import de.draveria.shared.domain.base.SchedulersProvider
import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AndroidSchedulersProvider : SchedulersProvider {
    override fun completableSchedulers() =
        CompletableTransformer {
            // Because observeOn follows subscribeOn, upstream work runs on io, while callbacks and
            // any operators added after this transformer run on the main thread.
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    override fun <T : Any?> observableSchedulers() =
        ObservableTransformer<T, T> {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    override fun <T : Any?> singleSchedulers() =
        SingleTransformer<T, T> {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
}
