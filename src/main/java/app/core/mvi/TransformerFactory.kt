/*
 * Supplies RxJava transformers for Single, Completable and Observable chains that keep the element
 * type, while flowableTransformer returns a Scheduler instead.
 */
package app.core.mvi

import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleTransformer

interface TransformerFactory {
    fun <T : Any> singleTransformer(): SingleTransformer<T, T>

    fun completableTransformer(): CompletableTransformer

    fun <T : Any> observableTransformer(): ObservableTransformer<T, T>

    fun flowableTransformer(): Scheduler
}
